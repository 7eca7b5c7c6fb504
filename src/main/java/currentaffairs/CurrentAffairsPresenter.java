package currentaffairs;

/**
 * Presenter of the current affairs screen; the view starts it once it holds it.
 */
public interface CurrentAffairsPresenter {

    void start();
}
