// Declaration for library-copy code (javax.inject Provider under its R8 name); no app job reaches it.
package j4;

public interface a_2 extends javax.inject.Provider {
}
