/*
 * Binds the promo request layout to the view fields declared by CourseActionsBinding; it has no
 * variables, expressions or included layouts. The public constructor collects 22 views by id into
 * an array. The private constructor casts them into the superclass in parameter order, clears the
 * container's tag and calls invalidateAll. After that the dirty flag only records whether a bind
 * is pending, and executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class PromoRequestBinding extends CourseActionsBinding {

    /**
     * Null because the layout has no included layouts; every slot other than the root is filled by
     * view id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 21 are id-mapped views; slot 0 is the root.
        VIEW_IDS.put(R.id.iv_close_promo, 1);
        VIEW_IDS.put(R.id.nested_promo, 2);
        VIEW_IDS.put(R.id.card_promo, 3);
        VIEW_IDS.put(R.id.iv_banner, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
        VIEW_IDS.put(R.id.tv_close_day, 6);
        VIEW_IDS.put(R.id.view6, 7);
        VIEW_IDS.put(R.id.iv_support, 8);
        VIEW_IDS.put(R.id.tv_mobile_helper_text, 9);
        VIEW_IDS.put(R.id.et_phone, 10);
        VIEW_IDS.put(R.id.btn_request, 11);
        VIEW_IDS.put(R.id.iv_call, 12);
        VIEW_IDS.put(R.id.tv_received_title, 13);
        VIEW_IDS.put(R.id.tv_received_subtitle, 14);
        VIEW_IDS.put(R.id.btn_continue2, 15);
        VIEW_IDS.put(R.id.progress_request, 16);
        VIEW_IDS.put(R.id.group_request, 17);
        VIEW_IDS.put(R.id.group_back, 18);
        VIEW_IDS.put(R.id.buy_course_holder_cl, 19);
        VIEW_IDS.put(R.id.btn_remind_me, 20);
        VIEW_IDS.put(R.id.btn_enroll_now, 21);
    }

    /**
     * -1 marks all bits dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PromoRequestBinding(DataBindingComponent bindingComponent, View root) {
        // 22 covers slots 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; no view is written during a bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // Bit 1 is the only flag this class sets, and any nonzero value is enough for
        // hasPendingBindings to return true.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PromoRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed. The casts follow the superclass parameter
        // order, so slot numbers jump around; for example, the first argument is the
        // MaterialButton at slot 15, btn_continue2.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[21]
                , (android.widget.Button) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.EditText) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.ProgressBar) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
        );
        // Clears the tag on the container now that it is held in a field.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind once all fields are set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
