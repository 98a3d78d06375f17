// Stand-in for firebase-auth's FirebaseUser (not served): the app's copy of an account, refreshed by reload().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

public abstract class FirebaseUser {
    private final String uid;
    private String email;
    private boolean emailVerified;

    protected FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** As of sign-in or the last reload(). */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    void refresh(FirebaseAuth.Account account) {
        email = account.email;
        emailVerified = account.emailVerified;
    }

    public Task<Void> reload() {
        FirebaseAuth.Account account = FirebaseAuth.getInstance().account(uid);
        if (account == null) {
            return StandInTasks.complete(null, userGone());
        }
        refresh(account);
        return StandInTasks.complete(null, null);
    }

    public Task<Void> sendEmailVerification() {
        FirebaseAuth.Account account = FirebaseAuth.getInstance().account(uid);
        if (account == null) {
            return StandInTasks.complete(null, userGone());
        }
        // No e-mail goes out in this stub: the address is only added to verificationMails, while
        // Firebase mails a verification link.
        FirebaseAuth.getInstance().verificationMails.add(account.email);
        return StandInTasks.complete(null, null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        FirebaseAuth.Account account = FirebaseAuth.getInstance().account(uid);
        if (account == null || !FirebaseAuth.key(account.email).equals(FirebaseAuth.key(credential.email))) {
            return StandInTasks.complete(null, userGone());
        }
        if (!account.password.equals(credential.password)) {
            return StandInTasks.complete(null, wrongPassword());
        }
        return StandInTasks.complete(null, null);
    }

    public Task<Void> updatePassword(String password) {
        FirebaseAuth.Account account = FirebaseAuth.getInstance().account(uid);
        if (account == null) {
            return StandInTasks.complete(null, userGone());
        }
        // Set here with no recent-login or strength check; Firebase can refuse with
        // FirebaseAuthRecentLoginRequiredException or a weak-password error.
        account.password = password;
        return StandInTasks.complete(null, null);
    }

    /** Removes the account and, if it is the signed-in one, signs out. */
    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseAuth.Account account = auth.account(uid);
        if (account == null) {
            return StandInTasks.complete(null, userGone());
        }
        auth.accounts.remove(FirebaseAuth.key(account.email));
        if (auth.currentUser != null && uid.equals(auth.currentUser.getUid())) {
            auth.signOut();
        }
        return StandInTasks.complete(null, null);
    }

    static FirebaseAuthInvalidUserException userGone() {
        return new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password.");
    }
}
