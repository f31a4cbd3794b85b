/*
 * Shows a tabbed list of trend feeds and an optional web ad panel, both set up from a
 * system-parameter string cached in preferences. initView sizes the status-bar spacer, loads the
 * parameters through loadSysParam and builds the slide animations. initData reads the sysParam
 * that initView set, so initView must run first. initData then builds one NewTrendsListFragment
 * per submenu of a "trends" menu, wires the tab titles to the ViewPager, and sizes and loads the
 * ad WebView from the first nearlist entry. The ad panel is hidden by the flags adShown,
 * adLoadFailed and the application-wide adWebClosed, while showAd and hideAd slide it in and out
 * guarded by adAnimating and adVisible.
 */
package com.mm.michat.home.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.fragment.NewTrendsListFragment;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.widget.KKScaleTransitionPagerTitleView;
import com.mm.michat.widget.KKSimplePagerTitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.Logger;
import unnamed.AppConstants;
import unnamed.UrlRouter;
import unnamed.TrendsPagerAdapter;
import unnamed.ApiCredentials;
import unnamed.TrendsPublisher;
import unnamed.PrefFiles;
import unnamed.DensityUtil;
import unnamed.SharedPrefs;
import unnamed.StringUtil;
import unnamed.MagicIndicatorHelper;
import unnamed.CommonNavigatorAdapter;
import unnamed.PagerIndicator;
import unnamed.PagerTitleView;

public class SquareActivity extends MichatBaseActivity{

