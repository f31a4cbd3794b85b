package unnamed;

/** Stand-in for the MagicIndicator library (not served): a title told of the pager's events. */
public interface PagerTitleView {

    void onSelect(int index, int totalCount);

    void onDeselect(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
