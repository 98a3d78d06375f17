// Adapter: w4.l_2 is kotlin.jvm.functions.Function1 under its R8 name.
package w4;

public interface l_2 extends kotlin.jvm.functions.Function1 {
}
