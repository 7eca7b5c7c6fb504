package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class u_2 {
    /**
     * Each method forwards its arguments unchanged and returns the delegate's result; any
     * exceptions come from the delegate.
     */
    public static final Sink a(File file) throws FileNotFoundException {
        return v.b(file);
    }

    public static final Sink b() {
        return w_2.a();
    }

    public static final BufferedSink c(Sink sink) {
        return w_2.b(sink);
    }

    public static final BufferedSource d(Source source) {
        return w_2.c(source);
    }

    public static final boolean e(AssertionError e) {
        return v.c(e);
    }

    public static final Sink f(File file) throws FileNotFoundException {
        return v.d(file);
    }

    public static final Sink g(File file, boolean append) throws FileNotFoundException {
        return v.e(file, append);
    }

    public static final Sink h(OutputStream stream) {
        return v.f(stream);
    }

    public static final Sink i(Socket socket) throws IOException {
        return v.g(socket);
    }

    // Forwards the default-argument mask and marker unchanged.
    public static Sink j(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        return v.h(file, append, mask, marker);
    }

    public static final Source k(File file) throws FileNotFoundException {
        return v.i(file);
    }

    public static final Source l(InputStream stream) {
        return v.j(stream);
    }

    public static final Source m(Socket socket) throws IOException {
        return v.k(socket);
    }
}
