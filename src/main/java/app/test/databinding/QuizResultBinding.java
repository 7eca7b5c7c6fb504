/*
 * Holds final references to the parts of a quiz result layout: constraint containers, icons,
 * titles and subtitles, four labels, a divider, and six bindings of included layouts. A subclass
 * locates each part and passes it to the protected constructor, which only stores it. No data is
 * bound and no change is tracked here, so callers set text and images directly through these
 * fields.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class QuizResultBinding extends ViewDataBinding {
    /**
     * actionLayout and the three fields after it form a container, icon, subtitle and title set.
     * The detail, first, second and third card, and footer sets below repeat the same four types
     * in the same order.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionSubtitle;

    @NonNull
    public final TextView actionTitle;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ImageView detailIcon;

    @NonNull
    public final TextView detailSubtitle;

    @NonNull
    public final TextView detailTitle;

    /**
     * These six fields are binding objects of included layouts, not views, so the included views
     * are reached through each object's own fields.
     */
    @NonNull
    public final SingleViewBinding itemOne;

    @NonNull
    public final SingleViewBinding itemTwo;

    @NonNull
    public final SingleViewBinding itemThree;

    @NonNull
    public final SingleViewBinding itemFour;

    @NonNull
    public final SingleViewBinding itemFive;

    @NonNull
    public final SingleViewBinding itemSix;

    /**
     * rootCard and the two row layouts each pair one ConstraintLayout with a single TextView,
     * unlike the four-part sets.
     */
    @NonNull
    public final ConstraintLayout rootCard;

    @NonNull
    public final TextView rootCardText;

    @NonNull
    public final ConstraintLayout rowOneLayout;

    @NonNull
    public final TextView rowOneText;

    @NonNull
    public final ConstraintLayout rowTwoLayout;

    @NonNull
    public final TextView rowTwoText;

    /**
     * leadingIcon and trailingIcon are lone ImageViews placed between the sets in the parameter
     * order, which makes them easy to misplace when editing the constructor.
     */
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ConstraintLayout firstCardLayout;

    @NonNull
    public final ImageView firstCardIcon;

    @NonNull
    public final TextView firstCardSubtitle;

    @NonNull
    public final TextView firstCardTitle;

    @NonNull
    public final ConstraintLayout secondCardLayout;

    @NonNull
    public final ImageView secondCardIcon;

    @NonNull
    public final TextView secondCardSubtitle;

    @NonNull
    public final TextView secondCardTitle;

    @NonNull
    public final ConstraintLayout thirdCardLayout;

    @NonNull
    public final ImageView thirdCardIcon;

    @NonNull
    public final TextView thirdCardSubtitle;

    @NonNull
    public final TextView thirdCardTitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView trailingIcon;

    /**
     * The four labels are separate TextViews passed one after another, so only their order in the
     * constructor decides which view each name refers to.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView footerSubtitle;

    @NonNull
    public final TextView footerTitle;

    /**
     * This field is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * The 45 parameters after the base arguments come in a fixed order, and neighbours such as
     * actionSubtitle and actionTitle share a type. A subclass that swaps two of them compiles but
     * wires the wrong widget. itemOne through itemSix are all SingleViewBinding and depend on
     * position alone. The first three arguments pass unchanged to ViewDataBinding.
     */
    protected QuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout actionLayout, ImageView actionIcon, TextView actionSubtitle,
            TextView actionTitle, ConstraintLayout detailLayout, ImageView detailIcon,
            TextView detailSubtitle, TextView detailTitle, SingleViewBinding itemOne,
            SingleViewBinding itemTwo, SingleViewBinding itemThree, SingleViewBinding itemFour,
            SingleViewBinding itemFive, SingleViewBinding itemSix, ConstraintLayout rootCard,
            TextView rootCardText, ConstraintLayout rowOneLayout, TextView rowOneText,
            ConstraintLayout rowTwoLayout, TextView rowTwoText, ImageView leadingIcon,
            ConstraintLayout firstCardLayout, ImageView firstCardIcon, TextView firstCardSubtitle,
            TextView firstCardTitle, ConstraintLayout secondCardLayout, ImageView secondCardIcon,
            TextView secondCardSubtitle, TextView secondCardTitle, ConstraintLayout thirdCardLayout,
            ImageView thirdCardIcon, TextView thirdCardSubtitle, TextView thirdCardTitle,
            TextView subtitleText, TextView titleText, ImageView trailingIcon,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
            ConstraintLayout footerLayout, ImageView footerIcon, TextView footerSubtitle,
            TextView footerTitle, View bottomDivider) {
        // Values are stored as given with no null check; the NonNull markers only document what
        // callers must supply.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.actionSubtitle = actionSubtitle;
        this.actionTitle = actionTitle;
        this.detailLayout = detailLayout;
        this.detailIcon = detailIcon;
        this.detailSubtitle = detailSubtitle;
        this.detailTitle = detailTitle;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.rootCard = rootCard;
        this.rootCardText = rootCardText;
        this.rowOneLayout = rowOneLayout;
        this.rowOneText = rowOneText;
        this.rowTwoLayout = rowTwoLayout;
        this.rowTwoText = rowTwoText;
        this.leadingIcon = leadingIcon;
        this.firstCardLayout = firstCardLayout;
        this.firstCardIcon = firstCardIcon;
        this.firstCardSubtitle = firstCardSubtitle;
        this.firstCardTitle = firstCardTitle;
        this.secondCardLayout = secondCardLayout;
        this.secondCardIcon = secondCardIcon;
        this.secondCardSubtitle = secondCardSubtitle;
        this.secondCardTitle = secondCardTitle;
        this.thirdCardLayout = thirdCardLayout;
        this.thirdCardIcon = thirdCardIcon;
        this.thirdCardSubtitle = thirdCardSubtitle;
        this.thirdCardTitle = thirdCardTitle;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerSubtitle = footerSubtitle;
        this.footerTitle = footerTitle;
        this.bottomDivider = bottomDivider;
    }
}
