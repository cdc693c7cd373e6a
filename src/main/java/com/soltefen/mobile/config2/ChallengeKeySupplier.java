/*
 * Single-method contract for getting a challenge key, which may be null.
 */
package com.soltefen.mobile.config2;

public interface ChallengeKeySupplier {
    String getChallengeKey();
}
