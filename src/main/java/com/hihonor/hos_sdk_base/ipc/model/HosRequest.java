/*
 * Holds one request that cannot change once built: the private constructor copies the nested
 * Builder's fields, so reusing or changing the builder afterwards leaves built requests as they
 * were. Unset fields give an empty method, a null params string and no compression.
 */
package com.hihonor.hos_sdk_base.ipc.model;

/**
 * One request to the host service: the command code (method), its params string and whether the
 * payload travels compressed.
 */
public class HosRequest {
    private final String method;
    private final String params;
    private final boolean zipExpected;

    private HosRequest(Builder builder) {
        this.method = builder.method;
        this.params = builder.params;
        this.zipExpected = builder.zipExpected;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }

    public boolean isZipExpected() {
        return zipExpected;
    }

    public static class Builder {
        private String method = "";
        private String params;
        private boolean zipExpected;

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setIsZipExpected(Boolean zipExpected) {
            // Boolean.TRUE.equals turns null into false, where unboxing null would throw.
            this.zipExpected = Boolean.TRUE.equals(zipExpected);
            return this;
        }

        public HosRequest build() {
            return new HosRequest(this);
        }
    }
}
