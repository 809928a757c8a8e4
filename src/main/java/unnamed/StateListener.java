package unnamed;

/** Listener type that CallbackFragment keeps in its set; no file calls a member of it. */
public interface StateListener<S> {
}
