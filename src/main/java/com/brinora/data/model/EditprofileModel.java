/*
 * Gson parse target for a JSON response that holds three top-level strings and five section
 * objects: ADDITIONALINFO, MEMBERFAMILYINFO, MEMBERPARTNERINFO, MEMBERINFO and MEMBERHOBBIESINFO.
 * Each section holds small field objects, most with the same five strings: KEY, LABEL, VALUE,
 * MANDATORY and DISPLAYTYPE. Data flows one way, from JSON into public fields. No class declares a
 * constructor, method or check, so all validation falls to the code that reads them. Four of the
 * five sections, the income VALUE and the CRITICAL_PI block are read through
 * EmptyStringAsNullTypeAdapter rather than Gson's reflective default. Many field classes are
 * shared by MEMBERINFO and MEMBERPARTNERINFO, so changing one reshapes both sections.
 */
package com.brinora.data.model;

import com.brinora.utils.EmptyStringAsNullTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

/**
 * Root object of the parse. With Gson's default naming, each field name is also the JSON key it
 * reads, so renaming a field changes which key is matched. Keys with no matching field are
 * skipped, and a field whose key is absent stays null.
 */
public class EditprofileModel
{
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public ADDITIONALINFO ADDITIONALINFO;
    /**
     * These are plain Strings. Gson's String adapter also accepts a JSON number or boolean and
     * stores its text, so a numeric 1 arrives as "1" and must be compared as a string, not an int.
     */
    public String RESPONSECODE;
    public String ERRORDESC;
    public String PAID_STATUS;
    /**
     * Same adapter as ADDITIONALINFO. The adapter receives the JSON for the whole family section,
     * so callers need a null check before reaching any family entry.
     */
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public MEMBERFAMILYINFO MEMBERFAMILYINFO;
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public MEMBERPARTNERINFO MEMBERPARTNERINFO;
    public MEMBERINFO MEMBERINFO;
    /**
     * Fourth adapter-read section. As with the other three, its entries are reached only after
     * checking MEMBERHOBBIESINFO itself for null.
     */
    @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
    public MEMBERHOBBIESINFO MEMBERHOBBIESINFO;

    /**
     * Section whose fields are each a small object rather than a string. Here the field is spelled
     * MOTHER_TONGUE, while MEMBERINFO spells it MOTHERTONGUE. Both hold the same class but match
     * different JSON keys.
     */
    public static class MEMBERPARTNERINFO
    {
        /**
         * AGE_FROM and AGE_TO arrive as two independent objects with String VALUEs. Nothing here
         * checks that the lower bound is below the upper, so VALUEs "30" and "25" are both kept
         * exactly as sent.
         */
        public AGEFROM AGE_FROM;
        public AGETO AGE_TO;
        public HEIGHTFROM HEIGHT_FROM;
        public HEIGHTTO HEIGHT_TO;
        public HAVECHILDREN HAVE_CHILDREN;
        public LOOKINGSTATUS LOOKING_STATUS;
        public PHYSICALSTATUS PHYSICAL_STATUS;
        public MOTHERTONGUE MOTHER_TONGUE;
        public PARTNERDESCRIPTION PARTNER_DESCRIPTION;
        public DRINKINGHABITS DRINKING_HABITS;
        public SMOKINGHABITS SMOKING_HABITS;
        public RELIGION RELIGION;
        public CASTE CASTE;
        public SUBCASTE SUBCASTE;
        public STAR STAR;
        public RAASI RAASI;
        public GOTHRAM GOTHRAM;
        public DHOSAM DHOSAM;
        public SPECIFIEDDHOSAM SPECIFIED_DHOSAM;
        public SUTHAJATAKAM SUTHAJATAKAM;
        public EDUCATION EDUCATION;
        public OCCUPATION OCCUPATION;
        public STINCOME STINCOME;
        public ENDINCOME ENDINCOME;
        public COUNTRY COUNTRY;
        public CITIZENSHIP CITIZENSHIP;
        /**
         * Each country's state entry has its own field and class. Only keys present in the
         * response are filled, so for a given member some of these stay null while others carry
         * values.
         */
        public RESIDENTINDIASTATE RESIDENT_INDIA_STATE;
        public RESIDENTUSASTATE RESIDENT_USA_STATE;
        /**
         * The type is spelled RESIDENTPAKISTHANSTATE but the field is RESIDENT_PAKISTAN_STATE.
         * Only the field name decides which JSON key Gson matches.
         */
        public RESIDENTPAKISTHANSTATE RESIDENT_PAKISTAN_STATE;
        public RESIDENTSRILANKASTATE RESIDENT_SRILANKA_STATE;
        public RESIDENTBANGLADESHSTATE RESIDENT_BANGLADESH_STATE;
        public RESIDENTDISTRICT RESIDENT_DISTRICT;
        public EATINGHABITS EATING_HABITS;
        public BRANCH BRANCH;
        public SECT SECT;
        public SUBSECT SUB_SECT;
        public DENOMINATION DENOMINATION;
        public DIOCESE DIOCESE;
        public DIVISION DIVISION;
        public EMPLOYEDIN EMPLOYED_IN;
    }

