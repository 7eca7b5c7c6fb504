/*
 * Binds the masterclass series dialog by locating seven id views and keeping them as public
 * fields. The public constructor maps an eight-slot array and hands it to the private constructor.
 * That constructor casts each slot, clears the outer root's tag, links the binding to that root
 * and schedules a rebind. A protected constructor lets a subclass pass its own views instead. No
 * variables or observed fields exist, so rebinding only resets dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

/**
 * Binds the masterclass series dialog (layout_super_landing_masterclass_dialog): its sheet root,
 * series logo, features page, the included-in-coaching text, join button, close icon and the
 * read-more row.
 */
public class MasterclassSeriesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Filled in the static block below rather than at declaration; the slot numbers there are the
     * boundViews indices read in the private constructor.
     */
    private static final SparseIntArray viewsWithIds;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView msLogoIv;
    public final android.webkit.WebView featuresWebView;
    public final android.widget.TextView includedInCoachingText;
    public final android.widget.Button joinCoachingButton;
    public final android.widget.ImageView crossIcon;
    public final View readMoreLayout;

    /**
     * Starts at -1, so a binding built through the protected constructor reports pending bindings
     * until executeBindings runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // rootLayout comes from slot 1, an entry separate from the slot 0 root whose tag the
        // private constructor clears.
        viewsWithIds.put(R.id.root_layout, 1);
        viewsWithIds.put(R.id.ms_logo_iv, 2);
        viewsWithIds.put(R.id.features_web_view, 3);
        viewsWithIds.put(R.id.included_in_coaching_text, 4);
        viewsWithIds.put(R.id.join_coaching_button, 5);
        viewsWithIds.put(R.id.cross_icon, 6);
        viewsWithIds.put(R.id.read_more_layout, 7);
    }

    public MasterclassSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The size 8 is the seven id views plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    /**
     * For the coaching card subclass: its card and logo holder have no field here, and its divider
     * stands in the read-more row's slot.
     */
    protected MasterclassSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
            com.google.android.material.card.MaterialCardView card, android.widget.ImageView crossIcon, View divider,
            android.widget.TextView includedInCoachingText, android.widget.Button joinCoachingButton, androidx.cardview.widget.CardView logoCard,
            android.widget.ImageView msLogoIv, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.webkit.WebView featuresWebView) {
        // Unlike the private constructor, this path clears no tag and calls neither setRootTag nor
        // invalidateAll.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.msLogoIv = msLogoIv;
        this.featuresWebView = featuresWebView;
        this.includedInCoachingText = includedInCoachingText;
        this.joinCoachingButton = joinCoachingButton;
        this.crossIcon = crossIcon;
        this.readMoreLayout = divider;
    }

    private MasterclassSeriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0);
        // Each cast throws ClassCastException at construction if the view found for that id has
        // another type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) boundViews[1];
        this.msLogoIv = (android.widget.ImageView) boundViews[2];
        this.featuresWebView = (android.webkit.WebView) boundViews[3];
        this.includedInCoachingText = (android.widget.TextView) boundViews[4];
        this.joinCoachingButton = (android.widget.Button) boundViews[5];
        this.crossIcon = (android.widget.ImageView) boundViews[6];
        this.readMoreLayout = (View) boundViews[7];
        ((View) boundViews[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
