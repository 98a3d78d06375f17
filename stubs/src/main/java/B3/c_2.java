// Declaration for library-copy code (firebase UserAgentPublisher internal); no app job reaches it.
package B3;

public interface c_2 {
    String a();
}
