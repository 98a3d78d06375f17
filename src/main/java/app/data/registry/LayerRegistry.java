/*
 * Holds one untyped list that is read in two ways: applyPath casts its elements to t_2, and
 * findFactory casts them to FactoryEntry. The elements in the list must match the method being
 * called, because each method casts without checking.
 */
package app.data.registry;

import E0.l_2;

import L1.g;

import android.graphics.Path;

import java.util.ArrayList;

import p0.t_2;

public final class LayerRegistry {
    public final ArrayList layers;

    public LayerRegistry(int kind) {
        switch (kind) {
            case 1:
                this.layers = new ArrayList();
                return;
            default:
                this.layers = new ArrayList();
                return;
        }
    }

    public final void applyPath(Path path) {
        ArrayList arrayList = this.layers;
        // Walks the list from the last element to the first.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            t_2 layer = (t_2) arrayList.get(size);
            g pathUtils = z0.g.a;
            // Null entries and entries whose flag a is set are skipped. The three values are
            // scaled by 1/100, 1/100 and 1/360 before they are passed along with the path.
            if (layer != null && !layer.a) {
                z0.g.a(path, layer.d.k() / 100.0f, layer.e.k() / 100.0f, layer.f.k() / 360.0f);
            }
        }
    }

    /**
     * Synchronized scan in insertion order, where the first entry whose dataClass is the requested
     * class or one of its supertypes wins. For example, an entry for Object.class matches every
     * class, so entries added after it are never reached. Returns null when nothing matches or the
     * list is empty.
     */
    public final synchronized l_2 findFactory(Class dataClass) {
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            FactoryEntry factoryEntry = (FactoryEntry) this.layers.get(i);
            if (factoryEntry.dataClass.isAssignableFrom(dataClass)) {
                return factoryEntry.factory;
            }
        }
        return null;
    }
}
