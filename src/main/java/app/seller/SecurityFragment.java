/*
 * Shows as three switches whether camera, image access and notification permissions are granted,
 * and lets the user request them together. The permission list and result launcher are built in
 * the constructor, because registerForActivityResult must be called before the fragment is
 * created. onCreateView builds the binding and fills the switches, a button click launches the
 * request, and BottomNavListener with code 5 receives the result. From API 33 the list holds
 * CAMERA, READ_MEDIA_IMAGES and POST_NOTIFICATIONS. Below 33 it holds CAMERA and
 * READ_EXTERNAL_STORAGE, and notifications count as granted.
 */
package app.seller;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;

import S2.o_2;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.collections.CollectionsKt;
import navigation.BottomNavListener;

import java.util.List;

// Pantalla de permisos: muestra el estado de cámara, galería y notificaciones
// y permite solicitarlos.
public final class SecurityFragment extends Fragment{


    /**
     * Log tag shared by every Log.d call in this fragment and in ViewClickListener.
     */
    public final String tag;
    /**
     * Chosen once by SDK_INT at construction and passed to the launcher as a String array.
     */
    public final List requiredPermissions;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Set in onCreateView; the shown code never clears it.
     */
    public o_2 binding;



    public SecurityFragment() {
        this.tag = "PermisosFragment";
        this.requiredPermissions = Build.VERSION.SDK_INT >= 33 ? CollectionsKt.listOf(new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"}) : CollectionsKt.listOf(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
        ActivityResultLauncher launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new BottomNavListener(this, 5));
        x4.h_2.d(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    /**
     * Each switch mirrors one live check, with no caching. For example, on API 30 with camera
     * granted and storage denied, the switches read true, false, true.
     */
    public final void updateSwitches() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context requireContext = requireContext();
        x4.h_2.d(requireContext, "requireContext(...)");
        boolean isPermissionGranted = isPermissionGranted(requireContext, "android.permission.CAMERA");
        boolean isPermissionGranted2 = Build.VERSION.SDK_INT >= 33 ? isPermissionGranted(requireContext, "android.permission.READ_MEDIA_IMAGES") : isPermissionGranted(requireContext, "android.permission.READ_EXTERNAL_STORAGE");
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older versions report
        // true.
        boolean isPermissionGranted3 = Build.VERSION.SDK_INT >= 33 ? isPermissionGranted(requireContext, "android.permission.POST_NOTIFICATIONS") : true;
        Log.d(this.tag, "🔄 Estado de permisos → Cámara: " + isPermissionGranted + ", Galería: " + isPermissionGranted2 + ", Notificaciones: " + isPermissionGranted3);
        o_2 views = this.binding;
        if (views == null) {
            x4.h_2.g("binding");
            throw null;
        }
        ((Switch) views.d).setChecked(isPermissionGranted);
        o_2 views2 = this.binding;
        if (views2 == null) {
            x4.h_2.g("binding");
            throw null;
        }
        ((Switch) views2.e).setChecked(isPermissionGranted2);
        o_2 views3 = this.binding;
        if (views3 != null) {
            ((Switch) views3.f_2).setChecked(isPermissionGranted3);
        } else {
            x4.h_2.g("binding");
            throw null;
        }
    }

    public final boolean isPermissionGranted(Context context, String str) {
        // 0 is PackageManager.PERMISSION_GRANTED; a denied permission returns -1.
        boolean z = androidx.core.content.ContextCompat.checkSelfPermission(context, str) == 0;
        Log.d(this.tag, "🔍 Permiso " + str + " concedido: " + z);
        return z;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        x4.h_2.e(inflater, "inflater");
        Log.d(this.tag, "🧩 onCreateView inflando layout");
        // Inflated without attaching; i below tracks the id being checked for the error message.
        View inflate = inflater.inflate(2131492932, viewGroup, false);
        int i = 2131296363;
        ImageView imageView = (ImageView) e_2.i(inflate, 2131296363);
        if (imageView != null) {
            i = 2131296392;
            MaterialButton materialButton = (MaterialButton) e_2.i(inflate, 2131296392);
            if (materialButton != null) {
                i = 2131296504;
                // This container is checked for presence only and is not stored.
                if (((ConstraintLayout) e_2.i(inflate, 2131296504)) != null) {
                    i = 2131296895;
                    Switch switchCamera = (Switch) e_2.i(inflate, 2131296895);
                    if (switchCamera != null) {
                        i = 2131296897;
                        Switch switchGallery = (Switch) e_2.i(inflate, 2131296897);
                        if (switchGallery != null) {
                            i = 2131296898;
                            Switch switchNotifications = (Switch) e_2.i(inflate, 2131296898);
                            if (switchNotifications != null) {
                                ConstraintLayout layout = (ConstraintLayout) inflate;
                                // The binding is filled field by field with the views just
                                // verified.
                                o_2 views = new o_2();
                                views.a = layout;
                                views.b = imageView;
                                views.c = materialButton;
                                views.d = switchCamera;
                                views.e = switchGallery;
                                views.f_2 = switchNotifications;
                                this.binding = views;
                                // Switches are set before the view is returned, so the first draw
                                // already shows the real permission state.
                                updateSwitches();
                                // The button's click goes to ViewClickListener code 0, which
                                // launches the permission request.
                                o_2 views2 = this.binding;
                                if (views2 == null) {
                                    x4.h_2.g("binding");
                                    throw null;
                                }
                                ((MaterialButton) views2.c).setOnClickListener(new ViewClickListener(this, 0));
                                o_2 views3 = this.binding;
                                if (views3 == null) {
                                    x4.h_2.g("binding");
                                    throw null;
                                }
                                // Returns the inflated root stored in the binding.
                                ConstraintLayout constraintLayout = (ConstraintLayout) views3.a;
                                x4.h_2.d(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // i names the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        x4.h_2.e(view, "view");
        Log.d(this.tag, "✅ onViewCreated listo");
        // The image view's click goes to ViewClickListener code 1, which sends a back press to the
        // activity.
        o_2 views = this.binding;
        if (views != null) {
            ((ImageView) views.b).setOnClickListener(new ViewClickListener(this, 1));
        } else {
            x4.h_2.g("binding");
            throw null;
        }
    }
}
