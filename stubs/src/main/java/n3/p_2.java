// Declaration for library-copy code (Firestore internal); no app job reaches it.
package n3;

public interface p_2 {
}
