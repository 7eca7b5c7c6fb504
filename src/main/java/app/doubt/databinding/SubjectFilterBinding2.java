/*
 * Holds typed references to a filter item's root ConstraintLayout and its single text view, set
 * once by the protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectFilterBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final TextView subjectFilterTv;

    /**
     * Subclasses must resolve both views before calling this constructor.
     */
    protected SubjectFilterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView subjectFilterTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.subjectFilterTv = subjectFilterTv;
    }
}
