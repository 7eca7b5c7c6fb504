/*
 * Binds the terms dialog layout to the fields of TermsAndConditionBindingBase. Two views that the
 * id map does not cover, the root at index 0 and a footer layout at index 1, are kept in private
 * fields, while five id-mapped views at indexes 2 to 6 go to the base. Both private views have
 * their tags cleared before this binding is registered on the root and marked dirty; with no
 * variables, rebinding only resets that flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.payment.R;

public class TermsDialogBinding extends TermsAndConditionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.include2, 2);
        sViewsWithIds.put(R.id.shadow, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.cross_icon, 5);
        sViewsWithIds.put(R.id.terms_and_conditions_rv, 6);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout termsRootLayout;
    private final ConstraintLayout termsFooterLayout;

    public TermsDialogBinding(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots; indexes 0 and 1 are absent from the id map, so mapBindings fills them
        // through the layout's tags rather than by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private TermsDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[5]
            , (View) bindings[2]
            , (View) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            );
        this.termsRootLayout = (ConstraintLayout) bindings[0];
        this.termsRootLayout.setTag(null);
        this.termsFooterLayout = (ConstraintLayout) bindings[1];
        // The footer carries a binding tag as well, so it is cleared too, not only the root.
        this.termsFooterLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
