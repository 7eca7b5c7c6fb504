package currentaffairs;

/**
 * The current affairs screen as its presenter sees it.
 */
public interface CurrentAffairsView {

    void setPresenter(CurrentAffairsPresenter presenter);

    void showLoading(boolean visibility);
}
