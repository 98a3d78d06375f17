/*
 * Acts as the home screen for a signed-in user whose email is verified. onCreate reloads the
 * cached account once when its flag says unverified, and sends anyone who does not pass back to
 * LoginActivity. initializeScreen then inflates and checks the layout and asks for notification
 * permission on Android 13 and later. It hands the FCM token request to DeviceTokenSaver and
 * places the first fragment in fragmentContainerView. The optional "destino" intent extra chooses
 * between the conversation list and the tours list, and later switches go through the
 * BottomNavListener attached to the bottom bar.
 */
package com.lorvilix.nativos;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import home.HomeBinding;
import navigation.BottomNavListener;
import app.seller.profile.ToursFragment;
import app.seller.ConversationListFragment;
import app.seller.DeviceTokenSaver;
import app.versions.CallbackDispatcher;

public final class HomeActivity extends AppCompatActivity {
    public static int initialValue;
    /**
     * Set only inside initializeScreen, once every required view has been found; it stays null on
     * every path that redirects to LoginActivity.
     */
    public HomeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getCurrentUser returns the locally cached user, so isEmailVerified can report the value
        // from before the user clicked the verification link until reload refreshes it.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null || !currentUser.isEmailVerified()) {
            // No está verificado: se recarga el usuario para comprobarlo de nuevo
            if (currentUser != null) {
                // The listener runs after onCreate has already returned, so on this path the
                // screen is built asynchronously. If the reload fails, the cached flag keeps its
                // false value and the user is signed out.
                currentUser.reload().addOnCompleteListener(task -> {
                    if (currentUser.isEmailVerified()) {
                        // El usuario acaba de verificar
                        initializeScreen(savedInstanceState);
                    } else {
                        // Aún no está verificado
                        Toast.makeText(this, "Verifica tu correo antes de continuar", Toast.LENGTH_LONG).show();
                        // Signing out drops the unverified session, so the next launch starts with
                        // no current user instead of repeating the reload.
                        FirebaseAuth.getInstance().signOut();
                        startActivity(new Intent(this, LoginActivity.class));
                        // Nothing was ever set as content on this path, so finishing keeps Back
                        // from returning to an empty screen.
                        finish();
                    }
                });
            } else {
                // With nobody signed in (e.g. opened from a notification) the way in is the login.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            // Prevents initializeScreen from running on either unverified path here; in the reload
            // branch it may still run later from the listener.
            return;
        }

        // Ya está verificado, inicializa directamente
        initializeScreen(savedInstanceState);
    }

    /**
     * Called at most once per verified entry. It either ends with all listeners attached or throws
     * NullPointerException naming the first required view the layout lacks.
     */
    public final void initializeScreen(Bundle savedInstanceState) {
        // Hace que la app use todo el alto, incluso debajo de la barra de estado
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Infla el layout, comprueba las vistas requeridas y crea el binding
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // missingId always holds the id being checked next, so the exception after the checks
        // names the first view that was not found.
        int missingId = 2131296372;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(view, 2131296372);
        if (bottomNavigationView != null) {
            missingId = R.id.fragmentContainerView;
            if (ViewBindings.findChildViewById(view, R.id.fragmentContainerView) != null) {
                // The cast requires the layout's top-level element to be a LinearLayout.
                LinearLayout root = (LinearLayout) view;
                HomeBinding homeBinding = new HomeBinding(root, bottomNavigationView);
                setContentView(root);
                binding = homeBinding;

                // Listener de insets de la vista raíz
                ViewCompat.setOnApplyWindowInsetsListener(root, new CallbackDispatcher(10));

                // Solicitar permiso de notificaciones si es necesario (Android 13+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The request is made only while the permission is missing; its answer comes
                    // back in onRequestPermissionsResult with request code 101.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                101);
                    }
                }

                //Guardar token FCM del dispositivo

                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new DeviceTokenSaver());

                //Mandar a bandeja si llega una notificacion
                String destino = getIntent().getStringExtra("destino");
                // destino is null when the intent has no such extra, as when LoginActivity starts
                // this screen; any value other than "bandeja" falls through to the tours list.
                Log.d("HomeActivity", "\ud83d\udce5 Intent destino: " + destino);

                // Cargar el fragmento inicial solo si no fue recreado
                if (savedInstanceState == null) {
                    // Calling equals on the literal keeps a null destino from throwing.
                    if ("bandeja".equals(destino)) {
                        Log.d("HomeActivity", "\ud83c\udfaf Redirigiendo a BandejaFragment desde notificaci\u00f3n");
                        ((BottomNavigationView) binding.bottomNavigationView).setSelectedItemId(R.id.bandeja);
                        // The item-selected listener is attached only at the end of this method,
                        // so selecting the item does not switch fragments by itself; the fragment
                        // is placed explicitly here.
                        ConversationListFragment bandejaFragment = new ConversationListFragment();
                        // commitNow applies the replacement synchronously, so the fragment is
                        // already in the container when onCreate returns.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragmentContainerView, bandejaFragment)
                                .commitNow();
                    } else {
                        // Same order in reverse for the default case: the tours fragment is
                        // committed first and the menu item is marked afterwards, again with no
                        // listener yet attached.
                        ToursFragment toursFragment = new ToursFragment();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragmentContainerView, toursFragment)
                                .commitNow();

                        ((BottomNavigationView) binding.bottomNavigationView).setSelectedItemId(R.id.menu_tours);
                    }

                }

                // Cambio de fragmento al seleccionar otro ítem
                ((BottomNavigationView) binding.bottomNavigationView)
                        .setOnItemSelectedListener(new BottomNavListener(this, 4));
                // After recreation savedInstanceState is non-null and the fragment manager
                // restores the previous fragment, so only the listener is attached again.
                return;
            }
        }
        // Reached only when a lookup failed; getResourceName gives the package:type/name form of
        // the id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 matches the request made in initializeScreen; results with other codes are ignored.
        if (requestCode == 101) {
            // An empty grantResults array comes from an interrupted request and is logged the same
            // way as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Permiso", "\u2705 Notificaciones activadas");
            } else {
                Log.w("Permiso", "\u26a0\ufe0f El usuario rechaz\u00f3 notificaciones");
            }
        }
    }
}
