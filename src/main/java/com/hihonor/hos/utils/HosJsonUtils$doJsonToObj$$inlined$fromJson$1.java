package com.hihonor.hos.utils;

import com.hihonor.hos.api.operation.model.RemoteResponse;

import com.hihonor.servicecore.utils.TypeToken;

/**
 * Reified type parameter retainer for inline function [fromJson].
 */
public final class HosJsonUtils$doJsonToObj$$inlined$fromJson$1 extends TypeToken<RemoteResponse> {
}
