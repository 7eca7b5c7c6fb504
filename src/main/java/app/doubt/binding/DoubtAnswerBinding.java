/*
 * Holds one list row made of six nested bindings for included layouts and eleven plain views, all
 * as final fields that a subclass fills through the constructor. The nested bindings come first in
 * the constructor, in the order of the layouts they bind, followed by the containers and the
 * answer's own views. Each included part is reached and changed through its own binding's fields,
 * such as doubtActions.upvoteCount.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a doubt or answer row (doubt_item): the author line, the doubt text and images, the action row, the answer-now prompt, the own-answer number, the analysis thank-you card, the doubt and answer blocks, the own answer's author, date, text and image, load-more and the thank-you note.
 */
public abstract class DoubtAnswerBinding extends ViewDataBinding {
    /**
     * The subclass registers these six as contained bindings and forwards invalidation, pending
     * checks and rebinds to them.
     */
    @NonNull
    public final DoubtUserBinding userMetadata;

    @NonNull
    public final DoubtMetadataBinding doubtMetadata;

    @NonNull
    public final AnswerActionsBinding doubtActions;

    @NonNull
    public final AnswerDoubtBinding answerDoubtLayout;

    @NonNull
    public final MyAnswerMoreBinding myAnswerNumberInclude;

    @NonNull
    public final AnalysisTickmarkCardBinding doubtAnsTicmarkMainHolder;

    @NonNull
    public final View doubtContainer;

    @NonNull
    public final View answerContainer;

    @NonNull
    public final View answerDataLayout;

    @NonNull
    public final TextView answerUserNameText;

    @NonNull
    public final ImageView answerUserIv;

    @NonNull
    public final TextView answerDateSinceText;

    /**
     * Typed as a plain View, not a binding, so its inner views can be reached only through View
     * lookups.
     */
    @NonNull
    public final View loadMoreInclude;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final TextView answerImageText;

    @NonNull
    public final ImageView answerIv;

    @NonNull
    public final View thankYouContainer;

    /**
     * _localFieldCount goes to ViewDataBinding along with the other two base arguments; every
     * other argument is stored once in its field.
     */
    protected DoubtAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, DoubtUserBinding userMetadata, DoubtMetadataBinding doubtMetadata, AnswerActionsBinding doubtActions, AnswerDoubtBinding answerDoubtLayout, MyAnswerMoreBinding myAnswerNumberInclude, AnalysisTickmarkCardBinding doubtAnsTicmarkMainHolder, View doubtContainer, View answerContainer, View answerDataLayout, TextView answerUserNameText, ImageView answerUserIv, TextView answerDateSinceText, View loadMoreInclude, TextView answerText, TextView answerImageText, ImageView answerIv, View thankYouContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userMetadata = userMetadata;
        this.doubtMetadata = doubtMetadata;
        this.doubtActions = doubtActions;
        this.answerDoubtLayout = answerDoubtLayout;
        this.myAnswerNumberInclude = myAnswerNumberInclude;
        this.doubtAnsTicmarkMainHolder = doubtAnsTicmarkMainHolder;
        this.doubtContainer = doubtContainer;
        this.answerContainer = answerContainer;
        this.answerDataLayout = answerDataLayout;
        this.answerUserNameText = answerUserNameText;
        this.answerUserIv = answerUserIv;
        this.answerDateSinceText = answerDateSinceText;
        this.loadMoreInclude = loadMoreInclude;
        this.answerText = answerText;
        this.answerImageText = answerImageText;
        this.answerIv = answerIv;
        this.thankYouContainer = thankYouContainer;
    }
}
