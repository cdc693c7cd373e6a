/*
 * Holds an identity record as seven non-null String properties declared var, so each can be
 * reassigned after construction.
 */
package com.brinora.data.model

data class IDENTITY (var IDENTITYFRONTSIDE: String,
                     var IDENTITYBACKSIDE: String,
                     var IDENTITYCATEGORY: String,
                     var IDENTITYSTATUS: String,
                     var IDENTITYTITLE: String,
                     var IDENTITYSUBTITLE: String,
                     var IDENTITYSUBSTATUS: String
)
