// Declaration for library-copy code (Gson JsonIOException internal; the served class is final, so its parent JsonParseException); no app job reaches it.
package I3;

import com.google.gson.JsonParseException;

public class n_2 extends JsonParseException {
    public n_2(String message) {
        super(message);
    }
}
