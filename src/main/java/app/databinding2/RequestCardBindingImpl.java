/*
 * Binds a request card to the fields of PurchaseButtonBinding; no data is bound. The card has a
 * ConstraintLayout root, a heading, a subheading, a MaterialButton and an image. mapBindings fills
 * five slots, four of them through the id table. The private constructor passes slots 4, 3, 1 and
 * 2 upward, keeps slot 0 as a private root, clears its tag and attaches the binding to the root
 * before the first invalidateAll. executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class RequestCardBindingImpl extends PurchaseButtonBinding  {

    public RequestCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots are the four ids in sViewsWithIds plus slot 0, which is found through the
        // root's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RequestCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in this class, not the superclass, and because it is final it is
        // assigned exactly once here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the bindings indexes cast in the private constructor;
        // for example, request_button is slot 3 and is cast to MaterialButton.
        sViewsWithIds.put(R.id.text_heading, 1);
        sViewsWithIds.put(R.id.text_subheading, 2);
        sViewsWithIds.put(R.id.request_button, 3);
        sViewsWithIds.put(R.id.image, 4);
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
