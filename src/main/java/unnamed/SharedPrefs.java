/*
 * Opens the named private preferences file through the static Application context at construction.
 * It must therefore not be built before MiChatApplication.onCreate has run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

public class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(String fileName) {
        prefs = MiChatApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but later reads in this process see the value at
        // once.
        prefs.edit().putString(key, value).apply();
    }
}
