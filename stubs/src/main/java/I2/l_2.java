// Declaration for library-copy code (com.google.firebase.FirebaseOptions under its R8 name; the served class is final); no app job reaches it.
package I2;

public class l_2 {
    public String b;
}
