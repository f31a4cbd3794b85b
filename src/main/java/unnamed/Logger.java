/*
 * A wrapper over android.util.Log. e uses the fixed tag MiChat and turns a null message into the
 * text "null".
 */
package unnamed;

import android.util.Log;

public class Logger {

    private static final String TAG = "MiChat";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
