/*
 * Binds a question header layout with a root ConstraintLayout and six views found by id: a
 * divider, a number label, and two image and text pairs. It declares no variables, so
 * executeBindings only clears the dirty flag. The constructor maps seven slots, casts them into
 * the superclass fields, clears the root tag and requests the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class QuestionHeaderBinding extends TestCardBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a pass is pending; the constructor's invalidateAll replaces -1 with 1.
     */
    private long dirtyFlags = -1;

    public QuestionHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root at 0 plus ids 1 through 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private QuestionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // The divider in slot 1 is cast to a plain View and passed last; the argument order
        // follows the superclass parameters, not the slot numbers.
        super(bindingComponent, view, 0, (ImageView) views[3], (TextView) views[4], (TextView) views[2], (ImageView) views[5], (TextView) views[6], (View) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.vertical_divider, 1);
        VIEW_IDS.put(R.id.question_no_tv, 2);
        VIEW_IDS.put(R.id.mark_question_iv, 3);
        VIEW_IDS.put(R.id.mark_question_tv, 4);
        VIEW_IDS.put(R.id.report_question_iv, 5);
        VIEW_IDS.put(R.id.report_question_tv, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
