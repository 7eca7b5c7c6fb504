/*
 * Binds a question row by mapping its view tree into six slots: the root ConstraintLayout in slot
 * 0, the included divider binding in slot 1, and four views found by id in slots 2 to 5. The root
 * is kept only as QuestionItemBinding's public rootLayout field, so this class has no private root
 * field. The divider is registered as contained, and each binding operation forwards to it:
 * executeBindings runs its pending work, hasPendingBindings asks it, and invalidateAll invalidates
 * it before requesting a rebind.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class QuestionItemBindingImpl extends QuestionItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0 and its binding goes into slot 1; the size 6 equals the
        // count passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"divider_horizontal"},
            new int[] {1},
            new int[] {R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.question_number_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.marked_for_review_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.question_description_tv, 4);
        // The question_tag id fills questionTagTv through slot 5.
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.question_tag, 5);
    }

    private long mDirtyFlags = -1L;

    public QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }
    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 covers the one include; bindings[0] is passed up as rootLayout, so the tag
        // clear below has to wait until super returns.
        super(bindingComponent, root, 1
            , (SingleViewBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        setContainedBinding(divider);
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Runs after setContainedBinding because it invalidates the divider as well.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(super.divider);
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (super.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 shifted left by the single local field gives 2.
            mDirtyFlags = 2;
        }
        super.divider.invalidateAll();
        requestRebind();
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
