/*
 * Serves a list of fragments to a view pager: the page position is the list index and the page
 * count is the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a view pager, one fragment each, in list order.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored as passed, not copied, so a later change to the list needs notifyDataSetChanged
     * before the pager sees it.
     */
    public final List<? extends Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed and leaves the
        // others started, so page code that must track visibility belongs in onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
