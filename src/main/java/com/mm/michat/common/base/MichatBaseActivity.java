/*
 * A base activity that fixes the onCreate order: getIntentData runs, then the content is built,
 * ButterKnife binds, initTopTitleBar runs, then initView and initData. Subclasses supply the
 * layout and the init hooks. By default a TitleBarView is stacked above the layout, and its left
 * image finishes the activity through left_1_click.
 */
package com.mm.michat.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mm.framework.widget.TitleBarView;
import com.mm.michat.R;

public abstract class MichatBaseActivity extends FragmentActivity implements TitleBarView.TitleBarCall {

    protected TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so subclasses can read extras into fields that initView
        // later uses.
        getIntentData();
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBarView(this);
            root.addView(titleBar);
            // Inflating with root as the parent attaches the layout below the title bar inside the
            // vertical LinearLayout.
            getLayoutInflater().inflate(getLayoutResId(), root);
            setContentView(root);
        } else {
            setContentView(getLayoutResId());
        }
        // Binding must come after setContentView, because the views have to be in the window
        // before they can be looked up.
        ButterKnife.bind(this);
        initTopTitleBar();
        initView();
        initData();
    }

    protected abstract int getLayoutResId();

    protected boolean hasTitleBar() {
        return true;
    }

    protected void getIntentData() {

    }

    protected void initTopTitleBar() {
        // titleBar is null when hasTitleBar returns false, so the bar setup is skipped.
        if (titleBar != null) {
            titleBar.setBackgroundResource(R.drawable.tpv_titlebar_background);
            titleBar.setLeftImage(R.drawable.ic_top_back);
            titleBar.setTitleBarCall(this);
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Draws the layout under the status bar and colours the bar; lightStatusBar adds the flag that
     * asks for dark status icons.
     */
    protected void setImmersive(int color, boolean lightStatusBar) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        window.setStatusBarColor(color);
    }

    @Override
    public void left_1_click(boolean DoubleClick) {
        finish();
    }
}
