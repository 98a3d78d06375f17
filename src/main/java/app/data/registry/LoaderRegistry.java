/*
 * Holds a static EMPTY_CONFIG, built once over Object.class with a single-element list holding one
 * n_2, plus a per-instance p.e_2 cache and an AtomicReference that starts empty.
 */
package app.data.registry;

import G0.D_2;
import G0.n_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderRegistry {
    public static final D_2 EMPTY_CONFIG;
    public final p.e_2 cache = new p.e_2(0);
    public final AtomicReference pendingRef = new AtomicReference();

    static {
        EMPTY_CONFIG = new D_2(Object.class, Object.class, Object.class, Collections.singletonList(new n_2(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new S0.c_2(0), null)), null);
    }
}
