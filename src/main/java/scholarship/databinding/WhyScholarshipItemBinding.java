/*
 * Binds the why scholarship item onto ScholarshipTestItemBinding. mapBindings finds the root and
 * nine views by id, and the constructor passes slots 1 to 9 to the base class in slot order, cast
 * to ImageView, TextView or View. No variables or observed fields exist, so after the first
 * scheduled pass hasPendingBindings turns false and stays false until invalidateAll runs again.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout why_scholarship_item: the views of ScholarshipTestItemBinding in its order, no variables.
 */
public class WhyScholarshipItemBinding extends ScholarshipTestItemBinding {
    /**
     * Slots follow the ids in alphabetical order, and each slot number must match the
     * constructor's argument position. For example, test_icon is 4, so bindings[4] is cast to
     * ImageView and passed as the fourth view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.register_icon, 1);
        sViewsWithIds.put(R.id.register_text, 2);
        sViewsWithIds.put(R.id.test_details_text, 3);
        sViewsWithIds.put(R.id.test_icon, 4);
        sViewsWithIds.put(R.id.test_item_card, 5);
        sViewsWithIds.put(R.id.test_text, 6);
        sViewsWithIds.put(R.id.time_text, 7);
        sViewsWithIds.put(R.id.user_card, 8);
        sViewsWithIds.put(R.id.user_text, 9);
    }

    private long mDirtyFlags = -1L;

    public WhyScholarshipItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root in slot 0 and the nine ids above. An id missing from the inflated
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WhyScholarshipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.view.View) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[8],
                (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
