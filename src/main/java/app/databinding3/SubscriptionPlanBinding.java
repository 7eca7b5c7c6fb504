/*
 * Binds a plan layout under a ConstraintLayout root, made of four text views and one image view
 * that are handed to StatsBaseBinding. It declares no variables, so the constructor's
 * invalidateAll leads to one binding pass that only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SubscriptionPlanBinding extends StatsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView29, 1);
        sViewsWithIds.put(R.id.imageView22, 2);
        sViewsWithIds.put(R.id.priceMonthTv, 3);
        // buyNowBtn is cast to TextView below, so the view in the layout must be a TextView or a
        // subclass of it.
        sViewsWithIds.put(R.id.buyNowBtn, 4);
        sViewsWithIds.put(R.id.coupon_applied_tv, 5);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public SubscriptionPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubscriptionPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: buyNowBtn (4), coupon_applied_tv (5),
        // imageView22 (2), priceMonthTv (3), textView29 (1).
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]
        );
        // invalidateAll replaces this with 0x1 before the constructor returns.
        mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
