package apiserver;

/**
 * Stand-in for the app's API server: answers RequestFactory's acts over HTTP on 127.0.0.1.
 */
public final class ApiServer {

    /** Starts the server on this port once per process; later calls do nothing. */
    public static synchronized void start(int port) {
        throw new UnsupportedOperationException("not written yet");
    }

    /** Forgets every user, order and address made since the start. */
    public static synchronized void reset() {
    }
}
