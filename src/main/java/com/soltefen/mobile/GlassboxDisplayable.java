/*
 * Lets a screen supply its own recorded name through displayName.
 */
package com.soltefen.mobile;

/** An activity or fragment that gives the name under which its screen is recorded. */
public interface GlassboxDisplayable {
    String displayName();
}
