/*
 * Shared helpers for the Robolectric tests. resetStandIns empties the Firebase state and must run
 * first in each test. signedInSeller creates accounts, seed, read and documents reach Firestore
 * paths, and the screen helpers build HomeActivity or a screen started from its profile tab. Every
 * helper that causes asynchronous work calls idle() before returning, so callers can assert at
 * once. visibleTexts turns a view tree into "id: text" lines that the screen tests match against.
 */
package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the tests share: fresh stand-ins, a seller account made through the Auth stand-in, the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Empties Auth, Firestore and Storage and initialises Firebase as the app's start does. */
    public static void resetStandIns() {
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        FirebaseStorage.reset();
        // Firebase is initialised again after the three resets, so getInstance calls in the
        // screens work in every test.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    public static void idle() {
        // This runs the tasks queued on the main looper. Firebase callbacks and posted UI work
        // complete only when it is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers an account and leaves it signed in; verified stands for the click on the mail's link. */
    public static FirebaseUser signedInSeller(String email, String password, boolean verified) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The task is not awaited; idle() lets it complete, after which the new account is the
        // current user.
        auth.createUserWithEmailAndPassword(email, password);
        idle();
        FirebaseUser user = auth.getCurrentUser();
        if (verified) {
            // The order matters: the verification mail is sent, the address is marked verified,
            // and reload() refreshes the user object so that it reports the verified state.
            user.sendEmailVerification();
            idle();
            auth.markEmailVerified(email);
            user.reload();
            idle();
        }
        return user;
    }

    /** Home with the profile tab of the bottom navigation selected. */
    public static HomeActivity home(boolean idle) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(2131296372)).setSelectedItemId(2131296725);
        // With idle false the profile tab's pending work is left queued, so a caller can assert
        // the state before the data arrives.
        if (idle) {
            idle();
        }
        return home;
    }

    /** Home, then the profile tab of the bottom navigation, then an option that starts a screen of its own. */
    public static <T extends Activity> T startFromProfile(int option, Class<T> screen) {
        HomeActivity home = home(true);
        home.findViewById(option).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        // The screen is built from the intent that home actually sent, so any extras reach it.
        T started = Robolectric.buildActivity(screen, sent).setup().get();
        idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the home screen's own notification-permission request
        }
        return started;
    }

    /** A document's fields from key, value pairs. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> data = new HashMap<>();
        // Arguments alternate key and value, and keys must be Strings. For example, map("nombre",
        // "Ana", "nTelefono", "5551234567") gives two entries; an odd count throws at pairs[i +
        // 1].
        for (int i = 0; i < pairs.length; i += 2) {
            data.put((String) pairs[i], pairs[i + 1]);
        }
        return data;
    }

    /** The document at a "collection/doc/..." path. */
    public static DocumentReference document(String path) {
        // Segments alternate collection and document. "vendedor/abc" is document abc of vendedor,
        // and each further pair nests a subcollection; a path of only one segment throws at
        // parts[1].
        String[] parts = path.split("/");
        DocumentReference doc = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            doc = doc.collection(parts[i]).document(parts[i + 1]);
        }
        return doc;
    }

    /** Writes the document at a path, as the other apps and the back office do. */
    public static void seed(String path, Map<String, Object> data) {
        document(path).set(data);
        // The write is settled before returning, so a screen built afterwards reads it.
        idle();
    }

    /** The stored fields of the document at a path, or null when there is none. */
    public static Map<String, Object> read(String path) {
        Task<DocumentSnapshot> read = document(path).get();
        idle();
        // getData returns null when no document exists at the path.
        return read.getResult().getData();
    }

    /** The stored documents of the collection at a path. */
    public static List<DocumentSnapshot> documents(String collectionPath) {
        Task<QuerySnapshot> read = FirebaseFirestore.getInstance().collection(collectionPath).get();
        idle();
        return read.getResult().getDocuments();
    }

    /** A 4x4 PNG of one colour in the app's cache folder, as a gallery or camera app hands it back. */
    public static Uri pngFile(String name, int color) throws IOException {
        // The 4x4 bitmap is filled with one colour and written as PNG to the cache folder; the
        // returned uri is a file uri.
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** What the view shows once Glide has set an image (waiting up to 2 s), or null. */
    public static Drawable shownImage(ImageView view) throws InterruptedException {
        // The loop allows up to 100 rounds of 20 ms, about 2 s. The real sleep gives Glide's
        // background decoding time to finish, and idle() delivers the result to the view.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return view.getDrawable();
    }

    /** Fails unless each line is one of the screen's visible "id: text" lines. */
    public static void assertShows(View root, String... lines) {
        String shown = visibleTexts(root);
        for (String line : lines) {
            // The appended newline means each expected line must end exactly there; it can still
            // match the tail of a longer line.
            assertTrue(shown, shown.contains(line + "\n"));
        }
    }

    /** The texts a person sees on the screen, one "id: text" line each. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static String idName(View view) {
        try {
            // Ids generated at runtime have no entry name, so the lookup throws and "-" is shown
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generatedId) {
            return "-";
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            String id = view.getId() == View.NO_ID ? "-" : idName(view);
            // The text takes priority; the hint is listed, marked "(hint)", only for an empty
            // field. An empty emailInput with a hint gives "emailInput (hint): …".
            if (text != null && text.length() > 0) {
                out.append(id).append(": ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append(id).append(" (hint): ").append(hint).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, so the lines follow the layout's
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
