package unnamed;

/**
 * withSpec returns a SpecWrapper, so configuration calls can be chained.
 */
public interface SpecWrapper extends Wrapper {
    SpecWrapper withSpec(SpecInput spec);

    WrappedSpec getSpec();

    boolean isEnabled();

    WrapperType getType();
}
