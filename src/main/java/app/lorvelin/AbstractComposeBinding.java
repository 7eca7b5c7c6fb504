/*
 * Keeps one public reference to a Compose host view, set once by the subclass constructor
 * alongside the standard base binding arguments.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractComposeBinding extends ViewDataBinding {

    public final ComposeView compose;

    protected AbstractComposeBinding(Object bindingComponent, View root, int localFieldCount,
     ComposeView compose) {

        super(bindingComponent, root, localFieldCount);

        this.compose = compose;
    }

}
