// Declaration for library-copy code (unknown library internal); no app job reaches it.
package dispatch;

public class DispatchTarget {
    public Handler2 handler;

    public interface Handler2 {
        void handle(int code, Object value);
    }
}
