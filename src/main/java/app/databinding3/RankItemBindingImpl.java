/*
 * Casts seven id-mapped slots to the two icons, four text views and avatar that
 * CircularAvatarBinding expects and passes them up in that order. With no variables, binding only
 * sets and clears a dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

/**
 * Binding of layout item_select_dashboard_leaderboard_layout: the views of CircularAvatarBinding in its order, no variables.
 */
public class RankItemBindingImpl extends CircularAvatarBinding {
    /**
     * Slot numbers must match the constructor's bindings indexes: avatar_image in slot 6 is cast
     * to NetworkCircularImageView, and any other view there would throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_one, 1);
        sViewsWithIds.put(R.id.icon_two, 2);
        sViewsWithIds.put(R.id.text_one, 3);
        sViewsWithIds.put(R.id.text_two, 4);
        sViewsWithIds.put(R.id.text_three, 5);
        sViewsWithIds.put(R.id.avatar_image, 6);
        sViewsWithIds.put(R.id.text_four, 7);
    }

    private long mDirtyFlags = -1L;

    public RankItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (NetworkCircularImageView) bindings[6],
                (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the base holds the views and the root is tagged, so the scheduled
        // executeBindings sees a complete binding.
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
            // True from construction until the first executeBindings clears the flag.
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
