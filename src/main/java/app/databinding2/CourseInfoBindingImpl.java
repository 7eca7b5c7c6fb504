/*
 * Builds a CourseInfoBinding from a layout whose root is a ConstraintLayout and whose eight
 * id-mapped views fill slots 1 to 8 of a nine-slot array. The private constructor passes the casts
 * in the base constructor's parameter order, so slot 3, the duration container, goes first and
 * slot 1, the vertical divider, goes last. The binding holds no variables, and its flag methods
 * only track a pending rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CourseInfoBindingImpl extends CourseInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which index of the bindings array each view lands in; the
        // casts in the private constructor read the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.vertical_divider, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.skill_course_name, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_duration_cl, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_duration_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_lang_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_lang_data_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_material_lang_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_material_lang_data_tv, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public CourseInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine is the highest slot, 8, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Slot 0 always holds the inflated root; here it is the ConstraintLayout, kept privately
        // as mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }
    /**
     * After this call hasPendingBindings returns true because the flag is 1; the queued
     * executeBindings brings it back to 0.
     */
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
