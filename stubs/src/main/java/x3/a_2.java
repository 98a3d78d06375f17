// Declaration for library-copy code (firebase FirebaseNoSignedInUserException internal); no app job reaches it.
package x3;

public class a_2 extends Exception {
}
