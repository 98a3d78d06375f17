/*
 * Tests the seller's payout screen under Robolectric: the summary, the four account dialogs and
 * the payout request. Each test seeds documents under vendedor/<uid> and solicitudesPago/<uid> and
 * stores a method alias in the PreferenciasApp preferences. It then opens the screen through the
 * home activity and checks texts, toasts and written documents. openPayments reuses one activity
 * per test but navigates again on every call, so each call gives a freshly loaded screen that sees
 * whatever was seeded since. Failures come from FirebaseFirestore.refuse(path), after which
 * operations under that path fail and the tests assert each step's error text.
 */
package app.seller;

import static com.lorvilix.nativos.TestSupport.assertShows;
import static com.lorvilix.nativos.TestSupport.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.R;
import com.lorvilix.nativos.TestSupport;

import app.seller.profile.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The payout screen opened from the profile tab, its four dialogs and the payout request. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * Eighteen digits, the length the bank form accepts; the summary shows only its last three as
     * XXX-XXX-567.
     */
    private static final String CLABE = "012345678901234567";
    /**
     * The view id that findFragmentById is given to read whichever fragment the home activity
     * currently shows there.
     */
    private static final int CONTAINER = 2131296565;
    /**
     * Set in setUp from the signed-in seller; every Firestore path in these tests is built from
     * it.
     */
    private String uid;
    /**
     * Stays null until the first openPayments call, so a test that never opens the screen builds
     * no activity.
     */
    private HomeActivity activity;

    @Before
    public void setUp() {
        // Clears state left by earlier tests, including refused paths and stored toasts, before a
        // new seller is signed in.
        TestSupport.resetStandIns();
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        // The adeudos value of 250.0 is what the last summary line shows as "$ 250 MXN".
        seller().set(map("nombre", "Ana", "apellido", "Ruiz", "adeudos", 250.0));
        // Lets the seed write finish before any test reads vendedor/<uid>.
        TestSupport.idle();
    }

    private DocumentReference seller() {
        return FirebaseFirestore.getInstance().collection("vendedor").document(uid);
    }

    private CollectionReference requests() {
        // Payout requests live one level deeper than the seller document, under
        // solicitudesPago/<uid>/pendientes, so refusing solicitudesPago/<uid> covers both reading
        // and writing them.
        return FirebaseFirestore.getInstance().collection("solicitudesPago").document(uid).collection("pendientes");
    }

    private static SharedPreferences prefs() {
        // The preferences file the payout screen reads its selected method from; mode 0 is
        // MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciasApp", 0);
    }

    private static void select(String alias) {
        // commit() writes synchronously, so the alias is already stored when the next openPayments
        // builds the summary.
        prefs().edit().putString("medioPagoSeleccionado", alias).commit();
    }

    /** Home → profile tab → "Pagos", as the seller does. */
    private PaymentFragment openPayments() {
        // Later calls skip the build and only navigate again, which replaces the fragment and
        // reruns its reads.
        if (activity == null) {
            activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestSupport.idle();
        }
        ((BottomNavigationView) activity.findViewById(2131296372)).setSelectedItemId(2131296725);
        TestSupport.idle();
        activity.findViewById(2131296571).performClick();
        TestSupport.idle();
        // Returns whatever now sits in CONTAINER, cast to PaymentFragment, so a navigation that
        // lands elsewhere fails here with a ClassCastException.
        return (PaymentFragment) activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    private static void click(Fragment fragment, int id) {
        // requireView throws if the fragment has no view, so calling this on a closed dialog fails
        // loudly rather than clicking nothing.
        fragment.requireView().findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Taps "Solicitar pago" and lets the 3 s delay pass. */
    private static void requestPayout(PaymentFragment payments) {
        click(payments, R.id.tv_add_card);
        // The label changes as soon as the button is tapped, before the 3 s wait; the refusal
        // tests later assert that it comes back.
        assertEquals("Solicitando...", text(payments, R.id.tv_add_card));
        // Advances the main looper's clock by the full delay so the posted request runs.
        // TestSupport.idle() then drains the Firestore callbacks it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        TestSupport.idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private DialogFragment dialog(PaymentFragment payments, int button, String tag) {
        click(payments, button);
        // Returns null when no fragment has that tag, which is why tests that expect the dialog to
        // fail pass null and ignore the result.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView.ViewHolder row(DialogFragment dialog, int list, int position) {
        RecyclerView rows = dialog.requireView().findViewById(list);
        // A RecyclerView has no view holders until it is measured and laid out. Without these two
        // steps findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1800);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static void tapRow(DialogFragment dialog, int list, int position) {
        // Throws a NullPointerException if the position has no bound row, for example past the end
        // of a short list.
        row(dialog, list, position).itemView.performClick();
        TestSupport.idle();
    }

    private static void type(DialogFragment dialog, int field, String text) {
        ((EditText) dialog.requireView().findViewById(field)).setText(text);
    }

    @Test
    public void summaryShowsSelectedMethodAmountsRequestsAndDebt() {
        seller().collection("tarjetas").document("Nómina").set(map("clabe", CLABE, "titular", "Ana", "banco", "BBVA"));
        seller().collection("finanzas").document("Generado").set(map("monto", 12345.9));
        requests().document("a").set(map("monto", 150.6, "estado", "Pendiente", "fechaSolicitud", new java.util.Date()));
        TestSupport.idle();
        select("Nómina");
        // Amounts are cut, not rounded: 12345.9 shows as "12,345" and the pending request of 150.6
        // as "150". The stored alias "Nómina" finds tarjetas/Nómina and masks its CLABE down to
        // the last three digits.
        assertShows(openPayments().requireView(), "tv_card_number: XXX-XXX-567", "tv_total_amount: $ 12,345 MXN",
                "tv_gastos: $ 150 MXN", "tv_previous_payments: Pendiente", "tv_total_amount_plat: $ 250 MXN");
    }

    @Test
    public void summaryFallbacksWithoutMethodOrRequests() {
        // A fresh seller with no accounts, no finanzas and no requests: each line falls back, and
        // the amount reads 0.
        assertShows(openPayments().requireView(), "tv_card_number: No hay cuentas vinculadas",
                "tv_previous_payments: Sin solicitud de pago", "tv_total_amount: $ 0 MXN");
        select("PayPal");
        // A stored "PayPal" alias with no paypal/cuenta document gives its own message.
        assertShows(openPayments().requireView(), "tv_card_number: PayPal no registrado");
        select("Borrada");
        // Any other alias with no matching tarjetas document reads as a card that is not found.
        assertShows(openPayments().requireView(), "tv_card_number: Tarjeta no encontrada");
    }

    @Test
    public void payoutRequestIsWrittenAndAmountReset() {
        seller().collection("tarjetas").document("Nómina").set(map("clabe", CLABE));
        seller().collection("finanzas").document("Generado").set(map("monto", 800.0, "PagoPendiente", 0.0, "nombreTour", "Cenote"));
        TestSupport.idle();
        select("Nómina");
        requestPayout(openPayments());
        assertEquals("Su pago fue solicitado exitosamente.", ShadowToast.getTextOfLatestToast());
        // The request id is generated, so it is read back from the created document and compared
        // with its idSolicitud field.
        DocumentSnapshot request = TestSupport.documents("solicitudesPago/" + uid + "/pendientes").get(0);
        // nombreGuia joins nombre and apellido with a space, clabe comes from the selected card,
        // and nombreTour is copied from finanzas/Generado.
        assertEquals(map("uidGuia", uid, "nombreGuia", "Ana Ruiz", "monto", 800.0, "clabe", CLABE, "estado", "Pendiente",
                "fechaSolicitud", request.get("fechaSolicitud"), "idSolicitud", request.getId(), "nombreTour", "Cenote"), request.getData());
        // Only monto remains, at 0.0, so the finance document is overwritten as a whole rather
        // than merged.
        assertEquals(map("monto", 0.0), TestSupport.read("vendedor/" + uid + "/finanzas/Generado"));
        // The screen reloads itself after the request: the 800 moves to the pending-requests line
        // and the available amount drops to 0.
        assertShows(activity.findViewById(CONTAINER), "tv_gastos: $ 800 MXN", "tv_total_amount: $ 0 MXN");
        // One back tap from the reloaded screen shows the profile, with nothing left on the back stack.
        click(activity.getSupportFragmentManager().findFragmentById(CONTAINER), R.id.img_back);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof ProfileFragment
                && activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertTrue(activity.findViewById(2131296571).isShown());
    }

    /**
     * With no alias stored the request stops at the method check. With a card but no finanzas
     * document it stops at the amount check, and nothing is written.
     */
    @Test
    public void payoutRefusedWithoutMethodOrAmount() {
        PaymentFragment payments = openPayments();
        requestPayout(payments);
        assertEquals("No existe medio de pago seleccionado.", ShadowToast.getTextOfLatestToast());
        assertEquals("Solicitar pago", text(payments, R.id.tv_add_card));
        seller().collection("tarjetas").document("Nómina").set(map("clabe", CLABE));
        TestSupport.idle();
        select("Nómina");
        requestPayout(payments);
        assertEquals("No se puede generar la solicitud de pago.", ShadowToast.getTextOfLatestToast());
        assertEquals("Solicitar pago", text(payments, R.id.tv_add_card));
        assertTrue(TestSupport.documents("solicitudesPago/" + uid + "/pendientes").isEmpty());
    }

    /** Each refused step of the request: its toast, the button back to "Solicitar pago", the amount kept. */
    @Test
    public void payoutFailuresResetTheButton() {
        seller().collection("tarjetas").document("Nómina").set(map("clabe", CLABE));
        seller().collection("finanzas").document("Generado").set(map("monto", 800.0, "PagoPendiente", 0.0, "nombreTour", "Cenote"));
        TestSupport.idle();
        select("Nómina");
        PaymentFragment payments = openPayments();
        // Ordered from the request's last step back to its first. Paths are never un-refused
        // inside the loop, so each new refusal hits a step reached before any path refused
        // earlier.
        String[] refused = {"solicitudesPago/" + uid, "vendedor/" + uid + "/finanzas", "vendedor/" + uid + "/tarjetas"};
        String[] shown = {"Error al registrar la solicitud de pago.", "Error al verificar monto disponible.", "Error al consultar medio de pago."};
        for (int i = 0; i < refused.length; i++) {
            // Checked once, after the first round: a refused request write leaves the available
            // 800 untouched.
            if (i == 1) {
                assertEquals(800.0, TestSupport.read("vendedor/" + uid + "/finanzas/Generado").get("monto"));
            }
            FirebaseFirestore.getInstance().refuse(refused[i]);
            requestPayout(payments);
            assertEquals(shown[i], ShadowToast.getTextOfLatestToast());
            assertEquals("Solicitar pago", text(payments, R.id.tv_add_card));
        }
    }

    /** Reads and deletion refused: the failed deletion, both account lists, then every summary line. */
    @Test
    public void refusedReadsShowErrorTexts() {
        // The only account is the PayPal one, so row 0 of the account list is that account.
        seller().collection("paypal").document("cuenta").set(map("nombre", "Ana", "email", "ana@pay.com"));
        TestSupport.idle();
        PaymentFragment payments = openPayments();
        DialogFragment list = dialog(payments, R.id.lupaparamenos, "TarjetaDialog");
        // Refusing vendedor/<uid> covers every subcollection read below it: tarjetas, paypal and
        // finanzas.
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid);
        FirebaseFirestore.getInstance().refuse("solicitudesPago/" + uid);
        tapRow(list, R.id.rvCuentas, 0);
        assertEquals("Error al eliminar cuenta PayPal", ShadowToast.getTextOfLatestToast());
        for (int button : new int[] {R.id.lupaparamenos, R.id.lupamas}) {
            // Cleared each round so the second button's assertion cannot pass on the first
            // button's toast.
            ShadowToast.reset();
            // Both list dialogs report the same text when their account reads fail.
            dialog(payments, button, null);
            assertEquals("Error al cargar tarjetas", ShadowToast.getTextOfLatestToast());
        }
        // With request reads refused, the previous-payments line shows a lowercase "sin solicitud
        // de pago", unlike the capitalised text for a seller who simply has no requests.
        assertShows(openPayments().requireView(), "tv_card_number: Error al cargar PayPal", "tv_total_amount: Error al cargar monto",
                "tv_gastos: Error al cargar solicitud", "tv_previous_payments: sin solicitud de pago", "tv_total_amount_plat: Error al cargar adeudo");
        select("Nómina");
        assertShows(openPayments().requireView(), "tv_card_number: Error al cargar tarjeta");
        prefs().edit().clear().commit();
        // Even with no alias stored, the refused read gives the card error rather than the
        // no-account fallback.
        assertShows(openPayments().requireView(), "tv_card_number: Error al cargar tarjeta");
    }

    @Test
    public void bankAccountIsSaved() {
        DialogFragment form = dialog(openPayments(), R.id.lupamenos, "AddCardFragment");
        type(form, R.id.etClabe, CLABE);
        type(form, R.id.etHolder, "Ana Ruiz");
        type(form, R.id.etBank, "BBVA");
        type(form, R.id.etAlias, "Nómina");
        click(form, R.id.btnGuardar);
        assertEquals("Tarjeta guardada correctamente", ShadowToast.getTextOfLatestToast());
        // The alias becomes the document id under tarjetas and is not stored as a field; holder
        // and bank are stored as titular and banco.
        assertEquals(map("clabe", CLABE, "titular", "Ana Ruiz", "banco", "BBVA"), TestSupport.read("vendedor/" + uid + "/tarjetas/Nómina"));
        // The form closes itself after a successful save.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddCardFragment"));
    }

    @Test
    public void bankAccountNeedsEighteenDigitsAndAlias() {
        DialogFragment form = dialog(openPayments(), R.id.lupamenos, "AddCardFragment");
        // Checks run in order: the CLABE length first, then the alias. Here "12345" fails first
        // although the alias is valid.
        type(form, R.id.etClabe, "12345");
        type(form, R.id.etAlias, "Nómina");
        click(form, R.id.btnGuardar);
        assertEquals("La CLABE debe tener 18 dígitos", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etClabe, CLABE);
        // An alias of spaces counts as empty, so it is trimmed before the check.
        type(form, R.id.etAlias, "  ");
        click(form, R.id.btnGuardar);
        assertEquals("El alias no puede estar vacío", ShadowToast.getTextOfLatestToast());
        // The alias is used as a Firestore document id, where "/" would split the path, so it is
        // refused before any write.
        type(form, R.id.etAlias, "Nómina/2");
        click(form, R.id.btnGuardar);
        assertEquals("El alias no puede contener \"/\"", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.documents("vendedor/" + uid + "/tarjetas").isEmpty());
        type(form, R.id.etAlias, "Nómina");
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid + "/tarjetas");
        click(form, R.id.btnGuardar);
        assertEquals("Error al guardar la tarjeta", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the form open so the seller can retry.
        assertTrue(form.isAdded());
    }

    @Test
    public void deletingAccountsRemovesThemAndUpdatesSummary() {
        seller().collection("tarjetas").document("Nómina").set(map("clabe", CLABE));
        seller().collection("paypal").document("cuenta").set(map("nombre", "Ana", "email", "ana@pay.com"));
        TestSupport.idle();
        PaymentFragment payments = openPayments();
        DialogFragment list = dialog(payments, R.id.lupaparamenos, "TarjetaDialog");
        // Card rows come first with a longer mask than the summary's; the PayPal row follows and
        // shows its email.
        assertShows(list.requireView(), "Nómina", "XXX-XXX-XXX-XXX-XXX-567", "PayPal", "ana@pay.com");
        // Row 1 is the PayPal account because cards are listed before it.
        tapRow(list, R.id.rvCuentas, 1);
        assertEquals("Cuenta PayPal eliminada correctamente", ShadowToast.getTextOfLatestToast());
        // The summary reloads after a deletion even with no alias stored, and shows the no-PayPal
        // text.
        assertShows(payments.requireView(), "tv_card_number: No hay cuenta PayPal registrada");
        assertNull(TestSupport.read("vendedor/" + uid + "/paypal/cuenta"));
        tapRow(dialog(payments, R.id.lupaparamenos, "TarjetaDialog"), R.id.rvCuentas, 0);
        assertEquals("Tarjeta 'Nómina' eliminada correctamente", ShadowToast.getTextOfLatestToast());
        assertShows(payments.requireView(), "tv_card_number: No hay tarjeta registrada");
        assertTrue(TestSupport.documents("vendedor/" + uid + "/tarjetas").isEmpty());
    }

    @Test
    public void choosingMethodStoresItAndShowsIt() {
        seller().collection("tarjetas").document("Nómina").set(map("clabe", CLABE));
        seller().collection("tarjetas").document("Ahorro").set(map("clabe", "000000000000000999"));
        seller().collection("paypal").document("cuenta").set(map("nombre", "Ana", "email", "ana@pay.com"));
        TestSupport.idle();
        PaymentFragment payments = openPayments();
        DialogFragment list = dialog(payments, R.id.lupamas, "ChangeCardDialog");
        // Cards are listed by alias, so "Ahorro" comes before "Nómina", and the PayPal email comes
        // last.
        assertShows(list.requireView(), "Ahorro", "Nómina", "ana@pay.com");
        tapRow(list, R.id.recyclerView_cards, 0);
        // Choosing a row stores its alias under medioPagoSeleccionado, the key the summary reads.
        assertEquals("Ahorro", prefs().getString("medioPagoSeleccionado", null));
        assertShows(payments.requireView(), "tv_card_number: XXX-XXX-999");
        list = dialog(payments, R.id.lupamas, "ChangeCardDialog");
        // Reopened after the choice, the stored alias's row (row 0) carries a background as its
        // highlight.
        RecyclerView.ViewHolder chosen = row(list, R.id.recyclerView_cards, 0);
        assertNotNull(chosen.itemView.getBackground());
        // The highlighted row recycled for another account loses the highlight.
        ((RecyclerView) list.requireView().findViewById(R.id.recyclerView_cards)).getAdapter().bindViewHolder(chosen, 1);
        assertNull(chosen.itemView.getBackground());
        // Position 2 is the PayPal row; choosing it shows the linked email in the summary.
        tapRow(list, R.id.recyclerView_cards, 2);
        assertShows(payments.requireView(), "tv_card_number: PayPal: ana@pay.com");
    }

    @Test
    public void payPalIsLinked() {
        select("PayPal");
        PaymentFragment payments = openPayments();
        assertShows(payments.requireView(), "tv_card_number: PayPal no registrado");
        DialogFragment form = dialog(payments, R.id.lupaparamas, "PaypalDialog");
        // In this form etClabe takes the holder's name and etNombreBanco the PayPal email.
        type(form, R.id.etClabe, "Ana Ruiz");
        type(form, R.id.etNombreBanco, "ana@pay.com");
        click(form, R.id.btnGuardarCambios);
        assertEquals("Cuenta PayPal vinculada correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals(map("nombre", "Ana Ruiz", "email", "ana@pay.com"), TestSupport.read("vendedor/" + uid + "/paypal/cuenta"));
        // After linking, the summary with the "PayPal" alias shows the new email.
        assertShows(payments.requireView(), "tv_card_number: PayPal: ana@pay.com");
        // The form closes itself once the link is saved.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PaypalDialog"));
    }

    @Test
    public void payPalFormChecksAndExistingAccount() {
        seller().collection("paypal").document("cuenta").set(map("nombre", "Ana", "email", "vieja@pay.com"));
        TestSupport.idle();
        DialogFragment form = dialog(openPayments(), R.id.lupaparamas, "PaypalDialog");
        // With both fields empty the name is checked first.
        click(form, R.id.btnGuardarCambios);
        assertEquals("Ingresa el nombre del titular", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etClabe, "Ana Ruiz");
        // "ana@" has no domain, so it fails the email check.
        type(form, R.id.etNombreBanco, "ana@");
        click(form, R.id.btnGuardarCambios);
        assertEquals("Ingresa un correo válido de PayPal", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etNombreBanco, "ana@pay.com");
        click(form, R.id.btnGuardarCambios);
        // An existing paypal/cuenta blocks the link: an alert explains it and the old document
        // stays.
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cuenta PayPal existente",
                "Antes de vincular otra cuenta de PayPal, debes eliminar la anterior.", "Aceptar");
        assertEquals("vieja@pay.com", TestSupport.read("vendedor/" + uid + "/paypal/cuenta").get("email"));
        // Refusing the paypal path makes the existing-account check itself fail.
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid + "/paypal");
        click(form, R.id.btnGuardarCambios);
        assertEquals("Error al verificar cuenta PayPal existente", ShadowToast.getTextOfLatestToast());
        // Closed before the check fails: nothing left to show it on.
        ShadowToast.reset();
        // Clicked without idling, so the existence check is still pending when the form is
        // dismissed.
        form.requireView().findViewById(R.id.btnGuardarCambios).performClick();
        form.dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        TestSupport.idle();
        // The failing check finishes after the form has closed, and no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backLeavesPayments() {
        // Back from the payout screen returns to the screen holding the view that opens it.
        click(openPayments(), R.id.img_back);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof PaymentFragment);
        assertTrue(activity.findViewById(2131296571).isShown());
        // Left again before its reads (one of them refused) have ended.
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid + "/finanzas");
        activity.findViewById(2131296571).performClick();
        // Runs the fragment transaction without idling, so the screen is shown while its Firestore
        // reads are still pending.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.img_back).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Only now do the pending reads finish, including the refused one; the profile must still
        // be showing.
        TestSupport.idle();
        assertTrue(activity.findViewById(2131296571).isShown());
    }
}
