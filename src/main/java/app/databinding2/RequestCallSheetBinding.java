/*
 * Maps an eighteen-slot request-call bottom sheet into FormBaseBinding: the CoordinatorLayout root
 * sits in slot 0 and seventeen id-mapped views fill slots 1 to 17. Construction casts every slot
 * into the superclass in its parameter order, clears the root's tag and attaches the binding to
 * the root view. No variables are bound, so the binding cycle only sets and clears one dirty bit,
 * and this class writes no data to the sheet's views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RequestCallSheetBinding extends FormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each put gives a view id its slot, and slots 1 to 17 match the casts in the constructor.
        // Adding a view means adding a put and raising the size passed to mapBindings.
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.req_call_cl, 1);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.close_dialog, 2);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.bottom_sheet_mcv, 3);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.bottom_sheet_cl, 4);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.heading_tv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.course_title_mcv, 6);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.course_name_cl, 7);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.select_icon_mcv, 8);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.select_icon_iv, 9);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.course_name_tv, 10);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.mobile_number_text_tv, 11);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.number_mcv, 12);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.mobile_number_tv, 13);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.isd_code_tv, 14);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.mobile_number_et, 15);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.request_a_call_button, 16);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.not_interested_tv, 17);
    }




    public RequestCallSheetBinding(DataBindingComponent bindingComponent,
                                   View view) {
        // 18 is the root plus the seventeen ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, VIEW_IDS));
    }

    private RequestCallSheetBinding(DataBindingComponent bindingComponent, View view,
                                    Object[] bindings) {
        // Arguments follow FormBaseBinding's parameter order, not slot order: slot 4 comes first
        // and the root, slot 0, is fifteenth. A mismatch with that order shows up as a
        // ClassCastException or as views swapped between same-typed fields.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.EditText) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (com.google.android.material.card.MaterialCardView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
        );
        // The root, reached through the superclass field, has its mapping tag cleared before
        // setRootTag links this binding to it.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with bit 0, the single flag of this binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; nothing is written to the sheet's views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
