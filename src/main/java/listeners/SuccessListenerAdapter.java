/*
 * Adapts Google Play services task success callbacks to Kotlin one-argument functions.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Hands a task result to its one-argument callback.
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    /**
     * kind only tells the call sites apart; every target is a Function1, so the result goes to it
     * whatever the kind.
     */
    public final int kind;
    /**
     * Held as Object and cast only when a result arrives, so a target that is not a Function1
     * fails with ClassCastException at that point, not at construction.
     */
    public final Object target;

    public SuccessListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }
}
