// Declaration for library-copy code (Firestore internal); no app job reaches it.
package n3;

public class l_2 {
    public final n_2 channel;
    public final D.d_2 pending;
    public final Y3.f[] calls;

    public l_2(n_2 channel, D.d_2 pending, Y3.f[] calls) {
        this.channel = channel;
        this.pending = pending;
        this.calls = calls;
    }
}
