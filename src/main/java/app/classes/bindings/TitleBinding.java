/*
 * Holds a single title TextView, stored by a subclass that has found it; the constructor sets no
 * text.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    // Title
    public final TextView tvTitle;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
}
