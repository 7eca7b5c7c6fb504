/*
 * Abstract base with no view fields; it only passes its arguments to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
    protected EmptyBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
