package canews;

import com.dornerio.tbapp.models.misc.BlogPost;

/**
 * Presenter of the current affairs news page.
 */
public interface NewsPresenter {

    /** Loads the first page again. */
    void loadNews();

    /** Loads the page that follows the given offset. */
    void loadPage(int offset);

    void onPostClicked(BlogPost post);

    void stop();
}