    /**
     * This is the one field class whose VALUE is itself an object (ID plus VALUE) rather than a
     * string. Readers go through ANNUAL_INCOME.VALUE.VALUE and must check both ANNUAL_INCOME and
     * its inner VALUE for null first.
     */
    public static class ANNUALINCOME
    {
        public String KEY;
        public String LABEL;
        /**
         * Read through EmptyStringAsNullTypeAdapter, not Gson's reflective adapter, so how a
         * non-object token here is handled depends on that class. A missing key leaves it null.
         */
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public VALUE VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    /**
     * Holds an identifier and its text, both Strings. Inside this class, the name VALUE refers to
     * the String field, and the JSON key VALUE fills it.
     */
    public static class VALUE
    {
        public String ID;
        public String VALUE;
    }

    /**
     * Flat block of nine plain Strings, unlike the field objects elsewhere. Each entry has no
     * LABEL, MANDATORY or DISPLAYTYPE, only the value itself.
     */
    public static class CRITICAL_PI
    {
        public String NAME;
        public String AGE;
        public String RELIGION;
        public String MOTHERTONGUE;
        public String DENOMINATION;
        public String CASTE;
        public String SUBCASTE;
        public String INCOME;
        public String MARITALSTATUS;
    }

    /**
     * Wrapper with a single field. Callers reach the strings through ADDITIONALINFO.CRITICAL_PI,
     * and either level may be null.
     */
    public static class ADDITIONALINFO
    {
        /**
         * Second adapter layer: the outer section and this inner block are each read separately
         * through EmptyStringAsNullTypeAdapter.
         */
        @JsonAdapter(EmptyStringAsNullTypeAdapter.class)
        public CRITICAL_PI CRITICAL_PI;
    }

    /**
     * Family section of eighteen field objects in the five-string shape. FAMILY_STATUS is the only
     * one that also carries NETWORTHKEY and NETWORTHVALUE.
     */
    public static class MEMBERFAMILYINFO
    {
        public NETWORTH NET_WORTH;
        public FAMILYSTATUS FAMILY_STATUS;
        public FAMILYTYPE FAMILY_TYPE;
        public MOTHEROCCUPATION MOTHER_OCCUPATION;
        public FATHEROCCUPATION FATHER_OCCUPATION;
        public MOTHERNATIVEPLACE MOTHER_NATIVE_PLACE;
        public FATHERNATIVEPLACE FATHER_NATIVE_PLACE;
        public MOTHERNAME MOTHER_NAME;
        public FATHERNAME FATHER_NAME;
        /**
         * SISTERS, BROTHERS and their married counts are Strings. A count such as 2 must be parsed
         * by the reader, which also has to handle a null or non-numeric VALUE.
         */
        public SISTERS SISTERS;
        public SISTERSMARRIED SISTERS_MARRIED;
        public FAMILYORIGIN FAMILY_ORIGIN;
        public FAMILYVALUE FAMILY_VALUE;
        public MOTHERHOUSENAME MOTHER_HOUSE_NAME;
        public FATHERHOUSENAME FATHER_HOUSE_NAME;
        public BROTHERSMARRIED BROTHERS_MARRIED;
        public BROTHERS BROTHERS;
        public ABOUTFAMILY ABOUT_FAMILY;
    }

