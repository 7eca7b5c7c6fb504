/*
 * Gives typed access to a single FrameLayout, which a subclass passes in and which is stored as a
 * final field beside the state kept by ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected ContainerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
