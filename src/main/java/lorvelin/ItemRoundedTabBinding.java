/*
 * Finds a tab strip, its card, a container and a ViewPager2 in the inflated item and passes them
 * to StudyPlanBaseBinding. The constructor then clears the root's tag, registers this binding on
 * the root and calls invalidateAll. That sets the single dirty bit and schedules a rebind, which
 * only clears the bit again.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import app.lorvelin.StudyPlanBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout item_rounded_tab: the views of StudyPlanBaseBinding in its order, no variables.
 */
public class ItemRoundedTabBinding extends StudyPlanBaseBinding {
    /**
     * study_plan_tabs goes to 1, tab_card to 2, study_plan_layout to 3 and view_pager to 4, with
     * the root in 0, so 5 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.study_plan_tabs, 1);
        sViewsWithIds.put(R.id.tab_card, 2);
        sViewsWithIds.put(R.id.study_plan_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemRoundedTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemRoundedTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four casts are to different types, so a wrong slot in the id table fails here with
        // ClassCastException instead of reaching the superclass.
        super(bindingComponent, root, 0,
                (TabLayout) bindings[1],
                (MaterialCardView) bindings[2],
                (LinearLayout) bindings[3],
                (ViewPager2) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit inside the lock but calls requestRebind outside it, so the base class
     * schedules executeBindings without this binding's lock held.
     */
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
