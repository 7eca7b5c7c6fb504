/*
 * Holds nine views of one row as public final fields: a title, a progress bar, a parent view, five
 * text views and an image. A subclass constructor sets each field once, so callers reach the views
 * directly rather than through findViewById.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_nav_drawer_section: the views with ids.
 */
public abstract class TestSectionItemBinding extends ViewDataBinding {
    public final TextView sectionTitle;
    public final ProgressBar sectionProgress;
    /**
     * partialCountParent is typed only as View, so callers get View methods such as setVisibility
     * rather than a container API.
     */
    public final View partialCountParent;
    public final TextView partialCount;
    public final TextView bookmarkCount;
    public final TextView correctCount;
    public final TextView incorrectCount;
    public final TextView seenCount;
    public final ImageView expandTriangle;

    protected TestSectionItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView sectionTitle, ProgressBar sectionProgress, View partialCountParent,
            TextView partialCount, TextView bookmarkCount, TextView correctCount,
            TextView incorrectCount, TextView seenCount, ImageView expandTriangle) {
        // Only the root and the local field count go to the base; the views are kept in this
        // class.
        super(bindingComponent, root, localFieldCount);
        this.sectionTitle = sectionTitle;
        this.sectionProgress = sectionProgress;
        this.partialCountParent = partialCountParent;
        this.partialCount = partialCount;
        this.bookmarkCount = bookmarkCount;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
        this.seenCount = seenCount;
        this.expandTriangle = expandTriangle;
    }
}