    public static final String TITLE_KEY = "title";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_square;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    //返回图标
    @BindView(R.id.iv_back)
    public ImageView iv_back ;
    //顶部布局
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg ;
    //添加动态
    @BindView(R.id.iv_addtrends)
    public ImageView iv_addtrends ;
    //magicindicator
    @BindView(R.id.hall_magic_indicator)
    public MagicIndicator hallMagicIndicator;
    //viewpager
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.wv_ad)
    public WebView wvAd;

    // 关闭广告
    @BindView(R.id.tv_closeadweb)
    public TextView tvCloseadweb;

    // 广告布局
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;

    /**
     * Index of the page last selected in the ViewPager, kept current by the page-change listener
     * set in initData.
     */
    private int currentPage = 0;

    // 状态栏高度
    private int statusBarHeight = 0;

    /**
     * Tab labels in the same order as fragments, so titles.get(i) names fragments.get(i); the
     * navigator adapter reads titles by index.
     */
    private List<String> titles = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();

    List<SysParamBean.MenuBean> menus = new ArrayList<>();

    SysParamBean sysParam = new SysParamBean();

    private int adheight = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timer under the class's simple name; onPause ends it under the
        // same name so the pair matches.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Releases the ad WebView's resources before the activity's own teardown runs.
        wvAd.destroy();
        super.onDestroy();
    }

    private boolean isSelf;
    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            // Defaults to false when the extra is absent; when true, initData opens the last tab.
            isSelf = getIntent().getBooleanExtra("isSelf", false);
        }
    }

    @Override
    protected void initView() {
        setImmersive(getResources().getColor(R.color.transparent0), false);
        //沉浸式状态栏占位
        try {
            // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was
            // not found.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            }
            // Falls back to 20dp when the lookup failed or gave zero; if any step throws, the
            // height keeps whatever value it had reached, possibly 0.
            if (statusBarHeight <= 0) {
                statusBarHeight = DensityUtil.dp2px(MiChatApplication.getContext(), 20.0f);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        // The spacer view takes exactly the status-bar height, so with the transparent immersive
        // bar the content starts below the system bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(params);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);

        sysParam = loadSysParam();

        // Offsets are fractions of the panel's own height: the in animation moves it from one full
        // height above down to its place, and the out animation reverses that.
        inAnimation = createSlideAnimation(-1.0f, 0.0f);
        outAnimation = createSlideAnimation(0.0f, -1.0f);

        //返回按钮
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        if (sysParam != null && sysParam.hallmenu != null) {
            menus = sysParam.hallmenu;

            // With no menus nothing is built and the indicator is not set up; with one menu its
            // submenus are used only if its type is "trends", yet the indicator is shown either
            // way.
            if(menus.size() <= 1 )
            {
                if(menus.size() == 1)
                {
                    if (menus.get(0).type.equals("trends") && menus.get(0).summenu != null && menus.get(0).summenu.size() > 0) {
                        titles.clear();
                        fragments.clear();
                        for (SysParamBean.MenuBean.SumMenu menu : menus.get(0).summenu) {
                            titles.add(menu.name);
                            // Each submenu's type is handed to the fragment factory, giving one
                            // feed page per tab.
                            NewTrendsListFragment fragment = NewTrendsListFragment.newInstance(menu.type);

                            fragments.add(fragment);
                        }
                    }
                    hallMagicIndicator.setVisibility(View.VISIBLE);
                    initMagicIndicator();
                }
            }
            else {
                // Every "trends" menu clears and refills both lists, so only the last one counts:
                // for menus trends(A,B), other, trends(C) the result is a single tab C.
                for (SysParamBean.MenuBean bean : menus) {
                    if (bean.type.equals("trends") && bean.summenu != null && bean.summenu.size() > 0) {
                        titles.clear();
                        fragments.clear();
                        for (SysParamBean.MenuBean.SumMenu menu : bean.summenu) {
                            titles.add(menu.name);
                            NewTrendsListFragment fragment = NewTrendsListFragment.newInstance(menu.type);
                            fragments.add(fragment);
                        }
                    }
                }
                hallMagicIndicator.setVisibility(View.VISIBLE);
                initMagicIndicator();
            }
        }

        List<SysParamBean.NearlistBean> nearlist = sysParam.nearlist;
        // The ad is hidden when nearlist is missing or empty or when the first entry's adheight
        // parses to 0; only that first entry is ever used.
        if (nearlist == null || nearlist.size() == 0 || Integer.valueOf(nearlist.get(0).adheight) == 0) {
            rlAd.setVisibility(View.GONE);
        } else {
            // The first entry's adheight is taken as dp and converted to pixels for the WebView
            // height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(SquareActivity.this, Integer.valueOf(nearlist.get(0).adheight)
                    ));
            wvAd.setLayoutParams(layoutParams);
            adurl = nearlist.get(0).mainadurl;
            loadAdWeb(adurl);
            tvCloseadweb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the application-wide flag, so onPageFinished keeps the panel hidden on
                    // later loads as well.
                    MiChatApplication.adWebClosed = true;
                    rlAd.setVisibility(View.GONE);
                }
            });
        }
        // The adapter gets the fragments built above; when none were built the pager has no pages.
        viewPager.setAdapter(new TrendsPagerAdapter<>(getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (isSelf) {
            // Opens the last tab, the one matching the last submenu added.
            viewPager.setCurrentItem(fragments.size() - 1);
        }
        iv_addtrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrendsPublisher.openPublishTrends(SquareActivity.this, "all");
            }
        });

    }

    //magicIndicator
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the tabs across the navigator's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, which is why initData fills titles before calling
                // initMagicIndicator.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                KKSimplePagerTitleView titleV = new KKScaleTransitionPagerTitleView(context);
                titleV.setText(titles.get(index));
                titleV.setTextSize(16);
                titleV.setNormalColor(Color.parseColor("#ffffff"));
                titleV.setSelectedColor(Color.parseColor("#F75D5D"));
                titleV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured per title view, so each tab jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleV;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn; the selected tab shows only through its colour and
                // scale change.
                return null;
            }

        });

        hallMagicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager after the navigator is set, so it has its titles before
        // following the pager.
        MagicIndicatorHelper.bind(hallMagicIndicator, viewPager);
    }

    private String adurl;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void loadAdWeb(String url) {
        // Cleared on each load so an error from an earlier load does not hide a successful new
        // one.
        adLoadFailed = false;
        // The client below captures this map, so links followed inside the ad resend the same
        // credential headers.
        final Map<String, String> headers = new HashMap<>();
        headers.put("X-API-PASSWORD", ApiCredentials.getPassword());
        headers.put("X-API-USERID", ApiCredentials.getUserid());
        // Settings errors are only printed; the page still loads with whatever settings were
        // applied.
        try {
            wvAd.getSettings().setJavaScriptEnabled(true);
            wvAd.getSettings().setDomStorageEnabled(true);
            wvAd.getSettings().setUseWideViewPort(true);
            wvAd.getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wvAd.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        wvAd.loadUrl(url, headers);
        wvAd.setVisibility(View.VISIBLE);
        // Marks that a load has started; the client callbacks change the panel only when this is
        // set.
        adShown = true;
        wvAd.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // http and https links reload inside the ad view with the headers, any other
                // scheme goes to UrlRouter, and returning true in both cases stops the WebView's
                // default handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (wvAd != null) {
                        wvAd.loadUrl(url, headers);
                    }
                    return true;
                } else {

                    UrlRouter.handleUrl(url, SquareActivity.this);
                    return true;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (rlAd != null && adShown) {
                    // Hides the panel if the user closed it or this load reported an error.
                    if (MiChatApplication.adWebClosed || adLoadFailed) {
                        rlAd.setVisibility(View.GONE);
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Set before hiding so a later onPageFinished for the same load also keeps the
                // panel hidden.
                adLoadFailed = true;
                if (rlAd != null && adShown) {
                    rlAd.setVisibility(View.GONE);
                    wvAd.setVisibility(View.GONE);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });

    }

    private Animation inAnimation;
    private Animation outAnimation;

    boolean adShown = false;

    /**
     * True while a slide is running; showAd and hideAd ignore calls until it clears, and adVisible
     * records the state being slid towards.
     */
    private boolean adAnimating = false;

    private boolean adVisible = false;
    private boolean adLoadFailed;
    public void showAd() {
        // Starts a slide only when idle and currently hidden, so repeated calls start at most one
        // animation.
        if (!adAnimating && !adVisible)
            slideInAd();
    }

    public void hideAd() {
        if (!adAnimating && adVisible)
            slideOutAd();
    }

    private void slideInAd() {

        // Made visible before the animation starts so the slide can be seen; adVisible flips only
        // when the animation actually begins.
        rlAd.setVisibility(View.VISIBLE);
        // Without an animation (initView not yet run) the panel appears at once but adVisible
        // stays false.
        if (inAnimation != null) {
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    adAnimating = true;
                    adVisible = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    adAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    adAnimating = false;
                }
            });
            rlAd.startAnimation(inAnimation);
        }

    }

    private void slideOutAd() {

        if (outAnimation != null) {
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    adAnimating = true;
                    adVisible = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The panel goes to GONE only after the slide ends, so it is seen moving out
                    // first.
                    rlAd.setVisibility(View.GONE);
                    adAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    adAnimating = false;
                }
            });
            rlAd.startAnimation(outAnimation);
        }


    }

    /**
     * Both axes use RELATIVE_TO_SELF, so the values are fractions of the view's own size; X stays
     * at 0 and only Y moves, over 500 ms.
     */
    private Animation createSlideAnimation(float fromYValue, float toYValue) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 加载sysparam
     * */
    public SysParamBean loadSysParam() {

        // An empty bean is returned when neither store holds a non-empty string.
        SysParamBean sysParamBean = new SysParamBean();
        SharedPrefs primaryPrefs = new SharedPrefs(PrefFiles.PRIMARY_FILE);
        String sysParamstr = primaryPrefs.getString(AppConstants.PrefKey.SYS_PARAM, "");
        // The primary store is read first; the fallback store is consulted only when the primary
        // value is empty.
        if (!StringUtil.isEmpty(sysParamstr)) {
            sysParamBean = SysParamBean.parseSysParamData(sysParamstr);
        } else {
            SharedPrefs fallbackPrefs = new SharedPrefs(PrefFiles.FALLBACK_FILE);
            sysParamstr = fallbackPrefs.getString(AppConstants.PrefKey.SYS_PARAM, "");
            if (!StringUtil.isEmpty(sysParamstr)) {
                sysParamBean = SysParamBean.parseSysParamData(sysParamstr);
            }
        }
        return sysParamBean;
    }


}
