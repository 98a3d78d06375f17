// Declaration for library-copy code (Glide internal); no app job reaches it.
package E0;

public interface l_2 extends com.bumptech.glide.load.Encoder {
}
