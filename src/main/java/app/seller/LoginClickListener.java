/*
 * One click-listener class serves four LoginActivity actions, chosen by the kind passed to the
 * constructor. Kind 0 validates input and signs in with Firebase Auth, kind 1 opens
 * RegisterActivity, kind 2 toggles password visibility, and any other value opens a
 * password-recovery dialog. Each branch that reads the activity's binding throws the Kotlin
 * uninitialized-property exception if it is still null. Sign-in and recovery outcomes are passed
 * to LoginResultHandler, LoginFailureListener and DialogConfirmListener2.
 */
package app.seller;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.LoginActivity;
import com.lorvilix.nativos.RegisterActivity;

import B.UiUtilsKt;
import binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.android.gms.common.internal.Preconditions;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int length;
        // Starts as 1 and is set to 0 in case 2 unless the field currently has input type 144.
        int passwordVisible = 1;
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LoginActivity.initialValue;
                LoginBinding loginBinding = loginActivity.binding;
                if (loginBinding != null) {
                    String nEmail = UiUtilsKt.textOf(loginBinding.emailInput);
                    LoginBinding loginBinding2 = loginActivity.binding;
                    if (loginBinding2 != null) {
                        // The password is trimmed, so leading or trailing spaces are not sent, and
                        // a whitespace-only password counts as empty.
                        String nPassword = StringsKt.trim(String.valueOf(loginBinding2.passwordInput.getText())).toString();
                        // The checks stop at the first problem: a bad e-mail shows only its toast,
                        // even when the password is also empty.
                        if (!Patterns.EMAIL_ADDRESS.matcher(nEmail).matches()) {
                            loginActivity.mostrarToast("Correo no válido");
                        } else if (nPassword.length() == 0) {
                            loginActivity.mostrarToast("Ingresa la contraseña");
                        } else {
                            // The loading state is turned on only after both checks pass,
                            // immediately before the request is sent.
                            loginActivity.mostrarCarga(true);
                            FirebaseAuth authA = loginActivity.auth;
                            if (authA != null) {
                                // checkNotEmpty throws IllegalArgumentException on an empty
                                // string; both values are already non-empty at this point.
                                Preconditions.checkNotEmpty(nEmail);
                                Preconditions.checkNotEmpty(nPassword);
                                Task task = authA.signInWithEmailAndPassword(nEmail, nPassword);

                                LoginResultHandler loginResultHandler = new LoginResultHandler(loginActivity, 1);
                                // Success goes through SuccessDispatcher with LoginResultHandler
                                // kind 1 and dispatcher code 14, and failure goes to
                                // LoginFailureListener kind 0.
                                task.addOnSuccessListener(new SuccessDispatcher(loginResultHandler, 14)).addOnFailureListener(new LoginFailureListener(loginActivity, 0));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("auth");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                int i2 = LoginActivity.initialValue;
                loginActivity.startActivity(new Intent(loginActivity, (Class<?>) RegisterActivity.class));
                break;
            case 2:
                int i3 = LoginActivity.initialValue;
                LoginBinding loginBinding3 = loginActivity.binding;
                if (loginBinding3 != null) {
                    // 144 = visible password text, 129 = hidden password text
                    if (loginBinding3.passwordInput.getInputType() != 144) {
                        passwordVisible = 0;
                    }

                    LoginBinding loginBinding4 = loginActivity.binding;
                    if (loginBinding4 != null) {
                        // Worked case: type 144 gives passwordVisible 1, so the field becomes 129
                        // with icon 2131230851; any other type, such as 129, gives 0, so it
                        // becomes 144 with icon 2131230902.
                        loginBinding4.passwordInput.setInputType(passwordVisible != 0 ? 129 : 144);

                        LoginBinding loginBinding5 = loginActivity.binding;
                        if (loginBinding5 != null) {
                            loginBinding5.passwordToggle.setImageResource(passwordVisible != 0 ? 2131230851 : 2131230902);

                            LoginBinding loginBinding6 = loginActivity.binding;
                            if (loginBinding6 != null) {
                                TextInputEditText editText = loginBinding6.passwordInput;
                                CharSequence text = editText.getText();
                                if (text != null) {
                                    length = text.length();
                                } else {
                                    length = 0;
                                }
                                // Moves the cursor to the end of the text, or to 0 when getText
                                // returns null.
                                editText.setSelection(length);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                int i4 = LoginActivity.initialValue;
                LinearLayout linearLayout = new LinearLayout(loginActivity);
                // 1 is LinearLayout.VERTICAL; the padding values are raw pixels.
                linearLayout.setOrientation(1);
                linearLayout.setPadding(64, 32, 64, 32);
                EditText editText2 = new EditText(loginActivity);
                editText2.setHint("Correo electrónico");
                // 33 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_EMAIL_ADDRESS (32).
                editText2.setInputType(33);
                LoginBinding loginBinding7 = loginActivity.binding;
                if (loginBinding7 != null) {
                    // Prefilled with the trimmed login e-mail.
                    editText2.setText(StringsKt.trim(loginBinding7.emailInput.getText().toString()).toString());
                    linearLayout.addView(editText2);
                    TextView textView = new TextView(loginActivity);
                    textView.setText("Recuperar Contraseña");
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100421));
                    // Unit 2 is COMPLEX_UNIT_SP, so the title is 20sp; style 1 on the next line is
                    // Typeface.BOLD.
                    textView.setTextSize(2, 20.0f);
                    textView.setTypeface(textView.getTypeface(), 1);
                    textView.setPadding(64, 48, 64, 16);
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(loginActivity);
                    dialogBuilder.setCustomTitle(textView);
                    dialogBuilder.setMessage("Ingresa tu correo para recibir el enlace de recuperación:");
                    dialogBuilder.setView(linearLayout);
                    // The confirm listener gets the dialog's own EditText, so it reads what the
                    // user types there, not the login field.
                    dialogBuilder.setPositiveButton("Enviar", new DialogConfirmListener2(editText2, loginActivity, 1));
                    // With a null listener, Cancel only dismisses the dialog.
                    dialogBuilder.setNegativeButton("Cancelar", null);
                    dialogBuilder.show();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
