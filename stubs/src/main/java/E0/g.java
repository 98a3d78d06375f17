// Declaration for library-copy code (Glide internal); no app job reaches it.
package E0;

import java.security.MessageDigest;

public interface g {
    void f(byte[] bytes, Object value, MessageDigest digest);
}
