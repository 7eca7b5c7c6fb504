/*
 * Binds a quiz screen layout with no variables. It has four included layouts (a toolbar, two empty
 * states and a loading placeholder) and eight plain views, including tabs, a pager and previous
 * and next buttons. The public constructor has mapBindings fill a 13-slot array from INCLUDES and
 * VIEW_IDS. The private constructor casts the slots for the superclass and registers the four
 * included bindings as children. Each binding method handles this binding's own dirty flag first
 * and then each child in turn.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.ui.R;

import app.layouts.EmptyStateBinding;
import app.layouts.QuizToolbarBaseBinding;
import app.layouts.RetryLayoutBinding;

public class TestQuizFragmentBinding extends InactiveQuizItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // Included layouts take binding slots 3 to 6, plain views the remaining ones
    static {
        // The size must match the 13 passed to mapBindings. The first setIncludes argument, 0,
        // makes the root slot the parent of all four includes.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(
            0,
            new String[]{"toolbar_test_quiz", "empty_state_no_network", "empty_state_error", "item_test_attempt_shimmer_loading"},
            new int[]{3, 4, 5, 6},
            new int[]{R.layout.toolbar_test_quiz, R.layout.empty_state_no_network, R.layout.empty_state_error, com.dornerio.tbapp.test.R.layout.item_test_attempt_shimmer_loading}
        );
        VIEW_IDS = new SparseIntArray();
        // Numbering jumps from 2 to 7 because slots 3 to 6 are taken by the includes; a reused
        // slot would overwrite an include's binding.
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tab_shadow_view, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.calculator_view, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tab_tl, 7);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.quiz_vp, 8);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.previous_tv, 9);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.next_tv, 10);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.language_info_tooltip_ll, 11);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.language_info_tooltip_tv, 12);
    }

    /**
     * Slot 0, kept here because the superclass receives only child slots.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public TestQuizFragmentBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 13, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared under the lock; the children are rebound after it is
            // released.
            this.dirtyFlags = 0L;
        }

        // Each child runs its pending work so all included layouts are current when this rebind
        // finishes.
        executeBindingsOn(this.loaderView);
        executeBindingsOn(this.emptyStateView);
        executeBindingsOn(this.toolbarView);
        executeBindingsOn(this.footerSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checks stop at the first child that reports work, in the order loader, empty state,
        // toolbar, footer.
        if (this.loaderView.hasPendingBindings()) {
            return true;
        } else if (this.emptyStateView.hasPendingBindings()) {
            return true;
        } else if (this.toolbarView.hasPendingBindings()) {
            return true;
        } else {
            return this.footerSection.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 1 shifted left by the 4 passed as the third super argument, one bit per
            // contained binding.
            this.dirtyFlags = 16L;
        }

        // All four children are marked stale so the next rebind refreshes every included layout.
        this.loaderView.invalidateAll();
        this.emptyStateView.invalidateAll();
        this.toolbarView.invalidateAll();
        this.footerSection.invalidateAll();
        // Schedules executeBindings, which clears the flag and rebinds the four children.
        requestRebind();
    }

    private TestQuizFragmentBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Slots 3 to 6 arrive as binding objects for the includes, and the 4 passed third matches
        // their count. The other slots are views cast to the superclass parameter types; a
        // mismatch throws ClassCastException.
        super(bindingComponent, componentRoot, 4, (View)bindings[2], (EmptyStateBinding)bindings[5], (LinearLayout)bindings[11], (TextView)bindings[12], (MaterialButton)bindings[10], (RetryLayoutBinding)bindings[4], (MaterialButton)bindings[9], (ShimmerPlaceholderBinding)bindings[6], (ViewPager2)bindings[8], (View)bindings[1], (TabLayout)bindings[7], (QuizToolbarBaseBinding)bindings[3]);
        // Replaced with 16 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.toolbarView);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag((Object)null);
        this.setContainedBinding(this.emptyStateView);
        this.setContainedBinding(this.footerSection);
        // All four children are linked before invalidateAll calls invalidateAll on each of them.
        this.setContainedBinding(this.loaderView);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here; each included binding tracks its own changes.
        return false;
    }
}
