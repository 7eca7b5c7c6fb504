/*
 * Exposes a layout's LinearLayout, which the subclass constructor sets once after ViewDataBinding
 * is set up.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBaseBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    protected LinearLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , LinearLayout linearLayout
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }

};
