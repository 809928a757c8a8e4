// Stand-in for the vendor dynamic-animation DragResistance; damps a drag the further it goes.
package unnamed;

public class DragResistance {
    private final float stiffness;

    public DragResistance(float stiffness) {
        this.stiffness = stiffness;
    }

    /** Share of a drag that moves the content after {@code distance} px: 1 at rest, falling as the drag grows. */
    public float getRate(float distance) {
        return stiffness / (stiffness + Math.abs(distance));
    }
}
