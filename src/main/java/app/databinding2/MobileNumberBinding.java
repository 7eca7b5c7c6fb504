/*
 * Binds the mobile-number layout to MobileNumberBaseBinding by mapping nine views and passing them
 * up in the base constructor's order. No variables are declared, so binding passes only clear the
 * dirty flag and all content is set on the exposed views directly. Construction maps the views,
 * clears the two containers' layout tags, attaches this binding to the root and schedules a first
 * pass.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

public class MobileNumberBinding extends MobileNumberBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 2 to 8; slots 0 and 1, the root and content layouts, are found by tag
     * instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vertical_divider, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.mob_number_tv, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.country_code_tv, 6);
        sViewsWithIds.put(R.id.mob_number_et, 7);
        sViewsWithIds.put(R.id.request_new_batch_mb, 8);
    }
    private long mDirtyFlags = -1L;
    public MobileNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slots 0 through 8; it must be one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MobileNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.view.View) bindings[2]
        );
        // Only these two containers carry layout tags, since the other views are located by id.
        this.contentLayout.setTag(null);
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
