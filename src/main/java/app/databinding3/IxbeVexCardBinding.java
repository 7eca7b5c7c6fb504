/*
 * Binds item_today_live_classes to StatCardBinding's eight view fields, read from a nine-slot
 * array that mapBindings fills using the id table. The private constructor reorders the slots into
 * the base constructor's parameter order, tags the root and schedules one rebind. That rebind only
 * clears the dirty flag, because the layout has no variables.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_today_live_classes (a live class card of the course dashboard): the views
 * with ids, no variables.
 */
public class IxbeVexCardBinding extends StatCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_class_card, 1);
        sViewsWithIds.put(R.id.thumbnail_iv, 2);
        sViewsWithIds.put(R.id.play_iv, 3);
        sViewsWithIds.put(R.id.live_tag_tv, 4);
        sViewsWithIds.put(R.id.module_title_tv, 5);
        sViewsWithIds.put(R.id.instructor_subject_tv, 6);
        sViewsWithIds.put(R.id.activity_count_tv, 7);
        sViewsWithIds.put(R.id.trend_tv, 8);
    }

    private long mDirtyFlags = -1L;

    public IxbeVexCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private IxbeVexCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table, but the arguments follow StatCardBinding's parameters,
        // so they do not run 1 to 8. For example, module_title_tv in slot 5 goes first,
        // thumbnail_iv in slot 2 second and live_class_card in slot 1 third. Moving an entry in
        // the table means changing its slot here too, and changing the count passed to mapBindings
        // if the total changes.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[2],
                (MaterialCardView) bindings[1], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[4], (ImageView) bindings[3]);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
