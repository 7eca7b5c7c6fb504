/*
 * Resolves the thirteen views of a request-a-call bottom sheet (a CoordinatorLayout root, a card,
 * three radio buttons in a group and a request button) and hands them to RequestCallBindingBase.
 * No data is bound; the dirty flag only marks the first pass after creation or invalidateAll as
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class RequestCallBinding extends RequestCallBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Every view except the root is found by id, at indices 1 to 12; index 0 is the root, the
        // only view whose binding tag is cleared.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.req_call_cl, 1);
        viewIds.put(R.id.close_dialog, 2);
        viewIds.put(R.id.bottom_sheet_mcv, 3);
        viewIds.put(R.id.bottom_sheet_cl, 4);
        viewIds.put(R.id.heading_tv, 5);
        viewIds.put(R.id.textview1, 6);
        viewIds.put(R.id.radioGroup1, 7);
        viewIds.put(R.id.radioButton1, 8);
        viewIds.put(R.id.radioButton2, 9);
        viewIds.put(R.id.radioButton3, 10);
        viewIds.put(R.id.textview2, 11);
        viewIds.put(R.id.request_a_call_button, 12);
    }


    private long dirtyFlags = -1;

    public RequestCallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RequestCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the base parameters, not the indices, and some fields receive ids
        // of other names: rootLayout gets bottom_sheet_cl, bottomSheetCl gets req_call_cl, titleTv
        // gets heading_tv and headingTv gets textview1, so locate a view by this list rather than
        // by its field name.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (MaterialCardView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioGroup) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
        );
        this.bottomSheetCoordinator.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 so the binding reports pending until the first executeBindings.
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
