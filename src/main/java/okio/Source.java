/*
 * Interface for a byte source that reads into a Buffer, alongside close and a Timeout.
 */
package okio;

import java.io.Closeable;

public interface Source extends Closeable {
    @Override
    void close();

    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
