package com.umeng.analytics;

import android.util.Log;

/** Stand-in for the analytics SDK, which is not rebuilt: page starts and ends go to the log. */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onPageStart(String page) {
        Log.d(TAG, "onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "onPageEnd " + page);
    }
}
