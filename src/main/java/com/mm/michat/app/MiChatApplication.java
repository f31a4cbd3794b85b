/*
 * An Application that stores itself in a static field during onCreate, so getContext returns null
 * before then. It also holds a process-wide ad-closed flag.
 */
package com.mm.michat.app;

import android.app.Application;
import android.content.Context;

public class MiChatApplication extends Application {

    // 广告关闭后本次运行不再显示
    public static boolean adWebClosed = false;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
