/*
 * Binds a row that shows a search term's text in a label, with an image found by id.
 * setSearchTerm, reached directly or through setVariable, stores the term and sets dirty bit 1,
 * while invalidateAll sets bit 2. executeBindings reads and clears the flags under the lock, then
 * writes the text only when one of those bits is set. The term's text is read outside the lock
 * from the stored field.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.test.BR;

import com.dornerio.tbapp.models.search.ZenraLinTerm;
import com.dornerio.tbapp.test.R;

public class SearchTermBinding extends SearchTermBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SearchTermBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root at 0, the label at 1 and the image at 2; the label is not in
        // VIEW_IDS and is found by its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setSearchTerm(@Nullable ZenraLinTerm zenraLinTerm) {
        this.mSearchTerm = zenraLinTerm;
        synchronized (this) {
            // ORed in, so flags already pending, such as bit 2 from invalidateAll, are kept.
            this.dirtyFlags |= 1;
        }
        // Tells property listeners that the term changed, then the rebind is requested.
        notifyPropertyChanged(BR.searchTerm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under one lock means a flag set after this point causes a later
            // pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZenraLinTerm zenraLinTerm = this.mSearchTerm;
        // set when the search term changed or everything was invalidated
        long termFlags = flags & 3;
        String term = null;
        // A null term with a set flag still writes null, which clears the label. For example,
        // after construction the flags are 2, 2 & 3 is 2, and the label gets the term's text, or
        // null if no term was given.
        if (!(termFlags == 0 || zenraLinTerm == null)) {
            term = zenraLinTerm.getTerm();
        }
        if (termFlags != 0) {
            TextViewBindingAdapter.setText(this.label, term);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3 used in executeBindings, so a full invalidation
            // rewrites the label.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private SearchTermBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ImageView) views[2], (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // The label carried a binding tag; clearing it frees the tag once mapping is done.
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only the image is mapped by id; slot 1 comes from the label's tag.
        sparseIntArray.put(R.id.imageView14, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.searchTerm == variableId) {
            // The cast throws ClassCastException if another type is passed for this id; null
            // passes through.
            setSearchTerm((ZenraLinTerm) variable);
            return true;
        }
        // Any other id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
