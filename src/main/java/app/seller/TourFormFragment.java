/*
 * Edits a tour passed in the "tour" argument and sends the fields to Firestore with update(data).
 * onCreateView gathers the layout's views into binding. onViewCreated then starts Places, attaches
 * PlacesTextWatcher, prefills the form and images, and gives each control a TourActionListener.
 * saveTour validates price and quota, applies the 10% markup that onViewCreated removes for
 * display, and keeps the old images when none are given. binding exists only between onCreateView
 * and onDestroyView, so code reading it must run while the view is alive.
 */
package app.seller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.tours.TourCallback;
import V3.TourFormBinding;
import app.model.Tour;
import B.UiUtilsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class TourFormFragment extends Fragment {
    /**
     * saveTour, onViewCreated and the listeners they register read this without a null check, so
     * they must only run while the view exists.
     */
    public TourFormBinding binding;
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    public PlacesClient placesClient;
    /**
     * Both are replaced on every onViewCreated, so a recreated view gets a new Places client and a
     * new autocomplete session token.
     */
    public AutocompleteSessionToken sessionToken;

    /**
     * Launcher para seleccionar una o varias imágenes de la galería.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(this, 3)
    );

    /**
     * onRequestPermissionsResult opens the gallery only for this code, so the permission request
     * must be made with the same value.
     */
    public final int REQUEST_GALLERY_PERMISSION = 2001;


    /**
     * Publica o actualiza un tour con los datos ingresados por el vendedor.
     *
     * <p>Valida el precio y el cupo, y luego guarda el tour en Firestore.
     * Si la validación falla, muestra mensajes de error y detiene la carga.</p>
     *
     * @param docId    ID del documento del tour.
     * @param uriStrings Imágenes a guardar; si está vacía se conservan las del tour.
     */
    public final void saveTour(String docId, List<String> uriStrings) {
        Tour detalle = null;
        String uid;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The assignment inside the condition runs only when a user is signed in; uid falls back
        // to an empty string when there is no user or the value read through the cast is null.
        if (user == null || (uid = ((S2.d_2) user).b.a) == null) {
            uid = "";
        }


        Double price;
        String str = StringsKt.trim(binding.priceInput.getText().toString()).toString();
        price = StringsKt.toDoubleOrNull(str);

        Integer quota;
        String str2 = StringsKt.trim(binding.quotaInput.getText().toString()).toString();
        // toIntOrNull also returns null for decimals such as "3.5" and for numbers outside the int
        // range, so those inputs get the "Debe ser un número entero" error.
        quota = StringsKt.toIntOrNull(str2);


        // Each failed check stops the animation, hides the overlay and re-enables the save button
        // before returning, because no Firestore call follows to finish the save; "0" and "-5"
        // both fail here.
        if (price == null || price <= 0) {
            binding.priceInput.setError("Debe ser un número válido");
            Toast.makeText(requireContext(), "El precio no es válido", Toast.LENGTH_SHORT).show();
            binding.loadingAnimation.cancelAnimation();
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.saveButton.setEnabled(true);
            return;
        }

        // Valid quotas run from 1 to 1000 inclusive, and the error names the cause: "abc" gets the
        // integer message, "0" the greater-than-zero one and "1500" gets "Demasiado alto".
        if (quota == null || quota <= 0 || quota > 1000) {
            binding.quotaInput.setError(quota == null ? "Debe ser un número entero" :
                    quota <= 0 ? "Debe ser mayor a cero" : "Demasiado alto");
            Toast.makeText(requireContext(), "El cupo no es válido", Toast.LENGTH_SHORT).show();
            binding.loadingAnimation.cancelAnimation();
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.saveButton.setEnabled(true);
            return;
        }
        // Stores the price with a 10% markup, truncated to an int. For example, 15 becomes 16.5
        // and is stored as 16. onViewCreated divides by 1.1 and rounds up to show the base price
        // again, so 16 displays as 15 and 9 (from 9.9) as 9.
        int precio = (int) (price * 1.1);

        Bundle args = getArguments();

        // The argument is read again only to recover the tour's current images; with no argument,
        // or a value that is not a Tour, detalle stays null.
        if (args != null) {
            Serializable serializable = args.getSerializable("tour");
            detalle = serializable instanceof Tour ? (Tour) serializable : null;
        }

        List<String> imagenesAnteriores = detalle != null ? detalle.images : CollectionsKt.emptyList();
        // An empty uriStrings keeps the tour's images, or an empty list when there is no tour; a
        // non-empty one replaces the whole list rather than adding to it.
        List<String> imagenesFinales = uriStrings.isEmpty() ? imagenesAnteriores : uriStrings;

        // These keys become the document's field names; cupo and precio go in as numbers, imagenes
        // as a list of strings, and only ubicacion is trimmed directly here.
        Map<String, Object> data = MapsKt.mapOf(
                new Pair<>("nombre", UiUtilsKt.textOf(binding.nameInput)),
                new Pair<>("descripcion", UiUtilsKt.textOf(binding.descriptionInput)),
                new Pair<>("ubicacion", StringsKt.trim(binding.locationInput.getText().toString()).toString()),
                new Pair<>("duracion", UiUtilsKt.textOf(binding.durationInput)),
                new Pair<>("horaInicio", UiUtilsKt.textOf(binding.startTimeInput)),
                new Pair<>("cupo", quota),
                new Pair<>("precio", precio),
                new Pair<>("imagenes", imagenesFinales)
        );

        // The document is reached through "tours", uid, "experiencias" and docId in that order;
        // success goes to a SuccessDispatcher wrapping TourCallback action 4 and failure to
        // ErrorActionListener action 0.
        FirebaseFirestore.getInstance()
                .a("tours").j(uid)
                .a("experiencias").j(docId)
                .update(data)
                .addOnSuccessListener(new SuccessDispatcher(new TourCallback(this, 4), 7))
                .addOnFailureListener(new ErrorActionListener(this, 0));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to container, because the fragment manager adds
        // the returned root to the container itself.
        View root = inflater.inflate(2131492928, container, false);
        // Cada vista requerida se busca en orden; si falta alguna se informa su ID
        int missingId = 2131296338;
        TextView textView = (TextView) com.bumptech.glide.e_2.i(root, 2131296338);
        if (textView != null) {
            missingId = 2131296363;
            ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(root, 2131296363);
            if (imageView != null) {
                missingId = 2131296385;
                MaterialButton saveButton = (MaterialButton) com.bumptech.glide.e_2.i(root, 2131296385);
                if (saveButton != null) {
                    missingId = 2131296405;
                    // The CardView and the ConstraintLayout below are only checked for presence;
                    // binding does not keep them.
                    if ((CardView) com.bumptech.glide.e_2.i(root, 2131296405) != null) {
                        missingId = 2131296408;
                        FrameLayout loadingOverlay = (FrameLayout) com.bumptech.glide.e_2.i(root, 2131296408);
                        if (loadingOverlay != null) {
                            missingId = 2131296504;
                            if ((ConstraintLayout) com.bumptech.glide.e_2.i(root, 2131296504) != null) {
                                missingId = 2131296519;
                                EditText quotaInput = (EditText) com.bumptech.glide.e_2.i(root, 2131296519);
                                if (quotaInput != null) {
                                    missingId = 2131296522;
                                    EditText descriptionInput = (EditText) com.bumptech.glide.e_2.i(root, 2131296522);
                                    if (descriptionInput != null) {
                                        missingId = 2131296524;
                                        EditText durationInput = (EditText) com.bumptech.glide.e_2.i(root, 2131296524);
                                        if (durationInput != null) {
                                            missingId = 2131296527;
                                            EditText startTimeInput = (EditText) com.bumptech.glide.e_2.i(root, 2131296527);
                                            if (startTimeInput != null) {
                                                missingId = 2131296534;
                                                EditText nameInput = (EditText) com.bumptech.glide.e_2.i(root, 2131296534);
                                                if (nameInput != null) {
                                                    missingId = 2131296539;
                                                    EditText priceInput = (EditText) com.bumptech.glide.e_2.i(root,
                                                            2131296539);
                                                    if (priceInput != null) {
                                                        missingId = 2131296543;
                                                        AutoCompleteTextView locationInput = (AutoCompleteTextView) com.bumptech.glide.e_2.i(root,
                                                                2131296543);
                                                        if (locationInput != null) {
                                                            missingId = 2131296650;
                                                            LottieAnimationView loadingAnimation = (LottieAnimationView) com.bumptech.glide.e_2.i(root,
                                                                    2131296650);
                                                            if (loadingAnimation != null) {
                                                                missingId = 2131296810;
                                                                RecyclerView imagesRecycler = (RecyclerView) com.bumptech.glide.e_2.i(root,
                                                                        2131296810);
                                                                if (imagesRecycler != null) {
                                                                    // The inflated root itself is cast to
                                                                    // ConstraintLayout, so the layout's top element must
                                                                    // be one or this throws ClassCastException.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                    binding = new TourFormBinding(rootLayout,
                                                                            textView, imageView, saveButton, loadingOverlay,
                                                                            quotaInput, descriptionInput, durationInput,
                                                                            startTimeInput, nameInput, priceInput,
                                                                            locationInput, loadingAnimation, imagesRecycler);
                                                                    return rootLayout;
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
        // missingId is set just before each lookup, so here it holds the ID of the first view that
        // was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping binding lets the old view tree be freed while the fragment lives on without a
        // view, for example on the back stack.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The gallery opens only for request 2001 when the first result is granted; an empty
        // grantResults, a denial or any other request code shows the permission toast instead.
        if (requestCode == REQUEST_GALLERY_PERMISSION && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // ACTION_PICK with EXTRA_ALLOW_MULTIPLE asks for several images, and the result goes
            // to the ResultCallback registered with pickImageLauncher.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            pickImageLauncher.launch(intent);
        } else {
            Toast.makeText(requireContext(), "Se requiere permiso para acceder a la galería", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Inicializa Places si no está inicializado
        if (!Places.isInitialized()) {
            // Places is set up once per process; later views skip this step and only create a new
            // client below.
            Places.initializeWithNewPlacesApiEnabled(requireContext(), "YOUR_PLACES_API_KEY");
        }

        placesClient = Places.createClient(requireContext());

        sessionToken = AutocompleteSessionToken.newInstance();

// Preparar el adapterAutocomplete
        Context context = requireContext();
        List suggestions = new ArrayList();
        // The suggestions list starts empty; PlacesTextWatcher receives the fragment and this same
        // adapter, which is attached to locationInput.
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, suggestions);
        binding.locationInput.setAdapter(adapter);
        binding.locationInput.setThreshold(1);  // mínimo caracteres para disparar sugerencias

        binding.locationInput.addTextChangedListener(new PlacesTextWatcher(this, adapter));


        Bundle args = getArguments();
        Tour detalle = null;
        if (args != null) {
            Serializable serializable = args.getSerializable("tour");
            detalle = serializable instanceof Tour ? (Tour) serializable : null;
            // Without a Tour in the arguments, the form stays empty and imagesRecycler gets no
            // layout manager or adapter.
            if (detalle != null) {
                binding.nameInput.setText(detalle.name);
                binding.descriptionInput.setText(detalle.description);
                // The watcher is already attached, so setting the saved location here also reaches
                // PlacesTextWatcher.
                binding.locationInput.setText(detalle.location);
                // Reverses the 10% markup applied in saveTour, rounding up what its truncation
                // took off. A NaN result throws, and values outside the int range are clamped.
                double basePrice = detalle.price / 1.1;
                if (Double.isNaN(basePrice)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                binding.priceInput.setText(String.valueOf(basePrice > Integer.MAX_VALUE ? Integer.MAX_VALUE
                        : basePrice < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.ceil(basePrice)));
                binding.durationInput.setText(detalle.duration);
                binding.startTimeInput.setText(detalle.startTime);
                // The quota is shown exactly as saved; unlike the price, it has no markup to undo.
                binding.quotaInput.setText(String.valueOf(detalle.quota));
                List<String> images = detalle.images;
                LinearLayoutManager lm = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.imagesRecycler.setLayoutManager(lm);

                PanelAdapter adapter2 = new PanelAdapter(1, images);
                binding.imagesRecycler.setAdapter(adapter2);
                // The saved image strings fill a horizontal list, and PagerSnapHelper makes it
                // settle on one item per swipe.
                androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                snapHelper.attachToRecyclerView(binding.imagesRecycler);

            }
        }

        // Each control gets a TourActionListener with its own action number (1 textView, 2
        // imageView, 3 saveButton, 0 startTimeInput), and that number selects what the listener
        // does.
        binding.textView.setOnClickListener((View.OnClickListener) new TourActionListener(this, 1));
        binding.imageView.setOnClickListener((View.OnClickListener) new TourActionListener(this, 2));
        binding.saveButton.setOnClickListener((View.OnClickListener) new TourActionListener(this, 3));
        binding.startTimeInput.setOnClickListener((View.OnClickListener) new TourActionListener(this, 0));
    }

}
