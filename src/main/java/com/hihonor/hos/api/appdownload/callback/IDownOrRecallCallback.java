/*
 * Callback contract receiving a result code, message and operator string.
 */
package com.hihonor.hos.api.appdownload.callback;

public interface IDownOrRecallCallback {
  void onResult(Integer code, String message, String operator);
}
