package unnamed;

/**
 * Builds one Params value on each call.
 */
public interface ParamsBuilder {
    Params build();
}
