/*
 * Fills ProfileFragment's header from Firebase results through one-argument Kotlin functions, with
 * the kind number choosing how the argument is read. Kind 0 takes a Uri and loads it into the
 * profile image with Glide, but only while the fragment is still attached. Any other kind reads a
 * fetched document and writes either the name and rating or a not-found label with a zero rating.
 * Every call returns Unit.INSTANCE, as Kotlin function types expect.
 */
package app.seller.profile;

import android.net.Uri;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ProfileDataHandler extends Lambda implements Function1 {

    public final int kind;

    public final ProfileFragment fragment;

    public ProfileDataHandler(ProfileFragment fragment, int i) {

        // Arity 1 matches Function1's single-argument invoke.
        super(1);

        this.kind = i;

        this.fragment = fragment;

    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {

            case 0:

                Uri uri = (Uri) obj;

                ProfileFragment targetFragment = this.fragment;

                // Same attachment check as the failure path, because the download URL can arrive
                // after the fragment has left the screen.
                if (targetFragment.isAdded() && targetFragment.getView() != null && targetFragment.getActivity() != null) {

                    com.bumptech.glide.Glide.with(targetFragment.requireContext()).load(uri).centerCrop().into(targetFragment.binding.profileImage);

                }

                return Unit.INSTANCE;

            default:

                f3.h_2 document = (f3.h_2) obj;

                if (document.b()) {

                    String nombre = document.g("nombre");

                    // A missing first name falls back to a placeholder label, and a missing last
                    // name becomes empty, so the joined text never contains "null".
                    if (nombre == null) nombre = "Usuario";

                    String apellido = document.g("apellido");

                    if (apellido == null) apellido = "";

                    // The rating is read as a Number, so both whole and decimal stored values
                    // work. A missing field becomes 0.0.
                    Number number = (Number) document.f("rate");

                    if (number == null) number = (Number) Double.valueOf(0.0d);

                    double rate = number.doubleValue();

                    Log.d("Firestore", "Datos obtenidos correctamente: " + document.getData());

                    ProfileFragment profileFragment = this.fragment;

                    // trim drops the separator when a part is empty. For example, a first name
                    // with an empty last name gives the name plus a trailing space, and trim cuts
                    // that space off.
                    profileFragment.binding.nameText.setText(StringsKt.trim(nombre + " " + apellido).toString());

                    profileFragment.binding.ratingBar.setRating((float) rate);

                } else {

                    Log.e("Firestore", "El documento no existe en la colección vendedor.");

                    ProfileFragment profileFragment2 = this.fragment;

                    // This label and a zero rating replace any values shown earlier, like the
                    // error path in LoadErrorListener.
                    profileFragment2.binding.nameText.setText("Usuario no encontrado");

                    profileFragment2.binding.ratingBar.setRating(0.0f);

                }

                return Unit.INSTANCE;

        }

    }

}
