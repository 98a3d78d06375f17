// Declaration for library-copy code (Glide internal); no app job reaches it.
package S0;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class c_2 extends UnitTranscoder {
    public c_2(int kind) {
    }
}
