package currentaffairs;

/**
 * Hands itself to the view, which starts it. The pages load their own data, so starting only
 * clears the screen-level loading and error states.
 */
public class CurrentAffairsPresenterImpl implements CurrentAffairsPresenter {

    private final CurrentAffairsView view;
    private final CurrentAffairsRepository repository;

    public CurrentAffairsPresenterImpl(CurrentAffairsView view, CurrentAffairsRepository repository) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.showLoading(false);
    }
}
