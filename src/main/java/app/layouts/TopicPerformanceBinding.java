/*
 * Binds a topic performance card. mapBindings fills thirteen slots, with the root at 0 and twelve
 * id-mapped views at 1 to 12. The private constructor hands all of them to ProgressCardBaseBinding
 * in that class's parameter order, then clears progressCard's tag and schedules the first rebind.
 * With no variables, observed fields or nested bindings, a rebind only resets the dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TopicPerformanceBinding extends ProgressCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id here gets its own slot. None of these views is an included layout, so sIncludes
        // stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.topic_cv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.title, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.last_module_name, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.progressPb, 4);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.ic_practice_number, 5);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.ic_practice_number_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.subtitleTv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.body_view, 8);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.accuracy_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.accuracy_score_tv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.speed_tv, 11);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.speed_score_tv, 12);
    }

    public TopicPerformanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: one for the root plus one for each of the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TopicPerformanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 10, 9, 8, 5, 6, 3, 4, 0, 12, 11, 7, 2, 1, not by
        // number. Three of them (slots 5, 0 and 1) are cast to CardView, so the root and the views
        // with ids topic_cv and ic_practice_number must be CardViews, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                );
        this.progressCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Zero local fields are passed to super, so the rebind-all flag is bit 0, value
                // 0x1.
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
            // Clearing the flags is the whole rebind, because this binding has no expressions or
            // nested bindings to run.
            this.dirtyFlags = 0;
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
