/*
 * Drives a form screen. The constructor registers an activity-result launcher for picking images,
 * and openGallery with onRequestPermissionsResult gate that launch behind the media-read
 * permission. onViewCreated binds the form's views, sets up Google Places autocomplete on the
 * location field, builds a horizontal image strip and attaches FormClickListener handlers to five
 * views. selectedImages is the list shared with the strip's adapter, and validateNotEmpty is a
 * static helper for field checks. What happens with picked images, typed locations and clicks is
 * handled in ResultCallback, PlacesSearchWatcher and FormClickListener.
 */
package app.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.seller.ResultCallback;
import app.databinding.ExperienceFormBinding;
import kotlin.text.StringsKt;

public final class PropertyEditFragment extends Fragment {
    /**
     * Assigned in onViewCreated only after every required view is found; each later use in that
     * method re-checks it for null and throws if it is unset.
     */
    public ExperienceFormBinding binding;
    public PlacesClient placesClient;

    public AutocompleteSessionToken sessionToken;
    /**
     * Built once per fragment instance, when it is constructed.
     */
    public final com.google.firebase.storage.f storageReference = com.google.firebase.storage.c_2.a().c();

    /**
     * Handed by reference to the PanelAdapter created in onViewCreated, so the fragment and that
     * adapter hold the same list object.
     */
    public final ArrayList selectedImages = new ArrayList();
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created; results go to ResultCallback with case 2.
     */
    public final androidx.activity.result.ActivityResultLauncher pickImageLauncher;

