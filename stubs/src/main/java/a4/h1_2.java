// Declaration for library-copy code (gRPC internal); no app job reaches it.
package a4;

import Y3.a0_2;
import Y3.o0_2;
import Y3.p_2;

public abstract class h1_2 {
    public Transport a;
    public Object b;
    public a0_2 c;
    public Object d;
    public p_2 e;
    public Object g;
    public boolean j;

    public abstract void a(o0_2 status);

    public abstract void b(v_2 stream);

    public interface Transport {
        v_2 d(Object method, a0_2 headers, Object callOptions, Object tracers);
    }
}
