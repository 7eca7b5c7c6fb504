/*
 * Binds a title card: a MaterialCardView root at slot 0 holding an image view with id imageView5
 * at slot 1 and a title text at slot 2. The two children go to the superclass, and the card is
 * kept here only so its tag can be cleared. No variables or fields are bound, so the rebind that
 * invalidateAll requests only clears the dirty flag. hasPendingBindings is true only between those
 * two steps.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class TitleCardBinding extends ImageTextBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    /**
     * The initial -1 is replaced by 1 in the constructor.
     */
    private long mDirtyFlags              = -1;

    // views
    private final MaterialCardView mRootCard;

    static {
        sViewsWithIds.put(R.id.imageView5, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    public TitleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 0
                , (ImageView) $bindings[1]
                , (TextView) $bindings[2]
        );
        // The root is cast to MaterialCardView, so the layout's root element must be one, or
        // construction fails with ClassCastException.
        this.mRootCard = (MaterialCardView) $bindings[0];
        this.mRootCard.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
