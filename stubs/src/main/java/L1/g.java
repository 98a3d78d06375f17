// Declaration for library-copy code (Lottie internal); no app job reaches it.
package L1;

public class g {
}
