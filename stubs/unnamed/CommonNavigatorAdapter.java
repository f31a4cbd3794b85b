package unnamed;

import android.content.Context;

/** Stand-in for the MagicIndicator library (not served): what a CommonNavigator shows. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    public abstract PagerIndicator getIndicator(Context context);
}
