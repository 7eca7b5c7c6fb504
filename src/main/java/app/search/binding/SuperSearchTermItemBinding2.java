/*
 * Shows one saved search term: setTerm stores the term and schedules a rebind, and executeBindings
 * then copies the term's text into termText, or clears it when no term is set. The term is the
 * only state, and it is set only through setTerm, since setVariable refuses every id.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

/**
 * Binding of super_search_term_item.xml, one saved search term; the term variable is shown in the text view.
 */
public class SuperSearchTermItemBinding2 extends ViewDataBinding {

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // search_term_tv is slot 1 beside the root at slot 0, hence the count of 2 for
        // mapBindings.
        viewIds.put(R.id.search_term_tv, 1);
    }

    public final android.widget.TextView termText;
    private com.dornerio.tbapp.models.search.SuperSearchTerm term;

    private long dirtyFlags = -1L;

    public SuperSearchTermItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private SuperSearchTermItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.termText = (android.widget.TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The flag is reset first; the text is then rewritten on every pass, and is skipped only
        // if the layout lacks search_term_tv.
        if (termText != null) {
            termText.setText(term != null ? term.getTerm() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The field is assigned before the flag is set, so the rebind that follows reads the new term;
     * a null term blanks the text.
     */
    public void setTerm(com.dornerio.tbapp.models.search.SuperSearchTerm term) {
        this.term = term;
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public com.dornerio.tbapp.models.search.SuperSearchTerm getTerm() {
        return term;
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
