// Alias: another name of firebase-auth's FirebaseUser, kept as an interface the stand-in FirebaseUser implements.
package auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

public interface AuthUser {
    Task<Void> reload();

    Task<Void> reauthenticate(AuthCredential credential);
}
