/*
 * Exposes typed references to the views of one answer entry: author image, name and date, the
 * answer text, an image RecyclerView, a Lottie animation and a label for marking the best answer,
 * and a feedback block with positive and negative text views. The action row is reached through a
 * nested AnswerItemBinding. Every field is final and set once in the protected constructor, so a
 * subclass must resolve every view before calling it.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DoubtAnswerBinding2 extends ViewDataBinding {
    public final ConstraintLayout answerDataLayout;

    /**
     * A nested binding rather than a view; its own fields reach the action row's views, and the
     * subclass keeps it refreshed along with this binding.
     */
    public final AnswerItemBinding includeAnswerActions;

    public final TextView dateSinceTv;

    public final TextView doubtTv;

    public final TextView userNameTv;

    public final ConstraintLayout feedbackLayout;

    public final TextView feedbackTv;

    public final RecyclerView imageRv;

    public final View lineView;

    /**
     * Typed as a plain View, so callers get only View methods on it.
     */
    public final View loadMoreInclude;

    public final LottieAnimationView markAnswerBestAnimation;

    public final TextView markAsBestTv;

    public final AppCompatTextView negativeFeedbackTv;

    public final AppCompatTextView positiveFeedbackTv;

    public final ImageView userImageIv;

    protected DoubtAnswerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout answerDataLayout, AnswerItemBinding includeAnswerActions,
            TextView dateSinceTv, TextView doubtTv, TextView userNameTv,
            ConstraintLayout feedbackLayout, TextView feedbackTv, RecyclerView imageRv, View lineView,
            View loadMoreInclude, LottieAnimationView markAnswerBestAnimation,
            TextView markAsBestTv, AppCompatTextView negativeFeedbackTv,
            AppCompatTextView positiveFeedbackTv, ImageView userImageIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerDataLayout = answerDataLayout;
        this.includeAnswerActions = includeAnswerActions;
        this.dateSinceTv = dateSinceTv;
        this.doubtTv = doubtTv;
        this.userNameTv = userNameTv;
        this.feedbackLayout = feedbackLayout;
        this.feedbackTv = feedbackTv;
        this.imageRv = imageRv;
        this.lineView = lineView;
        this.loadMoreInclude = loadMoreInclude;
        this.markAnswerBestAnimation = markAnswerBestAnimation;
        this.markAsBestTv = markAsBestTv;
        this.negativeFeedbackTv = negativeFeedbackTv;
        this.positiveFeedbackTv = positiveFeedbackTv;
        this.userImageIv = userImageIv;
    }
}
