/*
 * Installs a FragmentPagerAdapter that serves the given list by position, so page i is
 * fragments.get(i) and the page count is the list size.
 */
package com.prirara.identification.photo.idphoto;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Fills a ViewPager with one page per fragment of the list, in list order.
 */
public class ViewPagerBinder {

    public static void bind(ViewPager viewPager, final List<Fragment> fragments, FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; pages off
        // screen stay no further than started.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }
}