    /**
     * Every field class in this section stores its content in VALUES, not VALUE. A JSON key VALUE
     * sent for these entries is skipped, and VALUES stays null.
     */
    public static class MEMBERHOBBIESINFO
    {
        /**
         * Each selection list is held in one String, so several selections, if present, share that
         * one string, and any splitting is left to the reader.
         */
        public LANGUAGESSELECTED LANGUAGES_SELECTED;
        public FOODOTHERS FOOD_OTHERS;
        public FOODSELECTED FOOD_SELECTED;
        public SPORTSOTHERS SPORTS_OTHERS;
        public SPORTSSELECTED SPORTS_SELECTED;
        public MUSICOTHERS MUSIC_OTHERS;
        public MUSICSELECTED MUSIC_SELECTED;
        public HOBBIESOTHERS HOBBIES_OTHERS;
        public HOBBIESSELECTED HOBBIES_SELECTED;
        public INTERESTSOTHERS INTERESTS_OTHERS;
    }

    /**
     * Largest section, and the only one read directly by Gson's reflective adapter. It reuses many
     * field classes also used by MEMBERPARTNERINFO, such as RELIGION, CASTE, STAR and COUNTRY, so
     * adding a member to one of those classes adds it in both sections.
     */
    public static class MEMBERINFO
    {
        /**
         * NAME is an object like the rest, so the text sits in NAME.VALUE, and NAME itself is null
         * when its key is absent.
         */
        public NAME NAME;
        public GENDER GENDER;
        public AGE AGE;
        public HEIGHT HEIGHT;
        public MARITALSTATUS MARITAL_STATUS;
        public NOOFCHILDREN NO_OF_CHILDREN;
        public WEIGHT WEIGHT;
        public BODYTYPE BODY_TYPE;
        public COMPLEXION COMPLEXION;
        public INCOMETYPE INCOME_TYPE;
        public INCOMECURRENCY INCOME_CURRENCY;
        public EDUCATIONDETAIL EDUCATION_DETAIL;
        /**
         * EMPLOYED_IN and OCCUPATION use the same classes as the matching MEMBERPARTNERINFO
         * fields, so both sections share one shape for these entries.
         */
        public EMPLOYEDIN EMPLOYED_IN;
        public ABOUTMYSELF ABOUT_MYSELF;
        public FBINSTITUTIONNAME FB_INSTITUTION_NAME;
        public OCCUPATION OCCUPATION;
        public OCCUPATIONDETAIL OCCUPATION_DETAIL;
        public EDUCATIONSUBCATEGORY EDUCATION_SUBCATEGORY;
        public RESIDENTSTATUS RESIDENT_STATUS;
        /**
         * The only MEMBERINFO entry whose VALUE is an object; see ANNUALINCOME for the extra null
         * check it needs.
         */
        public ANNUALINCOME ANNUAL_INCOME;
        public RESIDINGCITY RESIDING_CITY;
        public PLACEOFBIRTH PLACE_OF_BIRTH;
        public RESIDINGSTATE RESIDING_STATE;
        public ORGANIZATIONNAME ORGANIZATIONNAME;
        public CHILDRENLIVINGSTATUS CHILDREN_LIVING_STATUS;
        public PHYSICALSTATUS PHYSICAL_STATUS;
        public SUBCASTE SUBCASTE;
        public DRESS_UP DRESS_UP;
        public ETHNICITY ETHNICITY;
        /**
         * Spelled MOTHERTONGUE here but MOTHER_TONGUE in MEMBERPARTNERINFO. Both fields hold
         * MOTHERTONGUE objects, yet each matches only its own key.
         */
        public MOTHERTONGUE MOTHERTONGUE;
        public DRINK DRINK;
        public SMOKE SMOKE;
        public RELIGION RELIGION;
        public RELIGIOUSVALUES RELIGIOUS_VALUES;
        public CASTE CASTE;
        public RAASI RAASI;
        public STAR STAR;
        public GOTHRAM GOTHRAM;
        public DHOSAM DHOSAM;
        public SPECIFIEDDHOSAM SPECIFIED_DHOSAM;
        public SUTHAJATAKAM SUTHAJATAKAM;
        public READ_QURAN READ_QURAN;
        public CASTEDIVISION CASTE_DIVISION;
        public PROFILECREATEDBY PROFILE_CREATED_BY;
        public EATINGHABITS EATING_HABITS;
        /**
         * GOTHRA and GOTHRAM are separate fields with separate classes, each filled only from its
         * own key.
         */
        public GOTHRA GOTHRA;
        public CITIZENSHIP CITIZENSHIP;
        public COUNTRY COUNTRY;

