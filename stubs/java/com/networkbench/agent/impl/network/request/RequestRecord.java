// Stand-in for the APM agent record of one HTTP request and its timings.
package com.networkbench.agent.impl.network.request;

public class RequestRecord {
    public enum Method {
        GET,
        POST,
        PUT,
        DELETE,
        HEAD,
        OTHER
    }

    /** Timings in ms and sizes in bytes of the request. */
    public static class Data {
        public Method method = Method.GET;
        public long startTime;
        public int duration;
        public int httpStatusCode;
        public int errorCode;
        public String params;
        public int dnsTime;
        public int tcpTime;
        public int sslTime;
        public int firstPacketTime;
        public int responseTime;
        public int queueTime;
        public long bytesSent;
        public long bytesReceived;
        public String txData;
        public String txName;

        public Method getMethod() {
            return method;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getDuration() {
            return duration;
        }

        public int getHttpStatusCode() {
            return httpStatusCode;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getParams() {
            return params;
        }

        public int getDnsTime() {
            return dnsTime;
        }

        public int getTcpTime() {
            return tcpTime;
        }

        public int getSslTime() {
            return sslTime;
        }

        public int getFirstPacketTime() {
            return firstPacketTime;
        }

        public int getResponseTime() {
            return responseTime;
        }

        public int getQueueTime() {
            return queueTime;
        }

        public long getBytesSent() {
            return bytesSent;
        }

        public long getBytesReceived() {
            return bytesReceived;
        }

        public String getTxData() {
            return txData;
        }

        public String getTxName() {
            return txName;
        }
    }

    private final String url;
    private final long timestamp;
    private final Data data;

    public RequestRecord(String url, long timestamp, Data data) {
        this.url = url;
        this.timestamp = timestamp;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Data getData() {
        return data;
    }
}
