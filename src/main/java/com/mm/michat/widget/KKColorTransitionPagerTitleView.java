/*
 * Recolours a pager title by blending its inherited normalColor and selectedColor as the pager
 * scrolls. onSelect and onDeselect do nothing, so the colour comes only from onLeave and onEnter.
 */
package com.mm.michat.widget;

import android.content.Context;

import unnamed.ColorEvaluator;

/**
 * 通过颜色渐变来切换title
 */

public class KKColorTransitionPagerTitleView extends KKSimplePagerTitleView {


    public KKColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelect(int index, int totalCount) {}

    @Override
    public void onDeselect(int index, int totalCount) {}

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // 颜色变化
        setTextColor(ColorEvaluator.evaluate(leavePercent, selectedColor, normalColor));

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        // The colours are passed in the reverse order to onLeave, so entering and leaving blend
        // the same two colours in opposite directions.
        setTextColor(ColorEvaluator.evaluate(enterPercent, normalColor, selectedColor));

    }
}
