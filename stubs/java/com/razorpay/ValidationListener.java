/* Stand-in for the Razorpay Custom UI SDK's field validation callback (com.razorpay), not served here. */
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> error);
}
