/*
 * Holds a small coupon layout made of an image and a count text inside a ConstraintLayout, and
 * tracks whether a rebind is pending. The public constructor maps three slots. The private
 * constructor passes slot 1 (the image) and slot 2 (the text) to the superclass and keeps slot 0
 * as the root. The dirty flag is set by invalidateAll and cleared by executeBindings, both under
 * the instance lock.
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

public class TalneVikCouponBinding extends SubtitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public TalneVikCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots: pass_pro_coupon_imageView maps to 1, the count text to 2, and slot
        // 0 is found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private TalneVikCouponBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The image goes before the text, matching the superclass's ImageView, TextView parameter
        // order.
        super(bindingComponent, root, 0, (ImageView) objects[1], (TextView) objects[2]);
        this.root = (ConstraintLayout)objects[0];
        this.root.setTag(null);

        // root here is the View parameter, not the ConstraintLayout field it shadows.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pass_pro_coupon_imageView, 1);
        sViewsWithIds.put(R.id.test_series_section_group_count_title_tv, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
