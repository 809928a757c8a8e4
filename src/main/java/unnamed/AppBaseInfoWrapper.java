/*
 * Adapts an AppBaseInfoModel to the OperationResource.IAppInfo.IAppBaseInfo interface by
 * forwarding each getter to the wrapped model's getter of the same name.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.AppBaseInfoModel;

public final class AppBaseInfoWrapper implements OperationResource.IAppInfo.IAppBaseInfo {
    public final AppBaseInfoModel model;

    /**
     * Stores the model without a null check. A null model makes every getter return null instead
     * of throwing.
     */
    public AppBaseInfoWrapper(AppBaseInfoModel appBaseInfoModel) {
        this.model = appBaseInfoModel;
    }

    @Override
    public final String getAppChannel() {
        AppBaseInfoModel appBaseInfoModel = this.model;
        return appBaseInfoModel != null ? appBaseInfoModel.getAppChannel() : null;
    }

    @Override
    public final String getAppId() {
        AppBaseInfoModel appBaseInfoModel = this.model;
        return appBaseInfoModel != null ? appBaseInfoModel.getAppId() : null;
    }

    @Override
    public final String getAppPkgName() {
        AppBaseInfoModel appBaseInfoModel = this.model;
        return appBaseInfoModel != null ? appBaseInfoModel.getAppPkgName() : null;
    }

    @Override
    public final String getAppStatus() {
        AppBaseInfoModel appBaseInfoModel = this.model;
        return appBaseInfoModel != null ? appBaseInfoModel.getAppStatus() : null;
    }
}
