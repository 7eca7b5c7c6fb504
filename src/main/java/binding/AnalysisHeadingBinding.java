/*
 * Holds the views of the analysis heading layout. mapBindings finds the root plus the four views
 * whose ids sViewsWithIds maps to slots 1 to 4, and the constructor casts each slot to its typed
 * field. There are no variables or observed fields, so setVariable and onFieldChange return false
 * for any input, and executeBindings only clears the dirty flag that invalidateAll raises.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * Binding of item_test_series_analysis_heading (the base_test_series_module mapper builds it): a
 * section title with an info icon whose tap shows the info text in its box for a while.
 */
public class AnalysisHeadingBinding extends ViewDataBinding {

    /**
     * Each slot number here must match the index that the constructor casts. A view of another
     * type at that id would fail the cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.info_icon, 2);
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.info_text, 4);
    }

    public final TextView titleText;
    public final ImageView infoIcon;
    public final View infoLayout;
    public final TextView infoText;

    private long mDirtyFlags = -1;

    public AnalysisHeadingBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array: slot 0 for the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AnalysisHeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.infoIcon = (ImageView) bindings[2];
        this.infoLayout = (View) bindings[3];
        this.infoText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after its plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial -1 and this 1 both count as pending. Only executeBindings returns the
            // flag to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
