/*
 * Binds a section layout under a ConstraintLayout root to NestedListBaseBinding. The layout holds
 * a title, an info tooltip made of an icon, a card and its text, a category row with a drop-down
 * icon, a nested scrolling host, and two RecyclerViews. The public constructor maps ten ids into
 * slots 1 to 10, and the private one reorders them for the base class. With no variables or
 * observed fields, a bind pass only clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SectionTooltipBinding extends NestedListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Ten ids after the root's slot 0 give the count of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.info_tooltip_iv, 2);
        sViewsWithIds.put(R.id.info_tooltip_cv, 3);
        sViewsWithIds.put(R.id.info_tooltip_tv, 4);
        sViewsWithIds.put(R.id.cutoff_cl, 5);
        sViewsWithIds.put(R.id.category_name_tv, 6);
        sViewsWithIds.put(R.id.drop_down_iv, 7);
        sViewsWithIds.put(R.id.nested_scrollable_host_1, 8);
        sViewsWithIds.put(R.id.section_chips_rv, 9);
        sViewsWithIds.put(R.id.item_rv, 10);
    }

    public SectionTooltipBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; requestRebind schedules the pass that resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SectionTooltipBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Arguments follow the base constructor's order, slots 6, 5, 7, 3, 2, 4, 10, 8, 9, 1:
        // category_name_tv in slot 6 comes first and title_tv in slot 1 comes last. Each cast must
        // match its slot's view type, such as slot 8 as NestedScrollableHost, or construction
        // fails with a ClassCastException.
        super(bindingComponent
                , root
                , 0
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
