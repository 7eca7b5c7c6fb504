/*
 * Binds a review prompt layout and hands two text views, a star-rating row and two included
 * divider layouts to the HeaderSectionBinding parent. No variables are bound. The binding work is
 * a dirty bit for this class, plus forwarding invalidation, pending checks and execution to the
 * two included divider bindings, rightView before leftView.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class ReviewExperienceBinding extends HeaderSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Both includes sit under the root (index 0) and use the same layout file, filling slots 1
        // and 2. Slot 1 becomes leftView and slot 2 becomes rightView.
        sIncludes.setIncludes(0, new String[]{"divider_horizontal", "divider_horizontal"}, new int[]{1, 2}, new int[]{R.layout.divider_horizontal, R.layout.divider_horizontal
        });

        // Slots 3 to 5 are found by id: the question text, the description text and the star row.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.how_was_experience_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.review_description_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.star_ratings_ll, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ReviewExperienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes
                        , sViewsWithIds));
    }

    private ReviewExperienceBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 2 is the number of tracked fields, one per included divider. Slot 2 is passed before
        // slot 1 because the parent's constructor orders them that way.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (SingleViewBinding) bindings[2]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (SingleViewBinding) bindings[1]
        );
        // Both divider bindings are linked to this one, so their rebind requests are routed
        // through this parent.
        setContainedBinding(leftView);
        // rootLayout is slot 0, the top of the layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(rightView);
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
        // Either divider having pending work makes this binding report pending work.
        if (rightView.hasPendingBindings()) {
            return true;
        }
        if (leftView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 and 0x2 belong to the two divider fields, so 0x4 is the full-rebind bit.
            this.mDirtyFlags = 0x4L;
        }
        // Both dividers are invalidated too, so a full rebind reaches the whole layout.
        rightView.invalidateAll();
        leftView.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The dividers execute in the same order they are invalidated.
        ViewDataBinding.executeBindingsOn(rightView);
        ViewDataBinding.executeBindingsOn(leftView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
