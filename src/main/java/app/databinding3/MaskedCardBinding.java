/*
 * Abstract binding base for a card layout built on MaskedCardView. It holds a container, the card,
 * an inner FrameLayout and a divider view, all set once by the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base.ui.customViews.MaskedCardView;

public abstract class MaskedCardBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final MaskedCardView cardView;

    public final FrameLayout frame;

    public final View divider;

    /**
     * Arguments map by position; the last plain View becomes divider.
     */
    protected MaskedCardBinding(Object bindingComponent, View view, int localFieldCount,
                                ConstraintLayout constraintLayout,
                                MaskedCardView maskedCardView,
                                FrameLayout frameLayout, View view2) {
        super(bindingComponent, view, localFieldCount);
        this.container = constraintLayout;
        this.cardView = maskedCardView;
        this.frame = frameLayout;
        this.divider = view2;
    }
}
