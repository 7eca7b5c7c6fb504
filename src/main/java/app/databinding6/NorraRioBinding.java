/*
 * Concrete binding for a layout with a ConstraintLayout root, one included snackbar layout and
 * four views found by id. The public constructor has mapBindings walk the view tree into a
 * six-slot array, and the private constructor casts each slot into NorraRioBase's fields. One
 * dirty-flag word ties the methods together: invalidateAll sets it and marks the include,
 * hasPendingBindings reads both, and executeBindings clears it before running the include.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.saved_module.R;

public class NorraRioBinding extends NorraRioBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new IncludedLayouts(6);
        // The include sits under the root in slot 0, lands in array slot 1 and is inflated from
        // the listed layout resource.
        sIncludes.setIncludes(
                0,
                new String[] {"custom_snackbar_undo"},
                new int[] {1},
                new int[] {R.layout.custom_snackbar_undo});
        // These ids fill slots 2 to 5, and the casts in the private constructor rely on exactly
        // these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searched_term, 2);
        sViewsWithIds.put(R.id.fragment_saved_questions_list_rv, 3);
        sViewsWithIds.put(R.id.saved_question_filter, 4);
        sViewsWithIds.put(R.id.progress_bar_ll, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public NorraRioBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root in slot 0, the include in slot 1 and the id views in slots 2
        // to 5, so the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NorraRioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared. A slot whose object does not match its cast, for example a
        // non-RecyclerView in slot 3, fails with ClassCastException while the binding is being
        // built.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[5]
            , (SnackbarBinding) bindings[1]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag on the root removes the marker mapBindings used to find it, before
        // setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        // Links the included snackbar binding to this one as its container.
        setContainedBinding(this.snackbarInclude);
        setRootTag(root);
        // Called last because it touches snackbarInclude, which must already be assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first, so an invalidation that arrives while the include
            // executes sets it again instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(snackbarInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // The own flag does not reflect the child, so pending work inside the include also
            // counts.
            if (snackbarInclude.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 is 1 << 1, the bit just above the one local field declared in the
            // constructor. Once it is set, hasPendingBindings returns true until executeBindings
            // resets it.
            mDirtyFlags = 2;
        }
        snackbarInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so no change ever marks this binding dirty.
        return false;
    }
}
