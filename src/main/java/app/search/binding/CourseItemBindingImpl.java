/*
 * Binds the course item layout. The constructor maps its seven views in one walk of the tree,
 * fills the base fields and marks the binding dirty. With no variables or observed fields,
 * executeBindings has nothing to evaluate beyond clearing that flag.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

public class CourseItemBindingImpl extends CourseItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    // binding indices of the views that have ids
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.divider_item_course, 2);
        viewIds.put(R.id.icon, 3);
        viewIds.put(R.id.heading, 4);
        viewIds.put(R.id.sub_heading, 5);
        viewIds.put(R.id.next_link_icon, 6);
    }
    /**
     * Kept only so its tag can be cleared; the base class exposes no field for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the card root, 1 is the inner ConstraintLayout, which has no entry in
        // viewIds, and 2 to 6 are the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private CourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags that marked these views for mapping, now that both have been found.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to compute; clearing the flag is what ends the pending state.
                this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With a local field count of 0, bit 0 is the sole "rebind everything" flag.
            this.dirtyFlags = 1;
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
