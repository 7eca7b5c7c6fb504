package cavideos;

/**
 * Presenter of the current affairs video page; the view starts the load once it holds it.
 */
public interface VideoListPresenter {

    void loadVideos();
}
