package unnamed;

/**
 * Stand-in for the MagicIndicator library (not served): the indicator that an adapter may give;
 * the app gives none.
 */
public interface PagerIndicator {
}
