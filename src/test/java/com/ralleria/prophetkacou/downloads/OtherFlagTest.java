/*
 * Robolectric tests of the flag groups on the home screen. The first test checks that each group's
 * list shows every name of its string array with an image. The second checks the text direction a
 * Flag reports for one title. The third checks that tapping a flag opens the download screen until
 * a database file of the right name is in "data base", and then opens navigation and stores that
 * file name.
 */
package com.ralleria.prophetkacou.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.OtherFlagActivity;
import com.ralleria.prophetkacou.controller.activity.UpdateFlagActivity;
import com.ralleria.prophetkacou.model.Flag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OtherFlagTest {

    @Test
    public void eachGroupShowsItsFlagsWithImagesAndTitles() {
        HomeActivity home = TestSupport.startHome();
        // The two arrays are parallel: the button at index i opens the group whose names are in
        // the array at index i.
        int[] buttons = {R.id.ib_hindi_flag, R.id.ib_annex_flag, R.id.ib_other_flag};
        int[] groups = {R.array.inde_flag, R.array.annex_flag, R.array.other_flag};
        for (int group = 0; group < buttons.length; group++) {
            // One home activity serves all three groups. startNext consumes each click's intent,
            // so the next loop sees only the new one.
            home.findViewById(buttons[group]).performClick();
            OtherFlagActivity activity = TestSupport.startNext(home, OtherFlagActivity.class);
            String[] names = activity.getResources().getStringArray(groups[group]);
            RecyclerView list = activity.findViewById(R.id.rv_other_flag);
            // The count covers all names, while the loop below checks only the rows that are laid
            // out.
            assertEquals(names.length, list.getAdapter().getItemCount());
            for (int child = 0; child < list.getChildCount(); child++) {
                View row = list.getChildAt(child);
                // The child index need not equal the adapter position, so the name is looked up by
                // position.
                int position = list.getChildAdapterPosition(row);
                assertEquals(names[position], ((TextView) row.findViewById(R.id.tv_title_flag)).getText().toString());
                // The flag's name is the failure message, so a missing image names its flag.
                assertNotNull(names[position], ((ImageView) row.findViewById(R.id.iv_flag_image)).getDrawable());
            }
        }
    }

    @Test
    public void persianIsWrittenRightToLeft() {
        // Only the Flag object is checked here; no screen is started.
        assertEquals("RTL", new Flag("\u0641\u0627\u0631\u0633\u06cc (Persian)").getLtr());
    }

    @Test
    public void flagOpensNavigationOnlyWhenItsDatabaseIsPresent() throws Exception {
        HomeActivity home = TestSupport.startHome();
        home.findViewById(R.id.ib_hindi_flag).performClick();
        OtherFlagActivity activity = TestSupport.startNext(home, OtherFlagActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_other_flag);

        // Row 0 of the Hindi group has no database yet, so the tap should lead to
        // UpdateFlagActivity.
        list.getChildAt(0).performClick();
        assertEquals(UpdateFlagActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File folder = new File(activity.getExternalFilesDir(null), "data base");
        // The French file that startHome copied is put under the Hindi name. This shows that the
        // file's presence under that name is enough for the flag to open navigation.
        Files.copy(new File(folder, "matth25v6_fr.db").toPath(), new File(folder, "matth25v6_hi.db").toPath());
        list.getChildAt(0).performClick();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The chosen file name is stored in the "pkp_app" preferences under "db file name".
        assertEquals("matth25v6_hi.db", activity.getSharedPreferences("pkp_app", Context.MODE_PRIVATE)
                .getString("db file name", null));
    }
}
