/*
 * Keeps a label text view and the divider view beside it as public final fields, filled once by a
 * subclass through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {
    public final android.view.View dividerView;
    public final android.widget.TextView labelTv;

    /**
     * The divider comes before the label in the argument list.
     */
    protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.TextView labelTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.labelTv = labelTv;
    }

}
