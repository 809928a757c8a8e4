package unnamed;

/**
 * Supplies the HosManager context for DownloadAppSupport's lazy value.
 */
public final class DownloadHosProvider extends BaseLambda implements Producer {
    public static final DownloadHosProvider INSTANCE = new DownloadHosProvider();

    public DownloadHosProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // This local is never used; the context comes from Companion.getInstance().
        LazyValue<HosManager> lazyInstance = HosManager.lazyInstance;
        return HosManager.Companion.getInstance().getContext();
    }
}
