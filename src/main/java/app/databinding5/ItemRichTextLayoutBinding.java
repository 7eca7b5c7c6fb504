/*
 * Gives code access to the single web view of a rich-text layout and tracks only whether a rebind
 * is pending. The public constructor asks mapBindings for a two-slot array, with the root in slot
 * 0 and the web view found by id in slot 1. The private constructor passes the web view to the
 * base class, drops the root's tag and stores this binding on the root. invalidateAll marks the
 * binding dirty, and executeBindings only clears the flag because there are no variables.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_rich_text_layout: the views of AbstractRichTextBinding in its order, no variables.
 */
public class ItemRichTextLayoutBinding extends AbstractRichTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rich_text_web_view, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemRichTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRichTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (WebView) bindings[1]);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
