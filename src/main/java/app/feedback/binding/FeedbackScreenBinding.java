/*
 * Holds typed references to every named view of the feedback screen: a star-rating row, a
 * checklist area with a loader and retry button, a comment field with a submit button, and a
 * greeting area with an animation and notes. The fields are final, and a subclass constructor sets
 * them once, taking the views in the same order as the fields. There is no inflate helper here, so
 * instances come from the subclass built over an existing view tree.
 */
package app.feedback.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FeedbackScreenBinding extends ViewDataBinding {

    public final TextView additionTextView;
    public final EditText additionalCommentEditText;
    public final TextView bottomTextView;
    /**
     * There are two Lottie animation views: dancingStarAnimation here and textLoaderAnimation
     * further down.
     */
    public final LottieAnimationView dancingStarAnimation;
    public final LinearLayout feedbackChecklistContainer;
    /**
     * feedbackContainer and greetingContainer are two separate ConstraintLayout sections of the
     * screen.
     */
    public final ConstraintLayout feedbackContainer;
    public final TextView feedbackHeadingView;
    public final LinearLayout feedbackListContainer;
    public final ImageView fiveStarRatingImage;
    public final ConstraintLayout greetingContainer;
    public final TextView perfectClassView;
    /**
     * Unlike the dialog binding, the five stars here are AppCompatImageView, not Lottie views.
     */
    public final AppCompatImageView ratingStar1;
    public final AppCompatImageView ratingStar2;
    public final AppCompatImageView ratingStar3;
    public final AppCompatImageView ratingStar4;
    public final AppCompatImageView ratingStar5;
    public final TextView reasonHeadingView;
    /**
     * retryButton and submitFeedbackButton are typed as MaterialButton, so callers can use the
     * button API directly on them.
     */
    public final MaterialButton retryButton;
    public final LinearLayout starLayout;
    public final MaterialButton submitFeedbackButton;
    public final LottieAnimationView textLoaderAnimation;
    public final TextView thanksNoteView;

    /**
     * Each argument is stored unchanged into the field of the same name. A subclass must pass the
     * views in this exact order, because several neighbouring parameters share a type and a swap
     * would still compile.
     */
    protected FeedbackScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView additionTextView, EditText additionalCommentEditText, TextView bottomTextView,
            LottieAnimationView dancingStarAnimation, LinearLayout feedbackChecklistContainer,
            ConstraintLayout feedbackContainer, TextView feedbackHeadingView, LinearLayout feedbackListContainer,
            ImageView fiveStarRatingImage, ConstraintLayout greetingContainer, TextView perfectClassView,
            AppCompatImageView ratingStar1, AppCompatImageView ratingStar2, AppCompatImageView ratingStar3,
            AppCompatImageView ratingStar4, AppCompatImageView ratingStar5, TextView reasonHeadingView,
            MaterialButton retryButton, LinearLayout starLayout, MaterialButton submitFeedbackButton,
            LottieAnimationView textLoaderAnimation, TextView thanksNoteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionTextView = additionTextView;
        this.additionalCommentEditText = additionalCommentEditText;
        this.bottomTextView = bottomTextView;
        this.dancingStarAnimation = dancingStarAnimation;
        this.feedbackChecklistContainer = feedbackChecklistContainer;
        this.feedbackContainer = feedbackContainer;
        this.feedbackHeadingView = feedbackHeadingView;
        this.feedbackListContainer = feedbackListContainer;
        this.fiveStarRatingImage = fiveStarRatingImage;
        this.greetingContainer = greetingContainer;
        this.perfectClassView = perfectClassView;
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
        this.reasonHeadingView = reasonHeadingView;
        this.retryButton = retryButton;
        this.starLayout = starLayout;
        this.submitFeedbackButton = submitFeedbackButton;
        this.textLoaderAnimation = textLoaderAnimation;
        this.thanksNoteView = thanksNoteView;
    }

}
