/*
 * Binds the view tree of a test-series dialog to TestSeriesBaseBinding. It finds twelve id-tagged
 * views plus the root, casts each one to the type the base constructor expects, and passes them in
 * slot order. With no observed fields, the dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.TestSeriesBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout dialog_test_series_content: the views of TestSeriesBaseBinding in its order, no variables.
 */
public class DialogTestSeriesContentBinding extends TestSeriesBaseBinding {
    /**
     * Ids must map to distinct slots 1 to 12. The constructor casts by slot, so swapping two
     * entries of different types, such as cross_image and ts_card, would throw ClassCastException.
     * An id missing from the inflated layout leaves its slot null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ts_card, 1);
        sViewsWithIds.put(R.id.cross_image, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.second_divider, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.included_in_coaching_text, 6);
        sViewsWithIds.put(R.id.join_coaching_button, 7);
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.section_stats_layout, 9);
        sViewsWithIds.put(R.id.total_test_count_text, 10);
        sViewsWithIds.put(R.id.ts_logo_image, 11);
        sViewsWithIds.put(R.id.ts_name_text, 12);
    }

    private long mDirtyFlags = -1L;

    public DialogTestSeriesContentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: the root at slot 0 plus the twelve slots above. The null means
        // there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DialogTestSeriesContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[1],
                (ImageView) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6],
                (Button) bindings[7],
                (ConstraintLayout) bindings[8],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first scheduled pass runs executeBindings
        // once after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No view is written here; the pass only resets the flag, so hasPendingBindings returns false
     * afterward.
     */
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
