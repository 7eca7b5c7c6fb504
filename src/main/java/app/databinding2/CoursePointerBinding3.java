/*
 * Binds a layout of a constraint-layout root holding one RecyclerView, with no data variables or
 * observed fields. The public constructor maps the view tree into a two-slot array. The private
 * constructor casts slot 1 to the list and slot 0 to the root, then tags the root and invalidates.
 * executeBindings only clears the dirty flag, because no view is set from data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public
class CoursePointerBinding3 extends CoursePointerBaseBinding2 {
    

    private static final ViewDataBinding.IncludedLayouts includeLayoutIds = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    
    static {
        viewIdToIndex.put(R.id.course_detail_pointer_rv, 1);
    }
    
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public CoursePointerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Two slots: index 0 for the root layout and index 1 for the list, found by its id.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeLayoutIds, viewIdToIndex));
        
    }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CoursePointerBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried during mapping; setRootTag then stores this
        // binding on the root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