        /**
         * BRANCH through DIOCESE use classes that carry both DISPTYPE and DISPLAYTYPE. Gson fills
         * each from its own key, so a response that sends only one leaves the other null.
         */
        public BRANCH BRANCH;
        public DIVISION DIVISION;
        public SECT SECT;
        public SUBSECT SUB_SECT;
        public DENOMINATION DENOMINATION;
        public DIOCESE DIOCESE;
        /**
         * HEALTH_PROFILE_AVAILABLE holds its state in a String VALUE, not a boolean. A JSON true
         * is stored as "true" by Gson's String adapter.
         */
        public HEALTH_PROFILE_AVAILABLE HEALTH_PROFILE_AVAILABLE;
        public DOCTOR_EDUCATION_STATUS DOCTOR_EDUCATION_STATUS;
        public SUPER_SPECIALISATION SUPER_SPECIALISATION;
        /**
         * Typed with EDUCATION_CATEGORY, not EDUCATIONCATEGORY. The two classes have the same five
         * members but are distinct types and cannot be assigned to each other.
         */
        public EDUCATION_CATEGORY EDUCATION_CATEGORY;
        public SPECIALISATION SPECIALISATION;


    }
    /**
     * First of the five-string classes that make up most of this file. They share no interface or
     * superclass, so code handling several of them together needs one branch per type. Every
     * member is a String, so MANDATORY is compared as text, never as a boolean, and null means the
     * key was absent from that object.
     */
    public static class INCOMETYPE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class COMPLEXION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class BODYTYPE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class WEIGHTUNIT
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class WEIGHT
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class NOOFCHILDREN
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class MARITALSTATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class HEIGHT
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class AGE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class GENDER
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class NAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class ABOUTMYSELF
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class RESIDENTDISTRICT
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class RESIDENTUSASTATE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class RESIDENTINDIASTATE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class PROFILECREATEDBY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    /**
     * Classes from GOTHRA through CASTE add DISPTYPE beside DISPLAYTYPE. The two are distinct
     * fields filled from distinct keys, and nothing copies one into the other.
     */
    public static class GOTHRA
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class SUBSECT
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class BRANCH
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class DIOCESE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class SECT
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class READ_QURAN
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class DRESS_UP
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;

        public String DISPLAYTYPE;
    }
    public static class ETHNICITY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;

