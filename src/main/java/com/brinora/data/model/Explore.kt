/*
 * Holds one explore entry as five non-null strings, all fixed once constructed.
 */
package com.brinora.data.model

data class Explore(val ID: String,
                   val TITLE: String,
                   val ICON: String,
                   val URL: String,
                   val WEBVIEW: String
)
