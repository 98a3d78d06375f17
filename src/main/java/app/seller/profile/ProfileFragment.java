/*
 * Shows the signed-in seller's profile screen. onViewCreated first finds every required view and
 * wraps the kept ones in ProfileBinding2, then starts two asynchronous loads, the 'vendedor'
 * document for the current uid and the stored profile.jpg under that uid, and finally gives each
 * menu option a ProfileMenuListener. Results come back through ProfileDataHandler wrapped in
 * SuccessForwarder and failures through LoadErrorListener, with kind 1 used for the document and
 * kind 0 for the image. binding must be assigned before fetchUserData runs, because it writes
 * placeholder values into the bound views.
 */
package app.seller.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import databinding.ProfileBinding2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;


import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.FirebaseApp;

import app.seller.SuccessForwarder;

import kotlin.LazyKt;

public final class ProfileFragment extends Fragment {
    /**
     * Assigned only in onViewCreated once every required view is found; each read below checks it
     * and throws UninitializedPropertyAccessException if it is still null.
     */
    public ProfileBinding2 binding;
    /**
     * Both services are created on the first getValue call from the FirebaseServiceSupplier
     * suppliers, so nothing is built until fetchUserData runs; loadProfileImage does not use
     * authLazy and asks FirebaseAuth.getInstance directly.
     */
    public final Lazy authLazy = LazyKt.lazy(FirebaseServiceSupplier.authSupplier);
    public final Lazy firestoreLazy = LazyKt.lazy(FirebaseServiceSupplier.firestoreSupplier);

    public ProfileFragment() {
        // Passing the layout id lets Fragment inflate R.layout.profile itself, so onViewCreated
        // receives that inflated view.
        super(R.layout.profile);
    }

