/*
 * Holds the image, container, title and message of an empty-state layout. It is also used as a
 * nested binding field in ShimmerListBinding3, so one instance can sit inside another screen's
 * binding. The views arrive through the protected constructor and stay fixed.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class EmptyStateBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;

    protected EmptyStateBinding3(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                 @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.title = title;
        this.message = message;
    }
}
