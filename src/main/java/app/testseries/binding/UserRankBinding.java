/*
 * Binds the row layout of UserRankBaseBinding. mapBindings fills a six-slot array from the root's
 * view tree, and every slot, root included, is cast and handed to the base fields. After that, the
 * root's lookup tag is cleared, this binding is stored on the root and a rebind is requested.
 * Nothing is bound from data, so a rebind only clears the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.base_test_series_module.R;

public class UserRankBinding extends UserRankBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.vertical_divider, 1);
        viewIdToIndex.put(R.id.rank_tv, 2);
        viewIdToIndex.put(R.id.user_image_iv, 3);
        viewIdToIndex.put(R.id.user_name_tv, 4);
        // Five ids take slots 1 to 5 and the root takes slot 0, matching the size of 6 passed to
        // mapBindings.
        viewIdToIndex.put(R.id.user_marks_tv, 5);
    }

    public UserRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }
    private UserRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 are passed in that order because the base takes marks before name.
        // Swapping them would put the user name view in userMarksTv.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false since the local field count is 0, so no observable field is registered to
     * report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
