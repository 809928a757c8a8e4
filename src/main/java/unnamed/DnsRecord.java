package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * A record for `key` with a max age (TTL) in seconds. The default and minimum max age is
 * 60 seconds.
 */
public class DnsRecord implements Cloneable {
    /**
     * Codes 0 to 2 follow the order OK, NEED_UPDATE, EXPIRE.
     */
    public enum Status {
        OK(0),

        /** The record is over 75% of the TTL and should be refreshed. */
        NEED_UPDATE(1),

        /** The record is over the TTL. */
        EXPIRE(2),
        ;

        public final int code;
        Status(int code) {
            this.code = code;
        }
    }

    /**
     * The key for this object.
     */
    @NonNull
    public final String key;

    /**
     * The priority of this record.
     */
    public final int priority;

    /**
     * The tags associated with this record.
     */
    public final List<String> tags;

    /**
     * The maximum age for this object in seconds.
     */
    public final long maxAgeSeconds;

    /**
     * Whether this record is enabled (false by default).
     */
    public final boolean enabled;

    /**
     * An optional label which will be returned by getLabel().
     */
    public final String label;

    /**
     * The timestamp in milliseconds from which the max age is counted.
     */
    public final long timestamp;

    @NonNull
    public static DnsRecord create(String key, int priority) {
        // A record from create() is disabled and has no tags or label. It keeps the default
        // 60-second max age and a timestamp of 0.
        return new Builder(key).setPriority(priority).setEnabled(false).build();
    }

    public DnsRecord(@NonNull Builder builder) {
        key = builder.key;
        priority = builder.priority;
        tags = builder.tags;
        // Builder values are taken as they are, and no clamping happens here.
        maxAgeSeconds = builder.maxAgeSeconds;
        enabled = builder.enabled;
        label = builder.label;
        timestamp = builder.timestamp;
    }

    @NonNull
    public Builder toBuilder() {
        // The tags list is passed by reference, so the new builder shares it with this record.
        return new Builder(key).setPriority(priority).setTags(tags)
                .setMaxAgeSeconds(maxAgeSeconds).setEnabled(enabled).setLabel(label)
                .setTimestamp(timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DnsRecord that = (DnsRecord) o;
        // Equality uses the key alone. Priority, age and the other fields are ignored.
        return key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public boolean needsUpdate() {
        Status status = checkStatus();
        // True once 75% of the max age has passed, and also after expiry.
        return status == Status.NEED_UPDATE || status == Status.EXPIRE;
    }

    public Status checkStatus() {
        // 750 ms per second is 75% of the TTL. With maxAgeSeconds 60 and timestamp T, the record
        // turns NEED_UPDATE at T + 45,000 ms and EXPIRE at T + 60,000 ms, and both bounds are
        // inclusive. With the default timestamp of 0 the record is already expired.
        final long staleMillis = (timestamp + maxAgeSeconds * 750);
        final long expireMillis = (timestamp + maxAgeSeconds * 1000);
        long now = System.currentTimeMillis();
        if (expireMillis <= now) {
            return Status.EXPIRE;
        } else if (staleMillis <= now) {
            return Status.NEED_UPDATE;
        }
        return Status.OK;
    }

    @Override
    @NonNull
    public DnsRecord clone() {
        DnsRecord dnsRecord;
        try {
            // Shallow copy, so the clone shares the tags list.
            dnsRecord = (DnsRecord) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // should never happen
            dnsRecord = this;
        }
        return dnsRecord;
    }

    public int getEnabledAsInt() {
        return enabled ? 1: 0;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public List<String> getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public long getMaxAgeSeconds() {
        return maxAgeSeconds;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasTags() {
        // False for both null and empty tags.
        return tags != null && tags.size() > 0;
    }

    public static class Builder {
        @NonNull
        public final String key;

        /**
         * The priority of the record.
         */
        public int priority;

        /**
         * The tags associated with the record.
         */
        public List<String> tags;

        /**
         * The maximum age for this object in seconds. By default a record lives for 60 seconds.
         */
        public long maxAgeSeconds;

        /**
         * Whether the record is enabled (false by default).
         */
        public boolean enabled;

        /**
         * An optional label which will be returned by getLabel().
         */
        public String label;

        /**
         * The timestamp in milliseconds from which the max age is counted.
         */
        public long timestamp;

        /**
         * @param key the key of the record
         */
        public Builder(@NonNull String key) {
            this.key = key;
            this.priority = 0;
            // Default age is 60 s. Timestamp 0 and enabled false come from field defaults.
            this.maxAgeSeconds = 60;
        }

        public DnsRecord build() {
            return new DnsRecord(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Set the max age for this DnsRecord. The max age could not be smaller than 60
         * seconds.
         *
         * @param maxAgeSeconds the max age in seconds
         */
        public Builder setMaxAgeSeconds(long maxAgeSeconds) {
            // Values below 60 are raised to 60, so 30, 0 and negative values all become 60.
            this.maxAgeSeconds = Math.max(60, maxAgeSeconds);
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }
}
