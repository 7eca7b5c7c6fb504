/*
 * Binds a timer card layout with alt text, a banner image, a clock icon and timer texts, none of
 * them driven by variables. The constructor maps eight slots, passes seven views to
 * CourseCardBinding2 and keeps the root CardView. A single dirty flag under the instance lock
 * records whether a rebind is pending; executeBindings clears it and binds nothing else.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TimerCardBinding extends CourseCardBinding2 {

    private final CardView cardRoot;
    private long mDirtyFlags;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.alt_text, 1);
        viewsWithIds.put(R.id.image_container, 2);
        viewsWithIds.put(R.id.banner_image_iv, 3);
        viewsWithIds.put(R.id.timer_container_ll, 4);
        viewsWithIds.put(R.id.timer_text_tv, 5);
        viewsWithIds.put(R.id.clock_icon_iv, 6);
        viewsWithIds.put(R.id.timer_tv, 7);
    }

    public TimerCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TimerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, so the banner image in slot 3 comes before
        // the clock icon in slot 6 and the image container in slot 2. Each cast must match the
        // layout's view class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[6], (FrameLayout) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[7]);
        // Starts with every bit set; invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change because no observable fields are registered.
        return false;
    }
}
