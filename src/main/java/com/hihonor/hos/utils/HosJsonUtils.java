/*
 * Turns server response JSON into resource objects for display. doJsonToObj decodes a
 * RemoteResponse with Moshi, and response2Resources and response2GroupResources walk its resource
 * groups and, through setDataByGroupResource, rewrap each raw resource as an OperationResourceImpl
 * built from that resource's own JSON. A resource is kept only while the shared
 * DefaultResourceFilterHelper.canExpose flag reads true; otherwise an exposure-failure event is
 * reported on it and it is dropped. The filter helper sits behind a lazy delegate that is forced
 * before the groups are walked.
 */
package com.hihonor.hos.utils;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.GroupInfo;
import com.hihonor.hos.api.operation.model.GroupResourceModel;
import com.hihonor.hos.api.operation.model.RemoteResponse;
import com.hihonor.hos.api.operation.model.ResourceGroupListModel;
import com.hihonor.hos.core.operation.resource.OperationResourceImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultResourceFilterHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.squareup.moshi.Moshi;
import kotlin.collections.CollectionsKt;
import unnamed.MoshiHolder;

/**
 * HosJsonUtils
 *
 */
public final class HosJsonUtils {
    private static final String TAG = "HosJsonUtils";
    /**
     * Created on the first getValue; its initializer returns DefaultResourceFilterHelper.INSTANCE.
     */
    private static final Lazy filterHelper$delegate = LazyKt.lazy(HosJsonUtils$filterHelper$2.INSTANCE);

    /**
     * INSTANCE
     */
    public static final HosJsonUtils INSTANCE = new HosJsonUtils();

    private HosJsonUtils() {
    }

    private DefaultResourceFilterHelper getFilterHelper() {
        return (DefaultResourceFilterHelper) filterHelper$delegate.getValue();
    }

    /**
     * 解析json
     *
     * @param json json
     * @return RemoteResponse RemoteResponse
     * @throws IOException IOException
     */
    public final RemoteResponse doJsonToObj(String json) throws IOException {
        Intrinsics.checkNotNullParameter(json, "json");
        MoshiHolder moshiHolder = MoshiHolder.INSTANCE;
        Moshi moshiBuild = MoshiHolder.moshi;
        JsonAdapter<RemoteResponse> jsonAdapter =
            moshiBuild.adapter(new HosJsonUtils$doJsonToObj$$inlined$fromJson$1().getType());
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshiBuild.adapter(objec…: TypeToken<T>() {}.type)");
        // Malformed JSON surfaces as an IOException from the adapter, and a literal JSON null
        // gives a null result.
        return jsonAdapter.fromJson(json);
    }

    private void setDataByGroupResource(ArrayList<OperationResource> list, ResourceGroupListModel resourceGroup) {
        Iterable<?> resources = resourceGroup.getResources();
        if (resources != null) {
            for (Object remoteResource : resources) {
                // Each raw resource is serialized back to JSON so OperationResourceImpl can be
                // built from text, whatever concrete type the group holds.
                String json = HosMoshiUtilsKt.toJson(remoteResource);
                OperationResourceImpl operation = new OperationResourceImpl(json);
                HosLog.logInfo("HosJsonUtils->setDataByGroupResource->operation:%s", operation);
                // Forces the lazy filter helper to initialize before its static canExpose flag is
                // read.
                INSTANCE.getFilterHelper();
                // 未通过过滤的资源做曝光失败上报，不加入结果
                if (!DefaultResourceFilterHelper.canExpose.get()) {
                    // The flag is read once per resource but is not computed from operation here,
                    // so while it is false every resource is reported and skipped; for example 3
                    // resources give 3 failure reports and add nothing.
                    HosHAUtils.INSTANCE.doExposureHAFail(operation);
                    continue;
                }
                // Kept resources are appended in order, so output follows group order, then
                // resource order.
                list.add(operation);
            }
        }
    }

    /**
     * 从请求响应中提取用于展示的数据
     *
     * @param groupList groupList
     * @return List List
     */
    public final List<OperationResource> response2Resources(List<ResourceGroupListModel> groupList) {
        HosLog.logDebug("HosJsonUtils->result2Resources->start->resourceGroupList size:%s",
            groupList != null ? Integer.valueOf(groupList.size()) : null);
        List<OperationResource> resourcesResult;
        // Null or empty input returns a new mutable empty list, while the other branch returns a
        // read-only copy.
        if (groupList == null || groupList.isEmpty()) {
            resourcesResult = new ArrayList<>();
        } else {
            ArrayList<OperationResource> resultList = new ArrayList<>();
            getFilterHelper();
            HosLog.logDebug("DefaultResourceFilterHelper->initFilterCondition->start");
            for (ResourceGroupListModel resourceGroup : groupList) {
                INSTANCE.setDataByGroupResource(resultList, resourceGroup);
            }
            // With groups of 2 and 3 resources and the flag true, the flattened result has 5
            // entries; with the flag false it has 0.
            resourcesResult = CollectionsKt.toList(resultList);
        }
        HosLog.logInfo("HosJsonUtils->response2Resources->resultSize:%s", resourcesResult.size());
        return resourcesResult;
    }

    /**
     * 从请求响应中提取用于展示的该组数据
     *
     * @param groupList groupList
     * @return List List
     */
    public final List<GroupResourceModel> response2GroupResources(List<ResourceGroupListModel> groupList) {
        HosLog.logDebug("HosJsonUtils->response2GroupResources->start->resourceGroupList size:%s", groupList != null ? Integer.valueOf(groupList.size()) : null);
        List<GroupResourceModel> resourcesResult;
        if (groupList == null || groupList.isEmpty()) {
            resourcesResult = new ArrayList<>();
        } else {
            ArrayList<GroupResourceModel> groupResult = new ArrayList<>();
            getFilterHelper();
            HosLog.logDebug("DefaultResourceFilterHelper->initFilterCondition->start");
            for (ResourceGroupListModel resourceGroup : groupList) {
                String spaceCode = resourceGroup.getSpaceCode();
                String spaceQueryErrorCode = resourceGroup.getSpaceQueryErrorCode();
                List<String> recallSourceTypes = resourceGroup.getRecallSourceTypes();
                GroupInfo groupInfo = resourceGroup.getGroupInfo();
                // A fresh list per group keeps each group's resources apart instead of flattening
                // them.
                ArrayList<OperationResource> resourceResult = new ArrayList<>();
                INSTANCE.setDataByGroupResource(resourceResult, resourceGroup);
                List resourceList = CollectionsKt.toList(resourceResult);
                // A group is added even when all its resources were filtered out, so there is one
                // model per input group, with an empty resource list where none survived.
                groupResult.add(new GroupResourceModel(spaceCode, spaceQueryErrorCode, recallSourceTypes, groupInfo, resourceList));
            }
            resourcesResult = CollectionsKt.toList(groupResult);
        }
        HosLog.logInfo("HosJsonUtils->response2GroupResources->resultSize:%s", resourcesResult.size());
        return resourcesResult;
    }
}
