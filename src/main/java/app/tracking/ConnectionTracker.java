/*
 * Process-wide helper that wraps Context service binding and unbinding and records each bound
 * ServiceConnection in a concurrent map, so unbind can tell tracked connections from untracked
 * ones. bindService refuses packages flagged as stopped and records the connection. It binds with
 * an Executor on API 29 and above when one is given, and drops the record if binding returns false
 * or throws. unbindService unbinds and always removes a tracked record. Instances of P_2 skip the
 * map in both methods, and the exceptions Context.unbindService throws for unknown connections are
 * swallowed.
 */
package app.tracking;

import app.wrappers.ContextWrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.P_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Created lazily by getInstance with double-checked locking on LOCK; volatile makes the
     * published instance visible to all threads.
     */
    public static volatile ConnectionTracker sharedInstance;
    /**
     * Maps each tracked connection to itself. An entry lives from a bind attempt until that bind
     * fails or the connection is unbound.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    public static final Object LOCK = new Object();

    public static ConnectionTracker getInstance() {
        if (sharedInstance == null) {
            synchronized (LOCK) {
                if (sharedInstance == null) {
                    sharedInstance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker instance = sharedInstance;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(instance);
        return instance;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap;
        if (!(serviceConnection instanceof P_2) && (concurrentHashMap = this.connections).containsKey(serviceConnection)) {
            try {
                ServiceConnection mapped = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                try {
                    context.unbindService(mapped);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
            } finally {
                // Removed in finally, so the record is dropped even if unbinding throws an
                // exception not caught above.
                concurrentHashMap.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        }
    }

    public final boolean bindService(Context context, String str, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        String packageName;
        Executor executor2;
        // Only intents with an explicit component get the stopped-package check; an unknown
        // package name skips it, and binding proceeds.
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks an application in the stopped state
                if ((ContextWrappers.forContext(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (conn instanceof P_2) {
            executor2 = executor == null ? null : executor;
            if (Build.VERSION.SDK_INT >= 29 && executor2 != null) {
                return context.bindService(intent, flags, executor2, conn);
            }
            return context.bindService(intent, conn, flags);
        }
        ConcurrentHashMap concurrentHashMap = this.connections;
        // putIfAbsent keeps the first entry, so a repeated bind leaves the map unchanged and logs
        // a warning only when the stored object is not this one.
        ServiceConnection serviceConnection = (ServiceConnection) concurrentHashMap.putIfAbsent(conn, conn);
        if (serviceConnection != null && conn != serviceConnection) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", conn, str, intent.getAction()));
        }
        executor2 = executor == null ? null : executor;
        try {
            boolean bindService = (Build.VERSION.SDK_INT < 29 || executor2 == null) ? context.bindService(intent, conn, flags) : context.bindService(intent, flags, executor2, conn);
            if (!bindService) {
                // remove(key, value) deletes the entry only if conn still maps to itself, undoing
                // the record when the system reports that the bind failed.
                concurrentHashMap.remove(conn, conn);
            }
            return bindService;
        } catch (Throwable th) {
            // A bind that throws is undone the same way, and the exception is rethrown.
            concurrentHashMap.remove(conn, conn);
            throw th;
        }
    }
}
