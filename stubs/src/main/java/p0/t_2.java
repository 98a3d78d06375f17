// Declaration for library-copy code (Lottie internal); no app job reaches it.
package p0;

public class t_2 {
    public boolean a;
    public Value d;
    public Value e;
    public Value f;

    public interface Value {
        float k();
    }
}
