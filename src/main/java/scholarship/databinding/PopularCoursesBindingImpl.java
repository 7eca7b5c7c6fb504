/*
 * Fills a PopularCourseBinding from a root ConstraintLayout, kept privately as mboundView0, and
 * nine mapped child views. mapBindings uses viewIdMap to place each child in slots 1 to 9 of a
 * ten-slot array, and the private constructor passes them to the base class in that class's
 * parameter order. The binding has no variables, so its update cycle is one dirty flag:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.scholarship_module.R;

public class PopularCoursesBindingImpl extends PopularCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slot numbers run from 1 to 9, with slot 0 reserved for the root. Adding a view here
        // means raising the array size of 10 below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.popular_courses_cl, 1);
        viewIdMap.put(R.id.tb_select_iv, 2);
        viewIdMap.put(R.id.courseTitleTv, 3);
        viewIdMap.put(R.id.starts_in_tv, 4);
        viewIdMap.put(R.id.liveClassCountTv, 5);
        viewIdMap.put(R.id.lessonsCountTv, 6);
        viewIdMap.put(R.id.notesCountTv, 7);
        viewIdMap.put(R.id.guideline6, 8);
        viewIdMap.put(R.id.faculties_iv, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopularCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includeMap, viewIdMap));
    }
    private PopularCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, bindings[3], mapped from R.id.courseTitleTv, is passed first, and bindings[9]
        // is passed second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The base class does not expose the root, so it is held here, taken from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
