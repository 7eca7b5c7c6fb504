/*
 * Builds a ChapterCardBinding by resolving views under a root. mapBindings fills a 13-slot array,
 * with the root card in slot 0 and the views listed in sViewsWithIds in slots 1 to 12. The private
 * constructor casts each slot into the superclass's parameter order. No variables are bound, so a
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public class ChapterCardBindingImpl extends ChapterCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; e.g. R.id.bookmarkIv maps to 11, and
     * the constructor passes bindings[11] as bookmarkIv.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo_iv, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.progressCl, 3);
        sViewsWithIds.put(R.id.seenIv, 4);
        sViewsWithIds.put(R.id.subTitleTv, 5);
        sViewsWithIds.put(R.id.students_pic_rl, 6);
        sViewsWithIds.put(R.id.students_pic_iv_1, 7);
        sViewsWithIds.put(R.id.students_pic_iv_2, 8);
        sViewsWithIds.put(R.id.students_pic_iv_3, 9);
        sViewsWithIds.put(R.id.totalReadTv, 10);
        sViewsWithIds.put(R.id.bookmarkIv, 11);
        sViewsWithIds.put(R.id.shareIv, 12);
    }

    /**
     * Nonzero means a rebind is pending; it starts at -1, and invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ChapterCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChapterCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (NetworkCircularImageView) bindings[7]
                , (NetworkCircularImageView) bindings[8]
                , (NetworkCircularImageView) bindings[9]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
        );
        // The root card is slot 0 and has no id entry; its tag is cleared before setRootTag
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One lock guards every read and write of mDirtyFlags, so invalidateAll,
        // hasPendingBindings and executeBindings see a single value.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flag, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
