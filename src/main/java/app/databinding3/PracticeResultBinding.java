/*
 * Maps a practice result panel onto PracticeResultBinding2. The panel has tick and cross icons, a
 * completion message, accuracy and speed headers with their counts, a divider and a next-activity
 * button. It has no includes or variables. The constructor casts the 10-slot array from
 * mapBindings and invalidates, and the rebinding cycle only sets and clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class PracticeResultBinding extends PracticeResultBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // With no includes, there is no child binding to forward invalidation or binding to.
        includes = null;
        // Nine ids take slots 1 to 9. The constructor reads each of them once, in the base class's
        // order.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tick_iv, 1);
        viewsWithIds.put(R.id.cross_iv, 2);
        viewsWithIds.put(R.id.practice_completed_tv, 3);
        viewsWithIds.put(R.id.accuracy_header_tv, 4);
        viewsWithIds.put(R.id.accuracy_count_tv, 5);
        viewsWithIds.put(R.id.vertical_div, 6);
        viewsWithIds.put(R.id.speed_header_tv, 7);
        viewsWithIds.put(R.id.speed_count_tv, 8);
        viewsWithIds.put(R.id.next_activity_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean  onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public PracticeResultBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private PracticeResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in base-parameter order, not slot order. For example, the accuracy count
        // from slot 5 comes first and the tick icon from slot 1 comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this class sets for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view gets a bound value, so clearing the flag completes the bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
