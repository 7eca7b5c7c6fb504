/*
 * Holds three views of the success subtitle layout: two ConstraintLayouts, scDividerHolder and
 * rootLayout, and the TextView successSubtitleTv. A subclass passes them in after finding them.
 * The fields are final, so they stay fixed for the binding's life.
 */
package scholarship.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of SuccessSubtitleBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class SuccessSubtitleBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout scDividerHolder;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView successSubtitleTv;

    protected SuccessSubtitleBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout scDividerHolder
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView successSubtitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.scDividerHolder = scDividerHolder;
        this.rootLayout = rootLayout;
        this.successSubtitleTv = successSubtitleTv;
    }
}
