/*
 * Extends Scroller so that each startScroll duration is multiplied by an adjustable factor.
 */
package app.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScalableScroller extends Scroller {
    /**
     * The default 1.0 leaves durations unchanged; 2.0 doubles them.
     */
    private double durationScale = 1.0f;
    public ScalableScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double scale) {
        durationScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration){
        // The product is truncated toward zero, so 250 × 0.5 gives 125 but 100 × 0.333 gives 33.
        super.startScroll(startX,startY,dx,dy, (int) (duration * durationScale));
    }
}
