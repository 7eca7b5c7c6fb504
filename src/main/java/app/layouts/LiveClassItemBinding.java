/*
 * Binds a live class item layout and hands its views to the LessonDetailsHeaderBinding
 * constructor. mapBindings fills an 18-slot array from an id table covering slots 1 to 17, and the
 * private constructor casts those slots into the superclass arguments in the superclass's
 * parameter order. The root ConstraintLayout in slot 0 is not passed on; it is kept in a private
 * field here. With no includes, variables or observed fields, a rebind only clears the dirty mask.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LiveClassItemBinding extends LessonDetailsHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so null is passed as the include table.
        sIncludes = null;
        // Ids map to slots 1 through 17; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.iv_teacher, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_name, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.free_tag_ll, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.iv_live, 4);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_tag_title, 5);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.linear, 6);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_category, 7);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_title, 8);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.live_tag_ll, 9);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.streaming_iv, 10);
        // Slot 11 is cast to LottieAnimationView, so the view with this id must be one, or
        // construction fails.
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.lottie_live, 11);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_date_month, 12);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_time, 13);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.upcoming_tag_ll, 14);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.tv_upcoming_time, 15);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.rounded_corner_rectangle_cl, 16);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.lesson_live_status, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LiveClassItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 for the root plus the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LiveClassItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not slot order: slot 3 (free_tag_ll)
        // comes first and slot 17 (lesson_live_status) fourth. Swapping two slots of the same
        // type, such as two TextViews, would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Assigned after super because a field of this class can't be written before the
        // superclass constructor returns.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Only clears the mask; no values are pushed into the views.
        synchronized(this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is non-zero, so a new binding reports pending work until its first
            // executeBindings.
            dirtyBits = 0x1L;
        }
        requestRebind();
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
