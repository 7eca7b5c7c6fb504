package canews;

import com.dornerio.tbapp.models.events.EventOpenBlogPostActivity;
import com.dornerio.tbapp.models.misc.BlogPost;

/**
 * The current affairs news page as its presenter sees it.
 */
public interface NewsView {

    void setPresenter(NewsPresenter presenter);

    void setLoadingVisible(boolean visible);

    /** Hands on a batch of posts: the first page, or the next page of the endless list. */
    void showPosts(BlogPost[] posts);

    void showError(String message);

    void openBlogPost(EventOpenBlogPostActivity postEvent);

    void showArticleSaved();
}
