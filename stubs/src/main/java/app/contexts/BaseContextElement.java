// Declaration for library-copy code (kotlinx-coroutines-android internal); no app job reaches it.
package app.contexts;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseContextElement extends AbstractCoroutineContextElement {
    public BaseContextElement(CoroutineContext.Key key) {
        super(key);
    }
}
