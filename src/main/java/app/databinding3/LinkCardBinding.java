/*
 * Binds a card layout with a MaterialCardView, an icon, a heading, a sub heading and a trailing
 * AppCompatImageView. Every slot, the root included, goes to CourseCardBinding4. The class keeps
 * no root field of its own, because the inherited container field is the root. Nothing is bound,
 * so each pass after invalidateAll only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LinkCardBinding extends CourseCardBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five ids fill slots 1 to 5. Adding root slot 0 gives the size of 6 passed to
        // mapBindings.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.card, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.icon, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.heading, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.sub_heading, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.next_link_icon, 5);
    }

    /**
     * Overwritten with 0x1 by invalidateAll before the constructor ends.
     */
    private long dirtyFlags = -1L;
    public LinkCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LinkCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is the first argument, so the inherited container
        // field holds the root view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Because container is the root, this clears the root's layout tag before setRootTag links
        // the binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Only 0x1 can be set and nothing reads it, so resetting it to zero is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since no variable ids exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so no change triggers a rebind.
        return false;
    }
}
