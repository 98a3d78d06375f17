// Declaration for library-copy code (androidx.activity internal); no app job reaches it.
package result;

public interface ResultCallback {
    void onResult(Object result);
}
