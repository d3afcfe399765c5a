/*
 * Fragment pager adapter over two parallel lists, fragments and titles, which must stay the same
 * length with matching indexes. Each mutator changes both lists together and calls
 * notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, the pager then drops
 * and recreates its pages, so removals, swaps and renames appear on screen.
 */
package com.qualara.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments=new ArrayList<>();
    List<String> titles=new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes every page count as removed on each notifyDataSetChanged, at the cost of
        // recreating all current pages.
        return POSITION_NONE;
    }

    /**
     * Removes the first page whose title matches and returns its former index, or -1 when no title
     * matches.
     */
    public int removeByTitle(String title){
        int pos = titles.indexOf(title);
        if(pos!=-1){
            removePage(pos);
        }
        return pos;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Both lists are swapped the same way so titles stay aligned with their fragments; an index
     * out of range throws before either list changes.
     */
    public void swapPages(int index1,int index2){
        Collections.swap(titles, index1, index2);
        Collections.swap(fragments,index1,index2);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void removePage(int pageIndex) {
        titles.remove(pageIndex);
        fragments.remove(pageIndex);
        notifyDataSetChanged();
    }

    public void setTitle(int pageIndex,String title){
        titles.set(pageIndex,title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's lists themselves rather than copies, so later changes the caller makes to
     * them reach this adapter.
     */
    public void setPages(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setPages(List<Fragment> fragments,String[] titles) {
        this.fragments = fragments;
        this.titles = Arrays.asList(titles);
        notifyDataSetChanged();
    }
}
