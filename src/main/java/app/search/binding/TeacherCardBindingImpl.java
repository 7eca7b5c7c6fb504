/*
 * Builds the teacher card binding over an 11-slot view array. The root card takes slot 0, and ten
 * ID'd views fill slots 1 to 10. The constructor casts each slot to the type the parent
 * constructor expects at that position. The two dot views are cast to NetworkCircularImageView. No
 * variables are bound, so invalidateAll only schedules a rebind and executeBindings clears the
 * flag.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.search.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public class TeacherCardBindingImpl extends TeacherCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots run from 1 in table order. Each pitch group uses three consecutive slots: dot,
        // count, then type.
        sViewsWithIds.put(R.id.teacher_iv_card, 1);
        sViewsWithIds.put(R.id.teacher_iv, 2);
        sViewsWithIds.put(R.id.teacher_name_tv, 3);
        sViewsWithIds.put(R.id.teacher_designation_tv, 4);
        sViewsWithIds.put(R.id.pitch1_dot, 5);
        sViewsWithIds.put(R.id.pitch1_count, 6);
        sViewsWithIds.put(R.id.pitch1_type, 7);
        sViewsWithIds.put(R.id.pitch2_dot, 8);
        sViewsWithIds.put(R.id.pitch2_count, 9);
        sViewsWithIds.put(R.id.pitch2_type, 10);
    }

    private long mDirtyFlags = -1L;
    public TeacherCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is ten ID'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TeacherCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 6, the
        // first pitch count, comes first and slot 0, the root card, comes seventh. A changed
        // parameter order must be matched here, or a cast will fail.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (NetworkCircularImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (NetworkCircularImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        // The root card is reached through the cardView field, and its mapping tag is cleared
        // after capture.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
