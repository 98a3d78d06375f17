// Declaration for library-copy code (firebase-components internal); no app job reaches it.
package T2;

public interface e_2 {
    Object e(S2.o_2 container);
}
