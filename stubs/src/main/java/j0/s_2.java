// Declaration for library-copy code (unknown library internal, perhaps androidx.transition); no app job reaches it.
package j0;

public class s_2 {
}
