// Declaration for library-copy code (firebase-components internal); no app job reaches it.
package r3;

public interface a_2 {
    void b(com.google.firebase.inject.Provider provider);
}
