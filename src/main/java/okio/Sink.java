/*
 * Interface for a byte destination: write takes byteCount bytes from a Buffer, alongside flush,
 * close and a Timeout.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long byteCount);
}
