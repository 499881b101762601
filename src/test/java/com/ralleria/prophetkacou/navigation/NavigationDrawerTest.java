package com.ralleria.prophetkacou.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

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
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(9, menu.size());

        Fragment testimonies = TestSupport.openDrawerEntry(activity, R.id.nav_testimony);
        assertTrue(testimonies instanceof TestimonyFragment);
        RecyclerView list = testimonies.requireView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        assertTrue(TestSupport.openDrawerEntry(activity, R.id.nav_biography) instanceof BiographyFragment);
    }
}
