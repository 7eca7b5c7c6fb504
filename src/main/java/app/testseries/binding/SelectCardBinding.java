/*
 * Holds the views of a promotional card with an expiry row, several feature texts and logo images,
 * and tracks one pending-rebind flag. The public constructor maps 14 slots from the inflated tree.
 * The private constructor reorders slots 1 to 13 into the superclass's parameter order and keeps
 * slot 0 as the root. No variables or observed fields exist, so a rebind only clears the flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class SelectCardBinding extends ExpireBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Initial value -1 means pending from construction. invalidateAll later uses 1, since any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public SelectCardBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 14 slots: 13 ids fill 1 to 13, and slot 0 is the root found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private SelectCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the superclass order, not slot order. claim_select_cl (slot 13) goes
        // first, then clock_iv (5), discount_tv (7) and expire_cl (4), and subtitle_tv (8) goes
        // last. A slot mapBindings leaves empty stays null, and casting null does not fail.
        super(bindingComponent, root, 0, (ConstraintLayout) objects[13], (ImageView) objects[5], (TextView) objects[7], (ConstraintLayout) objects[4], (TextView) objects[6], (TextView) objects[12], (TextView) objects[10], (TextView) objects[9], (TextView) objects[11], (ConstraintLayout) objects[1], (ImageView) objects[3], (ImageView) objects[2], (TextView) objects[8]);
        this.root = (ConstraintLayout)objects[0];
        // The root is tracked by tag only for mapping, so the tag is cleared once the view is
        // held.
        this.root.setTag(null);

        // Passes the View parameter, which shadows the private root field in this constructor.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_cl, 1);
        sViewsWithIds.put(R.id.select_s_iv, 2);
        sViewsWithIds.put(R.id.select_logo_iv, 3);
        sViewsWithIds.put(R.id.expire_cl, 4);
        sViewsWithIds.put(R.id.clock_iv, 5);
        sViewsWithIds.put(R.id.expire_tv, 6);
        sViewsWithIds.put(R.id.discount_tv, 7);
        sViewsWithIds.put(R.id.subtitle_tv, 8);
        sViewsWithIds.put(R.id.live_class_tv, 9);
        sViewsWithIds.put(R.id.lesson_tv, 10);
        sViewsWithIds.put(R.id.notes_tv, 11);
        sViewsWithIds.put(R.id.know_more_tv, 12);
        sViewsWithIds.put(R.id.claim_select_cl, 13);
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
