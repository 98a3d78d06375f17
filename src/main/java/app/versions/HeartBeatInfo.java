/*
 * Builds a version header string: the constructor joins a fixed set of LibraryVersion entries
 * once, and getHeader appends the entries held in the shared registry's set at call time, which
 * can grow after construction. The registry's HashSet serves as the lock while views of it are
 * taken.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HeartBeatInfo {
    public final MultiTypeHelper registry;
    public final String versionString;

    public HeartBeatInfo(Set<LibraryVersion> set, MultiTypeHelper multiTypeHelper) {
        this.versionString = joinVersions(set);
        this.registry = multiTypeHelper;
    }

    /**
     * Each entry is written as name/version with single spaces between and none trailing, in the
     * set's iteration order; entries (core, 1.0) and (db, 2.1) give "core/1.0 db/2.1", and an
     * empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getHeader() {
        String versionString = this.versionString;
        MultiTypeHelper multiTypeHelper = this.registry;
        Set registered;
        synchronized (((HashSet) multiTypeHelper.value)) {
            registered = Collections.unmodifiableSet((HashSet) multiTypeHelper.value);
        }
        // With no registered entries the result is just the constructor-time string; a base of
        // "core/1.0" plus a registered (ext, 3) gives "core/1.0 ext/3".
        if (registered.isEmpty()) {
            return versionString;
        }
        StringBuilder sb = new StringBuilder().append(versionString).append(' ');
        Set unmodifiableSet;
        synchronized (((HashSet) multiTypeHelper.value)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) multiTypeHelper.value);
        }
        return sb.append(joinVersions(unmodifiableSet)).toString();
    }
}
