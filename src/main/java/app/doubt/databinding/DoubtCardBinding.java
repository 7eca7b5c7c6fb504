/*
 * Binds a doubt card layout that has no included layouts. mapBindings fills six slots, with the
 * root at 0 and five ids at 1 to 5, and the constructor casts them into the base class fields.
 * There are no variables, observable fields or contained bindings, so the only state is one flag
 * word that invalidateAll sets and executeBindings clears.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.doubt.R;

public class DoubtCardBinding extends DoubtCardBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    /**
     * All bits are set until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Null because nothing is included; mapBindings then resolves only the ids below.
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_iv_separator, 1);
        viewIdMap.put(R.id.first_iv_layout, 2);
        viewIdMap.put(R.id.first_iv, 3);
        viewIdMap.put(R.id.third_image_tv, 4);
        viewIdMap.put(R.id.doubt_tv, 5);
    }

    public DoubtCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the lowest bit, because zero local fields are passed to super.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DoubtCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base field rootLayout; the other slots follow the base
        // constructor's order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (View) bindings[1]
                , (ImageView) bindings[3]
                , (MaterialCardView) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing in this layout is bound by variable, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
