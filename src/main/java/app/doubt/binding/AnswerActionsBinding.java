/*
 * Holds the ten views of one row of controls as final fields that a subclass fills through the
 * constructor; the first three arguments go straight to ViewDataBinding.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a doubt's action row (doubt_actions_include): answer, comment, reply/share, report and upvote controls with their counts.
 */
public abstract class AnswerActionsBinding extends ViewDataBinding {
    /**
     * These controls are typed as plain View, so only View methods such as visibility and click
     * listeners are available without a cast.
     */
    @NonNull
    public final View answerCl;

    @NonNull
    public final View answerCommentCl;

    @NonNull
    public final TextView commentCount;

    /**
     * Icon and label are separate fields, so a caller can change the reply control's image and its
     * wording independently.
     */
    @NonNull
    public final ImageView replyIcon;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final View reportView;

    @NonNull
    public final View shareCl;

    @NonNull
    public final View upvoteCl;

    @NonNull
    public final TextView upvoteCount;

    @NonNull
    public final ImageView upvoteIcon;

    /**
     * Parameters are stored in the order given, so a subclass must pass the ten views in exactly
     * this sequence.
     */
    protected AnswerActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, View answerCl, View answerCommentCl, TextView commentCount, ImageView replyIcon, TextView replyText, View reportView, View shareCl, View upvoteCl, TextView upvoteCount, ImageView upvoteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerCl = answerCl;
        this.answerCommentCl = answerCommentCl;
        this.commentCount = commentCount;
        this.replyIcon = replyIcon;
        this.replyText = replyText;
        this.reportView = reportView;
        this.shareCl = shareCl;
        this.upvoteCl = upvoteCl;
        this.upvoteCount = upvoteCount;
        this.upvoteIcon = upvoteIcon;
    }
}
