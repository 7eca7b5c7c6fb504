/*
 * Holds the views of a search blog card for a subclass that binds them: the subclass looks each
 * view up in the inflated layout and passes it to the constructor, which stores it in a public
 * final field. Callers then reach the card's text, layouts, icons and progress bars directly
 * through these fields; this class itself sets no text and tracks no variables.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a search blog card (search_blog_item): title, content and date, the divider shown with
 * the extra info, and the save and share buttons with their icons, labels and progress bars.
 */
public abstract class BlogShareBaseBinding extends ViewDataBinding {

    public final TextView blogContentText;

    public final TextView blogDateText;

    public final RelativeLayout blogCard;

    public final LinearLayout blogContainer;

    public final LinearLayout blogSaveLayout;

    public final ImageView blogSaveImage;

    public final LinearLayout blogShareLayout;

    public final ImageView blogShareImage;

    public final TextView blogTitleText;

    public final ImageView blogExtraInfo;

    public final ProgressBar saveProgress;

    public final TextView saveText;

    public final ProgressBar shareProgress;

    public final TextView shareText;

    /**
     * The views arrive in field order and each is stored as given, so the fields keep the same
     * views for the life of the binding.
     */
    protected BlogShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView blogContentText
        , TextView blogDateText
        , RelativeLayout blogCard
        , LinearLayout blogContainer
        , LinearLayout blogSaveLayout
        , ImageView blogSaveImage
        , LinearLayout blogShareLayout
        , ImageView blogShareImage
        , TextView blogTitleText
        , ImageView blogExtraInfo
        , ProgressBar saveProgress
        , TextView saveText
        , ProgressBar shareProgress
        , TextView shareText
    ) {
        // The local field count goes straight to the library, which sizes its observable listener
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.blogContentText = blogContentText;
        this.blogDateText = blogDateText;
        this.blogCard = blogCard;
        this.blogContainer = blogContainer;
        this.blogSaveLayout = blogSaveLayout;
        this.blogSaveImage = blogSaveImage;
        this.blogShareLayout = blogShareLayout;
        this.blogShareImage = blogShareImage;
        this.blogTitleText = blogTitleText;
        this.blogExtraInfo = blogExtraInfo;
        this.saveProgress = saveProgress;
        this.saveText = saveText;
        this.shareProgress = shareProgress;
        this.shareText = shareText;
    }
}
