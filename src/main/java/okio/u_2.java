/*
 * Groups thin static wrappers over Okio's factory methods. Each one passes its arguments straight
 * to the Okio call with the same role and returns the result. Together they turn files, streams
 * and sockets into Sinks or Sources, and wrap either kind in a buffer.
 */
package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class u_2 {
    public static final Sink a(File file) throws FileNotFoundException {
        return Okio.appendingSink(file);
    }

    public static final Sink b() {
        return Okio.blackhole();
    }

    public static final BufferedSink c(Sink sink) {
        return Okio.buffer(sink);
    }

    public static final BufferedSource d(Source source) {
        return Okio.buffer(source);
    }

    public static final boolean e(AssertionError e) {
        return Okio.isAndroidGetsocknameError(e);
    }

    public static final Sink f(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    /**
     * With append set to true, writes go to the end of an existing file instead of replacing its
     * contents.
     */
    public static final Sink g(File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }

    public static final Sink h(OutputStream stream) {
        return Okio.sink(stream);
    }

    public static final Sink i(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    // The default-argument form: bit 2 of the mask means append was left out (false).
    public static Sink j(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        // Example: mask 2 with append true yields sink(file, false), while mask 0 keeps append as
        // passed. Only that bit of mask is read.
        return Okio.sink(file, (mask & 2) == 0 && append);
    }

    public static final Source k(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    public static final Source l(InputStream stream) {
        return Okio.source(stream);
    }

    public static final Source m(Socket socket) throws IOException {
        return Okio.source(socket);
    }
}
