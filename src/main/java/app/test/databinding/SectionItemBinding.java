/*
 * Binds a section item layout with no variables by turning its view tree into sixteen slots and
 * passing fifteen of them to SectionItemBaseBinding. The id table fixes which slot each view lands
 * in, and the constructor then reorders the slots to fit the parent's alphabetical parameters.
 * After that the binding keeps only a dirty flag, which invalidateAll sets, hasPendingBindings
 * reports and executeBindings clears, since no view is bound to an expression.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SectionItemBinding extends SectionItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 1 to 15; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_child_cl, 1);
        sViewsWithIds.put(R.id.section_name_tv, 2);
        sViewsWithIds.put(R.id.expand_iv, 3);
        sViewsWithIds.put(R.id.section_progress_pb, 4);
        sViewsWithIds.put(R.id.marked_question_iv, 5);
        sViewsWithIds.put(R.id.marked_question_tv, 6);
        sViewsWithIds.put(R.id.attempted_question_iv, 7);
        sViewsWithIds.put(R.id.attempted_question_tv, 8);
        sViewsWithIds.put(R.id.unattempted_question_iv, 9);
        sViewsWithIds.put(R.id.unattempted_question_tv, 10);
        sViewsWithIds.put(R.id.unseen_question_iv, 11);
        sViewsWithIds.put(R.id.unseen_question_tv, 12);
        sViewsWithIds.put(R.id.view_rv, 13);
        sViewsWithIds.put(R.id.section_taq_tq_cl, 14);
        sViewsWithIds.put(R.id.section_taq_tq_tv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SectionItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is the array length: the root in slot 0 plus the fifteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the parent's parameter order. For example, slot 7
        // (attempted_question_iv) goes first, slot 8 second and slot 3 (expand_iv) third, while
        // slots 14 and 15 (section_taq_tq_cl and section_taq_tq_tv) go ninth and tenth. Adding a
        // view needs an id entry, a larger array and a cast in its parameter's position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every view is stored and the root
        // tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
