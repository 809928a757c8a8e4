/*
 * Presents one banner's model through the IBannerInfo getters, and every getter returns a non-null
 * string. Most getters walk a nullable chain: the model, then its base or extension part, then one
 * field. They return an empty string as soon as any link is null. The extension-info getter
 * instead serializes the DpRelativeCardInfoModel part to JSON with HosMoshiUtilsKt.toJson. Both
 * fields are set once in the constructor and are final, so repeated calls read the same data.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.AdExtInfoModel;
import com.hihonor.hos.api.operation.model.BannerBaseInfoModel;
import com.hihonor.hos.api.operation.model.BannerExtInfoModel;
import com.hihonor.hos.api.operation.model.BannerInfoModel;
import com.hihonor.hos.api.operation.model.DpRelativeCardInfoModel;
import com.hihonor.hos.utils.HosMoshiUtilsKt;

public final class BannerInfoResource implements OperationResource.IBannerInfo {

    /**
     * May be null, and every getter that reads it checks for null first.
     */
    public final BannerInfoModel bannerInfo;

    /**
     * Kept apart from the model. getBannerUid returns it, or an empty string when it is null.
     */
    public final String bannerUid;

    /**
     * Neither argument is checked, so null is accepted for either and reads back as empty strings.
     */
    public BannerInfoResource(String bannerUid, BannerInfoModel bannerInfoModel) {
        this.bannerUid = bannerUid;
        this.bannerInfo = bannerInfoModel;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerExtInfo() {
        BannerExtInfoModel bannerExtInfo;
        DpRelativeCardInfoModel dpRelativeCardInfo;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        // Three links must be non-null: the model, its extension info and that info's
        // DpRelativeCardInfoModel. If any is missing, an empty string is returned and nothing is
        // serialized.
        if (bannerInfoModel != null && (bannerExtInfo = bannerInfoModel.getBannerExtInfo()) != null && (dpRelativeCardInfo = bannerExtInfo.getDpRelativeCardInfo()) != null) {
            // A null result from toJson also becomes an empty string, so callers cannot tell it
            // apart from an absent card.
            String json = HosMoshiUtilsKt.toJson(dpRelativeCardInfo);
            return json == null ? "" : json;
        }
        return "";
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerJumpTarget() {
        BannerBaseInfoModel bannerBaseInfo;
        String target;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        // Each assignment in the condition runs only after the link before it passed its null
        // check, so short-circuiting avoids any null dereference. For example, a model with no
        // base info yields an empty string at the second test.
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (target = bannerBaseInfo.getTarget()) == null) ? "" : target;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerName() {
        BannerBaseInfoModel bannerBaseInfo;
        String bannerName;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (bannerName = bannerBaseInfo.getBannerName()) == null) ? "" : bannerName;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerPicUrl() {
        BannerBaseInfoModel bannerBaseInfo;
        String coverPicUrl;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        // Reads coverPicUrl. getCoverPicUnfoldUrl reads the separate coverPicUnfoldUrl field of
        // the same base info.
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (coverPicUrl = bannerBaseInfo.getCoverPicUrl()) == null) ? "" : coverPicUrl;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerSize() {
        BannerBaseInfoModel bannerBaseInfo;
        String bannerSize;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (bannerSize = bannerBaseInfo.getBannerSize()) == null) ? "" : bannerSize;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerType() {
        BannerBaseInfoModel bannerBaseInfo;
        String type;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (type = bannerBaseInfo.getType()) == null) ? "" : type;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBannerUid() {
        // This is the only getter not backed by the model, so it still returns the uid when
        // bannerInfo is null.
        String str = this.bannerUid;
        return str == null ? "" : str;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBrand() {
        BannerBaseInfoModel bannerBaseInfo;
        String brand;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (brand = bannerBaseInfo.getBrand()) == null) ? "" : brand;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getBrief() {
        BannerBaseInfoModel bannerBaseInfo;
        String brief;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (brief = bannerBaseInfo.getBrief()) == null) ? "" : brief;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getButtonText() {
        BannerExtInfoModel bannerExtInfo;
        AdExtInfoModel adExtInfo;
        String buttonText;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        // Goes one level deeper than the others: model, extension info, its AdExtInfoModel, then
        // the button text. A null at any of these four steps yields an empty string.
        return (bannerInfoModel == null || (bannerExtInfo = bannerInfoModel.getBannerExtInfo()) == null || (adExtInfo = bannerExtInfo.getAdExtInfo()) == null || (buttonText = adExtInfo.getButtonText()) == null) ? "" : buttonText;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.IBannerInfo
    public final String getCoverPicUnfoldUrl() {
        BannerBaseInfoModel bannerBaseInfo;
        String coverPicUnfoldUrl;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        return (bannerInfoModel == null || (bannerBaseInfo = bannerInfoModel.getBannerBaseInfo()) == null || (coverPicUnfoldUrl = bannerBaseInfo.getCoverPicUnfoldUrl()) == null) ? "" : coverPicUnfoldUrl;
    }
}
