/*
 * Immutable triple that keeps a data class and a resource class together with the k_2 value stored
 * for that pair.
 */
package app.data.registry;

import E0.k_2;

public final class EncoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final k_2 encoder;

    public EncoderEntry(Class dataClass, Class resourceClass, k_2 encoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
