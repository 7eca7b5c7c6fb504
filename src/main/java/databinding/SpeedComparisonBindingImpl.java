package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.test.R;

/**
 * Binding of layout dialog_time_more_details: the views with ids, no variables.
 */
public class SpeedComparisonBindingImpl extends SpeedComparisonBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avg_progressbar, 1);
        sViewsWithIds.put(R.id.avg_time, 2);
        sViewsWithIds.put(R.id.best_progressbar, 3);
        sViewsWithIds.put(R.id.best_time, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.emoticon, 7);
        sViewsWithIds.put(R.id.graph_layout, 8);
        sViewsWithIds.put(R.id.page_number, 9);
        sViewsWithIds.put(R.id.page_number_container, 10);
        sViewsWithIds.put(R.id.speed_details_text, 11);
        sViewsWithIds.put(R.id.tips_flash_iv, 12);
        sViewsWithIds.put(R.id.topper_tv, 13);
        sViewsWithIds.put(R.id.you_progressbar, 14);
        sViewsWithIds.put(R.id.you_time, 15);
    }
    private long mDirtyFlags = -1L;

    public SpeedComparisonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SpeedComparisonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
