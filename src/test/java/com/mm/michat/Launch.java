/*
 * A Robolectric test used as a launcher. If -Dprefs names a properties file, each entry is written
 * as a string into the primary preferences. The named activity is then started, and its view tree
 * is printed one line per visible view: resource entry name or "-", class name, and quoted text
 * for TextViews, going depth first.
 */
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

import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import unnamed.PrefFiles;

/** Starts -Dactivity (default: the launcher) after putting the entries of -Dprefs into the primary preferences. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        if (System.getProperty("prefs") != null) {
            Properties properties = new Properties();
            // Read as UTF-8 so that non-ASCII values reach the preferences intact.
            properties.load(new FileReader(System.getProperty("prefs"), StandardCharsets.UTF_8));
            SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(PrefFiles.PRIMARY_FILE, 0).edit();
            for (String key : properties.stringPropertyNames()) {
                editor.putString(key, properties.getProperty(key));
            }
            // commit writes synchronously, so the values are stored before the activity below
            // reads them.
            editor.commit();
        }
        String name = System.getProperty("activity", "com.mm.michat.home.ui.activity.SquareActivity");
        // asSubclass throws if the named class is not an Activity; setup takes it through create,
        // start and resume before the tree is printed.
        print(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get().getWindow().getDecorView());
    }

    private void print(View view) {
        // A view that is not VISIBLE is skipped together with everything below it.
        if (view.getVisibility() == View.VISIBLE) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + " " + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
            // The instanceof test runs first, so a plain view loops zero times and never reaches
            // the cast.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
