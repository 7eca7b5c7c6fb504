/*
 * Holds the views of the filter-apply layout as public final fields. A subclass fills each field
 * once, in its constructor, from the slots of its mapped-binding array.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class ApplyFilterBindingBase extends ViewDataBinding {
    public final Button applyButton;
    public final TextView clearAllText;
    
    /**
     * This is the binding of an included layout, not a view, and the subclass drives its rebinds.
     */
    public final SingleViewBinding dividerBinding;
    public final Guideline guidelineView;

    /**
     * Stores each argument once; a subclass must pass the slots in exactly this parameter order.
     */
    protected ApplyFilterBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, Button applyButton, TextView clearAllText, SingleViewBinding dividerBinding, Guideline guidelineView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.clearAllText = clearAllText;
        this.dividerBinding = dividerBinding;
        this.guidelineView = guidelineView;
    }

}
