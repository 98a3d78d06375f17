/*
 * OnCompleteListener whose kind, fixed at construction, picks one of four completion steps and
 * sets how the three Object slots are cast. Kind 0 sends HomeActivity either to e-mail
 * verification or to normal setup. Kind 1 runs a Continuation on an UploadTask and moves its
 * outcome into a TaskCompletionSource. Kind 2 turns an auth-token task and an AppCheck-token task
 * into request headers, then builds the call through the applier. Other kinds store the finished
 * task's result in a one-slot array, build request headers and start that call; mismatched slots
 * throw ClassCastException at the casts.
 */
package app.seller;

import a4.h1_2;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.VerifyEmailActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.FirebaseUser;

public final class TaskResultHandler implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskResultHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // The task's result is not read here; only its completion triggers this step.
                FirebaseUser user = (FirebaseUser) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                Bundle bundle = (Bundle) this.third;
                int i = HomeActivity.initialValue;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // A null user takes the same path as a verified one and reaches initializeScreen.
                if (user != null && !((S2.d_2) user).isEmailVerified()) {
                    // E-mail not verified yet: open the verification screen as a fresh task
                    Intent intent = new Intent(homeActivity, VerifyEmailActivity.class);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, which
                    // removes the old task's activities; finish then closes this one as well.
                    intent.setFlags(268468224);
                    homeActivity.startActivity(intent);
                    homeActivity.finish();
                } else {
                    homeActivity.initializeScreen(bundle);
                }
                return;
            case 1:
                com.google.firebase.storage.UploadTask uploadTask = (com.google.firebase.storage.UploadTask) this.first;
                Continuation continuation = (Continuation) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    // then() runs synchronously on this listener's thread with the finished upload
                    // task.
                    Object next = continuation.then(uploadTask);
                    // setResult throws IllegalStateException on a source that is already complete,
                    // so a source completed elsewhere is left unchanged.
                    if (taskCompletionSource.getTask().isComplete()) {
                        return;
                    }
                    taskCompletionSource.setResult(next);
                    return;
                } catch (RuntimeExecutionException e) {
                    // The cause is passed on when it is an Exception; otherwise the
                    // RuntimeExecutionException itself is used.
                    if (e.getCause() instanceof Exception) {
                        taskCompletionSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 2:
                Task task2 = (Task) this.first;
                h1_2 applier = (h1_2) this.second;
                Task task3 = (Task) this.third;
                // Headers are collected here and merged into the applier's metadata only after
                // both tokens have been handled.
                Y3.a0_2 headers = new Y3.a0_2();
                if (task2.isSuccessful()) {
                    String str3 = (String) task2.getResult();
                    com.bumptech.glide.e_2.h(1, "FirestoreCallCredentials", "Successfully fetched auth token.");
                    if (str3 != null) {
                        // A successful task with a null token adds no header, and the call
                        // proceeds.
                        headers.f(n3.k_2.c, "Bearer ".concat(str3));
                    }
                } else {
                    Exception taskExceptionForLogging = task2.getException();
                    // Exceptions of type I2.c_2 or x3.a_2 let the call go on without this header.
                    // Any other failure passes applier.a a value built from the exception and
                    // returns before the AppCheck task is examined.
                    if (taskExceptionForLogging instanceof I2.c_2) {
                        com.bumptech.glide.e_2.h(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
                    } else if (taskExceptionForLogging instanceof x3.a_2) {
                        com.bumptech.glide.e_2.h(1, "FirestoreCallCredentials", "No user signed in, not using authentication.");
                    } else {
                        com.bumptech.glide.e_2.h(2, "FirestoreCallCredentials", "Failed to get auth token: %s.", taskExceptionForLogging);
                        applier.a(Y3.o0_2.j.f(taskExceptionForLogging));
                        return;
                    }
                }
                if (task3.isSuccessful()) {
                    String str4 = (String) task3.getResult();
                    // An empty AppCheck token is skipped, just like a null one.
                    if (str4 != null && !str4.isEmpty()) {
                        com.bumptech.glide.e_2.h(1, "FirestoreCallCredentials", "Successfully fetched AppCheck token.");
                        headers.f(n3.k_2.d, str4);
                    }
                } else {
                    Exception exception2 = task3.getException();
                    // Only I2.c_2 is tolerated for the AppCheck task; any other failure ends the
                    // step in the same way as above.
                    if (!(exception2 instanceof I2.c_2)) {
                        com.bumptech.glide.e_2.h(2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", exception2);
                        applier.a(Y3.o0_2.j.f(exception2));
                        return;
                    } else {
                        com.bumptech.glide.e_2.h(1, "FirestoreCallCredentials", "Firebase AppCheck API not available.");
                    }
                }
                X3.d_2.r("apply() or fail() already called", !applier.j);
                Y3.a0_2 metadata = applier.c;
                metadata.d(headers);
                Y3.p_2 context = applier.e;
                Y3.p_2 previous = context.a();
                a4.v_2 call;
                try {
                    // The finally block puts back the value returned by context.a() whether
                    // building the call succeeds or throws.
                    call = applier.a.d(applier.b, metadata, applier.d, applier.g);
                } finally {
                    context.c(previous);
                }
                applier.b(call);
                return;
            default:
                n3.n_2 callProvider = (n3.n_2) this.first;
                Y3.f[] calls = (Y3.f[]) this.second;
                D.d_2 pending = (D.d_2) this.third;
                callProvider.getClass();
                // getResult throws RuntimeExecutionException if the task failed, before anything
                // is stored in calls.
                Y3.f firstCall = calls[0] = (Y3.f) task.getResult();
                n3.l_2 listener = new n3.l_2(callProvider, pending, calls);
                Y3.a0_2 requestHeaders = new Y3.a0_2();
                requestHeaders.f(n3.n_2.g, n3.n_2.j + " fire/25.1.1 grpc/");
                // The same callProvider.e value is written under two header keys.
                requestHeaders.f(n3.n_2.h, callProvider.e);
                requestHeaders.f(n3.n_2.i, callProvider.e);
                n3.p_2 metadataProvider = callProvider.f;
                if (metadataProvider != null) {
                    n3.j_2 provider = (n3.j_2) metadataProvider;
                    com.google.firebase.inject.Provider userAgentProvider = provider.b;
                    com.google.firebase.inject.Provider heartBeatProvider = provider.a;
                    // The optional headers are added only when metadataProvider exists and both
                    // providers return non-null values.
                    if (heartBeatProvider.get() != null && userAgentProvider.get() != null) {
                        int code = s.e_2.c(((p3.d_2) (p3.g) heartBeatProvider.get()).a());
                        // A zero code adds no header; the app-id header is skipped when options is
                        // null or its id is empty.
                        if (code != 0) {
                            requestHeaders.f(n3.j_2.d, Integer.toString(code));
                        }
                        requestHeaders.f(n3.j_2.e, ((B3.c_2) userAgentProvider.get()).a());
                        I2.l_2 options = provider.c;
                        if (options != null) {
                            String appId = options.b;
                            if (appId.length() != 0) {
                                requestHeaders.f(n3.j_2.f, appId);
                            }
                        }
                    }
                }
                // The listener and headers are passed before the final calls[0].c() step runs.
                firstCall.e(listener, requestHeaders);
                ((a4.f) pending.c).h(new B.a_2(pending, 19));
                calls[0].c();
                return;
        }
    }
}
