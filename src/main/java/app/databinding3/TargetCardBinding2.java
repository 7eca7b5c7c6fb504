/*
 * Maps a target card onto CardSummaryBinding. The card holds an inner layout, a more icon, a
 * target image, a name, a count of students preparing and one more text. The root MaterialCardView
 * is passed to the base class as its card field instead of being kept locally. There are no
 * includes or variables, so the rebinding cycle only sets and clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TargetCardBinding2 extends CardSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No includes. The six ids take slots 1 to 6.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constraintlayout, 1);
        viewsWithIds.put(R.id.more_iv, 2);
        viewsWithIds.put(R.id.target_iv, 3);
        viewsWithIds.put(R.id.target_name_tv, 4);
        viewsWithIds.put(R.id.students_preparing_tv, 5);
        viewsWithIds.put(R.id.textView41, 6);
    }

    @Override
    public boolean  onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public TargetCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card root at 0 plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TargetCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed last, as the card, while the other slots follow the base
        // class's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // The root's tag is cleared through card because that field holds the root.
        this.card.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets for a full rebind.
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
        // Nothing is bound from data, so resetting the flag completes the bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
