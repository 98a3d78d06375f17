// Adapter: k4.h_2 is kotlin.Unit under its R8 name (c = Unit.INSTANCE).
package k4;

public final class h_2 {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
