/*
 * Abstract binding base holding a title TextView, a subtitle TextView and a Lottie animation view
 * as final public fields, filled in once by a subclass.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SubmissionBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView subTitle;
    @NonNull
    public final LottieAnimationView submissionAnimation;
    @NonNull
    public final TextView title;

    /**
     * Both TextViews share a type, so subTitle and title are told apart only by position: subTitle
     * comes first and title last.
     */
    protected SubmissionBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            TextView subTitle,
            LottieAnimationView submissionAnimation,
            TextView title) {
        super(dataBindingComponent, view, variableCount);

        this.subTitle = subTitle;
        this.submissionAnimation = submissionAnimation;
        this.title = title;
    }
}
