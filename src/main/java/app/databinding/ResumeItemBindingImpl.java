/*
 * Binds the resume item's view tree. mapBindings fills a nine-slot array, and the private
 * constructor casts the slots into the base fields. It then clears the root card's tag, attaches
 * this binding to the root and requests a first rebind. The layout has no variables, so
 * setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.view.View;

import com.dornerio.tbapp.base_study_module.R;

public class ResumeItemBindingImpl extends ResumeItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight IDs fill slots 1 to 8 and slot 0 is the root card, which gives the 9 passed to
     * mapBindings.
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

    public ResumeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResumeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For instance, slot 2 from R.id.linearLayout2 becomes contentLayout, and slot 7 from
        // R.id.viewIv1 becomes secondaryIcon.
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
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks the library to run executeBindings later.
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
