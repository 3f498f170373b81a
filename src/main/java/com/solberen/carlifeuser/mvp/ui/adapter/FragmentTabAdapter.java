/*
 * Feeds a fragment pager from a fixed list of fragments, with optional tab titles taken from
 * SopMallTile category names.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solberen.carlifeuser.mvp.model.entity.SopMallTile;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<SopMallTile> tabTitles;

    /**
     * Without titles, getPageTitle returns an empty string for every page.
     */
    public FragmentTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<SopMallTile> tabTitles) {
        super(fm);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so getItem is not asked for any position.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list must be at least as long as the fragment list; a shorter
        // one makes List.get throw for the extra pages.
        return tabTitles == null ? "" : tabTitles.get(position).getCategoryName();
    }
}
