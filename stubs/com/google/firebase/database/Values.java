// Stand-in for Firebase Realtime Database: how values are stored, copied and mapped to model classes (Gson).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private static final Gson GSON = new Gson();

    /** Keys that are integers come first, in numeric order, then the others in string order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asIndex(a);
        Long y = asIndex(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private Values() {
    }

    private static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 18) return null;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return null;
        }
        return Long.parseLong(key);
    }

    /** A written object as the tree holds it: nodes as key-ordered maps, leaves as String, Long, Double or Boolean. */
    static Object toPlain(Object value) {
        if (value == null) return null;
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }

    /** The tree with plain stored at path[index..]; null removes, and emptied nodes go too. */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> path, int index, Object plain) {
        if (index == path.size()) return plain;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, plain);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }

    /** The children of a node in key order; a leaf or nothing has none. */
    static Map<String, Object> children(Object node) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                result.put((String) entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** As DataSnapshot.getValue() hands it out: maps, lists for nodes keyed 0..n, and leaves. */
    static Object export(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> children = children(node);
        long max = -1;
        boolean indexed = true;
        for (String key : children.keySet()) {
            Long index = asIndex(key);
            if (index == null) {
                indexed = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexed && max < 2L * children.size()) {
            List<Object> list = new ArrayList<>();
            for (long i = 0; i <= max; i++) list.add(export(children.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            map.put(entry.getKey(), export(entry.getValue()));
        }
        return map;
    }

    static <T> T as(Object node, Class<T> type) {
        if (node == null) return null;
        // A value that does not fit type makes Gson throw its own exceptions, whereas Firebase
        // throws DatabaseException.
        return GSON.fromJson(GSON.toJsonTree(export(node)), type);
    }
}
