/*
 * Binds a layout with a ConstraintLayout root to the ReferEarnBindingBase fields. The root holds
 * two inner ConstraintLayouts, a gift image, two texts and two MaterialButtons. The constructor
 * maps eight slots once, stores this binding on the root and requests a first rebind. No variables
 * or observed fields are declared, so a rebind only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.payment.R;

public class ReferEarnBinding extends ReferEarnBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refer_earn_Strip_CL, 1);
        sViewsWithIds.put(R.id.strip_giftBox_IV, 2);
        sViewsWithIds.put(R.id.referEarn_TV, 3);
        sViewsWithIds.put(R.id.main_card_holder_CV, 4);
        sViewsWithIds.put(R.id.refer_tv, 5);
        sViewsWithIds.put(R.id.refer_your_friendmb, 6);
        sViewsWithIds.put(R.id.know_more_mb, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ReferEarnBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private ReferEarnBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow ReferEarnBindingBase's parameter order. The two MaterialButtons come
        // from slots 7 and 6, and the gift ImageView comes from slot 2 (R.id.strip_giftBox_IV).
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so this only marks the binding clean.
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
            // Sets the single whole-binding bit before requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
