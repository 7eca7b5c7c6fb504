/*
 * Abstract data binding base exposing one ComposeView; a subclass finds the view and passes it,
 * with its local field count, to the constructor.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView composeView;

    protected ComposeHostBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.compose.ui.platform.ComposeView composeView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

}
