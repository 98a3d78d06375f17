// Declaration for library-copy code (firebase heartbeat code helper): hands on to HeartBeatInfo.HeartBeat.getCode(); no app job reaches it.
package s;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

public final class e_2 {
    private e_2() {
    }

    public static int c(Object heartBeat) {
        return ((HeartBeatInfo.HeartBeat) heartBeat).getCode();
    }
}
