/*
 * A single failure listener for many Firebase tasks, where kind picks which screen or object hears
 * about the failure. Most cases show a toast, log the exception, or undo a loading state so the
 * screen can be used again. Undoing a loading state means stopping an animation, hiding an overlay
 * or re-enabling a submit button. The default case passes the exception into a
 * TaskCompletionSource, so the failure becomes the failure of another task. target must match the
 * type that the chosen kind casts it to.
 */
package app.seller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.lorvilix.nativos.ReportarIncidenteActivity;

import app.seller.profile.PaymentRequestsFragment;

import app.databinding.CompletionsBinding;
import app.databinding.CredentialsBinding;
import app.databinding.ExperienceFormBinding;
import B.UiUtilsKt;

public final class FailureListener implements OnFailureListener {
    // Selects which screen's failure handling this listener runs.
    public final int kind;
    /**
     * Holds whichever object the chosen case needs: a fragment, an activity, a plain Context, a
     * ConversationAdder or a TaskCompletionSource.
     */
    public final Object target;

    /**
     * Shortcut for kind 2: only the adder is stored, and the chat fragment argument is not kept.
     */
    public FailureListener(ConversationListFragment chatFragment, ConversationAdder conversationAdder) {
        this.kind = 2;
        this.target = conversationAdder;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = (BankAccountFragment) this.target;
                Toast.makeText(fragment.requireContext(), "Error al guardar la tarjeta", 0).show();
                return;
            }
            case 1: {
                ConversationListFragment chatFragment = (ConversationListFragment) this.target;
                // Logs and toasts the error message, then clears the loading state so the list
                // does not stay in its loading state.
                ConversationListFragment.logMessage(UiUtilsKt.checkedBuilder(it, "it", "\u274c Error en consulta principal: ").append(it.getMessage()).toString());
                String message = "Error: " + it.getMessage();
                Toast.makeText(chatFragment.requireContext(), message, 0).show();
                chatFragment.setLoading(false);
                return;
            }
            case 2: {
                ConversationAdder conversationAdder = (ConversationAdder) this.target;
                ConversationListFragment.logMessage(UiUtilsKt.checkedBuilder(it, "it", "\u274c Error al obtener cliente: ").append(it.getMessage()).toString());
                // Placeholder client and tour names are passed instead, so the conversation entry
                // is still added when the client lookup fails.
                conversationAdder.invoke("Cliente desconocido", "Tour desconocido");
                return;
            }
            case 3: {
                Fragment fragment = (PaymentCardsFragment) this.target;
                Toast.makeText(fragment.requireContext(), "Error al cargar tarjetas", 0).show();
                return;
            }
            case 4: {
                Fragment fragment = (TourEditFragment) this.target;
                // getContext() is null if the fragment detached before the task failed, and the
                // toast is skipped then.
                Context context = fragment.getContext();
                if (context != null) {
                    Toast.makeText(context, "Error al obtener informaci\u00f3n del usuario.", 0).show();
                }
                return;
            }
            case 5: {
                // Reverses the in-progress submit state: stops the animation, hides the overlay (8
                // is View.GONE) and re-enables the submit button so the user can retry.
                PropertyEditFragment experienceEditorFragment = (PropertyEditFragment) this.target;
                Toast.makeText(experienceEditorFragment.requireContext(), "Tuvimos un error al dar de alta tu experiencia", 0).show();
                ExperienceFormBinding experienceFormBinding = experienceEditorFragment.binding;
                ((LottieAnimationView) experienceFormBinding.loadingAnimation).cancelAnimation();
                ExperienceFormBinding experienceFormBinding2 = experienceEditorFragment.binding;
                ((FrameLayout) experienceFormBinding2.loadingOverlay).setVisibility(8);
                ExperienceFormBinding experienceFormBinding3 = experienceEditorFragment.binding;
                ((MaterialButton) experienceFormBinding3.submitButton).setEnabled(true);
                return;
            }
            case 6: {
                CredentialsFragment credentialsFragment = (CredentialsFragment) this.target;
                Log.e("CredencialesFragment", "Error al cargar imagen", it);
                CredentialsBinding credentialsBinding = credentialsFragment.binding;
                // binding is null once the view is destroyed, so a failure arriving after that
                // does nothing; otherwise a placeholder drawable is loaded into the profile image.
                if (credentialsBinding != null) {
                    ImageView imageView = (ImageView) credentialsBinding.profileImage;
                    RequestManager requestManager = Glide.with(credentialsFragment);
                    // Drawable resource shown in place of the image that failed to load.
                    Integer placeholder = 2131230939;
                    RequestBuilder builder = requestManager.asDrawable();
                    ((RequestBuilder) builder.load(placeholder).centerCrop()).into(imageView);
                }
                return;
            }
            case 7: {
                CompletionsFragment completionsFragment = (CompletionsFragment) this.target;
                Log.e("HistorialViaje", "\u274c Error al cargar historial", it);
                // Stops and hides the loading animation so the history screen does not stay in its
                // loading state.
                CompletionsBinding completionsBinding = completionsFragment.binding;
                completionsBinding.loadingAnimation.cancelAnimation();
                CompletionsBinding completionsBinding2 = completionsFragment.binding;
                completionsBinding2.loadingAnimation.setVisibility(8);
                return;
            }
            case 8: {
                ReportarIncidenteActivity activity = (ReportarIncidenteActivity) this.target;
                Toast.makeText(activity, "Error al obtener datos del gu\u00eda.", 0).show();
                return;
            }
            case 9: {
                ReservasFragment holder = (ReservasFragment) this.target;
                Log.e("ReservaDebug", "Error al acceder a Experiencia: " + it.getMessage());
                holder.setLoading(false);
                // Turns off loading and shows the empty-state view (0 is View.VISIBLE) when the
                // experience lookup fails.
                View view = holder.emptyStateView;
                view.setVisibility(0);
                return;
            }
            case 10: {
                Fragment fragment = (ReservationsFragment) this.target;
                Toast.makeText(fragment.requireContext(), "No se pudo obtener el nombre del tour", 0).show();
                return;
            }
            case 11: {
                Fragment fragment = (CardsFragment) this.target;
                Toast.makeText(fragment.requireContext(), "Error al cargar tarjetas", 0).show();
                return;
            }
            case 12: {
                // Here target is any Context, so an activity or other context can receive the
                // toast.
                Context context = (Context) this.target;
                String message = "\u26a0\ufe0f Error al eliminar el tour en Firestore: " + it.getMessage();
                System.out.println((Object) message);
                Toast.makeText(context, "Error al eliminar experiencia", 0).show();
                return;
            }
            case 13: {
                PaymentRequestsFragment paymentRequestsFragment = (PaymentRequestsFragment) this.target;
                paymentRequestsFragment.setLoading(false);
                return;
            }
            // Kind 14, and any other value not listed above, treats target as a
            // TaskCompletionSource and fails its task with this same exception.
            default:
                ((TaskCompletionSource) this.target).setException(it);
                return;
        }
    }

    /**
     * General constructor; kind selects the branch run in onFailure.
     */
    public FailureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