    /**
     * Starts the profile document request for the signed-in user. The name text becomes a loading
     * placeholder and the rating zero before the request, so earlier values are not left on screen
     * while it runs; the result itself is handled later by the listeners attached at the end.
     */
    private final void fetchUserData() {
        FirebaseUser user = ((FirebaseAuth) authLazy.getValue()).getCurrentUser();
        String uid = user != null ? user.getUid() : null;
        Log.d("Firestore", "Intentando obtener datos de usuario con userId: " + uid);
        // Without a signed-in user there is no uid to build the document path from, so the method
        // only logs and returns, leaving the views unchanged.
        if (uid == null) {
            Log.e("ProfileFragment", "Error: userId es nulo. Firebase Auth no está listo.");
            return;
        }
        Log.d("ProfileFragment", "Intentando obtener datos de Firestore para userId: " + uid);
        ProfileBinding2 profileBinding2 = this.binding;
        if (profileBinding2 == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // never runs and only tells the compiler the branch ends here.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        profileBinding2.nameText.setText("Cargando...");
        ProfileBinding2 profileBinding22 = this.binding;
        if (profileBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        profileBinding22.ratingBar.setRating(0.0f);
        // The request's Task completes after this method returns; success goes through
        // SuccessForwarder (6) to ProfileDataHandler kind 1, and failure to LoadErrorListener kind
        // 1.
        Task task = ((FirebaseFirestore) firestoreLazy.getValue()).a("vendedor").document(uid).get();
        task.addOnSuccessListener(new SuccessForwarder(new ProfileDataHandler(this, 1), 6)).addOnFailureListener(new LoadErrorListener(this, 1));
    }

    /**
     * Starts loading the profile picture kept at vendedores/<uid>/profile.jpg. With no signed-in
     * user it returns silently, unlike fetchUserData which logs.
     */
    private final void loadProfileImage() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String uid = user != null ? user.getUid() : null;
        if (uid == null) {
            return;
        }
        com.google.firebase.storage.f imageRef = com.google.firebase.storage.c_2.a().c().a("vendedores/" + uid + "/profile.jpg");
        // The task is started only while the fragment is still attached and has both a view and an
        // activity; otherwise the reference built above goes unused and nothing is requested.
        if (!isAdded() || getView() == null || getActivity() == null) {
            return;
        }
        Task task = imageRef.b();
        // Kind 0 of ProfileDataHandler and LoadErrorListener marks the image path, as opposed to
        // kind 1 for the profile document.
        task.addOnSuccessListener(new SuccessForwarder(new ProfileDataHandler(this, 0), 5)).addOnFailureListener(new LoadErrorListener(this, 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The default FirebaseApp is initialized with this context before anything here asks for
        // Firebase services.
        FirebaseApp.initializeApp(requireContext());
        // Holds the id of the view being looked up at each step; a break out of the bind block
        // leaves it naming the view that was missing, which the exception after the block reports.
        int missingId;
        // Each required view is looked up in turn; the first one missing ends in the exception below.
        bind:
        {
            missingId = 2131296257;
            TextView manageInfoOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (manageInfoOption == null) {
                break bind;
            }
            missingId = 2131296266;
            // This lookup's result is not kept, yet a null still aborts binding, so the layout
            // must contain this view too.
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296272;
            TextView scheduleOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (scheduleOption == null) {
                break bind;
            }
            missingId = 2131296273;
            TextView paymentMethodsOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (paymentMethodsOption == null) {
                break bind;
            }
            missingId = 2131296407;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296438;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296439;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296440;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296441;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296450;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296570;
            TextView hostInfoOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (hostInfoOption == null) {
                break bind;
            }
            missingId = 2131296571;
            TextView experienceSelectorOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (experienceSelectorOption == null) {
                break bind;
            }
            missingId = 2131296585;
            TextView verificationOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (verificationOption == null) {
                break bind;
            }
            missingId = 2131296586;
            TextView subscriptionOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (subscriptionOption == null) {
                break bind;
            }
            missingId = 2131296601;
            TextView termsOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (termsOption == null) {
                break bind;
            }
            missingId = 2131296610;
            ImageView profileImage = (ImageView) com.bumptech.glide.e_2.i(view, missingId);
            if (profileImage == null) {
                break bind;
            }
            missingId = 2131296617;
            TextView reviewsOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (reviewsOption == null) {
                break bind;
            }
            missingId = 2131296805;
            RatingBar ratingBar = (RatingBar) com.bumptech.glide.e_2.i(view, missingId);
            if (ratingBar == null) {
                break bind;
            }
            missingId = 2131296813;
            TextView editProfileOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (editProfileOption == null) {
                break bind;
            }
            missingId = 2131296947;
            if (com.bumptech.glide.e_2.i(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296964;
            TextView experiencesOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (experiencesOption == null) {
                break bind;
            }
            missingId = 2131296989;
            TextView nameText = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (nameText == null) {
                break bind;
            }
            missingId = 2131297013;
            TextView photoOption = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (photoOption == null) {
                break bind;
            }
            // Fifteen found views go into the binding; the ones whose lookups were only checked
            // for null are not part of it.
            this.binding = new ProfileBinding2(manageInfoOption, scheduleOption, paymentMethodsOption, hostInfoOption,
                    experienceSelectorOption, verificationOption, subscriptionOption, termsOption, profileImage,
                    reviewsOption, ratingBar, editProfileOption, experiencesOption, nameText, photoOption);
            // Both loads read binding or the fragment state, so they start only after binding is
            // assigned; each returns at once and its listeners run later, so the order of these
            // two calls does not decide which result arrives first.
            fetchUserData();
            loadProfileImage();
            ProfileBinding2 profileBinding2 = this.binding;
            // Every use re-reads binding through the same lateinit-style check; since binding was
            // just assigned above, these checks pass unless something resets the field in between.
            if (profileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each option gets its own ProfileMenuListener kind from 0 to 11, twelve in all, and
            // that integer together with this fragment is all the listener receives.
            profileBinding2.photoOption.setOnClickListener(new ProfileMenuListener(this, 0));
            ProfileBinding2 profileBinding22 = this.binding;
            if (profileBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding22.experienceSelectorOption.setOnClickListener(new ProfileMenuListener(this, 5));
            ProfileBinding2 profileBinding23 = this.binding;
            if (profileBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding23.experiencesOption.setOnClickListener(new ProfileMenuListener(this, 6));
            ProfileBinding2 profileBinding24 = this.binding;
            if (profileBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding24.hostInfoOption.setOnClickListener(new ProfileMenuListener(this, 7));
            ProfileBinding2 profileBinding25 = this.binding;
            if (profileBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding25.editProfileOption.setOnClickListener(new ProfileMenuListener(this, 8));
            ProfileBinding2 profileBinding26 = this.binding;
            if (profileBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding26.manageInfoOption.setOnClickListener(new ProfileMenuListener(this, 9));
            ProfileBinding2 profileBinding27 = this.binding;
            if (profileBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding27.paymentMethodsOption.setOnClickListener(new ProfileMenuListener(this, 10));
            ProfileBinding2 profileBinding28 = this.binding;
            if (profileBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding28.termsOption.setOnClickListener(new ProfileMenuListener(this, 11));
            ProfileBinding2 profileBinding29 = this.binding;
            if (profileBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding29.verificationOption.setOnClickListener(new ProfileMenuListener(this, 1));
            ProfileBinding2 profileBinding210 = this.binding;
            if (profileBinding210 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding210.subscriptionOption.setOnClickListener(new ProfileMenuListener(this, 2));
            ProfileBinding2 profileBinding211 = this.binding;
            if (profileBinding211 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding211.scheduleOption.setOnClickListener(new ProfileMenuListener(this, 3));
            ProfileBinding2 profileBinding212 = this.binding;
            if (profileBinding212 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileBinding212.reviewsOption.setOnClickListener(new ProfileMenuListener(this, 4));
            return;
        }
        // Reached only through a break; getResourceName turns missingId into its
        // package:type/entry name so the message says which view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
