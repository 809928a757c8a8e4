// Stand-in for the vendor dynamic-animation FlingCurve: velocity decaying with friction f, x(t) = v/f (1 - e^-ft).
package unnamed;

public class FlingCurve {
    private float friction;
    private float velocity;

    public FlingCurve(float friction) {
        this.friction = friction;
    }

    public FlingCurve setFriction(float friction) {
        this.friction = friction;
        return this;
    }

    public FlingCurve setVelocity(float velocity) {
        this.velocity = velocity;
        return this;
    }

    /** Distance travelled until the fling stops. */
    public float getEndPosition() {
        return friction <= 0 ? 0 : velocity / friction;
    }
}
