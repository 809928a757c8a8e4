/*
 * A BaseView whose overlay drawing does nothing.
 */
package unnamed;

import android.graphics.Canvas;

public class CanvasOverlayView extends BaseView {

    public CanvasOverlayView(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }
}
