/*
 * Abstract holder for a layout with one FragmentContainerView, exposed as a public final field
 * that the subclass constructor sets after passing the component, root and local field count to
 * ViewDataBinding.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentContainerBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
