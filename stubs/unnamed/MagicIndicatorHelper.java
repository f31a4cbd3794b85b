package unnamed;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Method;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Stand-in for the MagicIndicator library (not served): passes a pager's events to an indicator. */
public class MagicIndicatorHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Scroll-state changes are dropped, unlike the library's binding, which forwards them.
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        };
        // The support library's ViewPager (r7) has one public listener, which the screen keeps for
        // itself; the indicator takes the pager's internal one.
        try {
            Method method = ViewPager.class.getDeclaredMethod("setInternalPageChangeListener", ViewPager.OnPageChangeListener.class);
            method.setAccessible(true);
            method.invoke(viewPager, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
