// Adapter: x4.i_2 is kotlin.jvm.internal.Lambda under its R8 name.
package x4;

public abstract class i_2 extends kotlin.jvm.internal.Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
