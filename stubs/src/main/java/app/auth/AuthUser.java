// Alias: another name of firebase-auth's FirebaseUser, kept as an interface the stand-in FirebaseUser implements.
package app.auth;

import com.google.android.gms.tasks.Task;

public interface AuthUser {
    Task<Void> sendEmailVerification();

    Task<Void> delete();
}
