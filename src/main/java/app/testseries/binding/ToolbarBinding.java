/*
 * Binds the toolbar layout of ToolbarBaseBinding. mapBindings walks the root's view tree once into
 * a sixteen-slot array, and the private constructor casts every slot, root included, into the
 * base's public fields. It then clears the root's lookup tag, stores this binding on the root and
 * calls invalidateAll to schedule the first rebind. There are no variables or observed fields, so
 * executeBindings only resets the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class ToolbarBinding extends ToolbarBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.view9, 1);
        viewIdToIndex.put(R.id.back_button_iv, 2);
        viewIdToIndex.put(R.id.test_series_logo_cv, 3);
        viewIdToIndex.put(R.id.test_series_logo_iv, 4);
        viewIdToIndex.put(R.id.test_series_exam_name_tv, 5);
        viewIdToIndex.put(R.id.menuButton_IV, 6);
        viewIdToIndex.put(R.id.branch_dropdown_cv, 7);
        viewIdToIndex.put(R.id.branch_dropdown_cl, 8);
        viewIdToIndex.put(R.id.branch_label_tv, 9);
        viewIdToIndex.put(R.id.branch_selected_tv, 10);
        viewIdToIndex.put(R.id.branch_dropdown_iv, 11);
        viewIdToIndex.put(R.id.branch_tooltip_cl, 12);
        viewIdToIndex.put(R.id.branch_tooltip_iv, 13);
        viewIdToIndex.put(R.id.branch_tooltip_tv, 14);
        // Fifteen ids fill slots 1 to 15 and the root fills slot 0, hence the size of 16. The
        // test_series_logo and exam name ids land in the fields logoCv, logoIv and examNameTv.
        viewIdToIndex.put(R.id.appbar_rv, 15);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdToIndex));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes jump because arguments follow the base's parameter order. For example,
        // appbar_rv at slot 15 comes first and view9 at slot 1 last. The image views at slots 2,
        // 11, 13, 6 and 4 must stay in this order to land in the right fields.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[15]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (CardView) bindings[7]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        // rootLayout was assigned by the base constructor from slot 0, so it can be used here
        // directly.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings and hasPendingBindings also take, so
                // all three see a consistent value of the 64-bit flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
