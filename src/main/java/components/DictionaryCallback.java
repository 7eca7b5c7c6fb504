package components;

/**
 * Handed to a word lookup presenter by a screen that wants to hear about the lookup.
 */
public interface DictionaryCallback {
}
