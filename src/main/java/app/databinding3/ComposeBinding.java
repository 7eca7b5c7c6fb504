/*
 * Holds one ComposeView for a bound layout; a subclass passes it in through the constructor, which
 * stores it after the base binding is set up.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView composeView;

    protected ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

}
