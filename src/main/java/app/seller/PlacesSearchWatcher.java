/*
 * Watches a text field and, after each change that leaves more than two characters, asks the
 * Places client for autocomplete predictions restricted to Mexico. The request uses the session
 * token held by the fragment. Results go through PlacePredictionsHandler mode 0 into the
 * suggestion adapter, and failures go to LogFailureListener. Only onTextChanged does any work.
 */
package app.seller;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class PlacesSearchWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s != null ? s.toString() : null;
        // Texts of length 0 to 2 are ignored, so ab sends nothing and abc sends a request; each
        // later change sends another.
        if (query == null || query.length() <= 2) return;

        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder();
        // The token and the client are read from the fragment on every change, so both must be set
        // before the user types; a missing one ends in throw null.
        AutocompleteSessionToken sessionToken = formFragment.sessionToken;
        if (sessionToken == null) {
            x4.h_2.g("sessionToken");
            throw null;
        }

        // Every request from this field reuses the fragment's current session token.
        FindAutocompletePredictionsRequest request =
                builder
                        .setSessionToken(sessionToken)
                        .setQuery(query)
                        .setCountries("MX") // Solo resultados de México
                        .build();

        PlacesClient client = formFragment.placesClient;
        if (client == null) {
            x4.h_2.g("placesClient");
            throw null;
        }

        // Obtener predicciones y actualizar el adaptador
        Task task = client.findAutocompletePredictions(request);
        PlacePredictionsHandler onSuccessLambda = new PlacePredictionsHandler(suggestionAdapter, 0);
        task.addOnSuccessListener(new SuccessDispatcher(onSuccessLambda, 2))
                .addOnFailureListener(new LogFailureListener(7));
    }

    public final PropertyEditFragment formFragment;
    public final ArrayAdapter suggestionAdapter;

    public PlacesSearchWatcher(PropertyEditFragment formFragment, ArrayAdapter suggestionAdapter) {

        this.formFragment = formFragment;
        this.suggestionAdapter = suggestionAdapter;
    }
}
