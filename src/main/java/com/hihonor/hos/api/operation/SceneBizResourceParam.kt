/*
 * Holds the parameters for a scene business request: bizCode, apiVersion, requestId, the query,
 * path and body parameters as strings, and an optional Bundle. It follows the same pattern as
 * ResourceReqParam. Every value lives only in Builder, and the getters read through to it, so
 * objects built from one builder all show its latest values. String fields that are never set read
 * as empty strings, never null, and only extraData can be null.
 */
package com.hihonor.hos.api.operation

import android.os.Bundle

class SceneBizResourceParam private constructor(private val builder: Builder) {
    companion object {
        const val TAG = "SceneBizResourceParam"
    }

    val bizCode: String get() {
        return builder.bizCode
    }

    val apiVersion: String get() {
        return builder.apiVersion
    }

    val requestId: String get() {
        return builder.requestId
    }

    /**
     * Query, path and body parameters are returned exactly as given, with no encoding or checking
     * here.
     */
    val queryParam: String get() {
        return builder.queryParam
    }

    val pathParam: String get() {
        return builder.pathParam
    }

    val bodyParam: String get() {
        return builder.bodyParam
    }

    val extraData: Bundle? get() {
        return builder.extra
    }

    class Builder {
        internal var bizCode: String = ""
        internal var apiVersion: String = ""
        internal var requestId: String = ""
        internal var queryParam: String = ""
        internal var pathParam: String = ""
        internal var bodyParam: String = ""
        internal var extra: Bundle? = null

        fun setBizCode(bizCode: String): Builder {
            this.bizCode = bizCode
            return this
        }

        fun setApiVersion(apiVersion: String): Builder {
            this.apiVersion = apiVersion
            return this
        }

        fun setRequestId(requestId: String): Builder {
            this.requestId = requestId
            return this
        }

        fun setQueryParam(queryParam: String): Builder {
            this.queryParam = queryParam
            return this
        }

        fun setPathParam(pathParam: String): Builder {
            this.pathParam = pathParam
            return this
        }

        fun setBodyParam(bodyParam: String): Builder {
            this.bodyParam = bodyParam
            return this
        }

        fun setExtraData(extra: Bundle?): Builder {
            this.extra = extra
            return this
        }

        /**
         * Each call wraps the same builder again instead of copying it.
         */
        fun build() = SceneBizResourceParam(this)
    }
}
