/*
 * Holds two TextViews from a concrete subclass's constructor call and keeps them in final fields,
 * so callers reach them without id lookups. The order of the two same-typed arguments decides
 * which one is first.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBaseBinding extends ViewDataBinding {

    public final TextView firstLabel;


    public final TextView secondLabel;

    protected TwoLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstLabel
            , TextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
