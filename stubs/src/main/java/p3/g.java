// Declaration for library-copy code (firebase HeartBeatInfo internal); no app job reaches it.
package p3;

public interface g {
}
