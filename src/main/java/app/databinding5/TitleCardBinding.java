/*
 * Binds a card layout whose root is a MaterialCardView, collecting four view slots with
 * ViewDataBinding.mapBindings and passing the description, image and title views to
 * TitleDescriptionBaseBinding. No variables are bound: setVariable declines every id and a rebind
 * only clears the dirty flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_course.R;

public class TitleCardBinding extends TitleDescriptionBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull private final MaterialCardView cardView;
    private long dirtyFlags;

    public TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the card root, and 1 to 3 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    private TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes description, image and title in that order, so bindings[2], [3] and
        // [1] map to description_tv, imageview and title_tv.
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[3], (TextView)bindings[1]);
        dirtyFlags = -1L;
        cardView = (MaterialCardView)bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view so it can be retrieved from it.
        this.cardView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.title_tv, 1);
        viewsWithIds.put(R.id.description_tv, 2);
        viewsWithIds.put(R.id.imageview, 3);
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
