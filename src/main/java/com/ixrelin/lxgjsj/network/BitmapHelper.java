package com.ixrelin.lxgjsj.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Decodes photo files scaled down, for upload (thumbnail) or for showing (screen width), and
 * encodes a bitmap as base64 JPEG for the server.
 */
public class BitmapHelper {
    /** The longer side of an uploaded photo is at most about this many pixels. */
    private static final int THUMBNAIL_SIZE = 480;

    private final int screenWidth;

    public BitmapHelper(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public Bitmap decodeThumbnail(String path) {
        return decode(path, THUMBNAIL_SIZE);
    }

    public Bitmap decodeToScreen(String path) {
        return decode(path, screenWidth);
    }

    /** Decodes the file, halving it while its longer side stays at least size. */
    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so a large photo is never fully loaded just to
        // measure it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
            // Doubling keeps the sample size a power of two.
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; NO_WRAP keeps the base64 on one line, with no line breaks inside the
        // form value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
