/*
 * Binds a layout with a ConstraintLayout root to the SummaryBindingBase fields. The root holds a
 * title, new and old price texts, a percent text and icon, a dashed divider, a timer icon and a
 * last-chance text. The constructor maps the eight views once, stores this binding on the root and
 * requests a first rebind. No variables or observed fields exist, so rebinding only clears the
 * dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class FlashOfferBinding extends SummaryBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.percent_iv, 2);
        sViewsWithIds.put(R.id.new_price_tv, 3);
        sViewsWithIds.put(R.id.old_price_tv, 4);
        sViewsWithIds.put(R.id.percentTv, 5);
        sViewsWithIds.put(R.id.divider_dashed, 6);
        sViewsWithIds.put(R.id.timer_iv, 7);
        sViewsWithIds.put(R.id.last_chance_tv, 8);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FlashOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private FlashOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow SummaryBindingBase's parameter order. For example, R.id.divider_dashed
        // was put at slot 6, and bindings[6] is passed first, cast only to View.
        super(bindingComponent, view, 0
            , (View) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so this only marks the binding clean.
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
            // Sets the single whole-binding bit, then requestRebind schedules executeBindings to
            // clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
