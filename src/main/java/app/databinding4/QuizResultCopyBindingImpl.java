/*
 * Binds a second quiz result layout to the same QuizResultBinding type with the same id table, so
 * code written against QuizResultBinding works with either layout. Six slots hold the
 * RelativeLayout root and five views found by id, and the dirty flag only records that a pass is
 * pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaltetia.liveclasspolling.R;

public class QuizResultCopyBindingImpl extends QuizResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, because the layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Same slots as QuizResultBindingImpl; if either layout gains a view, both tables and
        // constructors must keep matching slots.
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

    public QuizResultCopyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizResultCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 2, 3, 4, 5 and 1 in that order, so tv_stat_mcqd from slot 1
        // becomes statTextTwo.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // A cast fails with ClassCastException if this layout's root is not a RelativeLayout.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only clears the flag, because no view here takes a value from an expression.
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
            // Bit 0 marks a pending pass here, as there are no local field slots below it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
