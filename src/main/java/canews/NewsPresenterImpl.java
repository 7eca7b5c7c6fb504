/*
 * A presenter that registers itself on the default EventBus in its constructor and stays
 * registered until stop is called. Loads go to the data source, and their results come back
 * through onEventMainThread. A posts event hides the loading indicator and passes either the error
 * message or the posts to the view; a success event of the saved-post type tells the view the
 * article was saved.
 */
package canews;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventGsonBlogPosts;
import com.dornerio.tbapp.models.events.EventOpenBlogPostActivity;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.misc.BlogPost;

import currentaffairs.AccessInfoUseCase;
import de.greenrobot.event.EventBus;

/**
 * Loads the news posts page by page through AccessInfoUseCase; the posts come back on the event
 * bus. Hands itself to the view, which starts the first load.
 */
public class NewsPresenterImpl implements NewsPresenter {

    private final Context context;
    private final NewsView view;
    private final AccessInfoUseCase dataSource;

    public NewsPresenterImpl(Context context, NewsView view, AccessInfoUseCase dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        // The check keeps the same instance from being registered twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        view.setPresenter(this);
    }

    @Override
    public void loadNews() {
        view.setLoadingVisible(true);
        dataSource.fetchNews(0);
    }

    @Override
    public void loadPage(int offset) {
        // Requests the page one past the given offset; for example, an offset of 1 fetches page 2,
        // while loadNews always fetches 0.
        dataSource.fetchNews(offset + 1);
    }

    @Override
    public void onPostClicked(BlogPost post) {
        view.openBlogPost(new EventOpenBlogPostActivity(post, "News"));
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventGsonBlogPosts event) {
        view.setLoadingVisible(false);
        if (!event.success) {
            view.showError(event.message);
            return;
        }
        // A null payload becomes an empty array, so the view always receives a batch rather than
        // null.
        view.showPosts(event.data == null ? new BlogPost[0] : event.data);
    }

    public void onEventMainThread(EventSuccess event) {
        if (event.type == EventSuccess.TYPE.SAVED_BLOG_POST) view.showArticleSaved();
    }
}
