package com.mm.michat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import unnamed.PrefFiles;

/**
 * Starts a screen under Robolectric and prints its visible views: -Dactivity names the activity
 * (default: the launcher), -Dprefs a properties file whose entries go into the primary preferences
 * file first.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String prefs = System.getProperty("prefs");
        if (prefs != null) {
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(prefs), StandardCharsets.UTF_8)) {
                properties.load(reader);
            }
            SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                    .getSharedPreferences(PrefFiles.PRIMARY_FILE, 0).edit();
            for (String key : properties.stringPropertyNames()) {
                editor.putString(key, properties.getProperty(key));
            }
            editor.commit();
        }
        String name = System.getProperty("activity", "com.mm.michat.home.ui.activity.SquareActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
