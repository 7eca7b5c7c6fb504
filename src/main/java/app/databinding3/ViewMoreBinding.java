/*
 * Binds item_practice_title directly to ViewDataBinding, with no separate base class. The id table
 * maps the title and call-to-action views to slots 1 and 2, mapBindings fills a three-slot array,
 * and the constructor stores both views in public final fields. Without variables, a rebind only
 * clears mDirtyFlags.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_practice_title: the row's title and call-to-action texts, no variables.
 */
public class ViewMoreBinding extends ViewDataBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_text, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.cta_tv, 2);
    }
    public final android.widget.TextView titleText;
    public final android.widget.TextView ctaText;
    private long mDirtyFlags = -1L;

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in slot 0, then the title in slot 1 and the call-to-action view in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots 1 and 2 are cast to TextView, so the views with those ids must be TextViews or
        // construction throws ClassCastException.
        this.titleText = (android.widget.TextView) bindings[1];
        this.ctaText = (android.widget.TextView) bindings[2];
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
        return false;
    }
}
