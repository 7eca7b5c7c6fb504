/*
 * Maps the current-affairs home layout onto its base binding: the public constructor finds the
 * root and sixteen id'd views, and the private one casts each slot to its view type and hands them
 * to the base constructor in order. A single dirty flag, guarded by the binding's own lock, links
 * invalidateAll, hasPendingBindings and executeBindings. The constructor ends by invalidating, so
 * one rebind is scheduled, and running it only clears the flag.
 */
package app.ca.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dornerio.tbapp.ca_module.R;
import com.dornerio.tbapp.ca_module.customViews.MyVerticalViewPager;

/**
 * The current-affairs home layout's binding (NewsCardsFragment inflates it through DataBindingUtil).
 * It has no bound variables: executeBindings only clears the dirty state.
 */
public class CaHomeBindingImpl extends CaHomeBindingBase {

    /**
     * Null includes: the layout pulls in no other layouts through include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array, in the order of the base constructor's parameters
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.iv_notification, 3);
        sViewsWithIds.put(R.id.profile_iv, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.banner_image, 7);
        sViewsWithIds.put(R.id.share_image, 8);
        sViewsWithIds.put(R.id.back_iv, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.empty_state_text, 11);
        sViewsWithIds.put(R.id.swipe_refresh, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.description_text, 14);
        sViewsWithIds.put(R.id.footer_text, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CaHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the sixteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CaHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout; a mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (AppCompatImageView) bindings[9], (ProgressBar) bindings[10], (TextView) bindings[11],
                (SwipeRefreshLayout) bindings[12], (Toolbar) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (MyVerticalViewPager) bindings[16]
        );
        // Slot 0 holds the root, which the base constructor does not take, so it is kept here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field starts at -1, already pending; invalidateAll sets it to 1 and also schedules
        // the rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the lock in invalidateAll, so a reset and a new
            // invalidation never interleave on the field.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
