// Declaration for library-copy code (Firestore internal); no app job reaches it.
package f3;

public class s_2 {
}
