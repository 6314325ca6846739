/*
 * Serves fragments from a given list as pager pages, position for position; with this behavior
 * only the page on screen is resumed.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The picker's three tabs (all files, my files, phone storage) as pages.
 */
public class SelectPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public SelectPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept, not copied, so getCount follows any later change to it.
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
