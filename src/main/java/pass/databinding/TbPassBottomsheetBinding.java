/*
 * Binds the views of the pass sheet layout to typed fields in a single pass when the binding is
 * built. A static table gives each view id a slot number, and mapBindings fills an array of views
 * in those slots. The private constructor then casts each slot into its field or into one of the
 * three holder objects. The layout has no binding variables, so the dirty flag only runs the cycle
 * the data binding library expects: marked on creation, cleared by executeBindings.
 */
package pass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

/**
 * Binding of layout tb_pass_bottomsheet, the pass sheet: its header, pass list, coupon strip and
 * free-user pitch rows. The coupon, header and pitch views sit in this one layout and are grouped
 * in the three holders the sheet reads them through.
 */
public class TbPassBottomsheetBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
     * numbering starts at 1 and must match the indices the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pass_compose, 1);
        sViewsWithIds.put(R.id.header_include, 2);
        sViewsWithIds.put(R.id.active_pass_compose_view, 3);
        sViewsWithIds.put(R.id.back_image, 4);
        sViewsWithIds.put(R.id.close_image, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.pass_recycler, 7);
        sViewsWithIds.put(R.id.global_pass_promo_banner, 8);
        sViewsWithIds.put(R.id.coupon_icon, 9);
        sViewsWithIds.put(R.id.coupon_status_text, 10);
        sViewsWithIds.put(R.id.coupon_remove_text, 11);
        sViewsWithIds.put(R.id.coupon_action_text, 12);
        sViewsWithIds.put(R.id.proceed_button, 13);
        sViewsWithIds.put(R.id.referral_banner, 14);
        sViewsWithIds.put(R.id.referral_text, 15);
        sViewsWithIds.put(R.id.free_test_pitch, 16);
        sViewsWithIds.put(R.id.free_analysis_pitch, 17);
    }

    /** The coupon strip: its icon, status line, remove link and offers link. */
    public static final class CouponViews {
        public final ImageView couponIcon;
        public final TextView couponStatusText;
        public final TextView couponRemoveText;
        public final TextView couponActionText;

        CouponViews(ImageView couponIcon, TextView couponStatusText, TextView couponRemoveText,
                TextView couponActionText) {
            this.couponIcon = couponIcon;
            this.couponStatusText = couponStatusText;
            this.couponRemoveText = couponRemoveText;
            this.couponActionText = couponActionText;
        }
    }

    /** The payment row: the proceed button and the referral banner with its text. */
    public static final class HeaderViews {
        public final Button proceedButton;
        public final View referralBanner;
        public final TextView referralText;

        HeaderViews(Button proceedButton, View referralBanner, TextView referralText) {
            this.proceedButton = proceedButton;
            this.referralBanner = referralBanner;
            this.referralText = referralText;
        }
    }

    /** The pitch rows shown to free users who come from a test's instructions or analysis. */
    public static final class SummaryViews {
        public final View freeTestPitch;
        public final View freeAnalysisPitch;

        SummaryViews(View freeTestPitch, View freeAnalysisPitch) {
            this.freeTestPitch = freeTestPitch;
            this.freeAnalysisPitch = freeAnalysisPitch;
        }
    }

    public final ComposeView passCompose;
    public final ComposeView headerInclude;
    public final ComposeView activePassComposeView;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final TextView titleText;
    public final RecyclerView passRecycler;
    public final ImageView globalPassPromoBanner;
    public final CouponViews couponBinding;
    public final HeaderViews headerBinding;
    public final SummaryViews summaryBinding;

    private long mDirtyFlags = -1L;

    public TbPassBottomsheetBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root plus the 17 ids in the table; no included layouts are mapped, hence
        // the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TbPassBottomsheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // while the sheet is being created.
        this.passCompose = (ComposeView) bindings[1];
        this.headerInclude = (ComposeView) bindings[2];
        this.activePassComposeView = (ComposeView) bindings[3];
        this.backImage = (ImageView) bindings[4];
        this.closeImage = (ImageView) bindings[5];
        this.titleText = (TextView) bindings[6];
        this.passRecycler = (RecyclerView) bindings[7];
        this.globalPassPromoBanner = (ImageView) bindings[8];
        // The holders are built once, here, from the same array, so they hold the very views
        // placed in the fields' slots and never change for this binding.
        this.couponBinding = new CouponViews((ImageView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12]);
        this.headerBinding = new HeaderViews((Button) bindings[13], (View) bindings[14], (TextView) bindings[15]);
        this.summaryBinding = new SummaryViews((View) bindings[16], (View) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both the starting value and this bit count as pending, since only zero means nothing
            // is left to bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to the views; clearing the flag is the
            // whole binding step.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every variable is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never requests a rebind.
        return false;
    }
}
