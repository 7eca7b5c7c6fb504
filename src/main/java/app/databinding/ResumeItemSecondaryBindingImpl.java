/*
 * Binds the secondary resume card's views with the same slot layout as the resume item binding.
 * The steps are a nine-slot mapBindings pass, casts into the base fields, tag cleanup, root
 * tagging and an initial invalidateAll. There are no variables or observed fields, so a rebind
 * writes nothing to the views and only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import com.dornerio.tbapp.base_study_module.R;

public class ResumeItemSecondaryBindingImpl extends ResumeItemSecondaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 8, for R.id.resume_tv, is the highest index, so the array needs 8 + 1 = 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.subTitleTv, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.groupTitleTv, 5);
        sViewsWithIds.put(R.id.viewIv, 6);
        sViewsWithIds.put(R.id.viewIv1, 7);
        sViewsWithIds.put(R.id.resume_tv, 8);
    }
    private long mDirtyFlags = -1L;

    public ResumeItemSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResumeItemSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the root card's view tag now that mapping is done.
        this.rootCard.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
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
        // Takes the same lock that invalidateAll and executeBindings hold when they write the
        // flag.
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
