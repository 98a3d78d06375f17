// Declaration for library-copy code (Firestore internal); no app job reaches it.
package o3;

public interface n_2 {
    Object apply(Object value);
}
