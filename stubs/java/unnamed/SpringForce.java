// Stand-in for the vendor dynamic-animation SpringForce: stiffness and damping ratio, with the fling curve they give.
package unnamed;

public class SpringForce {
    private final float stiffness;
    private final float dampingRatio;
    private final FlingCurve curve;

    public SpringForce(float stiffness, float dampingRatio) {
        this.stiffness = stiffness;
        this.dampingRatio = dampingRatio;
        // damping coefficient c = 2 * ratio * sqrt(stiffness) acts as the fling friction
        this.curve = new FlingCurve((float) (2 * dampingRatio * Math.sqrt(stiffness)));
    }

    public FlingCurve getCurve() {
        return curve;
    }
}
