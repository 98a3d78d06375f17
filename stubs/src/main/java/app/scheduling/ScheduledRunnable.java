// Declaration for library-copy code (kotlinx-coroutines-android internal); no app job reaches it.
package app.scheduling;

public interface ScheduledRunnable extends Runnable {
}
