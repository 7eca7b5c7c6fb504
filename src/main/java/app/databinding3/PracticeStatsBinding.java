/*
 * Binding base for a statistics layout. It holds typed references to thirty-one views and included
 * bindings, each set once by the constructor and exposed as a public final field. It also has a
 * protected slot for a CytaNoQuestionsStats value. It defines no binding logic of its own; a
 * subclass must find the views and pass them in.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats;

public abstract class PracticeStatsBinding extends ViewDataBinding {

    /**
     * Stores each argument unchanged, in the same order in which the fields are declared.
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable fields a
     * subclass can track.
     */
    protected PracticeStatsBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView icon, TextView title, TextView subtitle, TextAndButtonBinding header,
            MaterialButton actionButton, View separatorTop, View separatorMiddle,
            View separatorBottom, TextView countText, TextView valueText, View rule,
            MaterialButton secondaryButton, FrameLayout chartContainer, IconTextBinding2 statsItem,
            SectionItemBinding progressItem, ImageTextBinding3 actionItem, InfoItemBinding footer,
            GuidelineTextBinding chart, NextActivityScheduleBinding score, TextView titleText,
            TextView detailText, ImageView logoIcon, ConstraintLayout cardLayout,
            ConstraintLayout contentLayout, TextView hintText, TextView hintSubText,
            TextView pillText, ConstraintLayout footerLayout, TextView leftText, TextView centerText,
            TextView rightText) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.actionButton = actionButton;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
        this.countText = countText;
        this.valueText = valueText;
        this.rule = rule;
        this.secondaryButton = secondaryButton;
        this.chartContainer = chartContainer;
        this.statsItem = statsItem;
        this.progressItem = progressItem;
        this.actionItem = actionItem;
        this.footer = footer;
        this.chart = chart;
        this.score = score;
        this.titleText = titleText;
        this.detailText = detailText;
        this.logoIcon = logoIcon;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.hintSubText = hintSubText;
        this.pillText = pillText;
        this.footerLayout = footerLayout;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    /**
     * header holds a binding for an included layout rather than a view, so that layout's views are
     * reached through it. The same holds for statsItem, progressItem, actionItem, footer, chart
     * and score.
     */
    public final TextAndButtonBinding header;

    public final MaterialButton actionButton;

    /**
     * The separators and rule are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View separatorTop;

    public final View separatorMiddle;

    public final View separatorBottom;

    public final TextView countText;

    public final TextView valueText;

    public final View rule;

    public final MaterialButton secondaryButton;

    /**
     * chartContainer is a FrameLayout, separate from the chart field, which is an included
     * binding.
     */
    public final FrameLayout chartContainer;

    public final IconTextBinding2 statsItem;

    public final SectionItemBinding progressItem;

    public final ImageTextBinding3 actionItem;

    public final InfoItemBinding footer;

    public final GuidelineTextBinding chart;

    public final NextActivityScheduleBinding score;

    public final TextView titleText;

    public final TextView detailText;

    public final ImageView logoIcon;

    /**
     * The three ConstraintLayouts, for card, content and footer, are exposed separately, so each
     * can be changed directly.
     */
    public final ConstraintLayout cardLayout;

    public final ConstraintLayout contentLayout;

    public final TextView hintText;

    public final TextView hintSubText;

    public final TextView pillText;

    public final ConstraintLayout footerLayout;

    public final TextView leftText;

    public final TextView centerText;

    public final TextView rightText;

    /**
     * Not set by the constructor, so it is null until something assigns it; it is visible to
     * subclasses and to the package.
     */
    protected CytaNoQuestionsStats cytaNoStats;

}
