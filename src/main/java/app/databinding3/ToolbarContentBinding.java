/*
 * Abstract data binding made of two nested bindings, a WrapperItemBinding named info and a
 * SingleIncludeBaseBinding named actionsMenu. The constructor only stores them and does not
 * register them as contained bindings.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import payment.databinding.SingleIncludeBaseBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    protected ToolbarContentBinding(Object bindingComponent, View root, int localFieldCount, WrapperItemBinding info, SingleIncludeBaseBinding actionsMenu) {
        super(bindingComponent, root, localFieldCount);
        this.info = info;
        this.actionsMenu = actionsMenu;
    }
  @NonNull
    public final WrapperItemBinding info;
  @NonNull
    public final SingleIncludeBaseBinding actionsMenu;
}
