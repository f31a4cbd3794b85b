package unnamed;

/** Stand-in for the MagicIndicator library (not served): the indicator an adapter may give. */
public interface PagerIndicator {
}
