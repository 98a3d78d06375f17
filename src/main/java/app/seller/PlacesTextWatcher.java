/*
 * Text watcher on the tour location field that sends a Google Places autocomplete request, limited
 * to Mexico, whenever the trimmed text has at least three characters. The session token and Places
 * client are read from TourFormFragment on every change, so both must be set before the user
 * types; if either is null, the method ends by throwing. Predictions go to
 * PlacePredictionsHandler, which gets the suggestion adapter. Failures go to ErrorActionListener
 * with 1, which only shows a toast.
 */
package app.seller;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import kotlin.text.StringsKt;

public final class PlacesTextWatcher implements TextWatcher {

    public final ArrayAdapter adapter;
    public final TourFormFragment owner;

    public PlacesTextWatcher(TourFormFragment owner, ArrayAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    /**
     * Empty; requests are sent only from onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            String text = charSequence.toString();
            if (text != null) {
                String query = StringsKt.trim(text).toString();
                // Example: "  Ca " trims to "Ca", 2 characters, and sends nothing, while "Can"
                // sends a request. Every later keystroke sends another request.
                if (query == null || query.length() < 3) {
                    return;
                }
                FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder();
                AutocompleteSessionToken autocompleteSessionToken = owner.sessionToken;
                if (autocompleteSessionToken != null) {
                    // The fragment's one session token is reused for every request, and
                    // setCountries("MX") limits predictions to Mexico.
                    FindAutocompletePredictionsRequest request = builder.setSessionToken(autocompleteSessionToken).setQuery(query).setCountries("MX").build();
                    PlacesClient placesClient = owner.placesClient;
                    if (placesClient != null) {
                        Task<FindAutocompletePredictionsResponse> predictionsTask = placesClient.findAutocompletePredictions(request);
                        PlacePredictionsHandler handler = new PlacePredictionsHandler(this.adapter, 1);
                        predictionsTask.addOnSuccessListener(new SuccessDispatcher(handler, 9)).addOnFailureListener(new ErrorActionListener(owner, 1));
                        return;
                    }
                    x4.h_2.g("placesClient");
                    throw null;
                }
                x4.h_2.g("sessionToken");
                throw null;
            }
        }
    }
}
