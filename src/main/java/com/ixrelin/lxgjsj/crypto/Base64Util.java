package com.ixrelin.lxgjsj.crypto;

import android.util.Base64;

/**
 * Base64 for the signer: the key comes in as Base64 text (line breaks allowed), the signature goes
 * out on one line.
 */
public class Base64Util {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps newlines out of the signature, so it stays inside its quoted sign field.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
