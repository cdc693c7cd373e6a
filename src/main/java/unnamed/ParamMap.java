package unnamed;

import java.util.LinkedHashMap;

/**
 * An insertion-ordered map, as the server's keyed sections come (Gson reads them into it).
 */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {

    public ParamMap() {
        super();
    }

    public ParamMap(int capacity) {
        super(capacity);
    }
}
