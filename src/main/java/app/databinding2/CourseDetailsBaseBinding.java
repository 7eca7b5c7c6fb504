/*
 * Keeps references to the views of a course details layout so code can reach them without lookups:
 * four ConstraintLayouts, four ImageViews, nine TextViews and one divider View. A subclass passes
 * all eighteen views once to the constructor, which stores each in a public final field. Nothing
 * here reads or writes view content.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CourseDetailsBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView arrowIv;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageView badgeIv;
    public final android.widget.ImageView iconIv;
    public final android.widget.ImageView thumbIv;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.TextView countTv;
    public final android.widget.TextView ctaTv;
    public final android.widget.TextView detailTv;
    public final android.widget.TextView durationTv;
    public final android.widget.TextView noteTv;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView ratingTv;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    /**
     * Eighteen view arguments follow the three ViewDataBinding ones, in an order unrelated to the
     * field declarations. Nine of them are TextViews, so a subclass that shifts one argument still
     * compiles but wires text into the wrong view.
     */
    protected CourseDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleTv
        , android.widget.ImageView iconIv
        , android.widget.TextView subtitleTv
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView priceTv
        , android.widget.ImageView arrowIv
        , android.widget.TextView durationTv
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ImageView badgeIv
        , android.widget.TextView ratingTv
        , android.widget.TextView countTv
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.TextView ctaTv
        , android.widget.ImageView thumbIv
        , android.widget.TextView detailTv
        , android.widget.TextView noteTv
    ) {
        // The superclass receives the component, root and local-field count before any view field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.bottomLayout = bottomLayout;
        this.badgeIv = badgeIv;
        this.iconIv = iconIv;
        this.thumbIv = thumbIv;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.countTv = countTv;
        this.ctaTv = ctaTv;
        this.detailTv = detailTv;
        this.durationTv = durationTv;
        this.noteTv = noteTv;
        this.priceTv = priceTv;
        this.ratingTv = ratingTv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
    }

    /**
     * These two fields are assigned at the end of the constructor, the same as the ones declared
     * above it.
     */
    public final android.view.View dividerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
