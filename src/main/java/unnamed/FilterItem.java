/*
 * A plain serializable record of one filter choice; its public fields are set directly, with no
 * checks.
 */
package unnamed;

import java.io.Serializable;

/** A saved search filter: its key, value, label, and whether it is applied. */
public class FilterItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String key;
    public String value;
    public String label;
    public boolean selected;
}
