/*
 * Holds direct, non-null references to the views of an attendee card layout, so callers can reach
 * each view without a lookup. A subclass supplies the views, and the binding component, root and
 * observed-field count go straight to the ViewDataBinding constructor.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AttendeeCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView attendeeNoText;
    @NonNull
    public final TextView attendeeTitleText;
    @NonNull
    public final ImageView attendeeImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView wonNoText;
    @NonNull
    public final TextView wonTitleText;
    @NonNull
    public final ImageView winnerImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are matched by position, and their order differs from the field order. A subclass
     * must pass contentLayout third and the two images seventh and eighth, or the final fields
     * receive the wrong views.
     */
    protected AttendeeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attendeeNoText
        , TextView attendeeTitleText
        , ConstraintLayout contentLayout
        , View dividerView
        , TextView wonNoText
        , TextView wonTitleText
        , ImageView attendeeImage
        , ImageView winnerImage
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendeeNoText = attendeeNoText;
        this.attendeeTitleText = attendeeTitleText;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.wonNoText = wonNoText;
        this.wonTitleText = wonTitleText;
        this.attendeeImage = attendeeImage;
        this.winnerImage = winnerImage;
        this.rootLayout = rootLayout;
    }

}
