/*
 * Binds a dialog layout whose ConstraintLayout root holds an included progress_bar layout, a
 * TextView and two MaterialButtons, with no variables of its own. The constructor passes the two
 * buttons, the included ProgressBinding and the text to the parent, registers buttonBar as a child
 * and marks everything dirty. executeBindings, hasPendingBindings and invalidateAll then act on
 * this binding's dirtyFlags first and forward to buttonBar.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.ProgressBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

public class TestPauseDialogBinding extends ActionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the included binding at 1 and the three id'd views at 2 to 4.
        // The layout comes from one R class, while the ids below come from another.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"progress_bar"}
            , new int[] {1}
            , new int[] {R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.test_pause_confirmation_info_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.proceed_mb, 3);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.cancel_mb, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TestPauseDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TestPauseDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] and bindings[3] are the cancel_mb and proceed_mb buttons, in that order.
        // Both are MaterialButtons, so swapping them would compile and reverse the two buttons.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (ProgressBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // buttonBar exists only after super has run, so registering the child has to come
        // after it.
        setContainedBinding(buttonBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(buttonBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 2L;
        }
        buttonBar.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
