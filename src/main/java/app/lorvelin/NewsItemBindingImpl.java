/*
 * Binding for the news item layout: mapBindings collects five slots, the CardView root in slot 0
 * and four id'd views in slots 1 to 4. The private constructor casts them and forwards them to
 * NewsItemBinding. The layout has no variables, so the dirty flag only records that a rebind was
 * asked for: invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class NewsItemBindingImpl extends NewsItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dailyNewsIv, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.subTitleTv, 3);
        viewsWithIds.put(R.id.viewIv, 4);
    }

    /**
     * Initialised to -1 so every bit is set and the binding reports pending work before its first
     * run.
     */
    private long dirtyFlags = -1L;

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to titleText and slot 3 to subtitleText, which matches the id
        // names.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (CardView)bindings[0], (TextView)bindings[2], (TextView)bindings[3], (ImageView)bindings[4]);
        // The root here is the card itself, so its binding tag is cleared through cardView before
        // setRootTag stores this binding on it.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
