/*
 * Serves as one callback object for many framework interfaces, with the int kind fixed at
 * construction choosing the branch inside each method that switches on it. e acts as a component
 * factory: kind 0 builds a HeartBeatInfo from the container's LibraryVersion set and a
 * process-wide MultiTypeHelper registry, while other kinds hand out shared executors or delegate
 * to registrar factories. onApplyWindowInsets pads activity views by the system bar sizes, and
 * then unwraps a task result into a new task. Methods that do not switch on kind behave the same
 * for every instance.
 */
package app.versions;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import U2.k_2;

import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.storage.n_2;
import com.lorvilix.nativos.AyudaActivity;
import com.lorvilix.nativos.GestionarInfoActivity;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.RegisterActivity;
import com.lorvilix.nativos.ReportarIncidenteActivity;

import h3.x_2;

import j0.p_2;
import j0.r_2;
import j0.s_2;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import o3.o_2;

import x4.h_2;
import com.google.firebase.storage.UploadTask;

public final class CallbackDispatcher implements T2.e_2, r3.a_2, OnApplyWindowInsetsListener, n_2, o3.n_2, Continuation, o_2, r_2 {
    /**
     * Selects the branch in a, e and onApplyWindowInsets; a kind that a switch does not list
     * silently takes that switch's default branch.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void a(p_2 listener, s_2 source) {
        // Kind 27 calls f, 28 calls c, and every other kind, including kinds meant for the other
        // interfaces, calls e with the same source.
        switch (this.kind) {
            case 27:
                listener.f(source);
                return;
            case 28:
                listener.c(source);
                return;
            default:
                listener.e(source);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        f3.s_2 source = (f3.s_2) obj;
        // getClass throws NullPointerException on a null argument, so a null source fails here
        // before anything is wrapped.
        source.getClass();
        return new x_2(source);
    }

    @Override
    public void b(com.google.firebase.inject.Provider event) {
    }

    @Override
    public void c(Object obj, UploadTask.TaskSnapshot result) {
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public void d(Object obj) {
        String text = (String) obj;
    }

    @Override
    public Object e(S2.o_2 container) {
        switch (this.kind) {
            case 0: {
                // HeartBeatInfo joins this set once, in its constructor, into a fixed version
                // string.
                Set set = container.d(T2.r_2.a(LibraryVersion.class));
                // Lazily created shared registry of globally registered library versions
                MultiTypeHelper registry = MultiTypeHelper.instance;
                // Double-checked locking: the volatile field is read without the lock, then again
                // under the class lock, so concurrent first calls still create only one registry,
                // which every HeartBeatInfo then shares.
                if (registry == null) {
                    synchronized (MultiTypeHelper.class) {
                        registry = MultiTypeHelper.instance;
                        if (registry == null) {
                            // Kind 0 takes the constructor's default branch, giving the HashSet
                            // value that getHeader casts and locks on.
                            registry = new MultiTypeHelper(0);
                            MultiTypeHelper.instance = registry;
                        }
                    }
                }
                return new HeartBeatInfo(set, registry);
            }
            case 13:
                // Kinds 13, 14 and 15 read ExecutorsRegistrar fields a, c and b respectively, not
                // in letter order; each cast assumes the lazy value is a ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 16: {
                T2.n_2 lazy = ExecutorsRegistrar.a;
                return k_2.INSTANCE;
            }
            case 17:
                return DatabaseRegistrar.a(container);
            case 18:
                return TransportRegistrar.c(container);
            case 19:
                return TransportRegistrar.b(container);
            case 20:
                return TransportRegistrar.a(container);
            // Any kind not listed, for example 1 or 12, lands here and builds the Firestore
            // component instead of throwing.
            default:
                return FirestoreRegistrar.a(container);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 8: {
                int flag = AyudaActivity.DEFAULT_FLAG;
                h_2.e(view, "view");
                WindowInsetsCompat impl = insets;
                // setPadding replaces all four sides, so padding from the layout is lost; with a
                // 63 px status bar and a 126 px navigation bar the view gets (0, 63, 0, 126).
                view.setPadding(0, impl.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, impl.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return insets;
            }
            case 9: {
                int flag = GestionarInfoActivity.DEFAULT_FLAG;
                h_2.e(view, "view");
                WindowInsetsCompat impl = insets;
                view.setPadding(0, impl.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, impl.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return insets;
            }
            case 10: {
                int initial = HomeActivity.initialValue;
                h_2.e(view, "view");
                // Unlike the other kinds, the bottom is set to 0, so this view gets no padding for
                // the navigation bar; a 63 px status bar gives (0, 63, 0, 0).
                view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0);
                return insets;
            }
            case 11: {
                int initial = RegisterActivity.initialValue;
                h_2.e(view, "view");
                WindowInsetsCompat impl = insets;
                view.setPadding(0, impl.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, impl.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return insets;
            }
            default: {
                int initial = ReportarIncidenteActivity.initialValue;
                h_2.e(view, "view");
                WindowInsetsCompat impl = insets;
                view.setPadding(0, impl.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, impl.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return insets;
            }
        }
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            // On success field a of the M2.b_2 result becomes the value of an already completed
            // task; on failure the same exception is passed on in a failed task instead of being
            // thrown.
            return Tasks.forResult(((M2.b_2) task.getResult()).a);
        }
        return Tasks.forException(task.getException());
    }
}
