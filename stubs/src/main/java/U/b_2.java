// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package U;

public class b_2 extends M.E_2 {
}
