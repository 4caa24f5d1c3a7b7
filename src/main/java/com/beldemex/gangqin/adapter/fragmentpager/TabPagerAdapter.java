/*
 * Feeds a fixed list of fragments and their tab titles to a pager, pairing position i with
 * fragments.get(i) and titles[i]. The page count comes from the fragment list alone, so the titles
 * array must have at least as many entries, or getPageTitle fails for the extra positions.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    String[] titles;
    public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments,String[] titles) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
