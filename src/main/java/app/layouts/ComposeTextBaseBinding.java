/*
 * Holds the ComposeView and TextView that a subclass finds in its inflated layout, after passing
 * the binding component, root and local field count on to ViewDataBinding.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeTextBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final TextView testsText;

    protected ComposeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ComposeView composeView
          , TextView testsText
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.testsText = testsText;
    }

};
