/*
 * Binds a layout with thirteen identified views under a root ConstraintLayout and passes them to
 * ActiveLiveClassViewHolder, declaring no variables and observing nothing. mapBindings fills a
 * fourteen-slot array from the id table, and the private constructor casts each slot to the type
 * its base parameter needs. The only state kept is a dirty flag set by invalidateAll and cleared
 * by executeBindings. executeBindings writes nothing to the views, so any text or images in them
 * are set elsewhere.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class StageBindingImpl extends ActiveLiveClassViewHolder {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stage_cv, 1);
        sViewsWithIds.put(R.id.stage_fl, 2);
        sViewsWithIds.put(R.id.stage_tv, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.d1, 5);
        sViewsWithIds.put(R.id.d2, 6);
        sViewsWithIds.put(R.id.d3, 7);
        sViewsWithIds.put(R.id.suggested_test_card, 8);
        sViewsWithIds.put(R.id.arrow_iv, 9);
        sViewsWithIds.put(R.id.imageView10, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.cta_tv, 12);
        sViewsWithIds.put(R.id.icon_iv, 13);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public StageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private StageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the slots out of order: arrow_iv at slot 9 comes first, cta_tv at
        // 12 second, and stage_cv at 1 only ninth. Slots 5, 6, 7, 1 and 8 are all cast to
        // CardView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (TextView) bindings[12]
                , (CardView) bindings[5]
                , (CardView) bindings[6]
                , (CardView) bindings[7]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (CardView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]
                , (CardView) bindings[8]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
