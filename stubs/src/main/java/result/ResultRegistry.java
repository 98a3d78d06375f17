// Declaration for library-copy code (androidx.activity internal); no app job reaches it.
package result;

import androidx.activity.result.ActivityResultRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ResultRegistry extends ActivityResultRegistry {
    public final Map requestCodeKeys = new HashMap();
    public final Map callbacks = new HashMap();
    public final Map parsedResults = new HashMap();
    public final Map pendingResults = new HashMap();
    public final Set launchedKeys = new HashSet();
}
