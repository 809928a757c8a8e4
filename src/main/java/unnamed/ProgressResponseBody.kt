/*
 * Wraps an OkHttp response body so that reading it reports download progress for its URL on the
 * main thread. Type and length come from the wrapped body, while source returns one buffered
 * stream over a counting ProgressSource.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

/**
 * HTTP请求内容系列化/反系列化模型：进度监听响应ResponseBody.
 */
class ProgressResponseBody(
    private val url: String,
    private val progressListener: ProgressListener?,
    private val responseBody: ResponseBody
) : ResponseBody() {
    //桥接Source
    private lateinit var bufferedSource: BufferedSource

    override fun source(): BufferedSource {
        // Built once and reused, so every caller reads the same stream and one byte counter.
        if (::bufferedSource.isInitialized.not()) {
            bufferedSource = responseBody.source().wrapSource().buffer()
        }
        return bufferedSource
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    fun Source.wrapSource(): Source = ProgressSource(this)

    interface ProgressListener {
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }

    //桥接Source，通过源数据源进行包装
    private inner class ProgressSource(source: Source) : ForwardingSource(source) {
        private var bytesRead = 0L
        private var lastNotifiedBytes = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = super.read(sink, byteCount)
            // End of stream returns -1, which adds nothing; after reads of 8192, 8192 and 3616
            // bytes the total is 20000.
            bytesRead += if (read == -1L) 0 else read

            // Posts only when the total changed, so the final -1 read sends nothing more.
            progressListener?.takeIf { bytesRead != lastNotifiedBytes }?.let {
                lastNotifiedBytes = bytesRead
                MAIN_HANDLER.post {
                    // bytesRead is read when the task runs, not when it is posted, and
                    // contentLength may be -1 when the length is unknown.
                    it.onProgress(url, bytesRead, contentLength())
                }
            }

            return read
        }
    }

    companion object {
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }
}
