/*
 * Routes the clicks of the registration screen by an action code: 0 validates the form and starts
 * account creation, 1 and 2 toggle the visibility of the password and confirmation fields, and any
 * other code goes back. Submitting disables the button first. Each validation failure marks one
 * field with an error, focuses it and re-enables the button. A valid form instead shows the
 * loading overlay and hands the names and e-mail to the callbacks of the Firebase sign-up task,
 * leaving the button disabled. All state is read through the activity's binding, which must be set
 * before any click, or each access throws.
 */
package app.seller;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.RegisterActivity;

import binding.RegisterBinding;
import common.ButtonAnimationEnd;
import B.UiUtilsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Map;
import com.google.android.gms.common.internal.Preconditions;

public final class RegisterClickHandler implements View.OnClickListener {
    /**
     * 0 is submit, 1 is the password eye, 2 is the confirmation eye; any other value acts as back.
     */
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickHandler(RegisterActivity registerActivity, int action) {
        this.action = action;
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cursor position used by the two toggle cases; it stays 0 when the field's text is null.
        int selection = 0;
        RegisterActivity registerActivity = this.activity;
        switch (this.action) {
            case 0:
                int submitFlag = RegisterActivity.initialValue;
                RegisterBinding registerBinding = registerActivity.binding;
                if (registerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) registerBinding.submitButton).setEnabled(false);
                RegisterBinding registerBinding2 = registerActivity.binding;
                if (registerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) registerBinding2.submitButton).animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(new ButtonAnimationEnd(registerActivity, 1));
                RegisterBinding registerBinding3 = registerActivity.binding;
                if (registerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These five values feed the format checks below; the sign-up branch reads the
                // fields again.
                String firstName = UiUtilsKt.textOf((EditText) registerBinding3.nameField);
                RegisterBinding registerBinding4 = registerActivity.binding;
                if (registerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String lastName = UiUtilsKt.textOf((EditText) registerBinding4.surnameField);
                RegisterBinding registerBinding5 = registerActivity.binding;
                if (registerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String email = UiUtilsKt.textOf((EditText) registerBinding5.emailField);
                RegisterBinding registerBinding6 = registerActivity.binding;
                if (registerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = UiUtilsKt.textOf((EditText) registerBinding6.passwordField);
                RegisterBinding registerBinding7 = registerActivity.binding;
                if (registerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String passwordConfirmation = UiUtilsKt.textOf((EditText) registerBinding7.confirmField);
                RegisterBinding registerBinding8 = registerActivity.binding;
                if (registerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText nameInput = (EditText) registerBinding8.nameField;
                Pair nameEntry = new Pair(nameInput, "Ingresa tu nombre");
                EditText surnameInput = (EditText) registerBinding8.surnameField;
                Pair surnameEntry = new Pair(surnameInput, "Ingresa tu apellido");
                EditText emailInput = (EditText) registerBinding8.emailField;
                Pair emailEntry = new Pair(emailInput, "Ingresa tu correo");
                EditText passwordInput = (EditText) registerBinding8.passwordField;
                Pair passwordEntry = new Pair(passwordInput, "Ingresa tu contraseña");
                EditText confirmInput = (EditText) registerBinding8.confirmField;
                // mapOf keeps insertion order, so fields are checked as name, surname, e-mail,
                // password, then confirmation, and only the first empty one is flagged. Emptiness
                // is judged on trimmed text, so a surname of three spaces counts as empty.
                Iterator it = MapsKt.mapOf(nameEntry, surnameEntry, emailEntry, passwordEntry, new Pair(confirmInput, "Confirma tu contraseña")).entrySet().iterator();
                // The loop walks the map while entries remain. Once the iterator is exhausted, the
                // next pass runs the format checks, and each of those ends in break or return, so
                // the loop never goes past that pass.
                while (true) {
                    if (it.hasNext()) {
                        // The first empty required field gets its message and the focus
                        Map.Entry entry = (Map.Entry) it.next();
                        if (StringsKt.trim(((EditText) entry.getKey()).getText().toString()).toString().length() == 0) {
                            EditText emptyField = (EditText) entry.getKey();
                            emptyField.setError((String) entry.getValue());
                            emptyField.requestFocus();
                            break;
                        }
                    } else if (firstName.length() < 2) {
                        RegisterBinding registerBinding9 = registerActivity.binding;
                        if (registerBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) registerBinding9.nameField).setError("Nombre demasiado corto");
                        RegisterBinding registerBinding10 = registerActivity.binding;
                        if (registerBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) registerBinding10.nameField).requestFocus();
                        break;
                    } else if (lastName.length() < 2) {
                        RegisterBinding registerBinding11 = registerActivity.binding;
                        if (registerBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) registerBinding11.surnameField).setError("Apellido demasiado corto");
                        RegisterBinding registerBinding12 = registerActivity.binding;
                        if (registerBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) registerBinding12.surnameField).requestFocus();
                        break;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        RegisterBinding registerBinding13 = registerActivity.binding;
                        if (registerBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) registerBinding13.emailField).setError("Correo inválido");
                        RegisterBinding registerBinding14 = registerActivity.binding;
                        if (registerBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) registerBinding14.emailField).requestFocus();
                        break;
                    } else {
                        // Regex.matches requires the entire password to fit the activity's
                        // pattern, not just a substring. The error message set below is the rule
                        // the user sees.
                        Regex passwordValidator = registerActivity.passwordPattern;
                        if (!passwordValidator.matches(password)) {
                            RegisterBinding registerBinding15 = registerActivity.binding;
                            if (registerBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) registerBinding15.passwordField).setError("Debe tener más de 8 caracteres, una mayúscula y un número");
                            RegisterBinding registerBinding16 = registerActivity.binding;
                            if (registerBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) registerBinding16.passwordField).requestFocus();
                            break;
                        } else if (Intrinsics.areEqual(password, passwordConfirmation)) {
                            RegisterBinding registerBinding17 = registerActivity.binding;
                            if (registerBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The values are read again from the fields for the account request
                            // and for the success handler.
                            String accountFirstName = UiUtilsKt.textOf((EditText) registerBinding17.nameField);
                            RegisterBinding registerBinding18 = registerActivity.binding;
                            if (registerBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String accountLastName = UiUtilsKt.textOf((EditText) registerBinding18.surnameField);
                            RegisterBinding registerBinding19 = registerActivity.binding;
                            if (registerBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String accountEmail = UiUtilsKt.textOf((EditText) registerBinding19.emailField);
                            RegisterBinding registerBinding20 = registerActivity.binding;
                            if (registerBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String accountPassword = UiUtilsKt.textOf((EditText) registerBinding20.passwordField);
                            RegisterBinding registerBinding21 = registerActivity.binding;
                            if (registerBinding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) registerBinding21.statusText).setText("Creando cuenta…");
                            RegisterBinding registerBinding22 = registerActivity.binding;
                            if (registerBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((FrameLayout) registerBinding22.loadingOverlay).setVisibility(0);
                            RegisterBinding registerBinding23 = registerActivity.binding;
                            if (registerBinding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) registerBinding23.statusText).animate().alpha(1.0f).setDuration(300L).start();
                            // Create the account with the entered e-mail and password
                            FirebaseAuth firebaseAuth = (FirebaseAuth) registerActivity.nameValidator.getValue();
                            // checkNotEmpty throws IllegalArgumentException on an empty string.
                            // The required-field check above means neither value is empty at this
                            // point.
                            Preconditions.checkNotEmpty(accountEmail);
                            Preconditions.checkNotEmpty(accountPassword);
                            Task task = firebaseAuth.createUserWithEmailAndPassword(accountEmail, accountPassword);
                            // On success, the names, e-mail and activity go to the next step; on
                            // failure, the e-mail and activity go to the failure handler.
                            // Returning here skips the re-enable below, so the button stays
                            // disabled while the request runs.
                            task.addOnSuccessListener(new SuccessDispatcher2(new MultiStepResultHandler(accountFirstName, accountLastName, accountEmail, registerActivity, 5), 3)).addOnFailureListener(new FailureHandler2(accountEmail, registerActivity));
                            return;
                        } else {
                            RegisterBinding registerBinding24 = registerActivity.binding;
                            if (registerBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) registerBinding24.confirmField).setError("Las contraseñas no coinciden");
                            RegisterBinding registerBinding25 = registerActivity.binding;
                            if (registerBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) registerBinding25.confirmField).requestFocus();
                            break;
                        }
                    }
                }
                // Every validation failure breaks out of the loop to here and turns the submit
                // button back on.
                RegisterBinding registerBinding26 = registerActivity.binding;
                if (registerBinding26 != null) {
                    ((MaterialButton) registerBinding26.submitButton).setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int passwordFlag = RegisterActivity.initialValue;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                RegisterBinding registerBinding27 = registerActivity.binding;
                if (registerBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // HideReturnsTransformationMethod means the password is currently shown in plain
                // text. That one flag picks both the new method and the icon.
                boolean passwordShown = ((EditText) registerBinding27.passwordField).getTransformationMethod() instanceof HideReturnsTransformationMethod;
                RegisterBinding registerBinding28 = registerActivity.binding;
                if (registerBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) registerBinding28.passwordField).setTransformationMethod(passwordShown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                RegisterBinding registerBinding29 = registerActivity.binding;
                if (registerBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) registerBinding29.togglePassword).setImageResource(passwordShown ? 2131230851 : 2131230902);
                RegisterBinding registerBinding30 = registerActivity.binding;
                if (registerBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText passwordEditText = (EditText) registerBinding30.passwordField;
                Editable text = passwordEditText.getText();
                // The cursor is placed after the last character once the method changes; with
                // "abc1" it goes to position 4.
                if (text != null) {
                    selection = text.length();
                }
                passwordEditText.setSelection(selection);
                return;
            case 2:
                int confirmFlag = RegisterActivity.initialValue;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                RegisterBinding registerBinding31 = registerActivity.binding;
                if (registerBinding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same toggle as the password field, applied to the confirmation field and its
                // own icon.
                boolean confirmShown = ((EditText) registerBinding31.confirmField).getTransformationMethod() instanceof HideReturnsTransformationMethod;
                RegisterBinding registerBinding32 = registerActivity.binding;
                if (registerBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) registerBinding32.confirmField).setTransformationMethod(confirmShown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                RegisterBinding registerBinding33 = registerActivity.binding;
                if (registerBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) registerBinding33.toggleConfirmPassword).setImageResource(confirmShown ? 2131230851 : 2131230902);
                RegisterBinding registerBinding34 = registerActivity.binding;
                if (registerBinding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText confirmEditText = (EditText) registerBinding34.confirmField;
                Editable confirmText = confirmEditText.getText();
                if (confirmText != null) {
                    selection = confirmText.length();
                }
                // The cursor goes after the last character, or to 0 when there is no text.
                confirmEditText.setSelection(selection);
                return;
            default:
                int backFlag = RegisterActivity.initialValue;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // Any action code above 2 treats the click as a system back press.
                registerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