    public PropertyEditFragment() {
        // Passing the layout ID lets Fragment's default onCreateView inflate it, and that is the
        // view onViewCreated then searches.
        super(2131492926);
        androidx.activity.result.ActivityResultLauncher launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 2));
        x4.h_2.d(launcher, "registerForActivityResult(...)");
        this.pickImageLauncher = launcher;
    }

    /**
     * Only ever clears valid and never sets it, so a caller that starts it at true and checks
     * several fields ends with true only when all of them had text. Because of trimming, "  "
     * fails and puts message on the field as its error, while "a " passes and leaves both the flag
     * and the error untouched.
     */
    public static final void validateNotEmpty(kotlin.jvm.internal.Ref.BooleanRef valid, String value, EditText editText, String message) {
        if (StringsKt.trim(value).toString().length() == 0) {
            editText.setError(message);
            valid.element = false;
        }
    }

    public final void openGallery() {
        String str;
        // API 33 split storage reads into per-media permissions, so newer devices ask for
        // READ_MEDIA_IMAGES and older ones for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            str = "android.permission.READ_MEDIA_IMAGES";
        } else {
            str = "android.permission.READ_EXTERNAL_STORAGE";
        }
        // 0 is PERMISSION_GRANTED. When the permission is not granted, the picker is not opened
        // now; onRequestPermissionsResult opens it only if the user grants request 1002.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), str) != 0) {
            requestPermissions(new String[]{str}, 1002);
            return;
        }
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // ALLOW_MULTIPLE lets the picker return several images in one result.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        // The result arrives later through the callback registered with this launcher, not as a
        // return value here.
        this.pickImageLauncher.launch(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        x4.h_2.e(permissions, "permissions");
        x4.h_2.e(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for code 1002 from openGallery with a first result of 0 (granted).
        // A denial, an empty result array from an interrupted request, or any other request code
        // falls through to the toast.
        if (requestCode == 1002 && grantResults.length != 0 && grantResults[0] == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            // Builds the same multi-select image intent as openGallery directly, so the permission
            // is not checked a second time.
            this.pickImageLauncher.launch(intent);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireContext(), "Se requiere permiso para acceder a la galería", 0).show();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        x4.h_2.e(view, "view");
        // Each lookup writes its ID to i before the null check, so an absent view leaves i naming
        // it for the exception at the end of the method.
        int i = 2131296265;
        EditText editText = (EditText) com.bumptech.glide.e_2.i(view, 2131296265);
        if (editText != null) {
            i = 2131296340;
            TextView textView = (TextView) com.bumptech.glide.e_2.i(view, 2131296340);
            if (textView != null) {
                i = 2131296363;
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(view, 2131296363);
                if (imageView != null) {
                    i = 2131296386;
                    MaterialButton materialButton = (MaterialButton) com.bumptech.glide.e_2.i(view, 2131296386);
                    if (materialButton != null) {
                        i = 2131296404;
                        // This CardView, a ConstraintLayout and a FrameLayout further down must
                        // exist but are not passed to the binding.
                        if ((CardView) com.bumptech.glide.e_2.i(view, 2131296404) != null) {
                            i = 2131296408;
                            FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.e_2.i(view, 2131296408);
                            if (frameLayout != null) {
                                i = 2131296455;
                                EditText editText2 = (EditText) com.bumptech.glide.e_2.i(view, 2131296455);
                                if (editText2 != null) {
                                    i = 2131296492;
                                    EditText editText3 = (EditText) com.bumptech.glide.e_2.i(view, 2131296492);
                                    if (editText3 != null) {
                                        i = 2131296504;
                                        if ((ConstraintLayout) com.bumptech.glide.e_2.i(view, 2131296504) != null) {
                                            i = 2131296567;
                                            if ((FrameLayout) com.bumptech.glide.e_2.i(view, 2131296567) != null) {
                                                i = 2131296590;
                                                EditText editText4 = (EditText) com.bumptech.glide.e_2.i(view, 2131296590);
                                                if (editText4 != null) {
                                                    i = 2131296609;
                                                    ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.i(view, 2131296609);
                                                    if (imageView2 != null) {
                                                        i = 2131296650;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.e_2.i(view, 2131296650);
                                                        if (lottieAnimationView != null) {
                                                            i = 2131296723;
                                                            EditText editText5 = (EditText) com.bumptech.glide.e_2.i(view, 2131296723);
                                                            if (editText5 != null) {
                                                                i = 2131296799;
                                                                EditText editText6 = (EditText) com.bumptech.glide.e_2.i(view, 2131296799);
                                                                if (editText6 != null) {
                                                                    i = 2131296809;
                                                                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.i(view, 2131296809);
                                                                    if (recyclerView != null) {
                                                                        i = 2131297007;
                                                                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) com.bumptech.glide.e_2.i(view, 2131297007);
                                                                        if (autoCompleteTextView != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // fourteen of those views are passed to
                                                                            // ExperienceFormBinding.
                                                                            this.binding = new ExperienceFormBinding(editText, textView, imageView, materialButton, frameLayout, editText2, editText3, editText4, imageView2, lottieAnimationView, editText5, editText6, recyclerView, autoCompleteTextView);
                                                                            // Initialization is process-wide, so the check keeps
                                                                            // a recreated view from initializing Places again;
                                                                            // createClient below needs it to have happened.
                                                                            if (!Places.isInitialized()) {
                                                                                Places.initializeWithNewPlacesApiEnabled(requireContext(), "YOUR_PLACES_API_KEY");
                                                                            }
                                                                            // A new client is created on every onViewCreated and
                                                                            // replaces any earlier one in placesClient.
                                                                            PlacesClient createClient = Places.createClient(requireContext());
                                                                            x4.h_2.d(createClient, "createClient(...)");
                                                                            this.placesClient = createClient;
                                                                            // A fresh session token per view creation means a
                                                                            // recreated form starts a new autocomplete session.
                                                                            AutocompleteSessionToken newInstance = AutocompleteSessionToken.newInstance();
                                                                            x4.h_2.d(newInstance, "newInstance(...)");
                                                                            this.sessionToken = newInstance;
                                                                            Context requireContext2 = requireContext();
                                                                            ArrayList arrayList = new ArrayList();
                                                                            // The adapter starts over an empty list; the same
                                                                            // adapter object is set on the location field and
                                                                            // given to PlacesSearchWatcher below.
                                                                            ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext2, android.R.layout.simple_dropdown_item_1line, arrayList);
                                                                            ExperienceFormBinding experienceFormBinding = this.binding;
                                                                            if (experienceFormBinding == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((AutoCompleteTextView) experienceFormBinding.locationInput).setAdapter(arrayAdapter);
                                                                            ExperienceFormBinding experienceFormBinding2 = this.binding;
                                                                            if (experienceFormBinding2 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((AutoCompleteTextView) experienceFormBinding2.locationInput).setThreshold(1);
                                                                            ExperienceFormBinding experienceFormBinding3 = this.binding;
                                                                            if (experienceFormBinding3 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((AutoCompleteTextView) experienceFormBinding3.locationInput).addTextChangedListener(new PlacesSearchWatcher(this, arrayAdapter));
                                                                            ExperienceFormBinding experienceFormBinding4 = this.binding;
                                                                            if (experienceFormBinding4 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((EditText) experienceFormBinding4.editStartTime).setOnClickListener(new FormClickListener(this, 2));
                                                                            ExperienceFormBinding experienceFormBinding5 = this.binding;
                                                                            if (experienceFormBinding5 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            RecyclerView recyclerView2 = (RecyclerView) experienceFormBinding5.imagesList;
                                                                            requireContext();
                                                                            // Horizontal and not reversed, so images line up
                                                                            // left to right in a single strip.
                                                                            recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                                                                            ExperienceFormBinding experienceFormBinding6 = this.binding;
                                                                            if (experienceFormBinding6 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((RecyclerView) experienceFormBinding6.imagesList).setAdapter(new PanelAdapter(0, this.selectedImages));
                                                                            // PagerSnapHelper makes a fling settle on one item
                                                                            // at a time, so the strip pages through images
                                                                            // instead of scrolling freely.
                                                                            androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                                                                            ExperienceFormBinding experienceFormBinding7 = this.binding;
                                                                            if (experienceFormBinding7 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            snapHelper.attachToRecyclerView((RecyclerView) experienceFormBinding7.imagesList);
                                                                            ExperienceFormBinding experienceFormBinding8 = this.binding;
                                                                            if (experienceFormBinding8 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView) experienceFormBinding8.imageButton).setVisibility(0);
                                                                            ExperienceFormBinding experienceFormBinding9 = this.binding;
                                                                            if (experienceFormBinding9 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView) experienceFormBinding9.imageButton).setOnClickListener(new FormClickListener(this, 0));
                                                                            ExperienceFormBinding experienceFormBinding10 = this.binding;
                                                                            if (experienceFormBinding10 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((TextView) experienceFormBinding10.labelText).setOnClickListener(new FormClickListener(this, 1));
                                                                            ExperienceFormBinding experienceFormBinding11 = this.binding;
                                                                            if (experienceFormBinding11 == null) {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                            ((MaterialButton) experienceFormBinding11.submitButton).setOnClickListener(new FormClickListener(this, 3));
                                                                            ExperienceFormBinding experienceFormBinding12 = this.binding;
                                                                            if (experienceFormBinding12 != null) {
                                                                                ((ImageView) experienceFormBinding12.iconButton).setOnClickListener(new FormClickListener(this, 4));
                                                                                // The method returns here when setup completes; only
                                                                                // failed lookups reach the exception below.
                                                                                return;
                                                                            } else {
                                                                                x4.h_2.g("binding");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here; the resource name for the ID in i is appended so the crash
        // says which view the layout lacks.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
