/*
 * Stores one Compose host view as a public final field, which a subclass fills at construction
 * from the view it located.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractComposeViewBinding extends ViewDataBinding {

    public final ComposeView compose;

    protected AbstractComposeViewBinding(Object bindingComponent, View root, int localFieldCount,
     ComposeView compose) {

        super(bindingComponent, root, localFieldCount);

        this.compose = compose;
    }

}
