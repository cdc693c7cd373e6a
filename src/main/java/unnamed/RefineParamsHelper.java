/*
 * Appends the community id to the caller's list, after whatever it already holds; addParams adds
 * nothing beyond what addDefaultParams adds.
 */
package unnamed;

import com.brinora.utils.Constants;

import java.util.List;

/** The values every refine lookup sends after its list code: the community. */
public final class RefineParamsHelper {

    private RefineParamsHelper() {
    }

    public static void addDefaultParams(List<String> values) {
        values.add(Constants.COMMUNITYID);
    }

    public static void addParams(List<String> values) {
        addDefaultParams(values);
    }
}
