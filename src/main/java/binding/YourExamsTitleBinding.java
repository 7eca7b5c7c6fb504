/*
 * Extends the base binding directly and owns its two text views, the title and the view-all link,
 * as public final fields. Both fields are filled from the mapped array during construction. The
 * dirty flag then starts a first pass that only clears itself.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_your_exams_title: the section title and its view-all link, no variables.
 */
public class YourExamsTitleBinding extends ViewDataBinding {
    /**
     * Slot 1 is the title and slot 2 is the view-all text, which gives an array size of 3
     * including the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.view_all_tv, 2);
    }

    /**
     * Assigned once in the constructor from slot 1, so it is never reassigned afterwards.
     */
    public final TextView titleTv;
    public final TextView viewAllTv;

    private long mDirtyFlags = -1L;

    public YourExamsTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private YourExamsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to register, which is why onFieldChange below
        // can return false.
        super(bindingComponent, root, 0);
        this.titleTv = (TextView) bindings[1];
        this.viewAllTv = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass after both fields are set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state, and no view is written because nothing is bound.
            mDirtyFlags = 0;
        }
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
