/*
 * Implements many unrelated callback and factory interfaces in one class, where the final kind and
 * the mutable value field decide what each instance does. Each constructor fixes kind and fills
 * value with the state one group of methods needs, such as a HashSet registry, a 4-byte buffer for
 * digesting integers, a list of class pairs, a counter, or metadata parsed from JSON. Methods cast
 * value to the type they expect without checking kind, so each must only be called on an instance
 * built with the matching constructor or kind. The static instance holds the one shared registry
 * that CallbackDispatcher creates.
 */
package app.versions;

import E0.g;

import G0.J_2;

import I3.n_2;

import K0.E_2;
import K0.F_2;
import K0.s_2;
import K0.t_2;
import K0.y_2;

import K3.p_2;

import S2.o_2;

import a4.D0_2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.ReservasFragment;
import app.seller.ConversationListFragment;
import app.seller.profile.ProfileFragment;
import app.seller.profile.ToursFragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvilix.nativos.HomeActivity;

import i.k_2;
import i.m;
import i.x_2;

import j.X0_2;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import q2.j_2;

import x4.h_2;

public final class MultiTypeHelper implements a1.a_2, t_2, K0.a_2, E_2, p_2, g, Continuation, D0_2, X0_2, x_2, g1.b_2, k_2 {
    /**
     * Set lazily under the class lock; volatile, so a thread that reads it as non-null also sees
     * its fully built HashSet.
     */
    public static volatile MultiTypeHelper instance;
    public final int kind;
    /**
     * Its runtime type depends on the constructor and kind; methods cast it directly, so a
     * mismatch surfaces as ClassCastException.
     */
    public Object value;

