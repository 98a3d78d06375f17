// Declaration for library-copy code (Firestore stream internal); no app job reaches it.
package stream;

public interface StreamListener {
    void onStatusOne(Object value);

    void onOtherStatus(Object value);
}
