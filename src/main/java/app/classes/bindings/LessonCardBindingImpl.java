/*
 * Maps a lesson-card view tree into LessonCardBinding. Five view ids get array slots 1 to 5, slot
 * 0 is the root, and the constructor casts each slot to its field. There are no includes,
 * variables or observed fields, so rebinding only resets a dirty flag.
 */
package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LessonCardBindingImpl extends LessonCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_live, 1);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_title, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_title, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_view_more, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_description, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LessonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The six slots are the root plus the five ids below. sIncludes is null because this
        // layout embeds no other binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LessonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and onFieldChange reports no change for any field. Arguments
        // follow the base parameter order, not slot order: slot 3 is the image and slot 5 the
        // description.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so hasPendingBindings returns true until executeBindings runs
        // once.
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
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
