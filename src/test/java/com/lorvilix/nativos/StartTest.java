/*
 * Starts the app the way the launcher does: it reads the launch intent from the package manager,
 * builds whatever activity that intent names, and checks that this is the login screen. The
 * visible-texts test also prints the texts and draws the root view into a PNG using native
 * graphics. The verified-seller test stops after onCreate, because the screen finishes there and
 * never inflates its layout.
 */
package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app starts as Android starts it: the launcher intent of the manifest opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
    }

    /** Builds the launcher activity; setup runs it to resumed, else only onCreate (where a finish() ends it). */
    private static Activity launch(boolean setup) {
        // The launcher intent is resolved from the manifest instead of naming LoginActivity, so
        // the test follows whatever the manifest declares.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String activityName = launcher.getComponent().getClassName();
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(activityName).asSubclass(Activity.class), launcher);
            // create() alone is enough for a screen that finishes in onCreate; setup() also runs
            // start and resume.
            return (setup ? controller.setup() : controller.create()).get();
        } catch (ClassNotFoundException e) {
            // A class named in the manifest but missing from the classpath fails the test with
            // that name.
            throw new AssertionError(activityName, e);
        }
    }

    /** The README's start command runs this one: it prints the screen's texts and writes target/start-screen.png. */
    @Test
    public void launcherShowsLoginForm() throws Exception {
        Activity activity = launch(true);
        TestSupport.idle();
        View root = activity.getWindow().getDecorView();
        String texts = TestSupport.visibleTexts(root);
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + texts);
        assertTrue(activity instanceof LoginActivity);
        assertTrue(texts, texts.contains("btnLogin: "));
        assertTrue(texts, texts.contains("tvForgotPassword: "));
        // Math.max guards against a root that was never laid out, since createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void verifiedSellerGoesStraightHome() {
        TestSupport.signedInSeller("guia@example.com", "Secreta123", true);
        Activity activity = launch(false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A null binding shows the screen left before inflating its layout.
        assertNull(((LoginActivity) activity).binding);
    }
}
