/*
 * Maps a question item, with its question text and the LinearLayout that holds the options.
 * sViewsWithIds places question_tv and options_ll in slots 1 and 2, and the constructor casts them
 * into questionTv and optionsLl. The class then only tracks whether a rebind is pending.
 * setVariable and onFieldChange both decline everything, so no data flows in through the binding.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.scholarship_module.R;

/**
 * Binding of layout scholarship_test_successful_question_item: the views with ids, no variables.
 */
public class ScholarshipTestSuccessfulQuestionItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question_tv, 1);
        sViewsWithIds.put(R.id.options_ll, 2);
    }
    public final TextView questionTv;
    public final LinearLayout optionsLl;
    private long mDirtyFlags = -1L;

    public ScholarshipTestSuccessfulQuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScholarshipTestSuccessfulQuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.questionTv = (TextView) bindings[1];
        this.optionsLl = (LinearLayout) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so no observed field ever triggers a rebind.
        return false;
    }
}
