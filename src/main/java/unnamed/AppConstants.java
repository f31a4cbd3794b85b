/*
 * Preference keys. TRENDS is a prefix joined to a trends type, which gives one key per type.
 */
package unnamed;

public class AppConstants {

    public static class PrefKey {
        public static final String SYS_PARAM = "sys_param";
        public static final String USERID = "userid";
        public static final String PASSWORD = "password";
        public static final String TRENDS = "trends_";
    }
}
