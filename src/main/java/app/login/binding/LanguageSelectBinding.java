/*
 * Builds the language selection screen's binding. mapBindings fills nine slots from the root and
 * the id map alone, since there are no included layouts, and the private constructor casts them
 * into the base class. With no variables and no children, a binding pass only clears dirtyFlags.
 * The fields give callers direct access to the views, including the RecyclerView of languages.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_select_lang: the root in slot 0, then each view of viewsWithIds; no variables.
 */
public class LanguageSelectBinding extends AbstractLanguageSelectBinding {

    /**
     * null tells mapBindings that no included layouts exist, so every slot besides the root comes
     * from viewsWithIds.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.already_have_account_text, 1);
        viewsWithIds.put(R.id.app_logo, 2);
        viewsWithIds.put(R.id.content_layout, 3);
        viewsWithIds.put(R.id.explore_app_text, 4);
        viewsWithIds.put(R.id.languages_rv, 5);
        viewsWithIds.put(R.id.login, 6);
        viewsWithIds.put(R.id.select_lang_continue_bt, 7);
        viewsWithIds.put(R.id.select_language_title, 8);
    }

    private long dirtyFlags = -1;

    public LanguageSelectBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the eight mapped views plus the root in slot 0. A view id missing from the layout
        // leaves its slot null, and the matching field stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private LanguageSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Only the local flag counts here, because no child bindings exist.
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
