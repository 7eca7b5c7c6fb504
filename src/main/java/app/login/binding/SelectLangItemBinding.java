/*
 * Binds one row of the language list. mapBindings fills two slots from the row root and the id
 * map, and the constructor stores the name text view. The static inflate method creates a row
 * through DataBindingUtil. With no variables or children, a pass only clears dirtyFlags, and no
 * binding expression here sets the row's text.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.login.R;

/**
 * Binding of layout select_lang_item, one row of the language list: the root in slot 0 and the
 * language name; no variables.
 */
public class SelectLangItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.language_name_tv, 1);
    }

    public final TextView languageNameTv;

    private long dirtyFlags = -1;

    public SelectLangItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 covers the root in slot 0 and language_name_tv in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SelectLangItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.languageNameTv = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * DataBindingUtil.inflate returns a generic binding type, inferred here as
     * SelectLangItemBinding. If the binding created for select_lang_item were of another class,
     * the implicit cast would throw ClassCastException in this method. attachToRoot is passed
     * through unchanged.
     */
    public static SelectLangItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.select_lang_item, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
