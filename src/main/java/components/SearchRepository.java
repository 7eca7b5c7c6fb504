package components;

/**
 * Looks up words; the result is posted on the event bus (a DictionaryData, or an EventApiFailed).
 */
public interface SearchRepository {
    boolean isConnected();

    void search(String word);
}
