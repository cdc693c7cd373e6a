/*
 * Immutable data class with non-null fields. Equality compares every property, and unlike
 * MemberShipDetailModel, NUMBERSLEFT here is a String.
 */
package com.brinora.data.model

data class MembershipDetailsModel(
    val RESPONSECODE: String,
    val ERRORDESC: String,
    val MEMBERSHIPDETAILS: Membershipdetails,
    val MOBILENUMBECOUNT: Mobilenumbercount
) {
    data class Membershipdetails(
        val REMAININGVALIDITYPERIOD: String
    )

    data class Mobilenumbercount(
        val NUMBERSLEFT: String
    )
}
