/*
 * Gives typed access to a dialog layout's root, a container, a nested progress binding, a close
 * icon, a RecyclerView and a divider. It also offers static entry points that attach a binding of
 * this type to an existing view of the dialog layout.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.ProgressBinding;

import com.dornerio.tbapp.R;

public abstract class SkippedEntitiesDialogBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout container;
    public final ProgressBinding includedSchedule;
    public final android.widget.ImageView closeIcon;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View divider;

    protected SkippedEntitiesDialogBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout container
        , ProgressBinding includedSchedule
        , android.widget.ImageView closeIcon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View divider
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.includedSchedule = includedSchedule;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * Despite its name, this inflates nothing: it binds the given, already inflated view using the
     * default DataBindingComponent.
     */
    public static SkippedEntitiesDialogBinding inflate(android.view.View root) {
        return SkippedEntitiesDialogBinding.inflateInternal(root,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SkippedEntitiesDialogBinding inflateInternal(android.view.View root
        , Object bindingComponent) {
        // bind looks up the binding for this layout resource and attaches it to root; the result
        // is cast to this class.
        return (SkippedEntitiesDialogBinding)bind(bindingComponent, root, R.layout.dialog_lesson_entities_skipped_for_masterclass);
    }
}
