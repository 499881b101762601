/*
 * Checks the navigation drawer after a language is chosen. The drawer is open at start with nine
 * menu entries, and its entries show the testimony list and the biography fragment. The testimony
 * count depends on the chosen language's data: three for French, two for English. The biography
 * seek bar is driven by setting its progress and then calling the stop-tracking callback directly.
 */
package com.ralleria.prophetkacou.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ui.biography.BiographyFragment;
import com.ralleria.prophetkacou.controller.activity.ui.testimony.TestimonyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    @Test
    public void drawerOpensWithNineEntriesAndShowsBiographyAndTestimonies() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The drawer is expected open as soon as the language is chosen, with no swipe or toggle.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(9, menu.size());

        Fragment testimonies = TestSupport.openDrawerEntry(activity, R.id.nav_testimony);
        assertTrue(testimonies instanceof TestimonyFragment);
        RecyclerView list = testimonies.requireView().findViewById(R.id.recyclerView);
        // Three testimonies are expected in the French data.
        assertEquals(3, list.getAdapter().getItemCount());

        // openDrawerEntry returns the fragment now shown, so switching entries replaces the
        // testimony list.
        assertTrue(TestSupport.openDrawerEntry(activity, R.id.nav_biography) instanceof BiographyFragment);
    }

    @Test
    public void testimoniesFollowTheChosenLanguage() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_english_flag);
        Fragment testimonies = TestSupport.openDrawerEntry(activity, R.id.nav_testimony);
        RecyclerView list = testimonies.requireView().findViewById(R.id.recyclerView);
        // The English data has two testimonies, which shows the list reads the chosen language
        // rather than the French one.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = TestSupport.row(list, 0).findViewById(R.id.titleView);
        assertEquals("Sister Awa", first.getText().toString());
    }

    @Test
    public void biographySeekBarScalesTheTexts() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        View biography = TestSupport.openDrawerEntry(activity, R.id.nav_biography).requireView();
        SeekBar seekBar = biography.findViewById(R.id.seekBar);
        TextView title = biography.findViewById(R.id.titleMenu1);
        TextView content = biography.findViewById(R.id.contentSubMenu1);
        // Progress 8 is expected to give 20sp titles and 18sp content.
        seekBar.setProgress(8);
        // setProgress does not simulate a touch, so the stop-tracking callback, where the test
        // expects the sizes to be applied, is called directly.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // getTextSize() returns pixels, so the sp values are multiplied by scaledDensity; for
        // example, at a density of 1.0 the title must measure 20 px.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * density, title.getTextSize(), 0.01);
        assertEquals(18 * density, content.getTextSize(), 0.01);
    }
}
