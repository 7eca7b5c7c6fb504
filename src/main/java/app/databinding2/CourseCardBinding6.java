/*
 * Binds a layout whose root is a MaterialCardView holding a constraint layout and an image view,
 * with no data variables. The public constructor has ViewDataBinding.mapBindings fill a three-slot
 * array from the view tree. The private constructor then casts those slots into the superclass
 * arguments, tags the root and marks everything dirty. The dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public
class CourseCardBinding6 extends ImageRowBindingBase {
    

    private static final ViewDataBinding.IncludedLayouts includeLayoutIds = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root card.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    
    static {
        viewIdToIndex.put(R.id.tbselect_multiple_courses_cl, 1);
        viewIdToIndex.put(R.id.course_iv, 2);
    }
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    private final MaterialCardView rootCard;

    public CourseCardBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // The size 3 is the highest slot, 2 for course_iv, plus one.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeLayoutIds, viewIdToIndex));
        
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

    private CourseCardBinding6(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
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
