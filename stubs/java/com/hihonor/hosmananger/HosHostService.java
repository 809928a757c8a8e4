// Stand-in for the HOS host service in the other app (com.hihonor.id / com.hihonor.servicecenter): answers the SDK's command codes from a data folder and records every request it receives.
package com.hihonor.hosmananger;

import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.hihonor.hosmananger.aidl.ISDKServiceInterface;
import com.hihonor.hosmananger.aidl.RemoteCallResultCallBack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowBinder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class HosHostService extends ISDKServiceInterface.Stub {
    /**
     * One request as the host received it, params already unzipped.
     */
    public static final class Call {
        public final String cmdCode;
        public final String params;

        Call(String cmdCode, String params) {
            this.cmdCode = cmdCode;
            this.params = params;
        }
    }

    private static final class Answer {
        final int code;
        final String message;
        final String data;

        Answer(int code, String message, String data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private final File dataDir;
    final JSONObject host;
    final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<JSONObject> recentServices = new ArrayList<>();

    HosHostService(File dataDir) throws Exception {
        this.dataDir = dataDir;
        this.host = readJson("host.json");
    }

    /**
     * The requests received with this command code, oldest first.
     */
    public List<Call> calls(String cmdCode) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.cmdCode.equals(cmdCode)) {
                found.add(call);
            }
        }
        return found;
    }

    @Override
    public void callRemote(String cmdCode, String params, boolean isZip, IBinder callback, int sdkVersion) {
        String text = isZip ? unzip(params) : params;
        calls.add(new Call(cmdCode, text));
        Answer answer;
        try {
            answer = answer(cmdCode, text);
        } catch (Exception e) {
            answer = new Answer(500, e.toString(), "");
        }
        if (callback == null) {
            return;
        }
        boolean zipped = isZip && !answer.data.isEmpty();
        try {
            RemoteCallResultCallBack.Stub.asInterface(callback).onRemoteCallResult(cmdCode, answer.code,
                    zipped ? zip(answer.data) : answer.data, answer.message, zipped);
        } catch (RemoteException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Answer answer(String cmdCode, String params) throws Exception {
        switch (cmdCode) {
            case "remoteResourceData":
                return ok(groups(readJson("resources.json"), new JSONObject(params).getJSONArray("boothInfo")));
            case "remoteSceneBizRes":
                String bizCode = new JSONObject(params).getString("bizCode");
                return ok(groups(readJson("scene_resources.json"), new JSONArray().put(new JSONObject().put("boothId", bizCode))));
            case "remoteSpaceConfig":
                return ok(read("space_config.json"));
            case "remoteCommonRes":
                return ok(read("common_resources.json"));
            case "recentService":
                return recentService(new JSONObject(params));
            case "hosCommonConfigMethod":
                JSONObject config = new JSONObject(params);
                return "getVersionCode".equals(config.optString("subMethod"))
                        ? ok(String.valueOf(host.getLong("versionCode"))) : new Answer(404, "unknown subMethod", "");
            case "hosCheckAppPermission":
                return checkPermissions(params);
            case "hosInstallAppMethod":
                return ok(installable(params) ? "200" : "400004");
            case "exeClickTrack":
            case "exeSpecialEventTrack":
            case "exeExposureTrack":
            case "exeCommonEventTrack":
            case "exeExceptionTrack":
            case "exeSfDirectInstallApp":
            case "exeSfDownOrRecallApp":
            case "exeSfOpenAppPermission":
            case "exeSfWeChatService":
                return new Answer(200, "IS_OK", "");
            default:
                return new Answer(404, "unknown method " + cmdCode, "");
        }
    }

    private static Answer ok(String data) {
        return new Answer(200, "success", data);
    }

    /**
     * One group per requested booth with the resources the data folder holds for its space code.
     */
    private static String groups(JSONObject resourcesBySpace, JSONArray booths) throws Exception {
        JSONArray groups = new JSONArray();
        for (int i = 0; i < booths.length(); i++) {
            String spaceCode = booths.getJSONObject(i).getString("boothId");
            JSONArray stored = resourcesBySpace.optJSONArray(spaceCode);
            JSONArray resources = new JSONArray();
            for (int j = 0; stored != null && j < stored.length(); j++) {
                resources.put(new JSONObject(stored.getJSONObject(j).toString()).put("spaceCode", spaceCode));
            }
            groups.put(new JSONObject().put("spaceCode", spaceCode).put("resources", resources));
        }
        return new JSONObject().put("spaceResourceGroupList", groups).toString();
    }

    private Answer recentService(JSONObject params) throws Exception {
        synchronized (recentServices) {
            switch (params.optString("mode")) {
                case "insert":
                    JSONArray services = new JSONArray(params.getString("services"));
                    for (int i = 0; i < services.length(); i++) {
                        recentServices.add(services.getJSONObject(i));
                    }
                    return ok("");
                case "delete":
                    String id = params.getString("id");
                    recentServices.removeIf(service -> id.equals(service.optString("id")));
                    return ok("");
                case "query":
                    JSONArray found = new JSONArray();
                    for (JSONObject service : recentServices) {
                        if (matches(service, params)) {
                            found.put(service);
                        }
                    }
                    return ok(found.toString());
                default:
                    return new Answer(40036, "unknown mode", "");
            }
        }
    }

    /**
     * A stored service matches a query when it has every query field (other than mode) with the
     * same value.
     */
    private static boolean matches(JSONObject service, JSONObject query) {
        for (Iterator<String> keys = query.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!"mode".equals(key) && !query.optString(key).equals(service.optString(key, null))) {
                return false;
            }
        }
        return true;
    }

    private Answer checkPermissions(String joined) throws Exception {
        JSONArray known = host.getJSONArray("knownPermissions");
        List<String> knownList = new ArrayList<>();
        for (int i = 0; i < known.length(); i++) {
            knownList.add(known.getString(i));
        }
        for (String permission : joined.split("\\*\\*_\\*\\*")) {
            if (!knownList.contains(permission)) {
                return new Answer(400, "unknown permission " + permission, "");
            }
        }
        return ok("");
    }

    private boolean installable(String resource) throws Exception {
        JSONArray packages = host.getJSONArray("installablePackages");
        for (int i = 0; i < packages.length(); i++) {
            if (resource.contains("\"" + packages.getString(i) + "\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls the app's provider the way the host reports frequency-control results, as the given
     * calling package, with the results in the data folder.
     */
    public Bundle sendFrequencyControl(Context context, String authority, String callerPackage) throws Exception {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        try {
            ContentProvider provider = client.getLocalContentProvider();
            int uid = context.getPackageManager().getPackageUid(callerPackage, 0);
            ShadowBinder.setCallingUid(uid);
            AttributionSource caller = new AttributionSource.Builder(uid).setPackageName(callerPackage).build();
            return provider.getIContentProvider().call(caller, authority, "frequencyControl", read("frequency_control.json"), null);
        } finally {
            ShadowBinder.reset();
            client.close();
        }
    }

    private JSONObject readJson(String name) throws Exception {
        return new JSONObject(read(name));
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Compressed payloads travel as gzip bytes held in an ISO-8859-1 string; text that is not
     * gzip passes unchanged.
     */
    private static String unzip(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        if (bytes.length < 2 || bytes[0] != (byte) 0x1f || bytes[1] != (byte) 0x8b) {
            return text;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String zip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toString(StandardCharsets.ISO_8859_1.name());
    }
}
