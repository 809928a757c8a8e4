/*
 * Exposes the package name and landing page URL of a preloaded app model through the recall app
 * info interface.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.PreloadAppInfoModel;

/**
 * 预下发应用信息类
 * 用于操作API应用回捞资源信息
 */
public final class RecallAppInfoWrapper implements OperationResource.IRecallAppInfo {
    public final PreloadAppInfoModel preloadAppInfo;

    public RecallAppInfoWrapper(PreloadAppInfoModel preloadAppInfo) {
        this.preloadAppInfo = preloadAppInfo;
    }

    @Override
    public String getAppPackName() {
        PreloadAppInfoModel preloadAppInfoModel = preloadAppInfo;
        if (preloadAppInfoModel != null) {
            return preloadAppInfoModel.getAppPkgName();
        }
        // Unlike the card wrapper's getters, these return null, not "", when the model is absent,
        // so callers must check.
        return null;
    }

    @Override
    public String getLandingPageUrl() {
        PreloadAppInfoModel preloadAppInfoModel = preloadAppInfo;
        if (preloadAppInfoModel != null) {
            return preloadAppInfoModel.getLandingPageUrl();
        }
        return null;
    }
}
