// Declaration for library-copy code (Material internal); no app job reaches it.
package o2;

public interface g {
}
