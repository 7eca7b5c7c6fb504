package app.mocktest.presenter;

/** The test list screen's presenter as its view drives it: start, retry the load, stop. */
public interface TestListContract {
    void start();

    void retry();

    void stop();
}
