// Declaration for library-copy code (firebase-components internal); no app job reaches it.
package T2;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public class n_2 extends Lazy {
    public n_2(Provider provider) {
        super(provider);
    }
}
