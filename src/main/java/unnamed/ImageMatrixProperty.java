/*
 * Exposes an ImageView's image matrix as an animatable Property. get copies the view's matrix into
 * one shared field and returns that field, so each call overwrites the Matrix returned by the
 * previous call.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix matrix = new Matrix();
 
    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @NonNull
    @Override
    public Matrix get(@NonNull ImageView imageView) {
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(@NonNull ImageView imageView, @NonNull Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }
}
