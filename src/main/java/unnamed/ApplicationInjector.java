package unnamed;

import com.hihonor.servicerecommend.ServiceRecommendApplication;

/**
 * 服务推荐初始化注入器。
 */
public interface ApplicationInjector {

    /**
     * 注入应用程序实例。
     */
    void injectApplication(ServiceRecommendApplication serviceRecommendApplication);
}
