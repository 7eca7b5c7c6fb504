/*
 * Maps the quiz overview layout into 23 slots and passes slots 1 to 22 to TestSummaryBinding in
 * index order; three of them (6, 11, 12) are included layouts inflated as bindings. This binding
 * holds no variables, and its own state is one dirty bit. Each lifecycle method also reaches the
 * three contained bindings: invalidateAll marks all four and schedules a pass, executeBindings
 * clears the bit and runs the contained bindings' pending work, and hasPendingBindings reports
 * pending work on any of them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;
import app.test.databinding.ShimmerPlaceholderBinding;
import app.test.databinding.TestSummaryBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_quiz_overview: the views of TestSummaryBinding in its order, no variables.
 */
public class TestAttemptBindingImpl extends TestSummaryBinding {
    /**
     * 23 slots: the root in slot 0, 3 includes and 19 views with ids. 1 + 3 + 19 = 23, which
     * matches the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes sit directly under the root (parent index 0) and take slots 6, 11 and 12,
        // the gaps left between the id-mapped views. The constructor casts them to
        // EmptyStateBinding, RetryLayoutBinding and ShimmerPlaceholderBinding, in that order.
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "item_test_attempt_shimmer_loading"}, new int[] {6, 11, 12}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.item_test_attempt_shimmer_loading});
        // Each id maps to the slot the constructor reads for it. Changing a number here without
        // changing the matching cast shifts a view into the wrong field or makes the cast throw.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.arrow_icon, 5);
        sViewsWithIds.put(R.id.options_layout, 7);
        sViewsWithIds.put(R.id.question_count, 8);
        sViewsWithIds.put(R.id.correct_count, 9);
        sViewsWithIds.put(R.id.incorrect_count, 10);
        sViewsWithIds.put(R.id.time_text, 13);
        sViewsWithIds.put(R.id.details_text, 14);
        sViewsWithIds.put(R.id.status_icon, 15);
        sViewsWithIds.put(R.id.score_text, 16);
        sViewsWithIds.put(R.id.root_layout, 17);
        sViewsWithIds.put(R.id.subtitle_text, 18);
        sViewsWithIds.put(R.id.action_button, 19);
        sViewsWithIds.put(R.id.actions_layout, 20);
        sViewsWithIds.put(R.id.header_text, 21);
        sViewsWithIds.put(R.id.footer_text, 22);
    }

    /**
     * -1L marks everything dirty until the constructor's invalidateAll narrows it to the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public TestAttemptBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TestAttemptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[5],
                (EmptyStateBinding) bindings[6],
                (LinearLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (RetryLayoutBinding) bindings[11],
                (ShimmerPlaceholderBinding) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (ImageView) bindings[15],
                (TextView) bindings[16],
                (ConstraintLayout) bindings[17],
                (TextView) bindings[18],
                (MaterialButton) bindings[19],
                (LinearLayout) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22]);
        ((View) bindings[0]).setTag(null);
        // Made contained before invalidateAll so that the three bindings' rebind requests are
        // forwarded to this binding instead of being scheduled separately.
        setContainedBinding(this.toolbarView);
        setContainedBinding(this.emptyStateView);
        setContainedBinding(this.shimmerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbarView.invalidateAll();
        emptyStateView.invalidateAll();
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
        // Checked only after this binding's own bit is clear; the first contained binding with
        // work ends the search.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (shimmerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs in the same order that invalidateAll marks them.
        executeBindingsOn(toolbarView);
        executeBindingsOn(emptyStateView);
        executeBindingsOn(shimmerView);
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
