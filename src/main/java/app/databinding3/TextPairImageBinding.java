/*
 * Holds two text views and an image view as final fields assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairImageBinding extends ViewDataBinding {
    public final TextView first;
    public final ImageView icon;
    public final TextView second;

    /**
     * first and second are both TextViews, so they must be passed in that order; icon comes last
     * in the call.
     */
    protected TextPairImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView first
        , TextView second
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.icon = icon;
        this.second = second;
    }
}
