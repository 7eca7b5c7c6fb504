/*
 * Animates a progress bar from one value to another. On each frame it computes the linear
 * interpolation between start and end at the animation's interpolated time and writes the result
 * to the bar.
 */
package progress.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {

    private ProgressBar progressBar;
    private float endProgress;
    private float startProgress;

    public ProgressBarAnimation(ProgressBar progressBar, float startProgress, float endProgress) {
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation of start and end. For example, with start 20, end 80 and time 0.5,
        // the value is 20 + 60 × 0.5 = 50.
        float newProgress = this.startProgress + ((this.endProgress - this.startProgress) * interpolatedTime);
        // The float is truncated to an int, so 49.9 becomes 49. The bar therefore reaches the end
        // value only when the interpolated time is exactly 1.
        progressBar.setProgress((int) newProgress);
    }
}
