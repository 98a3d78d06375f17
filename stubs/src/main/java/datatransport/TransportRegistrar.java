// Declaration for library-copy code (firebase-datatransport TransportRegistrar's component factories, which the served class keeps as private lambdas); no app job reaches it.
package datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /**
     * Each factory throws here, while the real registrar's factories return a TransportFactory.
     */
    public static Object a(S2.o_2 container) {
        throw new UnsupportedOperationException("the served TransportRegistrar builds its factories internally");
    }

    public static Object b(S2.o_2 container) {
        throw new UnsupportedOperationException("the served TransportRegistrar builds its factories internally");
    }

    public static Object c(S2.o_2 container) {
        throw new UnsupportedOperationException("the served TransportRegistrar builds its factories internally");
    }
}
