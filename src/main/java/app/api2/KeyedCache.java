/*
 * Keeps string-keyed values in a HashMap next to a separate counter. Every map change goes through
 * one synchronized switch on an operation code. Readers get a copy of the map through snapshot.
 */
package app.api2;

import java.util.HashMap;
import java.util.Map;

public class KeyedCache<T> {

    private int count;
    private HashMap<String, T> entries = new HashMap<>();

    /**
     * Code 0 puts, code 1 removes, and code 2 removes only when the stored value equals value; any
     * other code does nothing.
     */
    private synchronized void applyChange(int op, String key, T value) {
        switch (op) {
            case 0: // add
                entries.put(key, value);
                break;
            case 1: // remove
                entries.remove(key);
                break;
            case 2: // remove only if the stored value is unchanged
                if (null != entries.get(key) && entries.get(key).equals(value))
                    entries.remove(key);
                break;
        }
    }

    public void put2(String key, T value) {
        applyChange(0, key, value);
    }

    public synchronized HashMap<String, T> snapshot() {
        return new HashMap<>(entries);
    }

    public synchronized int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * A non-empty argument first resets the counter to 0. Each entry then runs code 2, so {a=x}
     * removes key a only if a currently holds x.
     */
    public void putAll(HashMap<String, T> map) {
        if (map.size() > 0) {
            count = 0;
        }
        for (Map.Entry<String, T> entry : map.entrySet()) {
            applyChange(2, entry.getKey(), entry.getValue());
        }
    }

    public synchronized void increment() {
        ++count;
    }
}
