/*
 * Holds the views of a popup card with a close icon, an image, a title, a description and a
 * button, and tracks one pending-rebind flag. The public constructor maps seven slots. The private
 * constructor passes every slot, including the root ConstraintLayout at slot 0, to the superclass
 * in that class's parameter order. No variables are bound, so executeBindings only clears the
 * flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;

public class TestSeriesPopupBinding extends TestCardBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public TestSeriesPopupBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for seven slots: six ids fill 1 to 6, and slot 0 is found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private TestSeriesPopupBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // card_cv (slot 2) goes first as MaterialCardView, then cross_iv (1), descTv (5), popupIv
        // (3), the slot 0 ConstraintLayout, and titleTv (4). visit_website_mb (6) is last as
        // MaterialButton.
        super(bindingComponent, root, 0, (MaterialCardView) objects[2], (ImageView) objects[1], (TextView) objects[5], (ImageView) objects[3], (ConstraintLayout) objects[0], (TextView) objects[4], (MaterialButton) objects[6]);
        // Clears the mapping tag on the superclass's contentLayout view once mapping is done.
        this.contentLayout.setTag(null);

        this.setRootTag(root);
        // Schedules the first rebind so the initial -1 flag is cleared on the next pass.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross_iv, 1);
        sViewsWithIds.put(R.id.card_cv, 2);
        sViewsWithIds.put(R.id.popupIv, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.descTv, 5);
        sViewsWithIds.put(R.id.visit_website_mb, 6);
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
