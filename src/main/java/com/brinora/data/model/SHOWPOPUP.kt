/*
 * Holds a title, a message and a not-updated-fields value, all as non-null strings.
 */
package com.brinora.data.model

data class SHOWPOPUP(
        val WCSMTITLE: String,
        val WCSMMESSGAE: String,
        val NOTUPDATEDFIELDS: String
)
