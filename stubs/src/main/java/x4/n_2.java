// Adapter: x4.n_2 is kotlin.jvm.internal.Ref.IntRef under its R8 name (field a = element); a holder, as IntRef is final.
package x4;

public final class n_2 implements java.io.Serializable {
    public int a;
}
