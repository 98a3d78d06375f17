/*
 * Turns a Places autocomplete response into plain suggestion strings and replaces the contents of
 * an ArrayAdapter with them. Both modes run identical steps; PlacesSearchWatcher builds this with
 * mode 0.
 */
package app.seller;

import android.text.style.CharacterStyle;
import android.widget.ArrayAdapter;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlacePredictionsHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
        // Mode 0 takes the first branch; every other value takes the default branch, which does
        // the same work.
        switch (this.mode) {
            case 0: {
                FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) value;
                Iterable predictions = response.getAutocompletePredictions();
                x4.h_2.d(predictions, "getAutocompletePredictions(...)");
                ArrayList sugerencias = new ArrayList();
                for (Object item : predictions) {
                    AutocompletePrediction prediction = (AutocompletePrediction) item;
                    // Passing null as the style asks for the full text with no highlighted spans,
                    // and toString keeps only the characters, so the adapter holds plain strings.
                    String sugerencia = prediction.getFullText((CharacterStyle) null).toString();
                    sugerencias.add(sugerencia);
                }

                ArrayAdapter adapter = this.suggestionAdapter;
                // Clearing before adding replaces the old suggestions, so a response with no
                // predictions leaves the list empty.
                adapter.clear();
                adapter.addAll(sugerencias);

                // Refreshes the attached view with the new list.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            default: {
                FindAutocompletePredictionsResponse response2 = (FindAutocompletePredictionsResponse) value;
                Iterable predictions = response2.getAutocompletePredictions();
                x4.h_2.d(predictions, "getAutocompletePredictions(...)");
                ArrayList sugerencias = new ArrayList();
                    for (Object item : predictions) {
                        AutocompletePrediction prediction = (AutocompletePrediction) item;
                        String sugerencia = prediction.getFullText((CharacterStyle) null).toString();
                        sugerencias.add(sugerencia);
                    }

                    ArrayAdapter adapter = this.suggestionAdapter;
                    adapter.clear();
                    adapter.addAll(sugerencias);

                    adapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
            }
            }
        }


    public final int mode;
    public final android.widget.ArrayAdapter suggestionAdapter;
    /**
     * Arity one for the Kotlin Lambda base; the adapter is shared with the view that shows the
     * suggestions.
     */
    public PlacePredictionsHandler( android.widget.ArrayAdapter suggestionAdapter, int mode) {
        super(1);
        this.mode = mode;
        this.suggestionAdapter = suggestionAdapter;
    }
}
