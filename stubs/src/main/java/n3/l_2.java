// Declaration for library-copy code (Firestore internal); no app job reaches it.
package n3;

public class l_2 {
    public l_2(n_2 channel, D.d_2 pending, Y3.f[] calls) {
    }
}
