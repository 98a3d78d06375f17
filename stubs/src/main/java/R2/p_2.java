// Alias: R8 name of firebase-auth's FirebaseUser, kept as an interface the stand-in FirebaseUser implements.
package R2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

public interface p_2 {
    Task<Void> reauthenticate(AuthCredential credential);
}
