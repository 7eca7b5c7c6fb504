package cavideos;

import com.dornerio.tbapp.models.ixbeVex.model.Entity;

import java.util.List;

/**
 * The current affairs video page as its presenter sees it.
 */
public interface VideoListView {

    void setPresenter(VideoListPresenter presenter);

    void setLoadingVisible(boolean visible);

    void showVideos(List<Entity> videos, String curTime);
}
