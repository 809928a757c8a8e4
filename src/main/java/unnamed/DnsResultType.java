/*
 * Result kinds for DNS resolution and analysis; four of the eight constants are marked deprecated.
 */
package unnamed;

public enum DnsResultType {
    @Deprecated LOCAL,

    @Deprecated REQUEST,

    ANALYSIS,

    @Deprecated LOCAL_FAILURE,

    @Deprecated REQUEST_FAILURE,

    /**
     * 标记为DNS查询成功
     */
    DNS_SERVICE_SUCCESS,

    /**
     * 标记为DNS查询失败
     */
    DNS_SERVICE_FAILURE,

    ANALYSIS_FAILURE,
}
