/*
 * Copies the type, buildParams, url and intermediatePageType fields of a login query's
 * intermediate page into a map, each under its own field name.
 */
package com.brinora.ui.activities

import unnamed.LoginWithPasswordQuery

// Converts an intermediate page item into a parameter map
object IntermediateItemToMap : Function1<LoginWithPasswordQuery.IntermediatePage, Map<String, Any?>> {
    override operator fun invoke(item: LoginWithPasswordQuery.IntermediatePage): Map<String, Any?> {

        // mapOf keeps the four keys in this order, and any null field stays as a null entry.
        return mapOf(
            "type" to item.type,
            "buildParams" to item.buildParams,
            "url" to item.url,
            "intermediatePageType" to item.intermediatePageType

        )
    }
}
