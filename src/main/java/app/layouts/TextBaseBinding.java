/*
 * Wraps a layout with a single TextView, which the protected constructor stores once as the public
 * final textView field; ViewDataBinding receives the other arguments.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.TextView textView;

protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
}

}
