// Declaration for library-copy code (datatransport Dagger factory internal); no app job reaches it.
package a1;

public interface a_2 extends javax.inject.Provider {
}
