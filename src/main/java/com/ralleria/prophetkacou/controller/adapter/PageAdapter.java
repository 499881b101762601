/*
 * Supplies the fragments and tab titles for a FragmentPagerAdapter-driven pager. getItem maps
 * positions 0 to 5 to six tab fragments, and getCount returns the page count given to the
 * constructor. getPageTitle resolves string resources through a weakly held Context, and the first
 * title embeds the sermon number. The count and the two switches have to agree: any position above
 * 5 yields null from both getItem and getPageTitle. The behavior argument is passed straight to
 * FragmentPagerAdapter, which uses it to decide how off-screen fragments are resumed.
 */
package com.ralleria.prophetkacou.controller.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabCitationFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabParaboleFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabPredicationFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabProphetieFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabReadPassageFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabVisionFragment;

import java.lang.ref.WeakReference;

public class PageAdapter extends FragmentPagerAdapter {

    /**
     * Held weakly so the adapter does not keep the Context alive; get() returns null once that
     * Context has been collected.
     */
    private WeakReference<Context> mContextWeakReference;
    /**
     * Number of tabs reported to the pager; it should not exceed 6, the last position the switches
     * handle.
     */
    private int mNomberOfPage;
    /**
     * Used only as the format argument of the first tab's title.
     */
    private int mSermonNumber;

    public PageAdapter(FragmentManager fm, int behavior, Context context, int mNomberOfPage, int mSermonNumber) {
        super(fm, behavior);
        this.mContextWeakReference = new WeakReference<>(context);
        this.mNomberOfPage = mNomberOfPage;
        this.mSermonNumber = mSermonNumber;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment stored for
        // the position, so each case builds a fresh instance just once per position.
        switch (position){
            case 0:
                return TabPredicationFragment.newInstance();
            case 1:
                // Position 1 is built with the plain constructor instead of a newInstance factory.
                return new TabReadPassageFragment();
            case 2:
                return TabCitationFragment.newInstance();
            case 3:
                return TabParaboleFragment.newInstance();
            case 4:
                return TabProphetieFragment.newInstance();
            case 5:
                return TabVisionFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNomberOfPage;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Context context = this.mContextWeakReference.get();
        switch (position) {
            case 0:
                // For example, with mSermonNumber 12 the tab_predication string receives "12" as
                // its format argument.
                return context.getString(R.string.tab_predication, String.valueOf(mSermonNumber));
            case 1:
                // The remaining cases read the weak reference again instead of using the local
                // context.
                return this.mContextWeakReference.get().getString(R.string.menu_read_pred);
            case 2:
                return this.mContextWeakReference.get().getString(R.string.tab_citation);
            case 3:
                return this.mContextWeakReference.get().getString(R.string.tab_parabole);
            case 4:
                return  this.mContextWeakReference.get().getString(R.string.tab_prophetie);
            case 5:
                return this.mContextWeakReference.get().getString(R.string.tab_vision);
            default:
                return null;

        }
    }
}
