/*
 * Binds a one-view layout: mapBindings fills a two-slot array, and slot 1 holds the WebView passed
 * to WebViewQuestionBinding. The constructor attaches the binding to the root and marks it dirty.
 * executeBindings only clears the flag because there are no variables or observed fields.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout fragment_subject_question_description: the views with ids, no variables.
 */
public class WebViewQuestionBindingImpl extends WebViewQuestionBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_question, 1);
    }

    private long mDirtyFlags = -1L;

    public WebViewQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 2 covers the root slot and index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WebViewQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.webkit.WebView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requests the rebind after setting the flag, so hasPendingBindings is true until
        // executeBindings clears it.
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
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
