/*
 * Finds the options list and the question text in a feedback question item and passes them to
 * OptionsBindingBase. The constructor then clears the root's tag, registers this binding on the
 * root and requests a rebind, which only resets the dirty flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.OptionsBindingBase;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_feedback_form_question_item: the views of OptionsBindingBase in its order, no variables.
 */
public class LayoutSuperFeedbackFormQuestionItemBinding extends OptionsBindingBase {
    /**
     * options_list goes to slot 1 and question_text to slot 2, so with the root the array holds 3
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.options_list, 1);
        sViewsWithIds.put(R.id.question_text, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutSuperFeedbackFormQuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutSuperFeedbackFormQuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RecyclerView comes before TextView to match the superclass parameters; because the types
        // differ, a swapped slot throws ClassCastException here.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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

    /**
     * Rejects every variable id by returning false, since the layout declares none for this
     * binding to store.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
