// Declaration for library-copy code (Glide / gRPC internal holder); no app job reaches it.
package D;

public class d_2 {
    public Object c;
    public Object d_3;
}
