/*
 * A FragmentPagerAdapter that serves pages from the list it is given, by position. The page count
 * is the list size, so an empty list gives a pager with no pages.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TrendsPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;

    public TrendsPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        // The caller's list is kept as is, not copied, so later edits to it change what the pager
        // reports.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
