/*
 * Holds the nineteen views of a tabbed list: a TabLayout with a tab container, two RecyclerViews,
 * a MaterialCardView, TextViews, ImageViews, LinearLayouts and a ConstraintLayout root. A concrete
 * subclass passes all of them once through the protected constructor, and they stay in final
 * fields for callers to read directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TabbedListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.LinearLayout tabContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * This imported TextView and the fully qualified android.widget.TextView elsewhere are the
     * same class.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final android.widget.LinearLayout bannerLayout;

    @NonNull
    public final android.widget.ImageView bannerIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerSubtitle;

    /**
     * Parameter order equals field order, with root1 in ninth place. root1 is stored in the field
     * root because the name root is taken by the View passed to super. There are eight TextView
     * arguments, four LinearLayout, two ImageView and two RecyclerView (itemList and
     * secondaryList). Most swaps therefore still compile, so positions must be kept exact.
     */
    protected TabbedListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.TextView titleText, @NonNull android.widget.LinearLayout tabContainer, @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull android.widget.TextView countText, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView actionText, @NonNull android.widget.LinearLayout infoLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout root1, @NonNull android.widget.TextView emptyText, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.TextView headerText, @NonNull androidx.recyclerview.widget.RecyclerView secondaryList, @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.LinearLayout bannerLayout, @NonNull android.widget.ImageView bannerIcon, @NonNull LinearLayout footerLayout, @NonNull TextView footerTitle, @NonNull TextView footerSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.itemList = itemList;
        this.countText = countText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.infoLayout = infoLayout;
        this.root = root1;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.headerText = headerText;
        this.secondaryList = secondaryList;
        this.card = card;
        this.bannerLayout = bannerLayout;
        this.bannerIcon = bannerIcon;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
    }
}
