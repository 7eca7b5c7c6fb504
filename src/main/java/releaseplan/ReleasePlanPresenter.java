package releaseplan;

/**
 * Loads a release plan into its view while started.
 */
public interface ReleasePlanPresenter {

    void start();

    void stop();
}
