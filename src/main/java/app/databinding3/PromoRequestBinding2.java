/*
 * Finds twenty-one ids in its layout, casts each slot and hands them, with the root view in the
 * containerLayout position, to CourseActionsBinding. The public constructor calls mapBindings and
 * the private one passes the views up, ties the root to this binding and marks it dirty. Since
 * setVariable declines every id, executeBindings only clears the dirty flag that invalidateAll
 * sets and hasPendingBindings reads.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout masterclass_suggested_courses (land; the portrait one is PromoRequestBinding), on
 * CourseActionsBinding with the root as containerLayout; no variables.
 */
public class PromoRequestBinding2 extends CourseActionsBinding {
    /**
     * Slot numbers are indexes into the array mapBindings returns; btn_continue2 goes to slot 1,
     * the first view argument, and view6 to slot 21, the last.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue2, 1);
        sViewsWithIds.put(R.id.btn_enroll_now, 2);
        sViewsWithIds.put(R.id.btn_remind_me, 3);
        sViewsWithIds.put(R.id.btn_request, 4);
        sViewsWithIds.put(R.id.buy_course_holder_cl, 5);
        sViewsWithIds.put(R.id.card_promo, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.group_back, 8);
        sViewsWithIds.put(R.id.group_request, 9);
        sViewsWithIds.put(R.id.iv_banner, 10);
        sViewsWithIds.put(R.id.iv_call, 11);
        sViewsWithIds.put(R.id.iv_close_promo, 12);
        sViewsWithIds.put(R.id.iv_support, 13);
        sViewsWithIds.put(R.id.nested_promo, 14);
        sViewsWithIds.put(R.id.progress_request, 15);
        sViewsWithIds.put(R.id.tv_close_day, 16);
        sViewsWithIds.put(R.id.tv_mobile_helper_text, 17);
        sViewsWithIds.put(R.id.tv_received_subtitle, 18);
        sViewsWithIds.put(R.id.tv_received_title, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.view6, 21);
    }
    /**
     * Starts as all ones, so the binding counts as pending even before invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public PromoRequestBinding2(DataBindingComponent bindingComponent, View root) {
        // 22 slots: slot 0 for the root and 1 to 21 for the mapped ids; no included layouts are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private PromoRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: after slot 13 comes
        // bindings[0], the root, as containerLayout, then slots 14 to 21. A cast that doesn't
        // match the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules executeBindings rather than running it here.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so the answer is consistent across threads.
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
        // Returns false for every variable id, which tells a generic caller the id was not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
