/*
 * Abstract binding that exposes a CardView, a title TextView and an outline FrameLayout as public
 * final fields, set once in the constructor.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupBindingBase extends ViewDataBinding {
    public final CardView card;
    public final TextView title;
    public final FrameLayout outlineBorder;

    /**
     * BranchItemBinding fills this from slots 2, 3 and 1, in that order.
     */
    protected PopupBindingBase(Object bindingComponent, View root, int localFieldCount, CardView card, TextView title, FrameLayout outlineBorder) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.title = title;
        this.outlineBorder = outlineBorder;
    }
}
