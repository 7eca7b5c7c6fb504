/*
 * Binds a question pager layout that contains one included layout. sIncludes tells mapBindings to
 * bind the include under the root into slot 6, while sViewsWithIds places five id views in slots 1
 * to 5. The constructor registers the included binding as contained, tags the root and invalidates
 * both bindings. From then on, invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding's dirty flag and then on the included binding.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout fragment_subject_question_details: the views with ids, no variables.
 */
public class TestQuestionPagerBindingImpl extends TestQuestionPagerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries, one for each slot of the array that mapBindings returns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Parent index 0 is the root; the include's binding goes into slot 6, just past the id
        // views.
        sIncludes.setIncludes(0, new String[] {"include_reattempt_bottom_nav"},
            new int[] {6}, new int[] {com.dornerio.tbapp.test.R.layout.include_reattempt_bottom_nav});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_error_container, 1);
        sViewsWithIds.put(R.id.empty_state_no_network_container, 2);
        sViewsWithIds.put(R.id.progress_bar_container, 3);
        sViewsWithIds.put(R.id.retry, 4);
        sViewsWithIds.put(R.id.test_question_pager, 5);
    }
    private long mDirtyFlags = -1L;

    public TestQuestionPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TestQuestionPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (app.test.databinding.ReattemptToggleBinding) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Registers includeReattempt as a child binding of this one.
        setContainedBinding(this.includeReattempt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Cascades the invalidation so the included layout is rebound too.
        includeReattempt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the include has any left.
        return includeReattempt.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(includeReattempt);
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
