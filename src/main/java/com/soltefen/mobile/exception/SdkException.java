/*
 * Checked exception for SDK failures, with an optional message, so callers must catch or declare
 * it.
 */
package com.soltefen.mobile.exception;

public class SdkException extends Exception {
    public static final long serialVersionUID = 1L;

    public SdkException() {
      super();
    }
    
    public SdkException(String msg) {
      super(msg);
    }

}
