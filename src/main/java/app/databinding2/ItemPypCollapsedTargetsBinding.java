/*
 * Holds three views of a collapsed row: the root container, a label and an inner content
 * container, set once by a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPypCollapsedTargetsBinding extends ViewDataBinding {

    /**
     * rootLayout and contentLayout are both ConstraintLayout, so passing them swapped still
     * compiles.
     */
    protected ItemPypCollapsedTargetsBinding(Object component, View root, int index
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView labelText
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            ) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }
    // rootLayout
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // labelText
    public final android.widget.TextView labelText;
    // contentLayout
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
}
