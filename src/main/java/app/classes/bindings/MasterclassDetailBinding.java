/*
 * Builds a MotionTabsBindingBase for a detail screen layout: a motion layout, three image views, a
 * card holding tabs and a ViewPager2, and two included layouts with their own nested bindings. The
 * constructor maps eleven slots, clears the lookup tags on two parent views, and registers both
 * nested bindings as children before requesting a first rebind. invalidateAll, hasPendingBindings
 * and executeBindings each also act on both nested bindings, so they refresh together with this
 * binding.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MasterclassDetailBinding extends MotionTabsBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eleven slots. Entry 0 puts the empty_state_no_network include inside the
        // slot-0 view, with its binding in slot 3. Entry 1 puts the toolbar include inside slot 1,
        // with its binding in slot 2. Both layout resources come from a different R class than the
        // ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[]{"empty_state_no_network"}
            , new int[]{3}
            , new int[]{com.dornerio.tbapp.ui.R.layout.empty_state_no_network});
        sIncludes.setIncludes(1
            , new String[]{"toolbar_back_arrow_textview"}
            , new int[]{2}
            , new int[]{com.dornerio.tbapp.ui.R.layout.toolbar_back_arrow_textview});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is cast to MotionLayout in the constructor, so the view carrying this id must be
        // a MotionLayout or a subclass of it.
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.constraintLayout2, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.expandedImage, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_back, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_share, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tab_card, 8);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tabs, 9);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MasterclassDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MasterclassDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved (bits 0 and 1), which puts the invalidate-all bit at 0x4.
        // Slots are passed in base order: 1, 4, 6, 2, 7, 5, 3, 8, 9, 10.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (app.layouts.ToolbarSearchBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (app.layouts.RetryLayoutBinding) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // constraintRoot is slot 1, the parent of the toolbar include; its lookup tag is cleared
        // like the root's.
        this.constraintRoot.setTag(null);
        // Both nested bindings get this binding as their parent before invalidateAll runs, so
        // their first refresh is driven through this binding.
        setContainedBinding(this.toolbarBackArrow);
        setContainedBinding(this.emptyStateNoNetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2, above the two local field bits.
                mDirtyFlags = 0x4L;
        }
        // Nested bindings are invalidated before this binding's rebind is scheduled, so the
        // scheduled pass finds them dirty.
        toolbarBackArrow.invalidateAll();
        emptyStateNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either nested binding having work pending makes this binding report pending too.
        if (toolbarBackArrow.hasPendingBindings()) {
            return true;
        }
        if (emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar binding runs first, then the empty-state binding; each executes only the
        // work it has pending.
        executeBindingsOn(toolbarBackArrow);
        executeBindingsOn(emptyStateNoNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
