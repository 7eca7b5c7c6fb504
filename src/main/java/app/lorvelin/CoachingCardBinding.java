/*
 * Binds a coaching card layout of eight id'd views plus a ConstraintLayout root into the fields of
 * MasterclassSeriesBinding. The public constructor collects nine slots through mapBindings. The
 * private constructor casts each slot to its view type and passes them in the order the superclass
 * constructor expects, which differs from slot order. Only executeBindings, hasPendingBindings and
 * invalidateAll are overridden here, and the dirty flag only tracks whether a rebind is pending.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.tb_super.R;

public class CoachingCardBinding extends MasterclassSeriesBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cross_iv, 1);
        viewsWithIds.put(R.id.card_cv, 2);
        viewsWithIds.put(R.id.ms_logo_cv, 3);
        viewsWithIds.put(R.id.ms_logo_iv, 4);
        viewsWithIds.put(R.id.webview, 5);
        viewsWithIds.put(R.id.divider2, 6);
        viewsWithIds.put(R.id.included_in_coaching, 7);
        viewsWithIds.put(R.id.join_coaching_btn, 8);
    }

    private long dirtyFlags = -1L;

    public CoachingCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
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

    private CoachingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the superclass: slot 2 (card_cv) goes first and slot 0, the
        // root, goes eighth. Reordering here would put views in the wrong fields or fail the cast.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[2], (ImageView)bindings[1], (View)bindings[6], (TextView)bindings[7], (Button)bindings[8], (CardView)bindings[3], (ImageView)bindings[4], (ConstraintLayout)bindings[0], (WebView)bindings[5]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
