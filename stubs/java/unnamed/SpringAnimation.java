// Stand-in for the vendor dynamic-animation SpringAnimation: a damped spring integrated frame by frame.
package unnamed;

public class SpringAnimation extends BaseAnimation {
    private static final float REST_THRESHOLD = 0.5f;
    private float stiffness;
    private float damping;
    private float value;
    private float velocity;
    private float target;

    public SpringAnimation(float stiffness, float damping) {
        this.stiffness = stiffness;
        this.damping = damping;
    }

    public SpringAnimation setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }

    public SpringAnimation setDamping(float damping) {
        this.damping = damping;
        return this;
    }

    public float getValue() {
        return value;
    }

    /** Jumps to {@code value} at rest and reports it. */
    public void setValue(float value) {
        cancel();
        this.value = value;
        this.target = value;
        this.velocity = 0;
        notifyUpdate(value, 0);
    }

    public void animateTo(float destination, float startVelocity) {
        target = destination;
        velocity = startVelocity;
        start();
    }

    @Override
    protected boolean step(float seconds) {
        float force = -stiffness * (value - target) - damping * velocity;
        velocity += force * seconds;
        value += velocity * seconds;
        boolean settled = Math.abs(velocity) < REST_THRESHOLD && Math.abs(value - target) < REST_THRESHOLD;
        if (settled) {
            value = target;
            velocity = 0;
        }
        notifyUpdate(value, velocity);
        return !settled;
    }
}
