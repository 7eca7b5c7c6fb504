/*
 * Abstract binding holding a title TextView, a Lottie animation view and a subtitle TextView as
 * public final fields; SubmissionBinding2 passes them in from its mapped views, and the
 * constructor assigns each once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubmissionBaseBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final TextView subtitleText;

    protected SubmissionBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, com.airbnb.lottie.LottieAnimationView animationView,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
    }

}
