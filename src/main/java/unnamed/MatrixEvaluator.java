/*
 * Interpolates between two matrices for animations by blending each of the nine values linearly.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];

    public final float[] endValues = new float[9];

    public final Matrix tempMatrix = new Matrix();

    @NonNull
    @Override
    public Matrix evaluate(
            float fraction,
            @NonNull Matrix startValue,
            @NonNull Matrix endValue) {

        startValue.getValues(startValues);
        endValue.getValues(endValues);
        // endValues is overwritten in place with start + fraction * (end - start); for example,
        // start 1 and end 3 at fraction 0.25 give 1.5.
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (fraction * diff);
        }

        // The same tempMatrix is returned by every call, so a caller must copy it before the next
        // evaluate.
        tempMatrix.setValues(endValues);
        return tempMatrix;
    }
}
