package unnamed;

/**
 * Adds duplicate(), copy() and a visitor accept method that passes a context of type D.
 */
public interface Target2
        extends Element, InfoProvider {
    Target2 duplicate();

    <R, D> R accept(Visitor<R, D> visitor, D con);

    Target2 copy();
}
