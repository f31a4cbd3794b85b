package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonNavigatorAdapter;
import unnamed.PagerTitleView;

/**
 * Stand-in for the MagicIndicator library's navigator (not served): lays the adapter's titles out
 * in a row, of equal widths in adjust mode, and tells them of the pager's selection and scrolling.
 */
public class CommonNavigator extends LinearLayout {

    private final List<PagerTitleView> titles = new ArrayList<>();

    private boolean adjustMode;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titles.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            PagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            addView((View) title, adjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    /** The title at position leaves as the offset grows, and the next one enters. */
    public void onPageScrolled(int position, float positionOffset) {
        int count = titles.size();
        if (position < count) {
            // Always passes true here, unlike the library, which passes the scroll direction.
            titles.get(position).onLeave(position, count, positionOffset, true);
        }
        if (position + 1 < count) {
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelect(i, count);
                titles.get(i).onEnter(i, count, 1.0f, false);
            } else {
                titles.get(i).onDeselect(i, count);
                titles.get(i).onLeave(i, count, 1.0f, false);
            }
        }
    }
}
