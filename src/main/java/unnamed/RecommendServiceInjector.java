/*
 * Assigns a RecommendService's recommendCardManager from outside the service. The annotation
 * records the field it writes, and the private constructor leaves only the static method.
 */
package unnamed;

import com.hihonor.servicerecommend.ui.service.RecommendService;

import dagger.internal.InjectedFieldSignature;

public final class RecommendServiceInjector {
    private RecommendServiceInjector() {
    }

    @InjectedFieldSignature("com.hihonor.servicerecommend.ui.service.RecommendService.recommendCardManager")
    public static void injectCardManager(RecommendService instance, RecommendCardManager recommendCardManager) {
        instance.recommendCardManager = recommendCardManager;
    }
}