        public String DISPLAYTYPE;
    }
    public static class DIVISION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class DENOMINATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class SUTHAJATAKAM
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class CASTEDIVISION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class CASTE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * From SISTERS onward, the family classes return to the five-string shape without DISPTYPE.
     */
    public static class SISTERS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;

    }
    public static class SISTERSMARRIED
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class BROTHERS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class BROTHERSMARRIED
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class NETWORTH
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * NETWORTHKEY and NETWORTHVALUE sit beside this class's own KEY and VALUE. NET_WORTH in
     * MEMBERFAMILYINFO is a separate NETWORTH object, so the two can hold different values from
     * the same response.
     */
    public static class FAMILYSTATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String NETWORTHKEY;
        public String NETWORTHVALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FAMILYTYPE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FAMILYVALUE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class MOTHEROCCUPATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FATHEROCCUPATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FAMILYORIGIN
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class MOTHERNATIVEPLACE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FATHERNATIVEPLACE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class MOTHERNAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FATHERNAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class CHILDRENLIVINGSTATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class RESIDINGCITY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class RESIDINGSTATE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class PLACEOFBIRTH
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * The per-country state classes are separate types with the same five Strings.
     * MEMBERPARTNERINFO holds one field of each, and MEMBERINFO uses none of them.
     */
    public static class RESIDENTBANGLADESHSTATE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class RESIDENTSRILANKASTATE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class RESIDENTPAKISTHANSTATE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class RESIDENTSTATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class EDUCATIONSUBCATEGORY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * ORGANIZATIONNAME is the only class with FEATURE, a sixth String read from its own key.
     */
    public static class ORGANIZATIONNAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
        public String FEATURE;
    }
    public static class FBINSTITUTIONNAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class EMPLOYEDIN
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class EDUCATIONDETAIL
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class EDUCATIONCATEGORY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class MOTHERHOUSENAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class FATHERHOUSENAME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class ABOUTFAMILY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class INCOMECURRENCY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class OCCUPATIONDETAIL
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * Shared by MEMBERINFO.OCCUPATION and MEMBERPARTNERINFO.OCCUPATION. OCCUPATIONDETAIL is a
     * separate type that only MEMBERINFO uses.
     */
    public static class OCCUPATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class DRINK
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class SMOKE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class PARTNERDESCRIPTION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class MOTHERTONGUE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class PHYSICALSTATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class LOOKINGSTATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class HAVECHILDREN
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class HEIGHTTO
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class HEIGHTFROM
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class AGETO
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class AGEFROM
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    /**
     * The hobby classes, from here through SPORTSSELECTED, have identical members but are ten
     * separate types, and each keeps the plural VALUES.
     */
    public static class MUSICOTHERS
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class MUSICSELECTED
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class HOBBIESOTHERS
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class HOBBIESSELECTED
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class INTERESTSOTHERS
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    
    public static class LANGUAGESSELECTED
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FOODOTHERS
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class FOODSELECTED
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class SPORTSOTHERS
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class SPORTSSELECTED
    {
        public String KEY;
        public String LABEL;
        public String VALUES;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * RELIGION through DHOSAM list MANDATORY before DISPTYPE. Member order has no effect on Gson,
     * which matches by name.
     */
    public static class RELIGION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }
    public static class SUBCASTE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }
    public static class RELIGIOUSVALUES
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }
    public static class GOTHRAM
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }
    public static class STAR
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }
    public static class RAASI
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }
    public static class DHOSAM
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPTYPE;
        public String DISPLAYTYPE;
    }

    /**
     * SPECIFIEDDHOSAM has no DISPTYPE, although it sits beside DHOSAM in both sections. Logic
     * keyed on DISPTYPE has nothing to read for this entry.
     */
    public static class SPECIFIEDDHOSAM
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * EDUCATION adds COUNTRYCODE and is used only by MEMBERPARTNERINFO. MEMBERINFO carries
     * education in EDUCATION_DETAIL, EDUCATION_SUBCATEGORY and EDUCATION_CATEGORY instead.
     */
    public static class EDUCATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String COUNTRYCODE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    /**
     * STINCOME and ENDINCOME hold the two ends of a range as separate Strings. With VALUEs "5" and
     * "10", both are stored as sent, and the reader must parse and order them.
     */
    public static class STINCOME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class ENDINCOME
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class COUNTRY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class CITIZENSHIP
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class EATINGHABITS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class DRINKINGHABITS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
    public static class SMOKINGHABITS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    /**
     * These five classes back the last MEMBERINFO entries. Each is its own five-string type, so
     * Gson fills a new entry only once it has both a class here and a matching field in
     * MEMBERINFO.
     */
    public static class HEALTH_PROFILE_AVAILABLE
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class DOCTOR_EDUCATION_STATUS
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class EDUCATION_CATEGORY
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class SPECIALISATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }

    public static class SUPER_SPECIALISATION
    {
        public String KEY;
        public String LABEL;
        public String VALUE;
        public String MANDATORY;
        public String DISPLAYTYPE;
    }
}
