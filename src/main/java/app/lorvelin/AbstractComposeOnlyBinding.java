/*
 * Holds a single Compose host view for subclasses, assigned once in the constructor after the base
 * binding receives its root and field count.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractComposeOnlyBinding extends ViewDataBinding {

    public final ComposeView compose;

    protected AbstractComposeOnlyBinding(Object bindingComponent, View root, int localFieldCount,
     ComposeView compose) {

        super(bindingComponent, root, localFieldCount);

        this.compose = compose;
    }

}
