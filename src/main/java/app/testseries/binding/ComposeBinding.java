/*
 * Holds the single ComposeView of a data-bound layout in a public final field, stored once by the
 * constructor from whatever a subclass passes in.
 */
package app.testseries.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
