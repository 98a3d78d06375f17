// Alias: R8 name of Firestore's DocumentSnapshot, kept as its base type; its short members hand on to the public getters.
package f3;

public abstract class h_2 {
    public abstract boolean exists();

    public abstract String getString(String field);

    public abstract Double getDouble(String field);

    public abstract com.google.firebase.Timestamp getTimestamp(String field);

    public abstract String getId();

    public abstract Object get(String field);

    public abstract java.util.Map<String, Object> getData();

    public abstract <T> T get(String field, Class<T> valueType);

    public abstract com.google.firebase.firestore.DocumentReference getReference();

    public boolean b() {
        return exists();
    }

    public String g(String field) {
        return getString(field);
    }

    public Double f(String field) {
        return getDouble(field);
    }
}
