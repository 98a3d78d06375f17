// Declaration for library-copy code (emoji2 EmojiTextViewHelper.HelperInternal / firebase-auth RecaptchaCallWrapper internal); no app job reaches it.
package J1;

import android.text.InputFilter;

public class a_2 {
    // Base helper: filters pass through unchanged.
    public InputFilter[] j(InputFilter[] filters) {
        return filters;
    }

    // Base helper: all-caps changes need no work.
    public void u(boolean allCaps) {
    }

    // Base helper: enabling changes need no work.
    public void w(boolean enabled) {
    }

    // The call run with a reCAPTCHA token; this declaration has no call to run.
    public Object E(String recaptchaToken) {
        throw new UnsupportedOperationException("no reCAPTCHA-protected call in this declaration");
    }
}
