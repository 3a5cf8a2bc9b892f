package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager (with TabLayout tabs): one fragment per page, titled by the list of titles
 * when one is given.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments != null ? fragments : new ArrayList<>();
        this.titles = titles;
    }

    /**
     * behavior: FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT (0) or
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1).
     */
    public TabFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments != null ? fragments : new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * The adapter's own list: pages added to it show after refresh.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments != null ? fragments : new ArrayList<>();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
