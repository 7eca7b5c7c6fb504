/*
 * Wraps an inflated attachment row whose root holds one included layout. The public constructor
 * has ViewDataBinding.mapBindings fill seven slots: slot 0 is the ConstraintLayout root, slot 1 is
 * the included binding, and slots 2 to 6 are the views listed by id. The private constructor
 * passes these slots on to TripleImageBinding. No variables are declared, so every rebind, pending
 * check and invalidation only handles a local flag and then hands the same call to the included
 * footer.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AttachmentItemBinding extends TripleImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot count given to mapBindings. The include is attached under
        // root slot 0 and stored at slot 1, which is the only non-view entry cast below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"divider_horizontal"},
            new int[] {1},
            new int[] {com.dornerio.tbapp.ui.R.layout.divider_horizontal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.appCompatImageView2, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.attachmentTitle, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.unavailable_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.appCompatImageView3, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.appCompatImageView4, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AttachmentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AttachmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (app.layouts.SingleViewBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
            // Registering footer as contained routes the include's own rebind requests through
            // this binding. Its pending work is then run and checked from here.
            this.setContainedBinding(footer);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x2 is used, and invalidateAll sets it. The -1 start value is overwritten during
     * construction, because field initializers run before the constructor body calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The flag is cleared before the footer runs, because this layout has no expressions of
        // its own to evaluate.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true if either this binding or the footer still has unapplied work.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so that the next pass rebinds the whole tree.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
