/*
 * Binds eight views of SquareActivity by id. The constructor asks the Finder for each required
 * view, typed to its field's class, and stores it directly in the target's fields. unbind nulls
 * every field and then the target reference, so a second unbind throws IllegalStateException. No
 * click listeners are attached here.
 */
package com.mm.michat.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SquareActivity_ViewBinding<T extends SquareActivity> implements Unbinder {

    protected T target;

    public SquareActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view is of another class; the
        // quoted text names the field in that failure.
        target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
        target.iv_addtrends = finder.findRequiredViewAsType(source, R.id.iv_addtrends, "field 'iv_addtrends'", ImageView.class);
        target.hallMagicIndicator = finder.findRequiredViewAsType(source, R.id.hall_magic_indicator, "field 'hallMagicIndicator'", MagicIndicator.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.wvAd = finder.findRequiredViewAsType(source, R.id.wv_ad, "field 'wvAd'", WebView.class);
        target.tvCloseadweb = finder.findRequiredViewAsType(source, R.id.tv_closeadweb, "field 'tvCloseadweb'", TextView.class);
        target.rlAd = finder.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local variable so that the null check and the clearing act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.ivStatusbg = null;
        target.iv_addtrends = null;
        target.hallMagicIndicator = null;
        target.viewPager = null;
        target.wvAd = null;
        target.tvCloseadweb = null;
        target.rlAd = null;

        // Clearing this is what makes any later unbind call fail.
        this.target = null;
    }
}
