// Adapter: app.runtime.LambdaBase is kotlin.jvm.internal.Lambda under another name.
package app.runtime;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
