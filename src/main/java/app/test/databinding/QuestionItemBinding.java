/*
 * Exposes final references to a question row's views: an included divider binding, the root
 * ConstraintLayout, a review marker image, and three text views for the number, description and
 * tag. The protected constructor stores each argument in its matching field and is the only place
 * these fields are set.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class QuestionItemBinding extends ViewDataBinding {
    /**
     * A child binding, not a View; subclasses must register it as contained and forward their bind
     * work to it.
     */
    public final SingleViewBinding divider;

    public final ConstraintLayout rootLayout;

    public final ImageView markedForReviewIv;

    public final TextView questionDescriptionTv;

    public final TextView questionNumberTv;

    public final TextView questionTagTv;

    protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SingleViewBinding divider, ConstraintLayout rootLayout, ImageView markedForReviewIv,
            TextView questionDescriptionTv, TextView questionNumberTv, TextView questionTagTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.markedForReviewIv = markedForReviewIv;
        this.questionDescriptionTv = questionDescriptionTv;
        this.questionNumberTv = questionNumberTv;
        this.questionTagTv = questionTagTv;
    }
}
