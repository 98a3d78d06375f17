// Declaration for library-copy code (Glide internal); no app job reaches it.
package G0;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

public class n_2 extends DecodePath {
    public n_2(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Object transcoder, Object listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, (ResourceTranscoder) transcoder, (Pools.Pool) listPool);
    }
}
