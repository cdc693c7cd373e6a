/*
 * Builds a Retrofit call that posts lookup values under a parameter code to a given url, without
 * sending it.
 */
package unnamed;

import com.brinora.data.api.ApiServices;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.List;

import retrofit2.Call;

/** Builds the form POST of a lookup: values (may be null) under parameter code, to url. */
public final class ApiRequestFactory {

    private ApiRequestFactory() {
    }

    /**
     * The WebServiceUrlParameters singleton turns values and paramCode into the form fields, and
     * getStringData pairs them with url.
     */
    public static Call<String> createCall(List<String> values, int paramCode, ApiServices services, String url) {
        return services.getStringData(url, WebServiceUrlParameters.getInstance().getRetroFitParameters(values, paramCode));
    }

    public static Call<String> create(List<String> values, int paramCode, ApiServices services, String url) {
        return createCall(values, paramCode, services, url);
    }
}
