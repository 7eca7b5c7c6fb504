/*
 * Binds a timer banner to the fields of ItemHeaderBinding, with no data variables. The banner has
 * a CardView root, a fallback text, a banner image in a FrameLayout, a timer row with a label, a
 * clock icon and a time text. mapBindings collects eight slots, seven of them by id. The private
 * constructor passes slots 1 to 7 upward, keeps the CardView from slot 0 in a private field,
 * clears its tag and registers the binding on the root. invalidateAll marks one dirty bit and
 * schedules a rebind, and executeBindings clears it without setting any text or image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class TimerBannerBindingImpl extends ItemHeaderBinding  {

    public TimerBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 covers slot 0, found through the root's binding tag, and slots 1 to 7 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TimerBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts slot 3 (banner_image_iv) before slot 6 (clock_icon_iv), and
        // slot 2 (image_container, a FrameLayout) before slot 4 (timer_container_ll).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Cast to the androidx CardView; if the inflated root were another type, this cast would
        // throw ClassCastException during construction.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final CardView cardRoot;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alt_text, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.banner_image_iv, 3);
        sViewsWithIds.put(R.id.timer_container_ll, 4);
        sViewsWithIds.put(R.id.timer_text_tv, 5);
        sViewsWithIds.put(R.id.clock_icon_iv, 6);
        sViewsWithIds.put(R.id.timer_time_tv, 7);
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
