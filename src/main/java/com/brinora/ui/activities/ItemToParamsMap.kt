/*
 * Copies type, buildParams, url and intermediatePageType from a user info query's intermediate
 * page into a map keyed by those same names.
 */
package com.brinora.ui.activities

import unnamed.GetUserInfoQuery

// Converts an intermediate page item into a parameter map
object ItemToParamsMap : Function1<GetUserInfoQuery.IntermediatePage, Map<String, Any?>> {
    override operator fun invoke(item: GetUserInfoQuery.IntermediatePage): Map<String, Any?> {

        // Values are typed Any?, so a null field becomes a null entry.
        return mapOf(
            "type" to item.type,
            "buildParams" to item.buildParams,
            "url" to item.url,
            "intermediatePageType" to item.intermediatePageType

        )
    }
}
