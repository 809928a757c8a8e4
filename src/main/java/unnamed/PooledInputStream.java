/*
 * Lets stream wrappers be reused. obtain takes a wrapper from a shared queue, or makes a new one,
 * and points it at the given stream; release clears it and puts it back. Between those calls each
 * InputStream method is forwarded to the wrapped stream, and reads and skips record any
 * IOException for getException.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

// Wraps a stream and remembers the last IOException thrown while reading or skipping.
public final class PooledInputStream extends InputStream {
    @GuardedBy("POOL")
    public static final Queue<PooledInputStream> POOL = Util.createQueue(0);
    public IOException exception;
    public InputStream wrapped;

    @NonNull
    public static PooledInputStream obtain(@NonNull InputStream toWrap) {
        PooledInputStream pooled;
        // Only the poll is locked; the stream is set after the wrapper has left the queue, so no
        // other thread holds it.
        synchronized (POOL) {
            pooled = POOL.poll();
        }
        if (pooled == null) {
            pooled = new PooledInputStream();
        }
        pooled.setInputStream(toWrap);
        return pooled;
    }

    /**
     * After release the caller must not use the wrapper, because obtain may hand it out again;
     * release does not close the wrapped stream.
     */
    public void release() {
        this.exception = null;
        this.wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            // The exception is stored and then rethrown, so callers still see the failure while
            // getException can report it later.
            this.exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.wrapped.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Nullable
    public IOException getException() {
        return this.exception;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // close is forwarded but does not return the wrapper to the pool; release does that.
        this.wrapped.close();
    }

    public void setInputStream(@NonNull InputStream toWrap) {
        this.wrapped = toWrap;
    }

    @Override // java.io.InputStream
    public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }
}
