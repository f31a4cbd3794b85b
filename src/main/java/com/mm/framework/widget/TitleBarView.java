/*
 * Builds a title bar in code as a vertical stack. On top is a status-bar spacer that starts GONE
 * with zero height; below it is a 48dp FrameLayout holding a square left image at the start and a
 * centred title. setStatusBarEnabled lets the window draw behind a transparent status bar and
 * sizes the spacer to the system status_bar_height, so the bar's content sits below the status
 * bar. Clicks on the left image go to the TitleBarCall passed to setTitleBarCall.
 */
package com.mm.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DensityUtil;

public class TitleBarView extends LinearLayout {

    public interface TitleBarCall {
        void left_1_click(boolean DoubleClick);
    }

    private final View statusBar;
    private final ImageView leftImage;
    private final TextView centerText;

    public TitleBarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        statusBar = new View(context);
        statusBar.setVisibility(GONE);
        // Zero height and GONE, so the spacer takes no room until setStatusBarEnabled sizes it and
        // shows it.
        addView(statusBar, LayoutParams.MATCH_PARENT, 0);
        // Scaled once and used for the bar height and for both sides of the left image, so the
        // image area is square; at density 2 this is 96 px.
        int height = DensityUtil.dp2px(context, 48);
        FrameLayout bar = new FrameLayout(context);
        addView(bar, LayoutParams.MATCH_PARENT, height);
        leftImage = new ImageView(context);
        bar.addView(leftImage, new FrameLayout.LayoutParams(height, height, Gravity.START));
        centerText = new TextView(context);
        bar.addView(centerText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Lays the activity out under a transparent status bar, and this strip takes its place. */
    public void setStatusBarEnabled(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBar.getLayoutParams().height = getResources().getDimensionPixelSize(resId);
        statusBar.setVisibility(VISIBLE);
    }

    /**
     * Changes only the spacer's background, which is seen only after setStatusBarEnabled has made
     * the spacer visible.
     */
    public void setStatusBarResource(Activity activity, int resId) {
        statusBar.setBackgroundResource(resId);
    }

    public void setCenterText(String text, int colorResId) {
        centerText.setText(text);
        centerText.setTextColor(getResources().getColor(colorResId));
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setTitleBarCall(final TitleBarCall call) {
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes false, so a callee never gets DoubleClick true from this bar.
                call.left_1_click(false);
            }
        });
    }
}
