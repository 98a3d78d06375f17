// Declaration for library-copy code (Firestore stream internal); no app job reaches it.
package call;

public class StreamCall {
    public Object listener;
}
