// Adapter: app.core.UnitValue is kotlin.Unit under another name.
package app.core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
