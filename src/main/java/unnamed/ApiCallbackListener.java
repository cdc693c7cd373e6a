package unnamed;

/**
 * The same reply callbacks as ApiResponseListener, under the name some screens implement.
 */
public interface ApiCallbackListener extends ApiResponseListener {
}
