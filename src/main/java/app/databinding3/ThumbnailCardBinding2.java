/*
 * Maps a thumbnail card onto ConstraintCardBinding. The card holds a more icon, an inner thumbnail
 * card with its image, a title, a barrier and a subtitle. There are no includes or variables. The
 * constructor casts a 7-slot array and keeps the outer MaterialCardView as a local root. The
 * rebinding cycle only sets and clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ThumbnailCardBinding2 extends ConstraintCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No includes. The six ids fill slots 1 to 6.
        includes = null;
        // Slot 5 is the barrier view, which the constructor passes to the base class cast as
        // Constraints.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.more_iv, 1);
        viewsWithIds.put(R.id.thumbnail_card, 2);
        viewsWithIds.put(R.id.thumbnail_iv, 3);
        viewsWithIds.put(R.id.title_tv, 4);
        viewsWithIds.put(R.id.barrier, 5);
        viewsWithIds.put(R.id.subtitle_tv, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootLayout;

    @Override
    public boolean  onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public ThumbnailCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the outer card at 0 and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ThumbnailCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The barrier from slot 5 comes first and the title from slot 4 last, in the base class's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Constraints) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The outer root card is stored here, while the inner thumbnail card from slot 2 goes to
        // the base class.
        this.rootLayout = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this class sets.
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
        // Resetting the flag is the whole bind, since no view is filled from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
