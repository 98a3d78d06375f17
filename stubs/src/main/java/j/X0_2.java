// Declaration for library-copy code (unknown appcompat widget callback); no app job reaches it.
package j;

public interface X0_2 {
}
