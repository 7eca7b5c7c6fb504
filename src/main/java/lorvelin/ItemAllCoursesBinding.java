/*
 * Binds a course card layout to LoadingContentBinding. Twenty id-tagged views and one included
 * divider layout fill a twenty-two-slot array, and the private constructor casts each slot, in
 * order, to the type the base expects. The divider's binding sits at slot 9 and is registered as
 * contained. invalidateAll, hasPendingBindings and executeBindings each deal with this binding's
 * flag and then with the included one, so the card is up to date only once both passes have run.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.lorvelin.LoadingContentBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_all_courses: the views of LoadingContentBinding in its order, no variables.
 */
public class ItemAllCoursesBinding extends LoadingContentBinding {
    /**
     * 22 equals the bindings array length. Slot 9 is reserved for the divider_horizontal include
     * placed inside the root, which is why sViewsWithIds jumps from 8 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {9}, new int[] {R.layout.divider_horizontal});
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.compose_view, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.icon_iv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.subtitle_tv, 7);
        sViewsWithIds.put(R.id.separator_view, 8);
        sViewsWithIds.put(R.id.badge_iv, 10);
        sViewsWithIds.put(R.id.badge_tv, 11);
        sViewsWithIds.put(R.id.first_linear_layout, 12);
        sViewsWithIds.put(R.id.second_linear_layout, 13);
        sViewsWithIds.put(R.id.caption_tv, 14);
        sViewsWithIds.put(R.id.first_progress_bar, 15);
        sViewsWithIds.put(R.id.second_progress_bar, 16);
        // The three detail text views take consecutive slots 17, 18 and 19, matching three
        // consecutive TextView arguments below.
        sViewsWithIds.put(R.id.detail_tv1, 17);
        sViewsWithIds.put(R.id.detail_tv2, 18);
        sViewsWithIds.put(R.id.detail_tv3, 19);
        sViewsWithIds.put(R.id.footer_view, 20);
        sViewsWithIds.put(R.id.footer_tv, 21);
    }

    private long mDirtyFlags = -1L;

    public ItemAllCoursesBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root at 0, twenty views and the include at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemAllCoursesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is the contract with LoadingContentBinding's constructor. Slot 9 must hold
        // the included SingleViewBinding, and every other non-null slot must be a view of the cast
        // type, or the cast throws ClassCastException. A null slot passes through as null.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.compose.ui.platform.ComposeView) bindings[2],
                (com.google.android.material.card.MaterialCardView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[8],
                (app.layouts.SingleViewBinding) bindings[9],
                (android.widget.ImageView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.ProgressBar) bindings[15],
                (android.widget.ProgressBar) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.view.View) bindings[20],
                (android.widget.TextView) bindings[21]);
        ((View) bindings[0]).setTag(null);
        // Registers includedLayout as contained, so its rebinds run within this binding's pass.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated together with this binding, so the next pass refreshes both.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider binding makes the whole card report pending.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the divider binding's pass after this binding's flag is cleared; this binding
        // itself writes to no view.
        executeBindingsOn(includedLayout);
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
