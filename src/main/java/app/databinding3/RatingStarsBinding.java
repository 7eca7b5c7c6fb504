package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binds a rating prompt with two text views and a LinearLayout that holds five star images. All of
 * these are found by ID and passed to IconRowBinding, while the root ConstraintLayout stays in
 * this class. The layout has no variables, includes or observed fields. After the constructor's
 * first invalidateAll, a rebind only clears mDirtyFlags.
 */
public class RatingStarsBinding extends IconRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView20, 1);
        sViewsWithIds.put(R.id.textView22, 2);
        sViewsWithIds.put(R.id.star_layout_ll, 3);
        sViewsWithIds.put(R.id.rating_star_1, 4);
        sViewsWithIds.put(R.id.rating_star_2, 5);
        sViewsWithIds.put(R.id.rating_star_3, 6);
        sViewsWithIds.put(R.id.rating_star_4, 7);
        sViewsWithIds.put(R.id.rating_star_5, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RatingStarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one past the highest slot, 8; adding a view by ID means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RatingStarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five stars are passed first in star order (slots 4 to 8), then the star row at 3 and
        // the two texts at 1 and 2.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
