/*
 * Holds a member profile's details as plain immutable values, with nested records for badges,
 * health habits, location and profile completeness. It has no behavior beyond what Kotlin
 * generates for data classes.
 */
package com.brinora.data.parser

/**
 * Equality, hashCode and copy cover every constructor property. The final ten properties are
 * non-null and must be supplied, while all earlier ones accept null. Several count-like values,
 * such as mailboxBadgeCount and daysSinceRegistration, are typed as String, so callers must
 * convert them before doing arithmetic.
 */
data class ProfileInfoParser(
    val age: Int?,
    val assistedUserType: Int?,
    val badge: Badge?,
    val chatFlag: Boolean?,
    val domainName: String?,
    val education: Int?,
    val nordaliaCDNUrl: String?,
    val nordaliaUrl: String?,
    val health: Health?,
    val height: String?,
    val trustBadges: String?,
    val publish: String?,
    val hobbies: String?,
    val income: Int?,
    val institution: String?,
    val isAssisted: Boolean?,
    val isIdVerified: Boolean?,
    val isPaid: Boolean?,
    val isPartnerPreferenceSet: Boolean?,
    val isPrime: Boolean?,
    val lastLoginAt: String?,
    val location: Location?,
    val locationChange: String?,
    val mailboxBadgeCount: String?,
    val motherTongueId: Int?,
    val occupation: String?,
    val photo: String?,
    val photoCount: Int?,
    val profileCompleteness: ProfileCompleteness?,
    val profileCreatedBy: String?,
    val profilePhotoProtected: String?,
    val religion: String?,
    val surveyURL: String?,
    val timeCreated: String?,
    val updateActivityTimer: Int?,
    val profilePhotoMaxSize: String?,
    val horoscopePhotoMaxSize: String?,
    val profilePhotoPendingValidation: Boolean?,
    val ipCountryNumber: Int?,
    val daysSinceRegistration: String?,
    val totalPhoneNos: String,
    val numbersLeft: String,
    val remainingDays: String,
    val profilePhotoUrl: String,
    val trustBadgeLevel: String,
    val specialPriv: String,
    val numberOfPayments: Int,
    val profileBadgeStatus: String,
    val countryCode: Int,
    val offerCategoryId: String
) {
    // Verification flags are nullable Booleans, so a null value stays distinct from false.
    data class Badge(
        val __typename: String?,
        val idVerificationType: Boolean?,
        val isEducationVerified: Boolean?,
        val isIncomeVerified: Boolean?
    )

    // Habit values are plain strings, and no set of allowed values is enforced here.
    data class Health(
        val __typename: String?,
        val drinking: String?,
        val eating: String?,
        val smoking: String?
    )

    // Every location part is optional, so a caller formatting an address must skip nulls.
    data class Location(
        val __typename: String?,
        val city: String?,
        val state: String?,
        val country: String?
    )

    // Holds one flag per profile section plus a nullable score. Nothing here ties the score to the
    // flags, so the two are stored independently.
    data class ProfileCompleteness(
        val __typename: String?,
        val hasBasicDetails: Boolean?,
        val hasFamilyDescription: Boolean?,
        val hasFamilyLocation: Boolean?,
        val hasFatherOccupation: Boolean?,
        val hasHobbies: Boolean?,
        val hasHoroscope: Boolean?,
        val hasIncome: Boolean?,
        val hasInstitution: Boolean?,
        val hasLifestyleHabits: Boolean?,
        val hasMotherOccupation: Boolean?,
        val hasOrganization: Boolean?,
        val hasPhoto: Boolean?,
        val hasRaasi: Boolean?,
        val hasSiblingDetails: Boolean?,
        val hasStar: Boolean?,
        val hasVideo: Boolean?,
        val score: Int?
    )
}
