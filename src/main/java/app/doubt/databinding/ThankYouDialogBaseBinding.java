/*
 * Holds a thank-you dialog's views as public final fields. These are an appreciation animation, a
 * close control, the root layout, a divider, value and label texts for answered doubts and best
 * answers, a button for similar doubts and a message. A subclass passes them to the protected
 * constructor, whose parameter order differs from the field order.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ThankYouDialogBaseBinding extends ViewDataBinding  {
    @NonNull
    public final LottieAnimationView appreciationAnimation;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button solveSimilarDoubtsButton ;

    @NonNull
    public final TextView thankYouMessage ;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView doubtAnsweredValue ;

    @NonNull
    public final TextView doubtAnsweredLabel;

    @NonNull
    public final TextView doubtBestAnswerValue ;

    @NonNull
    public final TextView doubtBestAnswerLabel ;

    /**
     * Typed as a plain View, so any view type can act as the close control.
     */
    @NonNull
    public final View closeDialog ;

    /**
     * The best-answer label comes before its value in the parameters, while the answered pair puts
     * the value first, so callers must match each argument by position.
     */
    protected ThankYouDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView appreciationAnimation, View closeDialog, ConstraintLayout rootLayout,View divider, TextView doubtAnsweredValue, TextView doubtAnsweredLabel, TextView doubtBestAnswerLabel, TextView doubtBestAnswerValue, Button solveSimilarDoubtsButton, TextView thankYouMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appreciationAnimation = appreciationAnimation;
        this.closeDialog = closeDialog;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.doubtAnsweredLabel = doubtAnsweredLabel;
        this.doubtAnsweredValue = doubtAnsweredValue;
        this.doubtBestAnswerLabel = doubtBestAnswerLabel;
        this.doubtBestAnswerValue = doubtBestAnswerValue;
        this.solveSimilarDoubtsButton = solveSimilarDoubtsButton;
        this.thankYouMessage = thankYouMessage;
    }
}
