package unnamed;

import com.hihonor.servicerecommend.ui.service.RecommendService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The component of one service, with the recommend service's injector. */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
    /**
     * Hilt calls this to fill the injected fields of RecommendService.
     */
    public abstract void inject(RecommendService instance);
}
