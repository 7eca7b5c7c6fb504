/*
 * Binds a layout with two heading-and-list pairs under a ConstraintLayout root to
 * DualListBaseBinding. sViewsWithIds places the exam text and list in slots 1 and 2, and the
 * question-paper text and list in slots 3 and 4. The private constructor passes them on; with no
 * variables or observed fields, the binding methods only manage the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class QuestionPaperBinding extends DualListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // With slot 0 held by the root, four ids need five slots.
        sViewsWithIds.put(R.id.exam_text, 1);
        sViewsWithIds.put(R.id.exam_list, 2);
        sViewsWithIds.put(R.id.question_paper_text, 3);
        sViewsWithIds.put(R.id.question_paper_list, 4);
    }

    public QuestionPaperBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any invalidation sets the single bit 1 and asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private QuestionPaperBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The base constructor takes each list before its text, so the slot order is 2, 1, 4, 3:
        // exam_list, exam_text, question_paper_list, question_paper_text.
        super(bindingComponent
                , root
                , 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
