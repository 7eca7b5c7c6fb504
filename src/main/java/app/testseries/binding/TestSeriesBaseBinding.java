/*
 * Abstract base for a test-series row that exposes eleven views as public final fields. They cover
 * the root layout, two dividers, two image views, count and title texts, a language info layout
 * and syllabus tooltip views. The subclass supplies them once, in constructor parameter order,
 * from its mapped view array, and localFieldCount goes straight to ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TestSeriesBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * There are two dividers, horizontalDivider and dividerView, and TestSeriesItemBinding fills
     * them from different slots, 8 and 1.
     */
    public final android.view.View horizontalDivider;

    public final android.widget.TextView titleText;

    public final androidx.appcompat.widget.AppCompatImageView testIcon;

    public final android.widget.TextView totalCountText;

    public final android.widget.LinearLayout languageInfoLayout;

    public final android.widget.TextView freeTestsCountText;

    /**
     * Named generically; which image it holds depends only on the slot the subclass passes, which
     * is slot 2 in TestSeriesItemBinding.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final android.view.View dividerView;

    public final android.widget.TextView syllabusInfoText;

    public final android.widget.TextView syllabusTooltip;

    protected TestSeriesBaseBinding(Object bindingComponent, View root, int localFieldCount
          , androidx.constraintlayout.widget.ConstraintLayout rootLayout
          , android.view.View horizontalDivider
          , android.widget.TextView titleText
          , androidx.appcompat.widget.AppCompatImageView testIcon
          , android.widget.TextView totalCountText
          , android.widget.LinearLayout languageInfoLayout
          , android.widget.TextView freeTestsCountText
          , androidx.appcompat.widget.AppCompatImageView imageView
          , android.view.View dividerView
          , android.widget.TextView syllabusInfoText
          , android.widget.TextView syllabusTooltip
) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.horizontalDivider = horizontalDivider;
        this.titleText = titleText;
        this.testIcon = testIcon;
        this.totalCountText = totalCountText;
        this.languageInfoLayout = languageInfoLayout;
        this.freeTestsCountText = freeTestsCountText;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.syllabusInfoText = syllabusInfoText;
        this.syllabusTooltip = syllabusTooltip;
    }

}
