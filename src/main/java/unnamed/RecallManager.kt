/*
 * Relays recall events (dialog clicks, recall results, app starts, dialog alerts) to one
 * registered RecallCallback, dispatching each callback off the calling thread through runAsync. It
 * also keeps a readiness flag that acts as a recall lock. A "dialog_recall" click closes the lock.
 * It reopens after 3000 ms on the main looper, on a nonzero onRecall code, on onStartApp, or on
 * onDestroy. Callers read the lock through isSystemRecallReady.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.hihonor.servicecore.recall.callback.RecallCallback
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

object RecallManager {

    @Volatile
    private var callback: RecallCallback? = null

    // 召回接口锁，默认不锁
    private var systemRecallReady = AtomicBoolean(true)

    @Volatile
    private var recalling: Boolean = false


    /**
     * Registering a callback also sets recalling to true; onRecall and onDestroy set it back to
     * false.
     */
    @Synchronized
    fun setCallback(callback: RecallCallback?) {
        recalling = true
        this.callback = callback
    }

    fun onDialogClick(position: String) {
        RecallLogger.info("onDialogClick position: $position")
        if(position == "dialog_recall"){
            lockRecall()
        }
        // The let captures the current callback once, so the block passed to runAsync calls that
        // captured instance even if setCallback later replaces it.
        callback?.let {
            runAsync {
                it.onDialogClick(position)
            }
        }
    }

    /**
     * A code of 0 leaves the lock closed, so it stays closed until the delayed reset, onStartApp
     * or onDestroy reopens it.
     */
    @Synchronized
    fun onRecall(code: Int, message: String?) {
        RecallLogger.info("onRecall message,code:$code,message: $message")
        recalling=false
        // code 不为 0 时直接解除锁，允许再次触发召回
        if (code != 0) {
            setSystemRecallReady(true)
        }
        callback?.let {
            runAsync{
                it.onRecall(code, message)
            }
        }
    }

    fun onStartApp(code: Int, message: String?) {
        RecallLogger.info("onStartApp message,code:$code,message: $message")
        callback?.let {
            runAsync{
                it.onStartApp(code, message)
            }
        }
        setSystemRecallReady(true)
    }

    fun onAlertDialog() {
        RecallLogger.info("onAlertDialog success")
        callback?.let {
            runAsync{
                it.onAlertDialog()
            }
        }
    }

    fun runAsync(block: () -> Unit) {
        try {
            AsyncExecutor.execute(block)
        } catch (reject: RejectedExecutionException) {
            RecallLogger.error("thread pll reject,new thread return")
            Thread {
                runBlockSafely(block)
            }.start()
        } catch (exception: Exception) {
            RecallLogger.error("call back async fail,return sync: ${exception.message}")
        }
    }

    fun runBlockSafely(block: () -> Unit) {
        block()
    }

    fun lockRecall() {
        setSystemRecallReady(false)
        try {
            // The reset runs 3000 ms later on the main thread; if posting throws, the lock reopens
            // at once so recall is not left blocked.
            Handler(Looper.getMainLooper()).postDelayed({
                resetRecallLock()
            }, 3000)
        } catch (e: Exception) {
            RecallLogger.error("onRecallLock reset error:${e.message}")
            systemRecallReady.set(true)
        }
    }

    fun resetRecallLock() {
        RecallLogger.info("onRecallLock,reset")
        systemRecallReady.set(true)
    }

    fun isSystemRecallReady() = systemRecallReady.get()

    private fun setSystemRecallReady(isReady: Boolean) {
        if (isReady) {
            RecallLogger.info("setSystemRecallReady true")
        } else {
            RecallLogger.info("setSystemRecallReady false")
        }
        systemRecallReady.set(isReady)
    }

    // 销毁时立即解除召回锁
    fun onDestroy(){
        RecallLogger.info("destroy setSystemRecallReady true")
        systemRecallReady.set(true)
        recalling=false;
    }
}
