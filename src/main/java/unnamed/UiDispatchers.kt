/*
 * Runs a block on the calling thread and logs, never rethrows, any Throwable it raises, with
 * distinct messages for RemoteException and SecurityException.
 */
package unnamed

import android.os.RemoteException
import com.hihonor.smartservice.utils.L

object UiDispatchers {
    fun runOnUiThread(block: () -> Unit) {
        try {
            block()
        } catch (e: RemoteException) {
            L.e("ExceptionUtils RemoteException ${e.message}")
        } catch (e: SecurityException) {
            L.e("ExceptionUtils SecurityException ${e.message}")
        } catch (e: Throwable) {
            L.e("ExceptionUtils e ${e.message}")
        }
    }
}
