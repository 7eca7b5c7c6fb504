/*
 * Binds a layout made of a ConstraintLayout around one RecyclerView, and exposes the list through
 * RecyclerBinding. Mapping fills a two-slot array, with the root in slot 0 and the list in slot 1.
 * The private constructor casts them, tags the root view with this binding and schedules a bind.
 * With no variables, a bind pass only clears dirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class CourseOverviewBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.courseOverviewRV, 1);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CourseOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, because the highest index used is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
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
            // The value 1 is the only flag this binding defines. hasPendingBindings stays true
            // until executeBindings sets it back to 0.
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private CourseOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((RecyclerView)bindings[1]));
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
