package unnamed

/**
 * What the service locator takes from the app's DI graph: the analytics executor it builds.
 */
interface AppEntryPoint {
    /**
     * The callback that accepts ReportParams for reporting.
     */
    fun getReportParamsCallback(): ApiCallback<ReportParams>
}
