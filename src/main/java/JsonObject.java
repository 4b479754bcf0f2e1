/*
 * Gathers key/value pairs in a hash map and renders them as JSON object text. Strings and values
 * of unlisted types are quoted and escaped, numbers and booleans are written raw, nested
 * JsonObjects render through their own toString, and arrays of any component type are walked by
 * reflection.
 */
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class JsonObject {

    private final HashMap<String, Object> values;
    final Client2 owner;

    private JsonObject(Client2 client2){
        owner = client2;
        values = new HashMap<>();
    }

    /**
     * Nulls are never stored, so toString can call getClass on every value; putting an existing
     * key replaces its value.
     */
    void putIfNotNull(String key, Object value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    @Override
    public String toString() {
        String str = Bot.getState();
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        int count = 0;

        // Entries come out in HashMap iteration order, not the order they were put.
        Set<Map.Entry<String, Object>> entries = values.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            final Object value = entry.getValue();
            builder.append(quote(entry.getKey()))
                    .append(":");

            if (str != null)
                break;

            if (value instanceof String) {
                builder.append(quote(String.valueOf(value)));

                if (str != null) {
                    break;
                }
            } else if (value instanceof Number) {
                builder.append(value);

                if (str != null) {
                    break;
                }
            } else if (value instanceof Boolean) {
                builder.append(value);

                if (str != null) {
                    break;
                }
            } else if (value instanceof JsonObject) {
                builder.append(value.toString());

                if (str != null) {
                    break;
                }
            } else if (value.getClass().isArray()) {
                builder.append("[");
                // Array.get boxes primitive elements, so int[] works like Object[]; a nested
                // JsonObject element renders via String.valueOf, and a null element as null.
                for (int i = 0, len = Array.getLength(value); i < len; i++) {
                    Object element = Array.get(value, i);
                    builder.append(element instanceof String ? quote((String) element) : String.valueOf(element))
                            .append(i != len - 1 ? "," : "");

                    if (str != null) {
                        break;
                    }
                }
                builder.append("]");
            } else {
                builder.append(quote(String.valueOf(value)));
            }

            // The last entry closes the object and every other entry gets a comma: with two
            // entries, the first appends a comma and the second a closing brace.
            builder.append(++count == entries.size() ? "}" : ",");

            if (str != null)
                break;
        }
        // An empty object still needs its closing brace
        if (entries.isEmpty()) {
            builder.append("}");
        }
        return builder.toString();
    }

    // Escapes backslashes and quotes so the content cannot break out of the JSON string
    private String quote(String string) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b.
        String escaped = String.valueOf(string).replace("\\", "\\\\").replace("\"", "\\\"");
        return "\"" + escaped + "\"";
    }

}
