/*
 * Connects the icons and layouts of pass_advance_experience_with to the fields of
 * PlanCardsBinding. The static table numbers the eight id views in an interleaved order. The
 * constructor passes slots 1 to 8 to the base in slot order and then marks the binding dirty.
 * Nothing is bound from data, so the other overrides only manage one dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout pass_advance_experience_with: the views of PlanCardsBinding in its order, no variables.
 */
public class ExamTypeBinding extends PlanCardsBinding {
    /**
     * Slot order mixes icons and layouts: icon_one and icon_two take slots 1 and 2, then each
     * later layout and icon pair alternates, ending with layout_four in slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_one, 1);
        sViewsWithIds.put(R.id.icon_two, 2);
        sViewsWithIds.put(R.id.layout_one, 3);
        sViewsWithIds.put(R.id.icon_three, 4);
        sViewsWithIds.put(R.id.layout_two, 5);
        sViewsWithIds.put(R.id.icon_four, 6);
        sViewsWithIds.put(R.id.layout_three, 7);
        sViewsWithIds.put(R.id.layout_four, 8);
    }

    private long mDirtyFlags = -1L;

    public ExamTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ExamTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot numbers, not the pairs in the names. For example, slot 3 is
        // layout_one and slot 4 is icon_three, so the types alternate between ImageView and
        // ConstraintLayout to match.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs once the base fields are set, and schedules the first rebind pass.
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
            // True from invalidateAll until the next pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
