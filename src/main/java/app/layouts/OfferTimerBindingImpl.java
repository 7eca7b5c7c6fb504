/*
 * Binds an offer timer layout made of a root ConstraintLayout, two text views and an image,
 * passing them to HeaderBaseBinding. The public constructor has the data binding library collect
 * the views into an array by id. The private constructor casts each slot. Since nothing is bound
 * to data, the other methods only set and clear a dirty flag around rebind requests.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class OfferTimerBindingImpl extends HeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids take slots 1 to 3, and slot 0 is the root, which is why mapBindings is asked
        // for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percent_of_tv, 1);
        sViewsWithIds.put(R.id.watch_iv, 2);
        sViewsWithIds.put(R.id.offer_time_tv, 3);
    }

    /**
     * All bits are set initially, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public OfferTimerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass consists of clearing the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check holds the same lock as the writers, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the library after the flag is set.
        requestRebind();
    }


    private OfferTimerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {
        // Slots 3, 0, 1 and 2 go to the time text, the root, the percent text and the watch image
        // in the parent's parameter order, and they must follow the id table above.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The root comes through the inherited rootLayout field. Its tag is cleared, and
        // setRootTag then registers this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }
}
