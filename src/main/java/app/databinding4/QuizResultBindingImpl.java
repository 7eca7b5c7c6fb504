/*
 * Binds a quiz result row layout that has no variables and no include. Six slots hold the
 * RelativeLayout root and the five views found by id, and the constructor passes those five to
 * QuizResultBinding. The lifecycle methods only keep a one-bit dirty flag, since nothing is
 * computed.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaltetia.liveclasspolling.R;

public class QuizResultBindingImpl extends QuizResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_stat_mcqd takes slot 1 but ends up in statTextTwo, while tv_stat_mcq in slot 5 ends
        // up in statTextOne.
        sViewsWithIds.put(R.id.tv_stat_mcqd, 1);
        sViewsWithIds.put(R.id.mcv_QuizOptions, 2);
        sViewsWithIds.put(R.id.pb_quiz_result, 3);
        sViewsWithIds.put(R.id.questionOptionTv, 4);
        sViewsWithIds.put(R.id.tv_stat_mcq, 5);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mRootLayout;

    public QuizResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because the layout observes nothing. The arguments follow the
        // superclass order, which takes slots 2, 3, 4, 5 and then 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // QuizResultBinding has no public root field, so the root is kept here and its marker tag
        // is cleared right after.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With zero local fields the pending bit is bit 0, 0x1, not the 0x2 used by bindings
            // with one local field.
            mDirtyFlags = 0x1L;
        }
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
