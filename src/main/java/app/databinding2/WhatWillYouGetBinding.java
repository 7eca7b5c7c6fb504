/*
 * Binds a WhatWillYouGet card made of a CardView root, an icon and a title. setWhatWillYouGet only
 * stores the item in the base class field that getWhatWillYouGet returns, and executeBindings only
 * resets the dirty flag, so no view content is written here. The flag follows the usual cycle:
 * pending from creation or invalidateAll until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.velviRa.WhatWillYouGet;
import com.dornerio.tbapp.select.R;

public class WhatWillYouGetBinding extends WhatWillYouGetBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.what_will_you_get_iv, 1);
        viewIds.put(R.id.what_will_you_get_title, 2);
    }


    /**
     * Stays -1 until the constructor's invalidateAll sets it to 2; executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public WhatWillYouGetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public void setWhatWillYouGet(WhatWillYouGet whatWillYouGet) {
        mWhatWillYouGet = whatWillYouGet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private WhatWillYouGetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CardView root at index 0 is the only tagged view and the only one whose tag is
        // cleared; the icon and title are found by id at indices 1 and 2.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
