// Declaration for library-copy code (Gson ObjectConstructor internal); no app job reaches it.
package K3;

public interface p_2 {
    Object p();
}
