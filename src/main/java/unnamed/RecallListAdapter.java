/*
 * Adapts a list of RecallListModel objects to OperationResource.IRecallList by wrapping each model
 * in a RecallInfoAdapter.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.RecallListModel;

import java.util.ArrayList;
import java.util.List;

public final class RecallListAdapter implements OperationResource.IRecallList {
    public final List<RecallListModel> recallModels;

    public RecallListAdapter(List<RecallListModel> recallModels) {
        this.recallModels = recallModels;
    }

    @Override
    public final List<OperationResource.IRecallInfo> getRecallList() {
        // A new list is built on every call, so callers may change it; a null model list gives an
        // empty list, not null.
        List<OperationResource.IRecallInfo> recalls = new ArrayList<>();
        if (recallModels != null) {
            for (RecallListModel m : recallModels) {
                recalls.add(new RecallInfoAdapter(m));
            }
        }
        return recalls;
    }
}
