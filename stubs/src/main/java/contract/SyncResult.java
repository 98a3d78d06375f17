// Declaration for library-copy code (androidx.activity internal); no app job reaches it.
package contract;

public class SyncResult {
    public Object value;
}
