/*
 * Holds four text views as final fields set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
    public final TextView second;
    public final TextView fourth;
    public final TextView first;
    public final TextView third;

    /**
     * All four parameters are TextViews, so callers must pass first, second, third and fourth in
     * exactly that order.
     */
    protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView first
        , TextView second
        , TextView third
        , TextView fourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
    }
}
