package com.lorvilix.nativos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.seller.ConversationListFragment;
import app.seller.DeviceTokenSaver;
import app.seller.ReservasFragment;
import app.seller.profile.ProfileFragment;
import app.seller.profile.ToursFragment;

/** Home: open it, the notification permission, the device token, the tabs, the inbox from a push. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private String uid;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
    }

    private void seller(boolean verified) {
        // The flag decides whether the signed-in seller's email counts as verified, which controls
        // the login redirect.
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", verified).getUid();
        FirebaseFirestore.getInstance().collection("vendedor").document(uid)
                .set(Collections.singletonMap("nombre", "Lucía"));
        TestSupport.idle();
    }

    private static HomeActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle then runs
        // callbacks queued during them.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static Fragment shown(HomeActivity activity) {
        // Whatever fragment the container holds is the tab currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    private static int selectedTab(HomeActivity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId();
    }

    private Object deviceToken() {
        return TestSupport.read("vendedor/" + uid).get("deviceToken");
    }

    @Test
    public void verifiedSellerSeesToursTab() {
        seller(true);
        HomeActivity activity = open(null);
        assertTrue(shown(activity) instanceof ToursFragment);
        assertEquals(R.id.menu_tours, selectedTab(activity));
    }

    @Test
    public void unverifiedOrSignedOutSellerIsSentToLogin() {
        seller(false);
        HomeActivity activity = open(null);
        // An unverified seller gets a toast, is signed out, is sent to login, and the activity
        // finishes.
        assertEquals("Verifica tu correo antes de continuar", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Opened again (say from a notification) with nobody signed in.
        activity = open(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForNotificationPermission() {
        seller(true);
        HomeActivity activity = open(null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 101 for POST_NOTIFICATIONS.
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity again = open(null);
        // Once the permission is granted, opening home again asks nothing.
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void deviceTokenFailureWritesNothingAndTokenIsSaved() throws InterruptedException {
        seller(true);
        open(null);
        // Without Play services the token request fails on its own thread (MISSING_INSTANCEID_SERVICE).
        Task<String> fetch = FirebaseMessaging.getInstance().getToken();
        // Polls up to 200 times 50 ms, about ten seconds, for the failing fetch to finish before
        // running its callbacks.
        for (int i = 0; i < 200 && !fetch.isComplete(); i++) {
            Thread.sleep(50);
        }
        TestSupport.idle();
        assertFalse(fetch.isSuccessful());
        // A failed token fetch writes no deviceToken.
        assertNull(deviceToken());
        // Calling the saver with a successful task writes the token for the signed-in seller.
        new DeviceTokenSaver().onComplete(Tasks.forResult("token-123"));
        assertEquals("token-123", deviceToken());
        FirebaseAuth.getInstance().signOut();
        // After sign-out the saver writes nothing, so the earlier token stays.
        new DeviceTokenSaver().onComplete(Tasks.forResult("token-456"));
        assertEquals("token-123", deviceToken());
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        seller(true);
        HomeActivity activity = open(null);
        // Tabs and expected fragments are paired by index, and the loop ends on the default tours
        // tab.
        int[] tabs = {R.id.bandeja, R.id.menu_perfil, R.id.menu_reservas, R.id.menu_tours};
        Class<?>[] screens = {ConversationListFragment.class, ProfileFragment.class, ReservasFragment.class, ToursFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            TestSupport.idle();
            assertEquals(screens[i], shown(activity).getClass());
            assertEquals(tabs[i], selectedTab(activity));
        }
        // Switching tabs replaces the fragment without adding back-stack entries.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void notificationOpensInbox() {
        seller(true);
        // The "destino" extra set to "bandeja", the same one the push notification's tap carries,
        // makes home open on the inbox tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("destino", "bandeja");
        HomeActivity activity = open(intent);
        assertTrue(shown(activity) instanceof ConversationListFragment);
        assertEquals(R.id.bandeja, selectedTab(activity));
        assertFalse(activity.isFinishing());
    }
}
