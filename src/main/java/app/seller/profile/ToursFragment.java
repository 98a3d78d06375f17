/*
 * Lists the signed-in seller's experiences. onViewCreated finds four required views and wraps them
 * in SharedBinding, fades the screen in, shows the loader, checks the stored 'validado' flag, sets
 * a MultiViewAdapter over tours on the list and starts a query for the seller's experiences. The
 * query's success goes to TourListCallback kind 0, which refills tours and notifies the adapter,
 * failure goes to ToursErrorListener kind 1, and completion to CompletionHandler. Those callbacks
 * call back into showAlertDialog and read binding and adapter, so both must be set before the
 * query starts.
 */
package app.seller.profile;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.CollectionReference;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.model.Tour;


import com.google.firebase.auth.FirebaseUser;
import shared.SharedBinding;

import app.seller.ActionClickListener2;
import app.seller.CompletionHandler;
import app.seller.DialogClickListener;
import app.seller.LottieReplayRunnable;
import app.seller.MultiViewAdapter;
import app.seller.SuccessForwarder;
import listeners.SuccessListenerAdapter;

import kotlin.LazyKt;

import java.util.ArrayList;

public final class ToursFragment extends Fragment {
    /**
     * Assigned in onViewCreated; setLoading and the callbacks throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public SharedBinding binding;
    public MultiViewAdapter adapter;
    /**
     * Final and shared: TourListCallback clears and refills this same list object, and it is the
     * list handed to MultiViewAdapter.
     */
    public final ArrayList<Tour> tours = new ArrayList<>();
    public final Lazy authDelegate = LazyKt.lazy(FirebaseServiceSupplier.secondaryAuthSupplier);
    public final Lazy firestoreDelegate = LazyKt.lazy(FirebaseServiceSupplier.secondaryFirestoreSupplier);

    public ToursFragment() {
        super(R.layout.my_tours);
    }

    /**
     * Swaps loader and list, so the loader is visible exactly while the list is hidden. Showing it
     * sets the repeat count to -1 so it keeps repeating and posts a LottieReplayRunnable to the
     * view's queue; hiding it cancels the animation.
     */
    public final void setLoading(boolean loading) {
        SharedBinding sharedBinding = this.binding;
        if (sharedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) sharedBinding.loader;
        lottieAnimationView.setVisibility(loading ? 0 : 8);
        if (loading) {
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.post(new LottieReplayRunnable(lottieAnimationView, 1));
        } else {
            lottieAnimationView.cancelAnimation();
        }
        SharedBinding sharedBinding1 = this.binding;
        if (sharedBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) sharedBinding1.recyclerView).setVisibility(loading ? 8 : 0);
    }

    /**
     * Shows a non-cancelable dialog whose only way out is the positive button; navigationAction
     * may be null, as ToursErrorListener passes for the account-check error, and is handed to
     * DialogClickListener with kind 2.
     */
    public final void showAlertDialog(String title, String message, String buttonText, NavigationAction navigationAction) {
        // A query may fail after the seller has left the screen; there is then nothing to show on.
        if (getContext() == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(message);
        // One color span covers the whole message, from index 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gris_oscuro_aqua_suave_1)), 0, message.length(), 33);
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog).setTitle(title).setMessage(spannableString)
                .setCancelable(false).setPositiveButton(buttonText, new DialogClickListener(navigationAction, 2)).create();
        dialog.show();
        // AlertDialog creates its buttons during show, so the positive button is looked up and
        // colored only afterwards; a null result leaves the default color.
        Button button = dialog.getButton(-1);
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.verde_lima_2));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        int missingId;
        // Each required view is looked up in turn; the first one missing ends in the exception below.
        bind:
        {
            missingId = 2131296382;
            MaterialButton addButton = (MaterialButton) com.bumptech.glide.e_2.i(view, missingId);
            if (addButton == null) {
                break bind;
            }
            missingId = 2131296650;
            LottieAnimationView loader = (LottieAnimationView) com.bumptech.glide.e_2.i(view, missingId);
            if (loader == null) {
                break bind;
            }
            missingId = 2131296812;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.i(view, missingId);
            if (recyclerView == null) {
                break bind;
            }
            missingId = 2131296916;
            TextView emptyText = (TextView) com.bumptech.glide.e_2.i(view, missingId);
            if (emptyText == null) {
                break bind;
            }
            // The inflated root itself must be a ConstraintLayout or this cast throws
            // ClassCastException.
            View root = (ConstraintLayout) view;
            this.binding = new SharedBinding(root, addButton, loader, recyclerView, emptyText, 3);
            // The root starts fully transparent and fades to opaque over 400 ms.
            root.setAlpha(0.0f);
            SharedBinding sharedBinding = this.binding;
            if (sharedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) sharedBinding.root).animate().alpha(1.0f).setDuration(400L).start();
            // The loader is shown before the query starts; with no uid it is hidden again below.
            setLoading(true);
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("AppPrefs", 0);
            // getBoolean gives false for an absent key too, so contains separates the cases:
            // absent only logs an error, stored false shows the update dialog with
            // NavigationAction kind 0, and true only logs.
            boolean validated = sharedPreferences.getBoolean("validado", false);
            if (!sharedPreferences.contains("validado")) {
                Log.e("ToursFragment", "⚠️ La clave 'validado' no existe");
            } else if (validated) {
                Log.d("ToursFragment", "✅ Usuario validado");
            } else {
                showAlertDialog("Atención", "Para poder brindar una experiencia, primero debes actualizar tus datos", "Actualizar ahora", new NavigationAction(this, 0));
            }
            // Created before the query starts, because TourListCallback throws if adapter is still
            // unset when it calls notifyDataSetChanged.
            this.adapter = new MultiViewAdapter(this.tours, this);
            SharedBinding sharedBinding1 = this.binding;
            if (sharedBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list = (RecyclerView) sharedBinding1.recyclerView;
            requireContext();
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            SharedBinding sharedBinding2 = this.binding;
            if (sharedBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView list1 = (RecyclerView) sharedBinding2.recyclerView;
            MultiViewAdapter tourAdapter = this.adapter;
            if (tourAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            list1.setAdapter(tourAdapter);
            FirebaseUser user = ((FirebaseAuth) authDelegate.getValue()).getCurrentUser();
            String uid;
            // With no signed-in user or no uid, no query runs and the loader is hidden at once,
            // leaving the list with whatever tours it already holds.
            if (user != null && (uid = user.getUid()) != null) {
                CollectionReference experiences = ((FirebaseFirestore) firestoreDelegate.getValue()).a("tours").document(uid).collection("experiencias");
                // The query reads the experiencias collection under document uid and keeps those
                // whose vendedorId equals the same uid; all three listeners run after
                // onViewCreated returns.
                Task task = experiences.whereEqualTo("vendedorId", uid).get();
                task.addOnSuccessListener(new SuccessListenerAdapter(new TourListCallback(this, 0), 7)).addOnFailureListener(new ToursErrorListener(this, 1))
                        .addOnCompleteListener(new CompletionHandler(this, 2));
            } else {
                Log.e("ToursFragment", "❌ UID nulo, no se puede cargar tours");
                setLoading(false);
            }
            SharedBinding sharedBinding3 = this.binding;
            if (sharedBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) sharedBinding3.addButton).setOnClickListener(new ActionClickListener2(this, 7));
            return;
        }
        // Reached only by a break; the message names the missing view through getResourceName.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
