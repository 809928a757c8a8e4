/*
 * Dagger members injector that fills the gameViewModel field of a GameAppWidgetProvider. create
 * wraps a WidgetRefresher provider, and each injectMembers call takes one instance from it and
 * writes it through injectWidgetRefresher.
 */
package unnamed;

import com.hihonor.smartservice.biz.game.GameAppWidgetProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameWidgetInjector implements MembersInjector<GameAppWidgetProvider> {
  private final Provider<WidgetRefresher> gameViewModelProvider;

  public GameWidgetInjector(Provider<WidgetRefresher> gameViewModelProvider) {
    this.gameViewModelProvider = gameViewModelProvider;
  }

  public static MembersInjector<GameAppWidgetProvider> create(
      Provider<WidgetRefresher> gameViewModelProvider) {
    return new GameWidgetInjector(gameViewModelProvider);
  }

  @Override
  public void injectMembers(GameAppWidgetProvider instance) {
    // A new get per call, so whether widgets share one refresher depends on the provider's scope.
    injectWidgetRefresher(instance, gameViewModelProvider.get());
  }

  public static void injectWidgetRefresher(GameAppWidgetProvider instance,
      WidgetRefresher gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }
}
