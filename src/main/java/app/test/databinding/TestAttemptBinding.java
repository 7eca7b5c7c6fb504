/*
 * Binds a test attempt screen that has no binding expressions of its own. The root maps into 23
 * slots and everything found goes to the parent by position. The three included bindings are
 * registered as children, and every later pass clears this object's dirty mask and then drives
 * those children in a fixed order.
 */
package app.test.databinding;

import app.layouts.EmptyStateBinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

import app.layouts.RetryLayoutBinding;

public class TestAttemptBinding extends TestSummaryBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        // The 23 slots are the root at 0, three includes at 1 to 3 attached directly under the
        // root (index 0 in setIncludes), and nineteen id-mapped views at 4 to 22.
        includedLayouts = new IncludedLayouts(23);
        includedLayouts.setIncludes(0,
            new String[] {"empty_state_no_network", "empty_state_error", "item_test_attempt_shimmer_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.empty_state_no_network,
            R.layout.empty_state_error, com.dornerio.tbapp.test.R.layout.item_test_attempt_shimmer_loading});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.quiz_banner_iv, 4);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.live_quiz_text_layout, 5);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.quiz_name_tv, 6);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.divider, 7);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.questions_title_tv, 8);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.marks_title_tv, 9);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.total_time_title_tv, 10);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.questions_count_tv, 11);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.marks_tv, 12);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.total_time_tv, 13);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.minutes_title_tv, 14);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.select_language_cv, 15);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.selected_lang_tv, 16);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.drop_down_iv, 17);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.start_quiz_mb, 18);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.auto_start_pb, 19);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.auto_start_tv, 20);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.cancel_auto_start, 21);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.support_ll, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TestAttemptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdsMap));
    }
    @SuppressLint({"RestrictedApi", "synthetic"})
    private TestAttemptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields put the invalidate bit at 0x8. Each cast must agree with its
        // slot number above, for example slot 19 is read as a ProgressBar and slot 18 as a
        // MaterialButton.
        super(bindingComponent, root, 3, (ProgressBar) bindings[19], (TextView) bindings[20], (ImageView) bindings[21], (View) bindings[7], (ImageView) bindings[17], (EmptyStateBinding) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[14], (RetryLayoutBinding) bindings[1], (ShimmerPlaceholderBinding) bindings[3], (TextView) bindings[11], (TextView) bindings[8], (ImageView) bindings[4], (TextView) bindings[6], (ConstraintLayout) bindings[15], (TextView) bindings[16], (MaterialButton) bindings[18], (LinearLayout) bindings[22], (TextView) bindings[10], (TextView) bindings[13]);
        // Each included binding is registered as a child, so its rebinding is driven from this
        // object's executeBindings.
        setContainedBinding(this.toolbarView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyStateView);
        setContainedBinding(this.shimmerView);
        setRootTag(root);
        // The -1 initializer ran right after the super call, so this leaves the mask at 0x8 with
        // the first rebind queued.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The own mask is cleared before the children run, so an invalidation made during their
        // pass stays recorded for the next rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyStateView);
        executeBindingsOn(toolbarView);
        executeBindingsOn(shimmerView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0 to 2 belong to the three local fields, so bit 3 (0x8) marks a full
                // invalidation.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so one call makes every included layout redo its
        // bindings.
        emptyStateView.invalidateAll();
        toolbarView.invalidateAll();
        shimmerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first source of pending work: this object's own flags first, then each
        // child in the order executeBindings runs them.
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        if (shimmerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
