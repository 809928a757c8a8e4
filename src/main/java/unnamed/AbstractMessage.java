/*
 * Serializes a message as one length-delimited frame: writeTo first computes the body size, writes
 * it as a varint prefix, then has the subclass write its fields, and flushes. The nested Builder
 * leaves parsing to subclasses through mergeFrom. It also provides LimitedInputStream, which caps
 * how many bytes can be read or skipped from an underlying stream, so a parser reading one framed
 * message stops at that message's end instead of consuming the next one.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A partial implementation of the {@link SerializableMessage} interface.
 */
public abstract class AbstractMessage implements SerializableMessage {
    public int cachedValue = 0;

    public void writeTo(OutputStream output) throws IOException {
        // The size is computed once and used both for the prefix and for sizing the buffer, so
        // writeFields must emit exactly this many bytes for the frame to stay consistent.
        int size = getSerializedSize();
        // The buffer request covers the whole frame, the prefix bytes plus the body bytes, rather
        // than the body alone.
        MessageOutput codedOutput = MessageOutput.newInstance(output,
                MessageOutput.computeBufferSize(MessageOutput.computeVarintSize(size) + size));
        // The length goes out before any field so a reader knows how many bytes belong to this
        // message; writing fields first would break that framing.
        codedOutput.writeVarint(size);//标记包长度
        writeFields(codedOutput);
        // Pushes whatever codedOutput still holds into output before returning; output itself is
        // left open for the caller.
        codedOutput.flush();
    }

    public MessageStreamable toStreamable() {
        return new MessageStreamable(this);
    }

    /**
     * A partial implementation of the {@link SerializableMessage.Builder} interface. */
    public static abstract class Builder<BuilderType extends Builder>
            implements SerializableMessage.Builder {
        public static MessageStreamable newStreamable(SerializableMessage message) {
            return new MessageStreamable(message);
        }

        @Override
        public abstract BuilderType mergeFrom(MessageInput cis, ExtensionLookup extensionRegistry)
                throws IOException;

        /**
         * An {@code InputStream} which limits the number of bytes it reads from an underlying
         * {@code InputStream}.
         */
        public static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed through; reduced only by bytes actually read or skipped, never
             * by a failed or end-of-stream read.
             */
            public int remaining;

            public LimitedInputStream(InputStream in, int limit) {
                super(in);
                this.remaining = limit;
            }

            @Override
            public int available() throws IOException {
                // Never reports more bytes than the limit still permits, even if the underlying
                // stream has more.
                return Math.min(super.available(), remaining);
            }

            @Override
            public int read() throws IOException {
                // Once the budget is spent, end of stream is reported without touching the
                // underlying stream, which may still have data for a later reader.
                if (remaining <= 0) {
                    return -1;
                }
                final int result = super.read();
                // A negative result is the underlying end of stream and consumed nothing, so the
                // budget is left alone.
                if (result >= 0) {
                    --remaining;
                }
                return result;
            }

            @Override
            public int read(final byte[] b, final int off, int len)
                    throws IOException {
                if (remaining <= 0) {
                    return -1;
                }
                // The request is clamped to the budget; e.g. len 100 with remaining 30 reads at
                // most 30 bytes, and a full read leaves remaining at 0.
                len = Math.min(len, remaining);
                final int result = super.read(b, off, len);
                if (result >= 0) {
                    remaining -= result;
                }
                return result;
            }

            @Override
            public long skip(final long n) throws IOException {
                // Skipping is clamped the same way, and only the count actually skipped is
                // charged, so a short skip leaves the rest of the budget.
                final long result = super.skip(Math.min(n, remaining));
                if (result >= 0) {
                    remaining -= result;
                }
                return result;
            }
        }
    }
}
