package unnamed;

import com.hihonor.smartservice.biz.game.GameAppWidgetProvider;

import dagger.internal.InjectedFieldSignature;

public final class GameWidgetInjector {
    private GameWidgetInjector() {
    }

    @InjectedFieldSignature("com.hihonor.smartservice.biz.game.GameAppWidgetProvider.gameViewModel")
    public static void injectWidgetRefresher(GameAppWidgetProvider instance, WidgetRefresher gameViewModel) {
        instance.gameViewModel = gameViewModel;
    }
}
