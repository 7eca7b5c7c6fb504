/*
 * Stores a FragmentContainerView and one more mapped view for a subclass that finds both; the
 * second view is kept only as a plain View.
 */
package app.lorvelin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, View mappedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.mappedBinding = mappedBinding;
    }

    /**
     * Declared after the constructor, but being final it is still assigned exactly once there.
     */
    @NonNull
    public final View mappedBinding;
}
