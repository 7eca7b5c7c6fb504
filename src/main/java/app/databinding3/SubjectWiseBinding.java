/*
 * Binds a layout with a loading view, a FrameLayout and two RecyclerViews, and keeps no variables.
 * Besides the root it holds a second ConstraintLayout in slot 1, which has no entry in
 * sViewsWithIds. mapBindings fills that slot through the view's tag, and the constructor then
 * clears the tag.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SubjectWiseBinding extends RecyclerFrameBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the two ConstraintLayouts.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.loading_items, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.rootCard, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.subjectwise_top_rv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.subjectwise_bottom_rv, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SubjectWiseBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the two layouts and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubjectWiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] goes before bindings[4], so subjectwise_bottom_rv precedes
        // subjectwise_top_rv in the superclass call; both are RecyclerViews, so a swap would still
        // compile.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept only in this class; the superclass is never given slot 1.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that identified this view during mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value marks the binding pending until executeBindings resets it to 0.
            dirtyFlags = 0x1L;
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
