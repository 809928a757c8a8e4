/*
 * Gzip-compresses text into a String and back. compress encodes the text as UTF-8, gzips it in
 * memory and maps the compressed bytes to a String one char per byte with ISO-8859-1; uncompress
 * reverses that mapping, gunzips the bytes and decodes them as text. Null or empty input passes
 * through both methods unchanged.
 */
package com.hihonor.hos.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * ZipUtil
 *
 */
public final class ZipUtil {
    /**
     * INSTANCE
     */
    public static final ZipUtil INSTANCE = new ZipUtil();
    /**
     * ISO-8859-1 maps each byte value 0 to 255 to exactly one char and back, so arbitrary gzip
     * bytes survive the trip through a String.
     */
    private static final String charsetName = "ISO-8859-1";
    private static final int size = 256;
    private static final int start = 0;

    private ZipUtil() {
    }

    /**
     * 压缩
     *
     * @param reqStr reqStr
     * @return String String
     * @throws IOException IOException
     */
    public final String compress(String reqStr) throws IOException {
        if (reqStr != null && reqStr.length() != 0) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            OutputStream out = (OutputStream) new GZIPOutputStream(outputStream);
            try {
                byte[] bytes = reqStr.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                out.write(bytes);
            } catch (Exception e) {
                HosLogger.Default.info(e, "log_hos_sdk->uncompress Exception", new Object[]{new Object[0]});
            } finally {
                // Closing the gzip stream finishes the deflate data and writes the gzip trailer;
                // reading the buffer before this would give an incomplete archive.
                out.close();
                outputStream.close();
            }
            // Each compressed byte becomes one char, so a 40-byte gzip output gives a 40-char
            // string.
            String byteArrayOutputStream = outputStream.toString(charsetName);
            Intrinsics.checkNotNullExpressionValue(byteArrayOutputStream, "os.toString(charsetName)");
            return byteArrayOutputStream;
        }
        return reqStr;
    }

    /**
     * 解压缩
     *
     * @param respStr respStr
     * @return String String
     * @throws IOException IOException
     */
    public final String uncompress(String respStr) throws IOException {
        if (respStr != null && respStr.length() != 0) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Charset charset = Charset.forName(charsetName);
            Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
            // Must use the same ISO-8859-1 mapping as compress so each char turns back into its
            // original byte.
            byte[] bytes = respStr.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            // The constructor reads the gzip header and sits outside the try, so input that is not
            // gzip data throws IOException to the caller.
            GZIPInputStream ginzip = new GZIPInputStream(byteArrayInputStream);
            try {
                // Decompressed data is copied in chunks of at most 256 bytes per read until read
                // returns -1 at the end of the stream.
                byte[] buffer = new byte[256];
                while (true) {
                    int n = ginzip.read(buffer);
                    if (n < 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A failure partway through is logged, and whatever was already decompressed is
                // still returned.
                HosLogger.Default.info(e, "log_hos_sdk->uncompress Exception", new Object[]{new Object[0]});
            } finally {
                ginzip.close();
                byteArrayInputStream.close();
                outputStream.close();
            }
            // toString() decodes with the platform default charset, while compress encoded the
            // text with UTF-8.
            String byteArrayOutputStream = outputStream.toString();
            Intrinsics.checkNotNullExpressionValue(byteArrayOutputStream, "os.toString()");
            return byteArrayOutputStream;
        }
        return respStr;
    }
}
