package unnamed;

/**
 * Every callback is a no-op; subclasses override only the ones they need.
 */
public class EmptyLifecycleListener implements LifecycleHooks {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
