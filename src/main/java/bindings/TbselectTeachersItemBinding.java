/*
 * Maps an inflated teacher card into an eight-slot array, casts the seven id-mapped views, a plain
 * divider View first and the card last, and passes them to the base class before requesting a
 * rebind. State is one dirty flag guarded by the instance lock; since nothing is bound, executing
 * the bindings only clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.ProfileCardBindingBase;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout tbselect_teachers_item: the views of ProfileCardBindingBase in its order, no variables.
 */
public class TbselectTeachersItemBinding extends ProfileCardBindingBase {
    /**
     * Slots 1 to 7 follow the cast order in the private constructor; changing one side alone hands
     * the wrong view on or fails a cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.subtitle_tv, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.description_tv, 5);
        sViewsWithIds.put(R.id.action_tv, 6);
        sViewsWithIds.put(R.id.card_view, 7);
    }

    private long mDirtyFlags = -1L;

    public TbselectTeachersItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TbselectTeachersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (NetworkCircularImageView) bindings[4],
                (TextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (MaterialCardView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so every view is in place before a rebind is requested.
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
        // Every id is refused because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for all changes, because no observable field is tracked.
        return false;
    }
}
