package unnamed;

/** A provider of one view-model key of the DI graph. */
public interface IdSource {
}
