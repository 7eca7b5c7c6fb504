/*
 * Concrete binding for a layout with a ConstraintLayout root and four views found by id: a
 * RecyclerView, a LinearLayout, a TextView and an ImageView. There are no includes and no
 * variables. mapBindings fills a five-slot array, and the private constructor passes the slots to
 * SavedSubjectsBase in parameter order rather than slot order. The dirty flag only marks whether a
 * binding pass is still due.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.saved_module.R;

public class ViewAllSubjectsBinding extends SavedSubjectsBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The list takes slot 1, the row layout slot 2, the text slot 3 and the icon slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saved_questions_list_rv, 1);
        sViewsWithIds.put(R.id.view_all_ll, 2);
        sViewsWithIds.put(R.id.view_all_tv, 3);
        sViewsWithIds.put(R.id.view_all_iv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewAllSubjectsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root in slot 0 and the four id views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAllSubjectsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 4 is passed second because the parameter order is list, icon,
        // layout, text, so each cast matches its view's type.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a binding pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so the flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 0x1 is 1 << 0, the single flag bit with no local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never dirty the binding.
        return false;
    }
}
