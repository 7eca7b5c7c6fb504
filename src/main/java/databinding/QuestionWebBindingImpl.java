/*
 * Wraps a question screen made of a FrameLayout container and an ObservableWebView, looked up by
 * id and passed to the base class in that order. The dirty flag set at construction is cleared by
 * the next rebind, which applies no values.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import app.test.databinding.QuestionWebBindingBase;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base_question.ObservableWebView;

/**
 * Binding of layout fragment_question_reattempt: the views of QuestionWebBindingBase in its order, no variables.
 */
public class QuestionWebBindingImpl extends QuestionWebBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // container and web_view fill slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    private long mDirtyFlags = -1L;

    public QuestionWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private QuestionWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold an ObservableWebView, not a plain WebView, or the cast fails.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ObservableWebView) bindings[2]);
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
            // Written under the same lock as invalidateAll, so the two never interleave on the
            // flag.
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
