/*
 * Wraps a layout whose ConstraintLayout root holds a RecyclerView and a LinearLayout, and hands
 * both views to RecyclerListBinding as typed fields. The public constructor maps the view tree
 * into a three-slot array. The private constructor casts the slots, tags the root with this
 * binding and schedules a first bind. No variables or observable fields are bound, so a bind pass
 * only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class AnnouncementsBinding extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the mapped array: the RecyclerView goes to slot 1 and
        // the LinearLayout to slot 2, and slot 0 holds the root.
        viewsWithIds.put(R.id.announcements_rv, 1);
        viewsWithIds.put(R.id.circle_indicator_ll, 2);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public AnnouncementsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private AnnouncementsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((RecyclerView)bindings[1]), ((LinearLayout)bindings[2]));
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
