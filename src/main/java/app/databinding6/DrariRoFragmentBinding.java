/*
 * Abstract holder for the four views of a saved study notes screen: a search view, a back arrow
 * image, a title text and a frame layout that holds the notes. A subclass finds them and passes
 * them in; the constructor keeps them as final fields and hands localFieldCount to the base class.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_saved_study_notes: the views with ids.
 */
public abstract class DrariRoFragmentBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.SearchView actionSearch;
    public final android.widget.ImageView backArrowIv;
    public final android.widget.TextView titleTv;
    public final android.widget.FrameLayout notesContainer;

    protected DrariRoFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.SearchView actionSearch
            , android.widget.ImageView backArrowIv
            , android.widget.TextView titleTv
            , android.widget.FrameLayout notesContainer) {
        super(bindingComponent, root, localFieldCount);
        this.actionSearch = actionSearch;
        this.backArrowIv = backArrowIv;
        this.titleTv = titleTv;
        this.notesContainer = notesContainer;
    }
}
