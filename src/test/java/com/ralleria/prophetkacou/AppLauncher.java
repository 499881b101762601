/*
 * Launches the app inside Robolectric and follows its first two screen changes by hand. The
 * launcher activity's first started intent is read and printed. The permission result is then
 * delivered directly. The activity that the launcher starts next is built from that intent and
 * drained of posted work. Its decor view is walked to print visible texts and is drawn into a
 * bitmap saved as PNG.
 */
package com.ralleria.prophetkacou;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralleria.prophetkacou.controller.activity.ConnexionActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as a user would: the launcher activity, the storage permission
 * granted when it is asked for, then the screen it opens. Prints that screen's texts and writes a
 * PNG of its window to target/home_screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume. The intent read on the next line is consumed
        // there, so the later getNextStartedActivity call sees only what the permission result
        // leads to.
        ConnexionActivity connexion = Robolectric.buildActivity(ConnexionActivity.class).setup().get();
        System.out.println("Asks: " + shadowOf(connexion).getNextStartedActivity().getAction());
        // The grant is recorded on the shadow application before the callback runs, so any
        // permission check made inside the callback finds it granted.
        shadowOf(connexion.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        connexion.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(connexion).getNextStartedActivity();
        // The class comes from the intent's component, so this follows whichever screen
        // ConnexionActivity chose, and passing the intent keeps its extras.
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs work posted to the main looper, such as Retrofit callbacks, before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = home.getWindow().getDecorView();
        System.out.println("Screen: " + home.getClass().getSimpleName());
        printTexts(decor);
        // The size comes from the layout that setup() did under the qualifiers; for example 360dp
        // at xhdpi's density of 2.0 gives a width of 720 px. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream fails.
        File out = new File("target", "home_screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks depth first. A view that is GONE or INVISIBLE is skipped together with its whole
     * subtree, and TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
