package com.dradebex.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages made of a fixed list of fragments: the main tabs (MainActivity), the note tabs
 * (NoteFragment) and the video tabs (VideoFragment). Page i shows fragmentList.get(i).
 */
public class HomeFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public HomeFragmentAdapter(@NonNull List<Fragment> fragmentList, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    public HomeFragmentAdapter(@NonNull List<Fragment> fragmentList, @NonNull Fragment fragment) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    /**
     * Ids follow the fragment instance rather than the position, so a pager that gets a new
     * adapter with new fragments (VideoFragment reloads its tabs) does not reuse the fragments
     * kept under the old ids.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragmentList) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
