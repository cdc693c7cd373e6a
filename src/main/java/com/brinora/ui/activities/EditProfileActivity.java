/*
 * Holds edit-profile flags and the caste, sub-caste and division mapping settings in static
 * fields, so every instance and class in the process shares them and they outlive any one screen.
 */
package com.brinora.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The edit-profile screen's shared state that the pickers read and write: which religious field is
 * being edited, and the caste, sub-caste and division settings that a mapping lookup returned.
 */
public class EditProfileActivity extends AppCompatActivity {
    public static boolean isReligionEdit;
    public static boolean isDenominationEdit;
    public static boolean isDivisionEdit;
    public static boolean isCasteEdit;
    public static boolean isSubCasteEdit;

    /**
     * Empty until a mapping lookup stores a value; nothing here clears them, so an earlier edit's
     * values remain until overwritten.
     */
    public static String casteMappingLabel = "";
    public static String casteMappingMandatory = "";
    public static String casteMappingFeature = "";
    public static String casteMappingDisplayType = "";
    public static String subCasteMappingLabel = "";
    public static String subCasteMappingMandatory = "";
    public static String subCasteMappingDisplayType = "";
    public static String divisionMappingLabel = "";
    public static String divisionMappingMandatory = "";
    public static String divisionMappingFeature = "";
    public static String divisionMappingDisplayType = "";
}
