/*
 * Holds a single FrameLayout for a subclass binding and passes the other constructor arguments
 * straight to ViewDataBinding.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RootFrameBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    protected RootFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }

}