    public MultiTypeHelper(int i) {
        this.kind = i;
        // Kind 7 gets the 4-byte buffer that f writes one int into, 9 the list that
        // collectAssignable scans, 13 the counter that i increments, and any unlisted kind, such
        // as 0, a HashSet registry.
        switch (i) {
            case 6:
                this.value = new w0.c_2(5);
                return;
            case 7:
                this.value = ByteBuffer.allocate(4);
                return;
            case 9:
                this.value = new ArrayList();
                return;
            case 13:
                this.value = new AtomicLong();
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * The boolean is ignored and value stays null, so it must be assigned before any method that
     * casts it is called.
     */
    public MultiTypeHelper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Returns null both when the key is absent and when it maps to JSON null, so callers can tell
     * a missing value from an empty string.
     */
    public static String optString(JSONObject json, String key) throws JSONException {
        if (json.has(key) && !json.isNull(key)) {
            return json.getString(key);
        }
        return null;
    }

    @Override
    public void a(m menu, boolean allMenusAreClosing) {
        if (menu instanceof i.E_2) {
            ((i.E_2) menu).F.k().c(false);
        }
        // value must be the j.k_2 presenter; its callback, when set, receives the same two
        // arguments.
        x_2 callback = ((j.k_2) this.value).e;
        if (callback != null) {
            callback.a(menu, allMenusAreClosing);
        }
    }

    @Override
    public s_2 e(y_2 factory) {
        // Kind 2 expects an AssetManager in value, 3 a Resources, 4 passes this helper itself, and
        // any other kind expects the w0.c_2 that kind 6 creates.
        switch (this.kind) {
            case 2:
                return new K0.b_2(0, (AssetManager) this.value, this);
            case 3:
                return new K0.b_2((Resources) this.value, K0.D_2.b);
            case 4:
                return new F_2(this);
            default:
                return new L0.a_2((w0.c_2) this.value);
        }
    }

    @Override
    public void f(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null Integer adds nothing to the digest, not even the key bytes.
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        // The shared buffer is locked and rewound to 0 so putInt always fills bytes 0 to 3;
        // without the reset a second call would run past the 4-byte capacity. The int is written
        // big-endian, so 1 feeds bytes 00 00 00 01 after the key.
        synchronized ((ByteBuffer) this.value) {
            ((Buffer) (ByteBuffer) this.value).position(0);
            messageDigest.update(((ByteBuffer) this.value).putInt(num.intValue()).array());
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 g(AssetManager assetManager, String assetPath) {
        return new com.bumptech.glide.load.data.j_2(assetManager, assetPath, 1);
    }

    @Override
    public Object get() {
        // value must supply a Context; a null package name becomes a NullPointerException with a
        // fixed message instead of being returned.
        String packageName = ((Context) ((j4.a_2) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return new G0.m((G0.p_2) ((D.d_2) this.value).c, (C3.g) ((D.d_2) this.value).d_3);
    }

    public MultiTypeHelper(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 c(Uri uri) {
        // value must be the ContentResolver passed to the (Object, int) constructor.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 1);
    }

    @Override
    public void h(m menu) {
    }

    /**
     * Runs under this helper's lock. When toClass already accepts fromClass the answer is only
     * toClass, e.g. ArrayList to List gives [List] without scanning; otherwise each registered
     * entry whose a accepts fromClass and whose b is assignable to toClass contributes its b, and
     * an empty list means nothing matched.
     */
    public synchronized ArrayList collectAssignable(Class fromClass, Class toClass) {
        ArrayList result = new ArrayList();
        if (toClass.isAssignableFrom(fromClass)) {
            result.add(toClass);
            return result;
        }
        Iterator it = ((ArrayList) this.value).iterator();
        while (it.hasNext()) {
            S0.b_2 entry = (S0.b_2) it.next();
            // The contains check keeps each b once even when several entries lead to it; order
            // follows the list's insertion order.
            if (entry.a.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                result.add(entry.b);
            }
        }
        return result;
    }

    /**
     * Hands the stream over once: value is cleared, so a second call returns null and the caller
     * alone holds the stream.
     */
    public InputStream takeStream() {
        InputStream inputStream = (InputStream) this.value;
        this.value = null;
        return inputStream;
    }

    public void setException(Exception exc) {
        U2.h_2 future = (U2.h_2) this.value;
        r.c_2 failure = new r.c_2(exc);
        if (r.h_2.f.e(future, null, failure)) {
            r.h_2.c(future);
        }
    }

    @Override
    public Object p() {
        // value must be the declared generic type; for EnumMap<Color, String> the key argument
        // Color.class yields an empty EnumMap, while a raw EnumMap or a non-Class key throws with
        // the type in the message.
        Type type = (Type) this.value;
        if (!(type instanceof ParameterizedType)) {
            throw new n_2("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new n_2("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public boolean d(m menu, MenuItem menuItem) {
        j_2 listener = null; // the served BottomNavigationView keeps its item-selected listener private
        if (listener != null) {
            FragmentActivity activity = (HomeActivity) ((navigation.BottomNavListener) listener).b;
            int initial = HomeActivity.initialValue;
            h_2.e(menuItem, "it");
            int itemId = menuItem.getItemId();
            Fragment fragment;
            if (itemId == 2131296725) {
                fragment = new ProfileFragment();
            } else if (itemId == 2131296727) {
                fragment = new ToursFragment();
            } else if (itemId == 2131296724) {
                fragment = new ConversationListFragment();
            } else if (itemId == 2131296726) {
                fragment = new ReservasFragment();
            } else {
                fragment = null;
            }
            if (fragment != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                transaction.i(fragment, 2131296565);
                transaction.e(false);
            }
        }
        return false;
    }

    @Override
    public Object then(Task task) {
        // On failure the error is logged and the literal NO_RECAPTCHA goes to wrapper.E instead,
        // so the chain continues rather than failing; checkNotNull throws only if a failed task
        // carries no exception.
        J1.a_2 wrapper = (J1.a_2) this.value;
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
            String message = exception.getMessage();
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + message + "\n\n Failing open with a fake token.");
            return wrapper.E("NO_RECAPTCHA");
        }
        return wrapper.E((String) task.getResult());
    }

    /**
     * Starts from the same defaults as the JSON constructor, then replaces every field with the
     * source's holder, so the copy shares those holder objects with the source instead of copying
     * their contents; a null source throws at checkNotNull.
     */
    public o_2 copyMetadata() {
        o_2 source = (o_2) this.value;
        o_2 metadata = new o_2();
        metadata.a = J_2.e("");
        metadata.b = J_2.e("");
        metadata.c = J_2.e("");
        metadata.d = J_2.e("");
        metadata.e = J_2.e("");
        metadata.f_2 = J_2.e(Collections.EMPTY_MAP);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(source);
        metadata.a = (J_2) source.a;
        metadata.b = (J_2) source.b;
        metadata.c = (J_2) source.c;
        metadata.d = (J_2) source.d;
        metadata.e = (J_2) source.e;
        metadata.f_2 = (J_2) source.f_2;
        return metadata;
    }

    @Override
    public boolean l(m menu) {
        j.k_2 presenter = (j.k_2) this.value;
        // The presenter's own root menu returns false without touching state; for any other menu
        // the presenter's field E is updated before the callback, if set, decides the result.
        if (menu == presenter.c) {
            return false;
        }
        presenter.E = ((i.E_2) menu).G.a;
        x_2 callback = presenter.e;
        if (callback != null) {
            return callback.l(menu);
        }
        return false;
    }

    @Override
    public void i() {
        ((AtomicLong) this.value).getAndAdd(1L);
    }

    public MultiTypeHelper(B0.h_2 source) {
        this.kind = 17;
        // The source map is copied before being wrapped, so later changes to source.b do not show
        // through this read-only view.
        this.value = Collections.unmodifiableMap(new HashMap((HashMap) source.b));
    }

    public MultiTypeHelper(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.kind = 12;
        // Only the RecyclerView is kept; the ConstraintLayout argument is not stored.
        this.value = recyclerView;
    }

    public MultiTypeHelper(JSONObject json, com.google.firebase.storage.f storage) throws JSONException {
        this.kind = 18;
        o_2 metadata = new o_2();
        // Each field starts as a J_2.e default, an empty string or the empty map, and is replaced
        // only when the JSON supplies that key.
        metadata.a = J_2.e("");
        metadata.b = J_2.e("");
        metadata.c = J_2.e("");
        metadata.d = J_2.e("");
        metadata.e = J_2.e("");
        metadata.f_2 = J_2.e(Collections.EMPTY_MAP);
        this.value = metadata;
        json.optString("generation");
        json.optString("name");
        json.optString("bucket");
        json.optString("metageneration");
        json.optString("timeCreated");
        json.optString("updated");
        json.optLong("size");
        json.optString("md5Hash");
        // Absent or JSON-null metadata leaves the default empty map; each key's value is read with
        // getString.
        if (json.has("metadata") && !json.isNull("metadata")) {
            JSONObject metadataJson = json.getJSONObject("metadata");
            Iterator<String> keys = metadataJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String metaValue = metadataJson.getString(key);
                // Before each put, a holder whose flag b is unset is replaced by J_2.f wrapping a
                // new HashMap, and the entry is then put into that holder's map c.
                if (!((J_2) metadata.f_2).b) {
                    metadata.f_2 = J_2.f(new HashMap());
                }
                ((Map) ((J_2) metadata.f_2).c).put(key, metaValue);
            }
        }
        // optString gives null for a missing or JSON-null key, so that field keeps its empty
        // default; a present value, even an empty string, is stored through J_2.f.
        String contentType = optString(json, "contentType");
        if (contentType != null) {
            metadata.a = J_2.f(contentType);
        }
        String cacheControl = optString(json, "cacheControl");
        if (cacheControl != null) {
            metadata.b = J_2.f(cacheControl);
        }
        String contentDisposition = optString(json, "contentDisposition");
        if (contentDisposition != null) {
            metadata.c = J_2.f(contentDisposition);
        }
        String contentEncoding = optString(json, "contentEncoding");
        if (contentEncoding != null) {
            metadata.d = J_2.f(contentEncoding);
        }
        String contentLanguage = optString(json, "contentLanguage");
        if (contentLanguage != null) {
            metadata.e = J_2.f(contentLanguage);
        }
        ((o_2) this.value).getClass();
    }
}
