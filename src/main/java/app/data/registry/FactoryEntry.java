/*
 * Immutable pair of a data class and an l_2 value; LayerRegistry.findFactory matches requested
 * classes against dataClass.
 */
package app.data.registry;

import E0.l_2;

public final class FactoryEntry {
    public final Class dataClass;
    public final l_2 factory;

    public FactoryEntry(Class dataClass, l_2 factory) {
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
