/*
 * The application-wide Dagger component. It injects the application and the four widget providers,
 * builds the service and retained-activity components, and hands out app-wide objects through
 * getters. Because it also implements the entry-point interfaces, looking up any of them on the
 * application yields this component; AppContainer does this for AppEntryPoint to get the report
 * callback.
 */
package unnamed;

import com.hihonor.servicerecommend.ServiceRecommendApplication;
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo;
import com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider;
import com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider_GeneratedInjector;
import com.hihonor.smartservice.biz.game.GameAppWidgetProvider;
import com.hihonor.smartservice.biz.game.GameInitializer;
import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider;
import com.hihonor.smartservice.biz.shopping.ShoppingInitializer;
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component: the app-wide bindings, the injectors of the application and the
 * widget providers, the builders of the service and activity components, and the entry points the
 * service locator and the startup initializers look it up by.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent, AppEntryPoint,
        GameInitializer.GameEntryPoint, ShoppingInitializer.ShoppingComponent, WidgetInjector, SearchWidgetProviderComponent,
        DailyVideoAppWidgetProvider_GeneratedInjector {
    /**
     * Fills the application's injected fields. It must run before the application uses any of
     * them.
     */
    public abstract void injectServiceRecommendApplication(ServiceRecommendApplication application);

    public abstract void injectGameAppWidgetProvider(GameAppWidgetProvider instance);

    public abstract void injectShoppingAppWidgetProvider(ShoppingAppWidgetProvider instance);

    public abstract void injectDailyVideoAppWidgetProvider(DailyVideoAppWidgetProvider instance);

    public abstract void injectSearchWidgetProvider(SearchWidgetProvider instance);

    /**
     * Each service gets its own component from this builder. The retained builder below serves the
     * activity side.
     */
    public abstract ServiceComponentCreator serviceComponentBuilder();

    public abstract ParamsBuilder retainedComponentBuilder();

    public abstract ServiceHelper getServiceHelper();

    public abstract RequestDispatcher getRequestDispatcher();

    public abstract DailyVideoSource getDailyVideoSource();

    public abstract NetworkApi getNetworkApi();

    public abstract ApiCallback<FastServiceInfo> getFastServiceCallback();

    public abstract StateProvider getStateProvider();

    public abstract OperationDataSource getGameRepository();

    public abstract ShortcutRepository getShortcutRepository();

    public abstract ShoppingDataSync getShoppingDataSync();

    public abstract LocalDataSource getLocalDataSource();

    public abstract WidgetRefresher getWidgetRefresher();

    public abstract RemoteDataSource getRemoteDataSource();

    public abstract ApiCallback<ExposureEvent2> getExposureCallback();

    /**
     * Declared by an entry-point interface. AppContainer reads it through EntryPointHelper as its
     * analytics executor.
     */
    @Override
    public abstract ApiCallback<ReportParams> getReportParamsCallback();

    public abstract AppConfigApi getRecommendationRepository();

    /**
     * The only concrete method. It answers the startup-task entry point with the same shopping
     * data sync that getShoppingDataSync returns.
     */
    @Override
    public ShoppingDataSync getStartupTask() {
        return getShoppingDataSync();
    }
}
