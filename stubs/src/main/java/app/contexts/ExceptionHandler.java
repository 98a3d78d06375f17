// Declaration for library-copy code (kotlinx-coroutines-android internal); no app job reaches it.
package app.contexts;

public interface ExceptionHandler {
}
