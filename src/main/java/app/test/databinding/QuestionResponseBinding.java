/*
 * Maps three id'd views, a web view, a hint text and an input field, into slots 1 to 3 and passes
 * them in that order to the base class; one dirty bit, set on invalidation and cleared on binding,
 * is its only state.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base_question.ObservableWebView;

/**
 * Binding of layout item_test_option_type_numerical: the views of WebEditBindingBase in its order, no variables.
 */
public class QuestionResponseBinding extends WebEditBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers fix the casts below: slot 1 must be an ObservableWebView, 2 a
        // TextView and 3 an EditText.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.input_field, 3);
    }

    private long mDirtyFlags = -1L;

    public QuestionResponseBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus these three; the ids come from com.dornerio.tbapp.R.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QuestionResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ObservableWebView) bindings[1],
                (TextView) bindings[2],
                (EditText) bindings[3]);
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
            // Any nonzero flag counts as pending; there are no included child bindings to ask.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
