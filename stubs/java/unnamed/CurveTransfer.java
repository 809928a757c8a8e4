// Stand-in for the vendor dynamic-animation CurveTransfer: value falls off with the square of the distance.
package unnamed;

public class CurveTransfer implements Transfer<Float> {
    private float k;

    public CurveTransfer() {
        this(0f);
    }

    public CurveTransfer(float k) {
        this.k = k;
    }

    public void setK(float k) {
        this.k = k;
    }

    @Override
    public Float transfer(Float controlValue, int distance) {
        return controlValue / (1f + k * distance * distance);
    }
}
