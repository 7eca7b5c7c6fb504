/*
 * Binds a layout with a ConstraintLayout root, a toolbar view and a FrameLayout. mapBindings fills
 * a three-slot array that the private constructor splits between the base-class fields and a
 * private root field. No variables or observed fields are accepted, so rebinding only cycles the
 * dirty flag through invalidateAll, hasPendingBindings and executeBindings.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.study_module.R;

public class LessonToolbarBinding extends LessonToolbarBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide the array positions read in the constructor: the toolbar goes
        // to 1 and the frame to 2.
        viewsWithIds.put(R.id.toolbar_actionbar, 1);
        viewsWithIds.put(R.id.lessonFl, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LessonToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LessonToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the frame first, so slot 2 is passed before slot 1; keeping
        // the same order as the map would swap the two views and fail the FrameLayout cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root. It is kept privately here because the base class exposes no root
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1. Because it is nonzero, hasPendingBindings returns true
                // until executeBindings sets the flag back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
