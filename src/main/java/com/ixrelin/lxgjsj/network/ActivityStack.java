package com.ixrelin.lxgjsj.network;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every activity created, so that all of them can be closed at once.
 */
public class ActivityStack {
    /**
     * Activities are added to and removed from this list elsewhere; it is public, static and not
     * synchronized.
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * Finishes the ones not already finishing, then empties the list, so a second call does
     * nothing.
     */
    public static void finishAll(Context context) {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
