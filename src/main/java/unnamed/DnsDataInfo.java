/*
 * Immutable record of twelve string fields about a host lookup, assembled through the nested
 * Builder. Callers chain setters, then build() hands the builder to the constructor, which copies
 * each field through the Builder's static getters. A field stays null unless its setter was
 * called, and no setter checks or converts its value, so counts, flags and timestamps keep
 * whatever text the caller supplied. Values are copied at construction, so later changes to the
 * builder leave a built instance untouched and one builder can produce several instances.
 */
package unnamed;

public final class DnsDataInfo {
    public final String appId;
    public final String host;
    public final String analysisType;
    public final String count;
    public final String httpCount;
    public final String localCount;
    public final String success;
    public final String networkType;
    public final String subnetMask;
    public final String isCache;
    public final String startTimestamp;
    public final String endTimestamp;

    /**
     * Mutable accumulator whose fields are public, so they can also be assigned directly before
     * build() without going through the setters.
     */
    public static class Builder {
        public String appId;
        public String host;
        public String analysisType;
        public String count;
        public String httpCount;
        public String localCount;
        public String success;
        public String networkType;
        public String subnetMask;
        public String isCache;
        public String startTimestamp;
        public String endTimestamp;

        /**
         * These static accessors take the builder as an argument rather than reading from this.
         * The outer constructor uses them to read each field in turn.
         */
        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getHost(Builder builder) {
            return builder.host;
        }

        public static String getStartTimestamp(Builder builder) {
            return builder.startTimestamp;
        }

        public static String getEndTimestamp(Builder builder) {
            return builder.endTimestamp;
        }

        public static String getAnalysisType(Builder builder) {
            return builder.analysisType;
        }

        public static String getCount(Builder builder) {
            return builder.count;
        }

        public static String getHttpCount(Builder builder) {
            return builder.httpCount;
        }

        public static String getLocalCount(Builder builder) {
            return builder.localCount;
        }

        public static String getSuccess(Builder builder) {
            return builder.success;
        }

        public static String getNetworkType(Builder builder) {
            return builder.networkType;
        }

        public static String getSubnetMask(Builder builder) {
            return builder.subnetMask;
        }

        public static String getIsCache(Builder builder) {
            return builder.isCache;
        }

        /**
         * Each call makes a new instance from the builder's current values, so calling it twice
         * with a setter in between gives two records that differ in that field.
         */
        public DnsDataInfo build() {
            return new DnsDataInfo(this);
        }

        /**
         * Every setter returns this so calls can be chained, and a later call for the same field
         * overwrites the earlier value; passing null resets the field to unset.
         */
        public Builder setAnalysisType(String analysisType) {
            this.analysisType = analysisType;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCount(String count) {
            this.count = count;
            return this;
        }

        public Builder setEndTimestamp(String endTimestamp) {
            this.endTimestamp = endTimestamp;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setHttpCount(String httpCount) {
            this.httpCount = httpCount;
            return this;
        }

        public Builder setIsCache(String isCache) {
            this.isCache = isCache;
            return this;
        }

        public Builder setLocalCount(String localCount) {
            this.localCount = localCount;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setStartTimestamp(String startTimestamp) {
            this.startTimestamp = startTimestamp;
            return this;
        }

        public Builder setSubnetMask(String subnetMask) {
            this.subnetMask = subnetMask;
            return this;
        }

        public Builder setSuccess(String success) {
            this.success = success;
            return this;
        }
    }

    /**
     * Public, so an instance can also be made from a builder without calling build(). A null
     * builder throws NullPointerException at the first static getter, which dereferences it.
     */
    public DnsDataInfo(Builder builder) {
        this.appId = Builder.getAppId(builder);
        this.host = Builder.getHost(builder);
        this.analysisType = Builder.getAnalysisType(builder);
        this.count = Builder.getCount(builder);
        this.httpCount = Builder.getHttpCount(builder);
        this.localCount = Builder.getLocalCount(builder);
        this.success = Builder.getSuccess(builder);
        this.networkType = Builder.getNetworkType(builder);
        this.subnetMask = Builder.getSubnetMask(builder);
        this.isCache = Builder.getIsCache(builder);
        this.startTimestamp = Builder.getStartTimestamp(builder);
        this.endTimestamp = Builder.getEndTimestamp(builder);
    }

    @Override
    public String toString() {
        // Concatenation prints an unset field as null inside the quotes, for example host='null',
        // so an unset field and the literal text "null" render alike.
        return "DnsDataInfo{appId='" + appId + "', host='" + host + "', analysisType='" + analysisType + "', count='" + count
                + "', httpCount='" + httpCount + "', localCount='" + localCount + "', success='" + success + "', networkType='" + networkType
                + "', subnetMask='" + subnetMask + "', isCache='" + isCache + "', startTimestamp='" + startTimestamp + "', endTimestamp='" + endTimestamp
                + "'}";
    }
}
