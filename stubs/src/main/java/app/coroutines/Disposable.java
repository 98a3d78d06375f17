// Declaration for library-copy code (kotlinx-coroutines-android internal); no app job reaches it.
package app.coroutines;

public interface Disposable extends kotlinx.coroutines.DisposableHandle {
}
