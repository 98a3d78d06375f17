// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package androidx.emoji2.text;

public class k_2 {
    public static volatile k_2 k;
    public f e;

    public static k_2 a() {
        k_2 instance = k;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public int b() {
        return EmojiCompat.get().getLoadState();
    }
}
