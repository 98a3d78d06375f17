// Declaration for library-copy code (com.google.firebase.FirebaseApiNotAvailableException under its R8 name); no app job reaches it.
package I2;

import com.google.firebase.FirebaseApiNotAvailableException;

public class c_2 extends FirebaseApiNotAvailableException {
    public c_2(String message) {
        super(message);
    }
}
