// Declaration for library-copy code (androidx.core Pools internal); no app job reaches it.
package app.pool;

import androidx.core.util.Pools;

public interface Pool extends Pools.Pool<Object> {
}
