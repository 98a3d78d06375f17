package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** After sign-up: wait for the mail's link, resend the mail, cancel the registration. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailActivityTest {

    /**
     * Both flags together mean the next screen starts a fresh task and the old back stack is
     * dropped.
     */
    private static final int NEW_CLEAR = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private FirebaseUser user;
    private VerifyEmailActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        user = TestSupport.signedInSeller("lucia@example.com", "Secreta123", false);
        // markEmailVerified only succeeds for an address a mail went to, and the resend test
        // counts this mail as the first of two.
        user.sendEmailVerification();
        FirebaseFirestore.getInstance().collection("vendedor").document(user.getUid())
                .set(Collections.singletonMap("nombre", "Lucía"));
        TestSupport.idle();
        activity = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
    }

    private static void waitSeconds(int seconds) {
        // Advances the paused main looper's clock and runs every delayed post that falls due
        // within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Stands for the account being deleted elsewhere while this session still holds it. */
    private void accountGone() {
        user.delete();
        TestSupport.idle();
        // Put back as current so the activity still sees a session whose account no longer exists.
        FirebaseAuth.getInstance().currentUser = user;
    }

    private void assertNext(Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The mask ignores other flags but requires both of these.
        assertEquals(NEW_CLEAR, next.getFlags() & NEW_CLEAR);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verifiedAddressOpensHome() {
        // Eleven seconds while unverified must start nothing; after the mark, five more seconds
        // must be enough for the activity's next check.
        waitSeconds(11);
        assertNull(shadowOf(activity).getNextStartedActivity());
        FirebaseAuth.getInstance().markEmailVerified("lucia@example.com");
        waitSeconds(5);
        assertEquals("Correo verificado ✅", ShadowToast.getTextOfLatestToast());
        assertNext(HomeActivity.class);
        // The default is true, so this passes only if the activity stored false.
        assertFalse(activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getBoolean("validado", true));
    }

    @Test
    public void resendSendsTheMailAgain() {
        activity.findViewById(R.id.btnResend).performClick();
        TestSupport.idle();
        assertEquals("Correo reenviado. Revisa tu bandeja.", ShadowToast.getTextOfLatestToast());
        // The mail from setUp plus the resend.
        assertEquals(2, FirebaseAuth.getInstance().getSentVerificationMails().size());
        // Once the resend ends, the progress bar is hidden and the button is usable again.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(activity.findViewById(R.id.btnResend).isEnabled());
    }

    @Test
    public void cancelDeletesSellerAndAccount() {
        activity.findViewById(R.id.btnCancel).performClick();
        TestSupport.idle();
        assertEquals("Registro cancelado correctamente", ShadowToast.getTextOfLatestToast());
        assertNext(LoginActivity.class);
        assertNull(TestSupport.read("vendedor/" + user.getUid()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Task<?> signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword("lucia@example.com", "Secreta123");
        TestSupport.idle();
        assertFalse(signIn.isSuccessful());
    }

    /** The account gone: resend and cancel fail; the seller document's deletion refused: cancel says so. */
    @Test
    public void resendAndCancelFailWhenAccountIsGone() {
        accountGone();
        activity.findViewById(R.id.btnResend).performClick();
        TestSupport.idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error al reenviar: There is no user record"));
        activity.findViewById(R.id.btnCancel).performClick();
        TestSupport.idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error al eliminar cuenta: There is no user record"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // A failed cancel leaves the user on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the document's deletion refused, the same cancel now reports the data step instead
        // of the account step.
        FirebaseFirestore.getInstance().refuse("vendedor/" + user.getUid());
        activity.findViewById(R.id.btnCancel).performClick();
        TestSupport.idle();
        assertEquals("Error al eliminar datos: PERMISSION_DENIED: Missing or insufficient permissions.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnCancel).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
