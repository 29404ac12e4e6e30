/*
 * Supplies the fragments and tab titles for a two-page pager; the page count comes from the titles
 * array, so every position below that count must be handled by getItem.
 */
package com.brivinor.location.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivinor.location.ui.fragmengs.FriendRequestsFragment;
import com.brivinor.location.ui.fragmengs.SystemMessageFragment;

/**
 * The two pages of the message centre: friend requests and system messages.
 */
public class MessagePageAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets getCount, and getPageTitle indexes it directly, so a position outside 0..1
     * throws ArrayIndexOutOfBoundsException.
     */
    private final String[] titles = {"好友申请", "系统消息"};

    public MessagePageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 builds the friend-requests page; every other position falls through to a new
        // system-message page.
        if (position == 0) {
            return FriendRequestsFragment.newInstance("", "");
        }
        return new SystemMessageFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
