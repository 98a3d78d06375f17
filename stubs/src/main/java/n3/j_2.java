// Declaration for library-copy code (Firestore internal); no app job reaches it.
package n3;

import com.google.firebase.inject.Provider;

public class j_2 implements p_2 {
    public static Object d;
    public static Object e;
    public static Object f;
    public Provider a;
    public Provider b;
    public I2.l_2 c;
}
