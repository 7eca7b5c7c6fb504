/*
 * Binds a layout with three looked-up views, card_root, icon and title, in slots 1 to 3, and
 * accepts a WhatWillYouGet through its typed setter. The setter stores the value in the base's
 * field and requests a rebind. executeBindings only clears mDirtyFlags, and neither it nor
 * setVariable reads or writes the stored value.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.WhatWillYouGetBindingBase;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.velviRa.WhatWillYouGet;

/**
 * Binding of layout item_what_will_you_get_child: the views of WhatWillYouGetBindingBase in its order; the variables are kept for the code that reads them.
 */
public class ItemWhatWillYouGetChildBinding extends WhatWillYouGetBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_root, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemWhatWillYouGetChildBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemWhatWillYouGetChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWhatWillYouGet(WhatWillYouGet whatWillYouGet) {
        // The value goes straight into the inherited field and mDirtyFlags is left as it is, so
        // hasPendingBindings reflects only earlier invalidations.
        this.mWhatWillYouGet = whatWillYouGet;
        requestRebind();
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
        // Returns false for every id, so the WhatWillYouGet value can only be set through
        // setWhatWillYouGet, not through the generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
