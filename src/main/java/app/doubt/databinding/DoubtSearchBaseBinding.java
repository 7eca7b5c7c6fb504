/*
 * Holds the views of a doubt search screen as public final fields: header texts, a toolbar
 * binding, an empty state with a title and animation, and two action bindings. It also holds a
 * filter bar with count, icon and clear button, a search view with suggestion chips, the result
 * count, container and hint, and a footer with an icon and its own binding. The protected
 * constructor takes them all after the three ViewDataBinding arguments and assigns each once. The
 * fields are declared below it, and any final field added there must also be assigned in that
 * constructor or the class will not compile.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;

import app.layouts.SingleViewBinding;

public abstract class DoubtSearchBaseBinding extends ViewDataBinding  {
    /**
     * Declared apart from the other fields, this toolbar binding is the third view argument of the
     * constructor.
     */
    @NonNull
    public final TagFilterBinding includedToolbar ;

    /**
     * Subclasses must pass the views and nested bindings in this exact order. Several neighbouring
     * arguments share a type, so a swap would not be caught at compile time.
     */
    protected DoubtSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitle, TextView headerSubtitle, TagFilterBinding includedToolbar, TextView emptyStateTitle, LottieAnimationView emptyStateAnimation, SingleViewBinding primaryActionBinding, SingleViewBinding secondaryActionBinding, LinearLayout filterBar, TextView filterCountText, ImageView filterIcon, Button clearButton,
                                      SearchView searchView, ChipGroup suggestionChipGroup, TextView resultCountText, ConstraintLayout resultContainer, TextView resultHintText, ConstraintLayout footerContainer, ImageView footerIcon, ToolbarBinding footerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.includedToolbar = includedToolbar;
        this.emptyStateTitle = emptyStateTitle;
        this.emptyStateAnimation = emptyStateAnimation;
        this.primaryActionBinding = primaryActionBinding;
        this.secondaryActionBinding = secondaryActionBinding;
        this.filterBar = filterBar;
        this.filterCountText = filterCountText;
        this.filterIcon = filterIcon;
        this.clearButton = clearButton;
        this.searchView = searchView;
        this.suggestionChipGroup = suggestionChipGroup;
        this.resultCountText = resultCountText;
        this.resultContainer = resultContainer;
        this.resultHintText = resultHintText;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
        this.footerBinding = footerBinding;

    }

    @NonNull public final TextView headerTitle;
    @NonNull public final TextView headerSubtitle;

    @NonNull public final TextView emptyStateTitle;
    @NonNull public final LottieAnimationView emptyStateAnimation;

    /**
     * These are two separate nested bindings of the same type, one for each action.
     */
    @NonNull public final SingleViewBinding primaryActionBinding;
    @NonNull public final SingleViewBinding secondaryActionBinding;

    @NonNull public final LinearLayout filterBar;
    @NonNull public final TextView filterCountText;
    @NonNull public final ImageView filterIcon;
    @NonNull public final Button clearButton;

    @NonNull public final SearchView searchView;
    @NonNull public final ChipGroup suggestionChipGroup;

    @NonNull public final TextView resultCountText;
    @NonNull public final ConstraintLayout resultContainer;
    @NonNull public final TextView resultHintText;

    @NonNull public final ConstraintLayout footerContainer;
    @NonNull public final ImageView footerIcon;

    @NonNull public final ToolbarBinding footerBinding;

}
