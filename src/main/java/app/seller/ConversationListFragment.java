/*
 * Lists the conversations that the signed-in user takes part in. onViewCreated finds the list,
 * loading animation and empty view, and attaches an adapter over the shared conversations list. It
 * then shows the loading state and queries "mensajes" for documents whose "participantes" array
 * contains the user id, handing success and failure to callbacks. refreshOnLoad does nothing until
 * its two counts are equal; then it sorts the list, redraws it and hides the loading state. The
 * adapter and view fields are assigned in onViewCreated and must exist before setLoading or
 * refreshOnLoad run.
 */
package app.seller;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import listeners.SuccessListenerAdapter;
import model.NewestFirstComparator;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.Collections;
import com.google.firebase.auth.FirebaseUser;

// Bandeja de conversaciones del guía: carga de Firestore los mensajes en los
// que participa el usuario actual.
public final class ConversationListFragment extends Fragment{

    /**
     * Empty string when no user is signed in or no uid is found, so the query then looks for ""
     * among the participants.
     */
    public final String userId;

    public final  FirebaseFirestore firestore;

    public MultiViewAdapter adapter;

    /**
     * The same list object is given to the adapter, so in-place additions and sorting are what it
     * shows after notifyDataSetChanged.
     */
    public final ArrayList conversations;

    public RecyclerView conversationList;

    public LottieAnimationView loadingAnimation;

    public TextView emptyView;


    public ConversationListFragment() {
        // The layout id passed to the Fragment constructor is inflated by the default
        // onCreateView.
        super(2131492924);
        this.conversations = new ArrayList<>();
        // The Firestore handle and user id are read once at construction, so a sign-in after that
        // does not change userId.
        this.firestore = FirebaseFirestore.b();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser authUser = firebaseAuth.getCurrentUser();
        String uid = null;
        if (authUser != null) {
            String authUid = ((S2.d_2) authUser).b.a;
            if (authUid != null) {
                uid = authUid;
            }
        }
        this.userId = uid == null ? "" : uid;
    }

    /**
     * Proceeds only when the two counts match: with total 3, calls with 1 and 2 return at once,
     * and the call with 3 sorts and refreshes.
     */
    public static final void refreshOnLoad( ConversationListFragment fragment,  int mensaje, int total) {
        if (mensaje != total) {
            return;
        }

        ArrayList conversations = fragment.conversations;
        // Sorting is skipped for zero or one entries; otherwise NewestFirstComparator built with
        // code 2 orders the list in place.
        if (conversations.size() > 1) {
            NewestFirstComparator comparator = new NewestFirstComparator(2);
            if (conversations.size() > 1) {
                Collections.sort(conversations, comparator);
            }
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter == null) {
            // Each missing-field branch ends in throw null, so calling this before onViewCreated
            // ends in an exception.
            x4.h_2.g("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView = fragment.conversationList;
        if (recyclerView == null) {
            x4.h_2.g("rvConversaciones");
            throw null;
        }
        // Replays the layout animation set in onViewCreated, so rows animate in after a full load.
        recyclerView.scheduleLayoutAnimation();
        fragment.setLoading(false);
    }

    public static void logMessage(String str) {
        Log.d("Bandeja", str);
    }

    /**
     * Animation and list are shown opposite each other: true loops the animation and hides the
     * list, false stops it and shows the list. The empty view is left untouched.
     */
    public final void setLoading( boolean loading) {
        LottieAnimationView lottieAnimationView = this.loadingAnimation;
        if (lottieAnimationView == null) {
            x4.h_2.g("lottieBandeja");
            throw null;
        }
        lottieAnimationView.setVisibility(loading ? View.VISIBLE : View.GONE);

        if (loading) {
            // A repeat count of -1 keeps the animation looping until cancelAnimation is called.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.cancelAnimation();
        }
        ViewGroup listView = this.conversationList;
        if (listView != null) {
            listView.setVisibility(!loading ? View.VISIBLE : View.GONE);
        } else {
            x4.h_2.g("rvConversaciones");
            throw null;
        }
    }

    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {
        x4.h_2.e(view, "view");
        // These lookups must happen before setLoading, which reads the fields they fill.
        View v = view.findViewById(2131296826);

        x4.h_2.d(v, "findViewById(...)");
        this.conversationList = (RecyclerView) v;

        View v2 = view.findViewById(2131296644);
        x4.h_2.d(v2, "findViewById(...)");
        this.loadingAnimation = (LottieAnimationView) v2;

        View v3 = view.findViewById(2131296502);
        x4.h_2.d(v3, "findViewById(...)");
        this.emptyView = (TextView) v3;

        RecyclerView list = this.conversationList;
        if (list == null) {
            x4.h_2.g("rvConversaciones");
            throw null;
        }
        requireContext();
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ViewGroup listGroup = this.conversationList;
        if (listGroup == null) {
            x4.h_2.g("rvConversaciones");
            throw null;
        }
        // This is the animation that refreshOnLoad later replays with scheduleLayoutAnimation.
        listGroup.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(requireContext(), 2130771998));


        // Code 1 goes to the adapter's callback; code 0 is used below for the query result.
        ConversationsLambda conversationsLambda = new ConversationsLambda(this, 1);
        MultiViewAdapter newAdapter = new MultiViewAdapter(this.conversations, conversationsLambda);
        this.adapter = newAdapter;
        RecyclerView recyclerView = this.conversationList;
        if (recyclerView == null) {
            x4.h_2.g("rvConversaciones");
            throw null;
        }
        recyclerView.setAdapter(newAdapter);
        Log.d("Bandeja", "🚀 Adapter configurado, iniciando carga de conversaciones");
        logMessage("▶️ Cargando conversaciones para guía: " + this.userId);

        setLoading(true);
        View view2 = this.emptyView;
        if (view2 == null) {
            x4.h_2.g("emptyState");
            throw null;
        }
        // Hidden at the start of every load; the shown code never makes it visible again.
        view2.setVisibility(View.GONE);

        String id = this.userId;
        Query mensajesRef = firestore.a("mensajes");
        ConversationsLambda conversationsLambda2 = new ConversationsLambda(this, 0);
        // The query filters only by array membership, leaving ordering to the client-side sort in
        // refreshOnLoad.
        Task task = mensajesRef.whereArrayContains("participantes", id)
                .b();
        // The success path wraps the code-0 callback in SuccessListenerAdapter with code 18;
        // failures go to FailureListener with code 1.
        task.addOnSuccessListener(new SuccessListenerAdapter(conversationsLambda2, 18))
                .addOnFailureListener(new FailureListener(this, 1));
    }
}
