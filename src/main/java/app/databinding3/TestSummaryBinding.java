/*
 * Binds the test summary layout into GuidelineTextBinding's fields, with one included layout and
 * no variables. mapBindings fills 13 slots: the root ConstraintLayout at 0, the divider include's
 * binding at 1, and id-mapped views at 2 to 12. The private constructor hands these to the
 * superclass, keeps the root, registers infoHolder as contained and calls invalidateAll. After
 * that, each of the three lifecycle methods deals with this binding's flag and then with
 * infoHolder.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class TestSummaryBinding extends GuidelineTextBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Thirteen slots, 0 to 12; the include hangs off the root at slot 0, and its binding takes
        // slot 1.
        INCLUDES = new IncludedLayouts(13);
        INCLUDES.setIncludes(0, new String[]{"divider_horizontal"}, new int[]{1}, new int[]{R.layout.divider_horizontal});
        VIEW_IDS = new SparseIntArray();
        // View ids come from com.dornerio.tbapp.R, while the layout id above comes from the
        // imported com.dornerio.tbapp.ui.R.
        VIEW_IDS.put(com.dornerio.tbapp.R.id.imageView17, 2);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.testTitleTv, 3);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.guideline2, 4);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.guideline3, 5);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.textView35, 6);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.textView36, 7);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.textView37, 8);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.testQstnCountTv, 9);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.testMarksTv, 10);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.testTimeTv, 11);
        VIEW_IDS.put(com.dornerio.tbapp.R.id.textView38, 12);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TestSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the pass only runs the included binding's
        // pending work.
        ViewDataBinding.executeBindingsOn(infoHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear.
        if (infoHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty; the next line passes the invalidation down to the include.
            mDirtyFlags = 2L;
        }
        infoHolder.invalidateAll();
        requestRebind();
    }

    private TestSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is passed as the local field count. Arguments follow the superclass order: the
        // guidelines at slots 4 and 5 come first and the include binding at slot 1 comes last.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (SingleViewBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the include so its rebind requests reach this binding.
        setContainedBinding(infoHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
