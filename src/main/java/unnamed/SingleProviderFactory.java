package unnamed;

public final class SingleProviderFactory implements InstanceProvider {
    public static ResultFlow<RecallResult> create(
            UseCaseFactory useCaseFactory,
            ReportHAExecutorApiImpl reportHAExecutorApiImpl) {
        // The flow from createReportFlow passes through Checks.requireProvided before being
        // returned.
        return Checks.requireProvided(
                useCaseFactory.createReportFlow(reportHAExecutorApiImpl));
    }
}
