/*
 * Default exposure listener that forwards each event through HosCallClient. It logs the event,
 * serializes the resource to JSON, bundles that JSON with the event's ExposureData and any custom
 * data into a map, and enqueues an "exeExposureTrack" request whose params are that map rendered
 * as JSON.
 */
package com.hihonor.hos.api.operation.views.listener;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.views.IEventChangeListener;
import com.hihonor.hos.api.operation.views.event.ExposureEvent;
import com.hihonor.hos.utils.HosMoshiUtilsKt;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DefaultEventChaneListener implements IEventChangeListener {

  public void onChangeEvent(OperationResource resource, ExposureEvent event) {
    Intrinsics.checkNotNullParameter(event, "resource");
    HosLog.logInfo("onChangeEvent->event:%s", new Object[]{event});
    // A null resource or a null JSON form ends the call after logging, so no request is sent.
    if (resource == null) {
      return;
    }
    String jsonString = resource.toJsonString();
    if (jsonString == null) {
      return;
    }
    HashMap hashMap = new HashMap();
    hashMap.put("exposure", event.toData());
    hashMap.put("resource", jsonString);
    String mCustomData = event.getMCustomData();
    if (mCustomData != null) {
      hashMap.put("customData", mCustomData);
    }
    HosLog.logInfo("onChangeEvent->exeExposureTrack->event:%s", new Object[]{hashMap});
    final HosRequest build = new HosRequest.Builder().setMethod("exeExposureTrack").setParams(HosMoshiUtilsKt.toJson(hashMap))
      .build();
    // Enqueued with no callback, so the outcome of the request is neither awaited nor observed.
    HosCallClient.getInstance().newCall(build).enqueue(null);
  }

  @Override
  public Object onChangeEvent(OperationResource operationResource, Object exposureEvent) {
    onChangeEvent(operationResource, (ExposureEvent) exposureEvent);
    return Unit.INSTANCE;
  }

}
