/*
 * Builds a course card binding from an inflated view tree. A static table maps four ids into a
 * five-slot view array, and the parent constructor receives those views. The binding then marks
 * itself dirty. It has no variables and watches no fields, so a rebind only clears the dirty flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_course.R;

public class CourseCardBindingImpl extends CourseCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 are filled from these ids. Slot 0 is not listed here; the constructor casts
        // it to the card view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.childLayout, 1);
        sViewsWithIds.put(R.id.coding_image, 2);
        sViewsWithIds.put(R.id.coding_text, 3);
        sViewsWithIds.put(R.id.coding_button, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public CourseCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the highest mapped slot, 4, plus one. Adding a mapped view means
        // raising both the table and this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CourseCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (Button) bindings[4]
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the card's tag and stores this binding in the root's tag. Both happen before
        // invalidateAll schedules the first rebind.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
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
