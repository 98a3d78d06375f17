/*
 * Dispatches a click to one of three behaviours chosen by action. On every click, owner, extra and
 * target are cast to the types that behaviour expects, so a listener built with objects that do
 * not match its action fails with ClassCastException only when clicked. Action 0 removes a
 * language from a VendorProfileFragment. Action 1 records a card alias and reports it. Any other
 * value opens TourFormFragment for the tapped tour.
 */
package app.seller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;
import com.lorvilix.nativos.R;

import app.tours2.TourViewHolder;
import databinding.ProfileBinding;
import app.model.Tour;
import app.seller.profile.ToursFragment;
import kotlin.jvm.functions.Function1;

/**
 * Listener para manejar clics sobre diferentes elementos.
 *
 * <p>Acciones:
 * <ul>
 *   <li>Quitar un idioma y su chip del perfil</li>
 *   <li>Guardar el medio de pago seleccionado</li>
 *   <li>Abrir un {@link Tour} en el formulario de tours</li>
 * </ul>
 *
 * @see MultiViewAdapter
 * @see TourViewHolder
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;

    public MultiActionClickListener(Object owner, Object extra, Object target, int action) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
        this.target = target;
    }

    public final Object owner;
    public final Object extra;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VendorProfileFragment firstOwner = (VendorProfileFragment) this.owner;
                String idioma = (String) this.extra;
                Chip chipTarget = (Chip) this.target;
                // The chips entry and the Chip view are removed together so the list stays in step
                // with languagesGroup; TagEditorActionListener adds to both as a pair.
                firstOwner.chips.remove(idioma);
                ProfileBinding profileBinding = firstOwner.binding;
                profileBinding.languagesGroup.removeView(chipTarget);
                break;
            case 1:
                ReservationViewHolder reservationHolder = (ReservationViewHolder) this.owner;
                CardModel cardModel = (CardModel) this.extra;
                MultiViewAdapter cardAdapter = (MultiViewAdapter) this.target;
                SharedPreferences prefs = reservationHolder.binding.layout.getContext().
                        getSharedPreferences("PreferenciasApp", Context.MODE_PRIVATE);
                String selected = cardModel.alias;
                // The alias goes into the private "PreferenciasApp" file; apply() writes in the
                // background, so the listener below may run before the value reaches disk.
                prefs.edit().putString("medioPagoSeleccionado", selected).apply();
                ((Function1) cardAdapter.listener).invoke(selected);
                break;
            default:
                TourViewHolder tourHolder = (TourViewHolder) this.owner;
                MultiViewAdapter tourAdapter = (MultiViewAdapter) this.extra;
                Tour tour = (Tour) this.target;
                tourHolder.binding.root.getContext();
                // The adapter's listener is cast to ToursFragment here but to Function1 in action
                // 1, so which action works depends on the listener the adapter was built with.
                FragmentManager fragmentManager = ((ToursFragment) tourAdapter.listener).getParentFragmentManager();

                Bundle bundle = new Bundle();
                // TourFormFragment reads this "tour" argument to prefill the form and, in
                // saveTour, to keep the old images.
                bundle.putSerializable("tour", tour);

                Fragment tourFormFragment = new TourFormFragment();
                tourFormFragment.setArguments(bundle);

                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.i(tourFormFragment, R.id.fragmentContainerView);
                transaction.c();
                transaction.e(false);
                break;
        }
    }
}
