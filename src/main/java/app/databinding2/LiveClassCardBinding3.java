/*
 * Binds a card layout with twenty-four child views and no data variables to the fields of
 * LiveClassBaseBinding. The public constructor has ViewDataBinding.mapBindings fill a 25-slot
 * array, placing each child by its id through viewIdToIndex and keeping slot 0 for the root card.
 * The private constructor casts the slots into the superclass's parameter order, clears the root's
 * tag, registers this binding on the root and invalidates. The only mutable state is dirtyFlags,
 * guarded by this object's monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public
class LiveClassCardBinding3 extends LiveClassBaseBinding {
    

    private static final ViewDataBinding.IncludedLayouts includeLayoutIds = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    
    static {
        // Slots 1 to 24 must stay unique and below the size given to mapBindings; adding a view
        // needs the next index, a size raised to match and a cast in the private constructor.
        viewIdToIndex.put(R.id.live_class_demo_upper_cl, 1);
        viewIdToIndex.put(R.id.inner_dark_cl, 2);
        viewIdToIndex.put(R.id.class_completed_tick, 3);
        viewIdToIndex.put(R.id.live_class_tag_cl, 4);
        viewIdToIndex.put(R.id.live_class_icon_iv, 5);
        viewIdToIndex.put(R.id.live_class_tv, 6);
        viewIdToIndex.put(R.id.class_name_tv, 7);
        viewIdToIndex.put(R.id.subject_cl, 8);
        viewIdToIndex.put(R.id.subject_iv, 9);
        viewIdToIndex.put(R.id.subject_tv, 10);
        viewIdToIndex.put(R.id.instructor_name_tv, 11);
        viewIdToIndex.put(R.id.iv_teacher, 12);
        viewIdToIndex.put(R.id.bottom_class_info_cl, 13);
        viewIdToIndex.put(R.id.class_info_cl, 14);
        viewIdToIndex.put(R.id.calendar_iv, 15);
        viewIdToIndex.put(R.id.class_date_tv, 16);
        viewIdToIndex.put(R.id.class_time_cl, 17);
        viewIdToIndex.put(R.id.clock_iv, 18);
        viewIdToIndex.put(R.id.class_time_tv, 19);
        viewIdToIndex.put(R.id.reminder_ll, 20);
        viewIdToIndex.put(R.id.inner_cl, 21);
        viewIdToIndex.put(R.id.registered_iv, 22);
        viewIdToIndex.put(R.id.cta_tv, 23);
        viewIdToIndex.put(R.id.play_iv, 24);
    }
    
    /**
     * All bits are set at first, so hasPendingBindings is true from construction; invalidateAll
     * then narrows the value to 1, and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    private final MaterialCardView liveClassCard;

    public LiveClassCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // 25 is the highest slot, 24 for play_iv, plus one.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includeLayoutIds, viewIdToIndex));
        
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private LiveClassCardBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // Slots are read out of id order to match the superclass parameters: for example, slot 13,
        // the view with id bottom_class_info_cl, comes first as bottomClassInfo, and slot 24,
        // play_iv, goes to playIcon.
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
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.liveClassCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.liveClassCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets dirtyFlags
        // because no view takes bound data.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variable is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
