// Declaration for library-copy code (firebase-messaging BindRequest internal); no app job reaches it.
package z3;

import com.google.android.gms.tasks.TaskCompletionSource;

public class A_2 {
    public final TaskCompletionSource b = new TaskCompletionSource();
}
