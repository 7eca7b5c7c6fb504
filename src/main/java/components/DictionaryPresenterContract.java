package components;

/**
 * A word lookup presenter: start begins the lookup, stop ends listening for its result.
 */
public interface DictionaryPresenterContract {
    void start();

    void stop();
}
