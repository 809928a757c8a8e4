package unnamed;

import com.hihonor.servicerecommend.ui.service.RecommendService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendServiceInjector implements MembersInjector<RecommendService> {
  private final Provider<RecommendCardApi> recommendCardManagerProvider;

  public RecommendServiceInjector(Provider<RecommendCardApi> recommendCardManagerProvider) {
    this.recommendCardManagerProvider = recommendCardManagerProvider;
  }

  public static MembersInjector<RecommendService> create(
      Provider<RecommendCardApi> recommendCardManagerProvider) {
    return new RecommendServiceInjector(recommendCardManagerProvider);
  }

  @Override
  public void injectMembers(RecommendService instance) {
    injectCardManager(instance, recommendCardManagerProvider.get());
  }

  public static void injectCardManager(RecommendService instance,
      RecommendCardApi recommendCardManager) {
    instance.recommendCardManager = recommendCardManager;
  }
}
