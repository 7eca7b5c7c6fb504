package canews;

import com.dornerio.tbapp.models.misc.BlogPost;

/**
 * What the news list reports to its screen: a post tapped, or a post's data changed.
 */
public interface NewsListView {

    void openPost(BlogPost post);

    void onDataChanged(String newsId);
}
