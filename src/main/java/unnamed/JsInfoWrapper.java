/*
 * Adapts a JSParamModel to the IJsInfo interface. It exposes the model's show URL, minimum
 * platform version, show package name, preload value and version code. Each getter returns an
 * empty string instead of null, both when no model was given and when the model's field is null.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.JSParamModel;

public final class JsInfoWrapper implements OperationResource.ICardInfo.IJsInfo {
    /**
     * May be null; each getter checks it before reading.
     */
    public final JSParamModel jsParamModel;

    public JsInfoWrapper(JSParamModel jsParamModel) {
        this.jsParamModel = jsParamModel;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IJsInfo
    public final String getJsUrl() {
        String showUrl;
        JSParamModel model = this.jsParamModel;
        // The assignment inside the condition reads the field only once; an empty string is
        // returned for a null model or a null URL.
        return (model == null || (showUrl = model.getShowUrl()) == null) ? "" : showUrl;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IJsInfo
    public final String getMinPlatformVersion() {
        String minPlatformVersion;
        JSParamModel model = this.jsParamModel;
        return (model == null || (minPlatformVersion = model.getMinPlatformVersion()) == null) ? "" : minPlatformVersion;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IJsInfo
    public final String getPackageName() {
        String showPackageName;
        JSParamModel model = this.jsParamModel;
        // The package name comes from getShowPackageName, not from a plain package field.
        return (model == null || (showPackageName = model.getShowPackageName()) == null) ? "" : showPackageName;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IJsInfo
    public final String getPreload() {
        String preload;
        JSParamModel model = this.jsParamModel;
        // preload is passed through as the model's string and is not parsed.
        return (model == null || (preload = model.getPreload()) == null) ? "" : preload;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IJsInfo
    public final String getVersionCode() {
        String versionCode;
        JSParamModel model = this.jsParamModel;
        return (model == null || (versionCode = model.getVersionCode()) == null) ? "" : versionCode;
    }
}
