// Stand-in for the vendor dynamic-animation ProportionalTransfer: value falls off linearly with the distance.
package unnamed;

public class ProportionalTransfer implements Transfer<Float> {
    private float k;

    public ProportionalTransfer(float k) {
        this.k = k;
    }

    public void setK(float k) {
        this.k = k;
    }

    @Override
    public Float transfer(Float controlValue, int distance) {
        return controlValue * Math.max(0.05f, 1f - k * distance);
    }
}
