/*
 * Builds the news card binding from an inflated view tree and tracks whether a rebind is pending.
 * mapBindings fills a 24-slot array: slot 0 is the tagged LinearLayout root, and slots 1 to 23
 * come from the ids in sViewsWithIds. The private constructor casts each slot into the base
 * constructor's parameter list, then clears the root's tag, records this binding on the root and
 * schedules the first rebind. There are no variables or observed fields, so executeBindings only
 * resets the dirty flag.
 */
package app.ca.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ca_module.R;
import com.dornerio.tbapp.customviews.SmallWheelIndicatorView;

public class NewsCardBindingImpl extends NewsCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.news_card_background_image, 2);
        sViewsWithIds.put(R.id.news_card_image, 3);
        sViewsWithIds.put(R.id.save_data_layout, 4);
        sViewsWithIds.put(R.id.news_container, 5);
        sViewsWithIds.put(R.id.news_card_title, 6);
        sViewsWithIds.put(R.id.news_card_text, 7);
        sViewsWithIds.put(R.id.date_container, 8);
        sViewsWithIds.put(R.id.news_card_date, 9);
        sViewsWithIds.put(R.id.action_container, 10);
        sViewsWithIds.put(R.id.news_card_read_more, 11);
        sViewsWithIds.put(R.id.card_action_container, 12);
        sViewsWithIds.put(R.id.bookmark_button_container, 13);
        sViewsWithIds.put(R.id.news_bookmark_img, 14);
        sViewsWithIds.put(R.id.saved_text, 15);
        sViewsWithIds.put(R.id.news_share_switch, 16);
        sViewsWithIds.put(R.id.news_share_image, 17);
        sViewsWithIds.put(R.id.tts_rl, 18);
        sViewsWithIds.put(R.id.level_start_container, 19);
        sViewsWithIds.put(R.id.news_progress_indicator, 20);
        sViewsWithIds.put(R.id.news_progress_bar, 21);
        sViewsWithIds.put(R.id.stop_tts_iv, 22);
        sViewsWithIds.put(R.id.play_tts_iv, 23);
    }

    private long dirtyFlags = -1L;

    public NewsCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the root slot plus 23 ids. Adding an id needs a new index below this size, so the
        // table and this number change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private NewsCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slot numbers jump about because arguments follow the base parameter order. For example,
        // actionContainer, the first parameter, reads bindings[10], which the table fills from
        // R.id.action_container, while rootLayout, the fourth parameter, reads slot 0. A wrong
        // slot throws ClassCastException if the types differ. If the types match, it silently
        // swaps two views, such as the RelativeLayouts in slots 10 and 13.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[10], (RelativeLayout) bindings[13], (RelativeLayout) bindings[12],
                (LinearLayout) bindings[0],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[1], (RelativeLayout) bindings[19], (ImageView) bindings[14],
                (ImageView) bindings[2], (TextView) bindings[9], (ImageView) bindings[3], (LinearLayout) bindings[11],
                (TextView) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[5], (ProgressBar) bindings[21],
                (SmallWheelIndicatorView) bindings[20], (ImageView) bindings[17], (RelativeLayout) bindings[16], (ImageView) bindings[23],
                (LinearLayout) bindings[4], (TextView) bindings[15], (ImageView) bindings[22], (RelativeLayout) bindings[18]
        );
        // rootLayout is the slot-0 root; its marker tag is cleared before setRootTag attaches this
        // binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // The card layout has no variables, so every id is rejected and the caller is told nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
