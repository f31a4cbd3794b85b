/*
 * Starts the publish screen with the type as an extra. Stored texts are a JSON string array under
 * "trends_" plus the type. publish reads that array, puts the new text first and writes it back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.home.ui.activity.PublishTrendsActivity;

import java.util.List;

/** No server holds trends here: each type's texts are kept, newest first, in the primary preferences file. */
public class TrendsPublisher {

    public static final String EXTRA_TYPE = "type";

    public static void openPublishTrends(Activity activity, String type) {
        activity.startActivity(new Intent(activity, PublishTrendsActivity.class).putExtra(EXTRA_TYPE, type));
    }

    public static List<String> getTrends(String type) {
        String json = new SharedPrefs(PrefFiles.PRIMARY_FILE).getString(AppConstants.PrefKey.TRENDS + type, "[]");
        // The default "[]" parses to an empty list; Gson builds an ArrayList, so add works on the
        // result.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public static void publish(String type, String text) {
        List<String> trends = getTrends(type);
        // Inserting at index 0 keeps the newest text first: publishing "first" and then "second"
        // stores ["second","first"].
        trends.add(0, text);
        new SharedPrefs(PrefFiles.PRIMARY_FILE).putString(AppConstants.PrefKey.TRENDS + type, new Gson().toJson(trends));
    }
}
