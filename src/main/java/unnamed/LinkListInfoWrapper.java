/*
 * Exposes a list of LinkMsgModel objects as a JSON string through ILinkInfoForAGInfo, using the
 * shared Moshi helper.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.LinkMsgModel;
import com.hihonor.hos.utils.HosMoshiUtilsKt;

import java.util.List;

public final class LinkListInfoWrapper implements OperationResource.ILinkInfoForAGInfo {
    public final List<LinkMsgModel> links;

    public LinkListInfoWrapper(List<LinkMsgModel> list) {
        this.links = list;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ILinkInfoForAGInfo
    public final String getLinkListString() {
        List<LinkMsgModel> list = this.links;
        // A null list and a null serialization result both yield an empty string; an empty list is
        // still serialized.
        if (list != null) {
            String json = HosMoshiUtilsKt.toJson(list);
            if (json != null) {
                return json;
            }
        }
        return "";
    }
}
