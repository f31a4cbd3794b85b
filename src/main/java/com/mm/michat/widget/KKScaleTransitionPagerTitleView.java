/*
 * Adds a scale change on top of the inherited colour blend. Leaving shrinks the title from full
 * size toward mMinScale, and entering grows it back, with X and Y scaled equally.
 */
package com.mm.michat.widget;

import android.content.Context;

/**
 * 通过颜色渐变和缩放来切换title
 */

public class KKScaleTransitionPagerTitleView extends KKColorTransitionPagerTitleView {
    private float mMinScale = 0.93f;

    public KKScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // With mMinScale 0.93 and leavePercent 0.5, the scale is (0.93-1)*0.5+1 = 0.965. At
        // enterPercent 0.5, onEnter gives the same 0.965.
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // 实现文字大小变化
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // 实现文字大小变化
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The value is not range-checked; a value above 1 makes a leaving title grow instead of
     * shrink.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
