/*
 * Binds a row of three NetworkCircularImageView avatars inside a LinearLayout, mapped by id into a
 * four-slot array whose slot 0 is the layout itself. The private constructor passes all four to
 * the superclass, clears the tag on the inherited avatarContainer view, sets the root tag and
 * invalidates. A rebind only resets the 0x1 dirty flag, so no image is loaded by this binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

/**
 * Keeps no root field of its own; slot 0 goes to the superclass as a LinearLayout.
 */
public class StudentsPicBinding extends AvatarTrioBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Becomes 0x1 in the constructor and zero after each executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Three ids fill slots 1 to 3; with the root at 0 the array holds 4.
        sViewsWithIds.put(R.id.students_pic_iv_1, 1);
        sViewsWithIds.put(R.id.students_pic_iv_2, 2);
        sViewsWithIds.put(R.id.students_pic_iv_3, 3);
    }

    public StudentsPicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private StudentsPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (NetworkCircularImageView) bindings[1],
                (NetworkCircularImageView) bindings[2], (NetworkCircularImageView) bindings[3]);
        // avatarContainer is set by the super constructor, so this tag clear must follow super.
        this.avatarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
