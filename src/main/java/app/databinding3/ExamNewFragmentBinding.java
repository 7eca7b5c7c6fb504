/*
 * Binds the exam screen and hands all fourteen mapped slots to the CollapsingAppBarBinding parent.
 * The slots cover a coordinator root, app bar, background image, tabs, an add button, a loader
 * view and five included layouts. No variables are bound. The binding work is one dirty state for
 * this class, plus forwarding invalidation, pending checks and execution to the five included
 * bindings, always in the order emptyState, viewPager, toolbarCard, studentsCard, retryLayout.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.ui.R;

import app.layouts.RetryLayoutBinding;

/**
 * Root binding for the exam screen: a collapsing app bar with tabs, a collapsingToolbar, and five included
 * layouts for header, toolbar, studentsCard, empty state and no-network state.
 */
public class ExamNewFragmentBinding extends CollapsingAppBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Includes are keyed by the parent slot they sit under. Slot 0 (the coordinator root)
        // holds the no-network and studentsCard layouts in slots 7 and 8. Slot 1 (the collapsing
        // toolbar) holds the toolbar in slot 6. Slot 2 holds the header in slot 5, and slot 3
        // holds the empty view in slot 9.
        sIncludes.setIncludes(0, new String[]{"empty_state_no_network", "content_exam_new_fragment"}, new int[]{7, 8}, new int[]{R.layout.empty_state_no_network, com.dornerio.tbapp.R.layout.content_exam_new_fragment
        });
        sIncludes.setIncludes(1, new String[]{"include_toolbar__new_exam"}, new int[]{6}, new int[]{com.dornerio.tbapp.R.layout.include_toolbar__new_exam});
        sIncludes.setIncludes(2, new String[]{"layout_header_new_exam_fragment"}, new int[]{5}, new int[]{com.dornerio.tbapp.R.layout.layout_header_new_exam_fragment});
        sIncludes.setIncludes(3, new String[]{"layout_exam_screen_empty_view"}, new int[]{9}, new int[]{com.dornerio.tbapp.R.layout.layout_exam_screen_empty_view});

        sViewsWithIds = new SparseIntArray();
        // These views are found by id: slot 4 is the loader and slots 10 to 13 are the app bar,
        // background image, tabs and add button.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.exam_fragment_loader, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.app_bar, 10);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.bg_iv, 11);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.btn_add_exam, 13);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tabs, 12);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ExamNewFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes
                        , sViewsWithIds));
    }

    private ExamNewFragmentBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 5 is the number of tracked fields, one per included binding.
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[10]
                , (ImageView) bindings[11]
                , (MaterialButton) bindings[13]
                , (CollapsingToolbarLayout) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (EmptyStateBinding3) bindings[9]
                , (ViewPagerBinding) bindings[8]
                , (CoordinatorLayout) bindings[0]
                , (View) bindings[4]
                , (StudentsWebCardBinding) bindings[5]
                , (RetryLayoutBinding) bindings[7]
                , (TabLayout) bindings[12]
                , (ToolbarCardBaseBinding) bindings[6]
        );
        // Clears the marker tags the mapped views carried, now that they are held in fields.
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        // Each included binding is linked to this one, so its rebind requests go through this
        // parent.
        setContainedBinding(retryLayout);
        setContainedBinding(studentsCard);
        this.collapsingToolbar.setTag(null);
        setContainedBinding(emptyState);
        // rootLayout is slot 2, an inner ConstraintLayout; the coordinator in slot 0 is passed to
        // the parent instead.
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbarCard);
        setContainedBinding(viewPager);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This class's own flag is checked first, then each included binding; the first one with
        // pending work ends the check.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (viewPager.hasPendingBindings()) {
            return true;
        }
        if (toolbarCard.hasPendingBindings()) {
            return true;
        }
        if (studentsCard.hasPendingBindings()) {
            return true;
        }
        if (retryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 through 0x10 belong to the five included fields, so 0x20 is the full-rebind
            // bit.
            this.mDirtyFlags = 0x20L;
        }
        // Every included binding is fully invalidated as well, so one call here makes the whole
        // screen rebind.
        emptyState.invalidateAll();
        viewPager.invalidateAll();
        toolbarCard.invalidateAll();
        studentsCard.invalidateAll();
        retryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the includes run, so a request made during their
            // execution raises it again.
            this.mDirtyFlags = 0;
        }
        // Included bindings execute in the same order that invalidateAll and hasPendingBindings
        // visit them.
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(viewPager);
        ViewDataBinding.executeBindingsOn(toolbarCard);
        ViewDataBinding.executeBindingsOn(studentsCard);
        ViewDataBinding.executeBindingsOn(retryLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
