/*
 * Binds a "view more" layout to ViewMoreBindingBase without binding data. The layout has a
 * ConstraintLayout root, a MaterialButton, three texts and an image. mapBindings gathers six
 * slots, five of them by id. The private constructor casts slots 4, 3, 2, 5 and 1 in the base's
 * parameter order, keeps slot 0 as a private root, clears its tag and registers the binding on the
 * root. invalidateAll sets one dirty bit and schedules a rebind, and executeBindings clears it
 * without changing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ViewMoreBindingImpl extends ViewMoreBindingBase  {

    public ViewMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slots 1 to 5 come from sViewsWithIds and slot 0 from the root's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private ViewMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 1 is passed last because the base takes actionButton after the three
        // texts; slot 5 (textview80) becomes footerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // The root is held privately here and, being final, is assigned once before its tag is
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor; for example,
        // view_more_btn is slot 1 and is cast to MaterialButton.
        sViewsWithIds.put(R.id.view_more_btn, 1);
        sViewsWithIds.put(R.id.textView44, 2);
        sViewsWithIds.put(R.id.textView43, 3);
        sViewsWithIds.put(R.id.imageView27, 4);
        sViewsWithIds.put(R.id.textview80, 5);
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
