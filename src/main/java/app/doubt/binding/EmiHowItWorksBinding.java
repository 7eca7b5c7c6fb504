package app.doubt.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the like/dislike strip under an image solution (feedback_image_solution_layout): the two buttons and the moderators' action group.
 */
public abstract class EmiHowItWorksBinding extends ViewDataBinding {
    @NonNull
    public final View dislikeButton;

    @NonNull
    public final View likeButton;

    @NonNull
    public final View moderatorActions;

    protected EmiHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount, View dislikeButton, View likeButton, View moderatorActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.moderatorActions = moderatorActions;
    }
}
