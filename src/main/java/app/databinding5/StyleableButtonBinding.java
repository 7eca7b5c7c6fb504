/*
 * Declares a button layout: a ConstraintLayout root holding a MaterialButton, bound to a
 * StyleableViewModel. The subclass's setViewModel stores the model into mViewModel, which
 * getViewModel returns. A later binding pass reads the model to set the button text.
 */
package app.databinding5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel;

public abstract class StyleableButtonBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final MaterialButton button;
    protected StyleableViewModel mViewModel;
    public StyleableViewModel getViewModel() { return mViewModel; }

    /**
     * The root parameter is the inflated view handed to the base class, while root2 is the
     * ConstraintLayout stored in the root field.
     */
    protected StyleableButtonBinding(Object com2, View root, int fieldCount, ConstraintLayout root2, MaterialButton button2) {
        super(com2, root, fieldCount);
        this.root = root2;
        this.button = button2;
    }

    public abstract void setViewModel(StyleableViewModel styleableViewModel);
}
