/*
 * Binds a layout holding an animation view, a list, a call-to-action button and a root
 * ConstraintLayout, passed in that order to the LottieLoadingBinding parent. There are no
 * variables and no included layouts, so binding only sets and clears a single dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

public class CourseTickBinding extends LottieLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are located by id; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.course_tick_av, 1);
        sViewsWithIds.put(R.id.free_course_purchase_rv, 2);
        sViewsWithIds.put(R.id.start_preparing_cta_btn, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CourseTickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes
                        , sViewsWithIds));
    }

    private CourseTickBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 0 means no tracked fields; arguments follow the parent's constructor order, so slot
        // 0 is passed third.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[3]
        );
        // rootLayout is the parent's field for slot 0; its marker tag is cleared once it is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables or tracked fields, 0x1 is the only dirty bit this class uses.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view value is written, so a pass just ends the pending
            // state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
