/*
 * Names of the preference files; ApiCredentials, TrendsPublisher and the tests read PRIMARY_FILE.
 */
package unnamed;

public class PrefFiles {
    public static final String PRIMARY_FILE = "michat";
    public static final String FALLBACK_FILE = "michat_fallback";
}
