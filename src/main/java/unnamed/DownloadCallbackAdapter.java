/*
 * Adapts an IPC HosResponseCallback to an IDownOrRecallCallback, passing each response's code,
 * message and data on, then logging the code and message at debug level.
 */
package unnamed;

import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

public final class DownloadCallbackAdapter extends HosResponseCallback {
    public final IDownOrRecallCallback callback;

    /**
     * 结果回调函数
     *
     * @param response 结果集：code、message、data
     */
    @Override
    public final void onResponse(HosResponse response) {
        // A null response still reaches the callback, as code 9002 with a fixed message and null
        // data. A null callback skips forwarding, but the log line below is still written.
        if (response == null) {
            if (callback != null) {
                callback.onResult(9002, "AIDL CALLBACK IS NULL", null);
            }
        } else {
            if (callback != null) {
                callback.onResult(response.code, response.message, response.data);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("OAP->code:");
        sb.append(response != null ? Integer.valueOf(response.code) : null);
        sb.append(",msg:");
        sb.append(response != null ? response.message : null);
        HosLog.logDebug(sb.toString());
    }

    public DownloadCallbackAdapter(IDownOrRecallCallback iDownOrRecallCallback) {
        this.callback = iDownOrRecallCallback;
    }
}
