/*
 * Binds one SearchTerm to a row's text view. setSearchTerm, or setVariable with the searchTerm id,
 * stores the term, sets dirty bit 0x1 and schedules a rebind. executeBindings later snapshots the
 * flags, reads the term's text and pushes it into termText through BindingAdapters.setText. Bit
 * 0x2 marks a full invalidation, so either bit triggers the update.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdapters;
import app.valtara.BR;

import com.dornerio.tbapp.models.search.SearchTerm;
import com.dornerio.tbapp.search.R;

public class SearchTermItemBindingImpl extends SearchTermItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view has an ID entry. termText fills slot 1 without one, so the array
        // still needs 3 slots.
        sViewsWithIds.put(R.id.imageView14, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public SearchTermItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchTermItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, separate from bit 0x1, which setSearchTerm uses.
                mDirtyFlags = 0x2L;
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
    public void setSearchTerm(@Nullable SearchTerm SearchTerm) {
        this.searchTerm = SearchTerm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change as well as scheduling the view update.
        notifyPropertyChanged(BR.searchTerm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setSearchTerm that runs during
            // binding sets 0x1 again and causes a later pass. For example, 0x2 after construction
            // becomes 0x3 once a term is set; 0x3 & 0x3 is non-zero, so the text is bound and the
            // flags drop to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchTermTerm = null;
        SearchTerm searchTerm = this.searchTerm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null term the text stays null and is still passed to setText.
                if (searchTerm != null) {
                    // read SearchTerm.term
                    searchTermTerm = searchTerm.getTerm();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.termText, searchTermTerm);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the variable is not part of this layout.
        // A value of the wrong type fails at the cast.
        if (BR.searchTerm == variableId) {
            setSearchTerm((SearchTerm) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
