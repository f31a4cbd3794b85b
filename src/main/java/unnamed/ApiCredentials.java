package unnamed;

/** The signed-in user, as the sign-in saved it in the primary preferences file. */
public class ApiCredentials {

    /**
     * Returns an empty string, not null, when nothing was saved.
     */
    public static String getUserid() {
        return new SharedPrefs(PrefFiles.PRIMARY_FILE).getString(AppConstants.PrefKey.USERID, "");
    }

    public static String getPassword() {
        return new SharedPrefs(PrefFiles.PRIMARY_FILE).getString(AppConstants.PrefKey.PASSWORD, "");
    }
}
