/*
 * Builds a RegisterItemBinding whose root view is held in the scholarshipUserLayout field.
 * mapBindings walks the root and, using viewIdMap, places eight child views in slots 1 to 8 of a
 * nine-slot array. The private constructor then casts them into the base fields by position. No
 * variables exist, so the binding keeps only a dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings checks.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.scholarship_module.R;

public class RegisterItemBindingImpl extends RegisterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // These numbers only fix positions in the array; the constructor below decides which field
        // each slot fills. For example, slot 1 becomes viewCourseLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scholarship_user_cl, 1);
        viewIdMap.put(R.id.scholarship_user_iv, 2);
        viewIdMap.put(R.id.scholarship_user_tv, 3);
        viewIdMap.put(R.id.win_scholarship_tv, 4);
        viewIdMap.put(R.id.scholarship_title_tv, 5);
        viewIdMap.put(R.id.free_cl, 6);
        viewIdMap.put(R.id.free_tv, 7);
        viewIdMap.put(R.id.view_course_cl, 8);
    }

    public RegisterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includeMap, viewIdMap));
    }
    private RegisterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so scholarshipUserLayout, the third argument, receives the root
        // layout. bindings[8] goes to viewCourseText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // scholarshipUserLayout holds the root, so this clears the root's tag before setRootTag
        // links the binding to it.
        this.scholarshipUserLayout.setTag(null);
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
