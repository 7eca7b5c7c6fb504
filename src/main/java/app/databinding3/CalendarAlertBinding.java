/*
 * Maps a twelve-slot view tree with no includes and no variables into the fields of
 * StudentsWebCardBinding. Slot 0 is the ConstraintLayout root, and slots 1 to 11 are the views
 * listed by id. Construction clears the root's tag, records this binding on the root and marks the
 * binding dirty. executeBindings then only resets that flag, because no view content is set here.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarAlertBinding extends StudentsWebCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include block, so mapBindings looks only at the ids below. Each id's value
        // is its index in the slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_linear, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.iv_title, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tv_title, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.students_pic_rl, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.iv_subtitle, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tv_subtitle, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.recycler_grid, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.cl_alert_info, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.card_calendar, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.iv_close, 10);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tv_alert_title, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CalendarAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CalendarAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // card at slot 9 goes first and the WebView at slot 11 goes ninth. A cast that points at
        // the wrong slot fails with ClassCastException whenever the view types differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag has already been used by mapBindings to find it, so it is cleared
        // here. setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value counts as pending, and invalidateAll sets 0x1.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        // Several invalidations before that frame therefore lead to one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false, which tells the caller the value
        // was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
