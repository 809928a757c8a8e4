package unnamed;

import dagger.internal.Preconditions;

public final class SingleProviderFactory {
    public static ApiCallback<ReportParams> create(
            UseCaseFactory useCaseFactory,
            ReportHAExecutorApiImpl reportHAExecutorApiImpl) {
        // The flow from createReportFlow passes through Preconditions.checkNotNullFromProvides before being
        // returned.
        return Preconditions.checkNotNullFromProvides(
                useCaseFactory.createReportFlow(reportHAExecutorApiImpl));
    }
}
