// Declaration for library-copy code (firebase heartbeat controller internal); no app job reaches it.
package p3;

public interface d_2 {
    Object a();
}
