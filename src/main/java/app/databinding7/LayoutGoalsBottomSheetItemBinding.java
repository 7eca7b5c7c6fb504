/*
 * Holds one selectable row's outer constraint layout, radio button and title as final fields that
 * a subclass fills through the constructor.
 */
package app.databinding7;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout layout_goals_bottom_sheet_item: one selectable tag row, its radio button
 * and its title.
 */
public abstract class LayoutGoalsBottomSheetItemBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;

    public final RadioButton selectRadioButton;

    public final TextView titleTv;

    /**
     * The first three arguments go unchanged to ViewDataBinding; each view is stored once and
     * never reassigned.
     */
    protected LayoutGoalsBottomSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout itemLayout, RadioButton selectRadioButton, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.selectRadioButton = selectRadioButton;
        this.titleTv = titleTv;
    }
}
