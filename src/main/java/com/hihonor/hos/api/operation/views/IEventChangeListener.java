/*
 * Callback contract: given an operation resource and an event, produce a result of type RETURN.
 */
package com.hihonor.hos.api.operation.views;

import com.hihonor.hos.api.operation.OperationResource;

public interface IEventChangeListener<RESOURCE, RETURN> {

  RETURN onChangeEvent(OperationResource resource, RESOURCE event);

}
