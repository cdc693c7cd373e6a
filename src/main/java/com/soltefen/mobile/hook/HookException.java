/*
 * Unchecked exception that WindowHooker throws when a popup to hook has no content view.
 */
package com.soltefen.mobile.hook;

public class HookException extends RuntimeException {

    public HookException(String message) {
        super(message);
    }
}
