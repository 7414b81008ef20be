/*
 * Gives MainActivity's ViewPager2 a fixed set of three pages and creates a new fragment for a
 * position whenever the pager asks.
 */
package com.garrilia.venus.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garrilia.venus.category.CategoriesFragment;
import com.garrilia.venus.episodes.EpisodeFragment;
import com.garrilia.venus.shortz.ShortsFragment;

/**
 * MainActivity's pages, in the order of its tab labels: Categories, Shorts, Episodes.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is categories and position 1 is shorts. Every other position, including 2,
        // gets the episodes page.
        if (position == 0) {
            return new CategoriesFragment();
        } else if (position == 1) {
            return new ShortsFragment();
        }
        return new EpisodeFragment();
    }

    @Override
    public int getItemCount() {
        // Fixed at three, so the pager never asks for a position above 2.
        return 3;
    }
}
