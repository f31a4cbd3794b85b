package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class UrlRouter {

    /** Hands a link that is not http to the app that opens it. */
    public static void handleUrl(String url, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the link, it is only logged.
            Logger.e("no app opens " + url);
        }
    }
}
