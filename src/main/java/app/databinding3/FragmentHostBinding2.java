/*
 * Abstract data binding base for a screen that hosts fragments in a FragmentContainerView next to
 * an included bar. The bar's child binding is kept as includedBar so its own views stay reachable.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding2 extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ToolbarActivityBinding includedBar;

    protected FragmentHostBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer, ToolbarActivityBinding includedBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.includedBar = includedBar;
    }
}
