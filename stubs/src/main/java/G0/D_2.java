// Declaration for library-copy code (Glide internal); no app job reaches it.
package G0;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.LoadPath;

import java.util.List;

public class D_2 extends LoadPath {
    public D_2(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Object listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, (Pools.Pool) listPool);
    }
}
