// Declaration for library-copy code (firebase-common DelegatingScheduledFuture internal); no app job reaches it.
package U2;

public interface h_2 {
}
