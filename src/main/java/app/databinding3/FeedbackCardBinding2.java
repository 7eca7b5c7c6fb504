/*
 * Maps a feedback card onto CardTextBinding: an image, a title, the feedback text, a CardView
 * call-to-action and its button text. There are no includes or variables. Construction casts a
 * 6-slot array and invalidates, and the rebinding cycle only sets and clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class FeedbackCardBinding2 extends CardTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No includes, so there is no child binding to link or forward to.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView21, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.feedback_tv, 3);
        viewsWithIds.put(R.id.smt_cta, 4);
        viewsWithIds.put(R.id.button_tv, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    @Override
    public boolean  onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public FeedbackCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the CardView root at 0 and five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FeedbackCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button text from slot 5 comes first and the title from slot 2 comes last, following
        // the base class's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is itself a CardView, and it is separate from the inner smt_cta card at slot 4.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses 0x1 as its single full-rebind bit.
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
        // No view takes a bound value, so clearing the flag finishes the bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
