/*
 * Robolectric tests of SquareActivity, driven by sys_param JSON and credentials put into a
 * preferences file before launch. They cover the immersive status bar and the back button, tabs
 * built from summenu, reading from the fallback file, the ad web view and its URL handling,
 * publishing through PublishTrendsActivity into per-type lists, and the page start and end logs.
 */
package com.mm.michat.home.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.michat.app.MiChatApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import unnamed.DensityUtil;
import unnamed.PrefFiles;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

    /**
     * One hallmenu with three tabs, A, B and C, of types all, near and follow, plus one ad entry
     * whose height in dp is the argument.
     */
    private static String params(String adheight) {
        return "{\"hallmenu\":[{\"type\":\"trends\",\"summenu\":[{\"name\":\"A\",\"type\":\"all\"},{\"name\":\"B\",\"type\":\"near\"},"
                + "{\"name\":\"C\",\"type\":\"follow\"}]}],\"nearlist\":[{\"adheight\":\"" + adheight + "\",\"mainadurl\":\"https://ad.test/\"}]}";
    }

    /**
     * The keys match AppConstants.PrefKey; commit makes sure the activity finds them when setup
     * starts it with the isSelf extra.
     */
    private static ActivityController<SquareActivity> start(String file, String params, boolean isSelf) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit()
                .putString("sys_param", params).putString("userid", "u1").putString("password", "pw").commit();
        return Robolectric.buildActivity(SquareActivity.class, new Intent().putExtra("isSelf", isSelf)).setup();
    }

    /**
     * Assumes the indicator's first child holds the tab title views in tab order.
     */
    private static TextView title(SquareActivity activity, int index) {
        return (TextView) ((ViewGroup) activity.hallMagicIndicator.getChildAt(0)).getChildAt(index);
    }

    /**
     * Assumes the fragment's view is a group whose first child is its list.
     */
    private static ListView page(SquareActivity activity, int index) {
        return (ListView) ((ViewGroup) activity.fragments.get(index).getView()).getChildAt(0);
    }

    @Test
    public void immersiveStatusBarAndBack() {
        SquareActivity activity = start(PrefFiles.PRIMARY_FILE, params("0"), false).get();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The status spacer must have been given a real height, not left at zero.
        assertTrue(activity.ivStatusbg.getLayoutParams().height > 0);
        activity.iv_back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsFollowClicksAndSwipes() {
        SquareActivity activity = start(PrefFiles.PRIMARY_FILE, params("0"), false).get();
        // Runs posted main-thread work so that the pager and indicator are filled before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals("C", title(activity, 2).getText());
        activity.viewPager.beginFakeDrag();
        // A negative drag of half the width moves toward page 1 and leaves the swipe halfway.
        activity.viewPager.fakeDragBy(-activity.viewPager.getWidth() / 2f);
        // Mid-drag, tab 0's colour and tab 1's scale must match these exact in-between values.
        assertEquals(0xFFFBAEAE, title(activity, 0).getCurrentTextColor());
        assertEquals(0.965f, title(activity, 1).getScaleX(), 0.001f);
        activity.viewPager.endFakeDrag();
        title(activity, 2).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        // After the click, the chosen tab takes the selected colour and the others go back to
        // white.
        assertEquals(0xFFF75D5D, title(activity, 2).getCurrentTextColor());
        assertEquals(Color.WHITE, title(activity, 0).getCurrentTextColor());
    }

    @Test
    public void tabsFromFallbackFileOrNone() {
        // The same params, now in the fallback file, still give three tabs, and isSelf true starts
        // the pager at index 2.
        SquareActivity activity = start(PrefFiles.FALLBACK_FILE, params("0"), true).get();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Empty sys_param parses to null, which must give no pages and no indicator children
        // instead of a crash.
        activity = start(PrefFiles.FALLBACK_FILE, "", false).get();
        assertEquals(0, activity.viewPager.getAdapter().getCount());
        assertEquals(0, activity.hallMagicIndicator.getChildCount());
    }

    @Test
    public void adBanner() {
        SquareActivity activity = start(PrefFiles.PRIMARY_FILE, params("90"), false).get();
        // adheight "90" becomes the web view's height in pixels through the same dp conversion.
        assertEquals(DensityUtil.dp2px(activity, 90), activity.wvAd.getLayoutParams().height);
        ShadowWebView web = shadowOf(activity.wvAd);
        assertEquals("https://ad.test/", web.getLastLoadedUrl());
        // An https link is taken over and loaded in the banner, with the stored userid and
        // password sent as the X-API-USERID and X-API-PASSWORD headers.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.wvAd, "https://ad.test/next"));
        assertEquals("https://ad.test/next", web.getLastLoadedUrl());
        assertEquals("u1", web.getLastAdditionalHttpHeaders().get("X-API-USERID"));
        assertEquals("pw", web.getLastAdditionalHttpHeaders().get("X-API-PASSWORD"));
        // A non-http scheme is also taken over, but is handed to another app through an
        // ACTION_VIEW intent.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.wvAd, "app://page"));
        assertEquals("app://page", shadowOf(activity).getNextStartedActivity().getDataString());
        // Closing hides the banner and sets the static flag that the later launches in this test
        // still see.
        activity.tvCloseadweb.performClick();
        assertEquals(View.GONE, activity.rlAd.getVisibility());
        assertTrue(MiChatApplication.adWebClosed);
        // showAd makes the banner visible even after the close.
        activity.showAd();
        assertEquals(View.VISIBLE, activity.rlAd.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // hideAd works after a delay, so the banner is checked only once a second of main-thread
        // time has passed.
        activity.hideAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.rlAd.getVisibility());
        activity = start(PrefFiles.PRIMARY_FILE, params("90"), false).get();
        // With adWebClosed still true, this second activity must keep the banner GONE after the
        // page finishes loading.
        shadowOf(activity.wvAd).getWebViewClient().onPageFinished(activity.wvAd, "https://ad.test/");
        assertEquals(View.GONE, activity.rlAd.getVisibility());
        // adheight "0" keeps the banner hidden from the start.
        assertEquals(View.GONE, start(PrefFiles.PRIMARY_FILE, params("0"), false).get().rlAd.getVisibility());
    }

    @Test
    public void addImagePublishesTrendsOfItsType() {
        ActivityController<SquareActivity> square = start(PrefFiles.PRIMARY_FILE, params("0"), false);
        square.get().iv_addtrends.performClick();
        // This intent carries the type of the add button and is reused for all three publish
        // screens.
        Intent intent = shadowOf(square.get()).getNextStartedActivity();
        for (String text : new String[] {"first", "second", ""}) {
            PublishTrendsActivity publish = Robolectric.buildActivity(PublishTrendsActivity.class, intent).setup().get();
            ((TextView) publish.findViewById(com.mm.michat.R.id.edit_trends)).setText(text);
            publish.findViewById(com.mm.michat.R.id.stv_publish).performClick();
            // Only non-empty text finishes the screen; "" leaves it open and stores nothing.
            assertEquals(!text.isEmpty(), publish.isFinishing());
        }
        // Pausing and resuming runs each page fragment's onResume, which reloads its list from
        // preferences.
        square.pause().resume();
        ListView all = page(square.get(), 0);
        // Page 0 gets both texts, newest first, while page 1 of another type stays empty, because
        // trends are kept per type.
        assertEquals(2, all.getCount());
        assertEquals("second", all.getItemAtPosition(0));
        assertEquals(0, page(square.get(), 1).getCount());
    }

    @Test
    public void pagesReportedToAnalytics() {
        // Resume and pause must each log once under the MobclickAgent tag, start first and end
        // second.
        start(PrefFiles.PRIMARY_FILE, params("0"), false).pause();
        assertEquals("onPageStart SquareActivity", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertEquals("onPageEnd SquareActivity", ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
    }
}
