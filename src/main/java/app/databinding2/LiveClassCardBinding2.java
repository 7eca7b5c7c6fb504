/*
 * Binds a card layout whose MaterialCardView root contains twenty-five views found by ID: nested
 * ConstraintLayouts, icons, and text for the class, subject, instructor, date and time, along with
 * a reminder area and its CTA and play icons. Each one is cast and handed to
 * PaymentCardBaseBinding, and this class keeps only the root card. It declares no variables and
 * observes no fields. After invalidateAll sets bit 0x1 and schedules a rebind, executeBindings
 * merely clears that bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class LiveClassCardBinding2 extends PaymentCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each ID maps to a fixed slot from 1 to 25; slot 0 is reserved for the card root, which has
     * no ID entry here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.live_class_demo_upper_cl, 1);
        viewsWithIds.put(R.id.inner_dark_cl, 2);
        viewsWithIds.put(R.id.class_completed_tick, 3);
        viewsWithIds.put(R.id.live_class_tag_cl, 4);
        viewsWithIds.put(R.id.live_class_icon_iv, 5);
        viewsWithIds.put(R.id.live_class_tv, 6);
        viewsWithIds.put(R.id.class_name_tv, 7);
        viewsWithIds.put(R.id.subject_cl, 8);
        viewsWithIds.put(R.id.subject_iv, 9);
        viewsWithIds.put(R.id.subject_tv, 10);
        viewsWithIds.put(R.id.instructor_name_tv, 11);
        viewsWithIds.put(R.id.iv_teacher, 12);
        viewsWithIds.put(R.id.bottom_class_info_cl, 13);
        viewsWithIds.put(R.id.class_info_cl, 14);
        viewsWithIds.put(R.id.calendar_iv, 15);
        viewsWithIds.put(R.id.class_date_tv, 16);
        viewsWithIds.put(R.id.class_time_cl, 17);
        viewsWithIds.put(R.id.clock_iv, 18);
        viewsWithIds.put(R.id.class_time_tv, 19);
        viewsWithIds.put(R.id.reminder_ll, 20);
        viewsWithIds.put(R.id.inner_cl, 21);
        viewsWithIds.put(R.id.registered_iv, 22);
        viewsWithIds.put(R.id.cta_tv, 23);
        viewsWithIds.put(R.id.play_iv, 24);
        viewsWithIds.put(R.id.module_list_reschedule_tv, 25);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;

    public LiveClassCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-six slots: the root plus the twenty-five IDs, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    private LiveClassCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: bindings[13]
        // (bottom_class_info_cl) comes first and bindings[10] (subject_tv) last. Changing a slot
        // number above means changing the matching cast here, and a type mismatch throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the lookup tag on the root card, so the tag is free after mapping.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * Returns false for every ID: this binding takes no variables, so any attempt to set one
     * reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
