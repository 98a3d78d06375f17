// Declaration for library-copy code (Material internal); no app job reaches it.
package q2;

public interface j_2 {
}
