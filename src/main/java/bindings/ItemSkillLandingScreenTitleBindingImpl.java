/*
 * Wraps one inflated item view and exposes its title and description TextViews as final fields,
 * found by id when the binding is built. The public constructor has mapBindings collect the views
 * into an array, and the private one casts them into the fields and marks the binding dirty. A
 * later rebind only clears that flag, because the binding has no variables or observed fields to
 * write into the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_skill_landing_screen_title: its titleText and descriptionText (TextViews), no variables.
 */
public class ItemSkillLandingScreenTitleBindingImpl extends ViewDataBinding {
    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids start at
     * 1 and the size passed to mapBindings is one more than the highest slot: 2 ids give 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
    }

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSkillLandingScreenTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSkillLandingScreenTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the binding's own lock, so a rebind request and a pending check
        // do not see a half-written long.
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
