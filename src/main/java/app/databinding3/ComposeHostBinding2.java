/*
 * Keeps the ComposeView from a layout so callers can set Compose content on it; a subclass passes
 * the view and the local field count through the protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ComposeHostBinding2 extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    protected ComposeHostBinding2(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                  @NonNull ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
