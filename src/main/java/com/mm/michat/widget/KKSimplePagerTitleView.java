/*
 * A tab title for a pager indicator, shown as centred text. Its colour jumps to selectedColor on
 * onSelect and back to normalColor on onDeselect. onLeave and onEnter do nothing, so the colour
 * does not blend while a page is being swiped.
 */
package com.mm.michat.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.PagerTitleView;

/**
 * 文字title: 选中时为选中颜色, 未选中时为普通颜色
 */
public class KKSimplePagerTitleView extends TextView implements PagerTitleView {

    /**
     * Both colours default to 0, which is fully transparent ARGB, so text is invisible until the
     * setters run.
     */
    protected int selectedColor;

    protected int normalColor;

    public KKSimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onSelect(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselect(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
