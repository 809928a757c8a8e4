/*
 * Marker annotation that is kept only in source and is absent from compiled classes.
 */
package com.hihonor.smartservice.base.data.network.model.requset

@Retention(AnnotationRetention.SOURCE)
annotation class OffPersonalRec
