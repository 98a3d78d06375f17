// Stand-in for firebase-auth's FirebaseAuth (not served): in-memory accounts, results as Tasks completed on the main thread.
package com.google.firebase.auth;


import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /** Registered accounts by lower-case e-mail. */
    final Map<String, Account> accounts = new HashMap<>();
    /** Addresses a verification mail was sent to, in order (no real mail). */
    final List<String> verificationMails = new ArrayList<>();
    /** Addresses a password-reset mail was sent to, in order (no real mail). */
    final List<String> passwordResetMails = new ArrayList<>();

    /** The signed-in user; a test may set it to stand for a session that outlived its account. */
    public FirebaseUser currentUser;

    /**
     * Unlike firebase-auth, no initialized FirebaseApp is needed.
     */
    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Unlike firebase-auth, which rejects empty e-mails or passwords and passwords under six
     * characters, this accepts any.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(key(email))) {
            return StandInTasks.complete(null, new FirebaseAuthUserCollisionException("The email address is already in use by another account."));
        }
        Account account = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, password);
        accounts.put(key(email), account);
        return StandInTasks.complete(signIn(account), null);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = accounts.get(key(email));
        if (account == null) {
            return StandInTasks.complete(null, FirebaseUser.userGone());
        }
        if (!account.password.equals(password)) {
            return StandInTasks.complete(null, FirebaseUser.wrongPassword());
        }
        return StandInTasks.complete(signIn(account), null);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return StandInTasks.complete(null, FirebaseUser.userGone());
        }
        passwordResetMails.add(email);
        return StandInTasks.complete(null, null);
    }

    /**
     * Unlike firebase-auth, no auth-state listeners are told.
     */
    public void signOut() {
        currentUser = null;
    }

    /** Stands for the user's click on the link of a verification mail: true if one was sent to this address and its account is now verified. */
    public boolean markEmailVerified(String email) {
        Account account = accounts.get(key(email));
        if (account == null || !verificationMails.contains(account.email)) {
            return false;
        }
        account.emailVerified = true;
        return true;
    }

    /** Addresses sent a verification mail, in order. */
    public List<String> getSentVerificationMails() {
        return new ArrayList<>(verificationMails);
    }

    /** Addresses sent a password-reset mail, in order. */
    public List<String> getSentPasswordResetMails() {
        return new ArrayList<>(passwordResetMails);
    }

    /** Forgets every account and mail and signs out (for tests). */
    public static void reset() {
        instance.accounts.clear();
        instance.verificationMails.clear();
        instance.passwordResetMails.clear();
        instance.currentUser = null;
    }

    private AuthResult signIn(Account account) {
        FirebaseUser user = new authimpl.AuthUserImpl(account.uid);
        user.refresh(account);
        currentUser = user;
        return () -> user;
    }

    Account account(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }


    /** One registered account: the service's side of a user. */
    static final class Account {
        final String uid;
        String email;
        String password;
        boolean emailVerified;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }
}
