/*
 * Builds a TeacherCardBinding for a layout rooted in a ConstraintLayout. mapBindings returns an
 * eight-slot array with the root at slot 0 and the seven id-mapped views at slots 1 to 7. The
 * private constructor passes them in the base constructor's order, from the rating label at slot 3
 * first to the title at slot 1 last. The binding holds no variables and observes no fields, so its
 * flag only records a pending rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TeacherCardBindingImpl extends TeacherCardBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three picture views take consecutive slots 5, 6 and 7, and the base constructor
        // receives them in that same order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.title, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.rating_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.rating_text_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.students_pic_rl, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.students_pic_iv_1, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.students_pic_iv_2, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.students_pic_iv_3, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public TeacherCardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: the root plus seven ids, the highest slot being 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TeacherCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[5]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[6]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping has found the view.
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
        // True between invalidateAll and the next executeBindings, since only those two methods
        // change the flag after construction.
        synchronized(this) {
            return dirtyFlags != 0;
        }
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
