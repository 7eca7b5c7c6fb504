/*
 * Holds thirty-four view references for a card list screen as public final fields, so callers
 * reach each view directly instead of looking it up by id. A concrete subclass maps the views from
 * its layout and passes them to the protected constructor. That constructor hands the binding
 * component, root and local field count to ViewDataBinding and then stores every reference. The
 * set covers sixteen TextViews, seven plain Views, three MaterialCardViews, two ConstraintLayouts,
 * two RecyclerViews and one each of FlowLayout, LinearLayout, NestedScrollableHost and ImageView.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.ui.FlowLayout;

public abstract class CardListBindingBase extends ViewDataBinding {
    @NonNull
    public final FlowLayout tagsLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final View sectionDivider;
    @NonNull
    public final TextView subheaderText;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final NestedScrollableHost nestedHost;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final MaterialCardView detailCard;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialCardView topCard;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MaterialCardView footerCard;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final View tailDivider;
    @NonNull
    public final View endDivider;
    @NonNull
    public final TextView endText;
    /**
     * Arguments are matched purely by position, and many neighbours share a type, such as labelOne
     * through labelEight or the seven plain View parameters. Swapping two of them still compiles
     * but wires each field to the other view, so any change to this list must be mirrored in the
     * subclass call.
     */
    protected CardListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout tagsLayout, View topDivider, TextView headerText, View sectionDivider,
         TextView subheaderText, ConstraintLayout summaryLayout, RecyclerView itemsList,
         LinearLayout actionsLayout, NestedScrollableHost nestedHost, View bottomDivider,
         TextView detailText, MaterialCardView detailCard, TextView captionText,
         ConstraintLayout contentLayout, MaterialCardView topCard, RecyclerView secondaryList,
         TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
         TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, View spacer,
         TextView valueOne, TextView valueTwo, ImageView logoImage, MaterialCardView footerCard,
         View footerDivider, TextView footerLabel, View tailDivider, View endDivider, TextView endText) {
        // ViewDataBinding is initialised before any field is filled; _localFieldCount sizes its
        // table of observed local fields, and this class only forwards the value without reading
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these assignments are the only place a reference is set. No
        // check is made here, so a null passed in despite @NonNull is stored as is.
        this.tagsLayout = tagsLayout;
        this.topDivider = topDivider;
        this.headerText = headerText;
        this.sectionDivider = sectionDivider;
        this.subheaderText = subheaderText;
        this.summaryLayout = summaryLayout;
        // itemsList and secondaryList are distinct RecyclerViews of the same type, so the
        // positional rule above applies to them too.
        this.itemsList = itemsList;
        this.actionsLayout = actionsLayout;
        this.nestedHost = nestedHost;
        this.bottomDivider = bottomDivider;
        this.detailText = detailText;
        this.detailCard = detailCard;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.topCard = topCard;
        this.secondaryList = secondaryList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.spacer = spacer;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.logoImage = logoImage;
        this.footerCard = footerCard;
        this.footerDivider = footerDivider;
        this.footerLabel = footerLabel;
        this.tailDivider = tailDivider;
        this.endDivider = endDivider;
        this.endText = endText;
    }
}
