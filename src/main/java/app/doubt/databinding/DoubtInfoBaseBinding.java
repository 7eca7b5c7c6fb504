/*
 * Stores a root layout and one icon view as public final fields for callers to read. A subclass
 * passes both to the protected constructor after resolving them from its inflated layout, and
 * DoubtAnswerBinding uses this type for one of its included layouts.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DoubtInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout ;

    @NonNull
    public final ImageView iconView ;

    protected DoubtInfoBaseBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }
}
