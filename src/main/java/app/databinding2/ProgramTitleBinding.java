/*
 * Binds a layout whose root ConstraintLayout holds a title and a subtext text view, giving both to
 * the TwoTextBinding parent and keeping the root here. No variables exist, so the dirty flag only
 * marks a requested rebind. invalidateAll sets it and calls requestRebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ProgramTitleBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_title_tv, 1);
        sViewsWithIds.put(R.id.program_title_subtext_tv, 2);
    }

    public ProgramTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root in slot 0, the title in slot 1 and the subtext in slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes,
                sViewsWithIds));
    }

    private ProgramTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the subtext (slot 2) before the title (slot 1). Both are TextViews, so
        // a swap would compile and quietly exchange the two fields.
        super(bindingComponent, view, 0, (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
