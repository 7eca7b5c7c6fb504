/*
 * Holds a button, a RecyclerView and two included-layout bindings as public final fields. The
 * constructor sets each one once.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ToolbarImageBinding;

public abstract class PelriRelBindingBase extends ViewDataBinding {

    public final Button answerNowButton;
    public final androidx.recyclerview.widget.RecyclerView pelriRel;

    /**
     * Included-layout binding; its rebinds are driven by the subclass.
     */
    public final EmptyStateBaseBinding emptyStateBinding;


    /**
     * Typed as ToolbarImageBinding; the subclass fills it from the toolbar include's slot.
     */
    public final ToolbarImageBinding dividerBinding;

    protected PelriRelBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount,
             Button answerNowButton, RecyclerView pelriRel, EmptyStateBaseBinding emptyStateBinding, ToolbarImageBinding dividerBinding) {

        super(_bindingComponent, _root, _localFieldCount);
        this.answerNowButton = answerNowButton;
        this.pelriRel = pelriRel;
        this.emptyStateBinding = emptyStateBinding;
        this.dividerBinding = dividerBinding;
    }
}
