/*
 * Holds only data: fourteen nested classes of public static int fields, plus int arrays in
 * StyleableIds, and no methods, so each value comes from an initializer here or from Java's
 * default of 0. Thirteen of the classes keep their scalars in numeric bands that do not overlap,
 * so a value's size alone shows which class it came from. StyleableIds links the tables: its
 * arrays, each in ascending order, reuse many AttrValueIds values beside smaller numbers found in
 * no other class, and its int fields are positions within those arrays. No call order applies; the
 * shared state is the static fields themselves, none of which is final.
 */
package unnamed;

/**
 * A pure holder: every member is a static nested class, so callers read
 * AppResources3.ColorIds.colora and the like without any instance, and final only stops
 * subclassing. Because no field is final, none is a compile-time constant: javac does not copy the
 * numbers into calling code, each read fetches the current static value, and the fields cannot
 * serve as switch case labels or annotation arguments. Any code can also reassign a field or write
 * into one of the arrays, and every other reader then sees the changed value.
 */
public final class AppResources3
{
	/**
	 * Twenty-five values, all inside 2130771968 to 2130772004. The letters attra through attrx
	 * climb by exactly 1 each, so attrk, for instance, is attra plus 10; attry breaks that run. No
	 * StyleableIds array contains any of these values, so other code reaches them only through the
	 * field names.
	 */
	public static final class AttrIds
	{

        /**
         * Base of the run: each field from attrb to attrx equals this value plus its letter's
         * distance from a, which is why attrx is 2130771968 + 23 = 2130771991.
         */
        public static int attra = 2130771968;

        public static int attrb = 2130771969;

        public static int attrc = 2130771970;

        public static int attrd = 2130771971;

        public static int attre = 2130771972;

        public static int attrf = 2130771973;

        public static int attrg = 2130771974;

        public static int attrh = 2130771975;

        public static int attri = 2130771976;

        public static int attrj = 2130771977;

        public static int attrk = 2130771978;

        public static int attrl = 2130771979;

        public static int attrm = 2130771980;

        public static int attrn = 2130771981;

        public static int attro = 2130771982;

        public static int attrp = 2130771983;

        public static int attrq = 2130771984;

        public static int attrr = 2130771985;

        public static int attrs = 2130771986;

        public static int attrt = 2130771987;

        public static int attru = 2130771988;

        public static int attrv = 2130771989;

        public static int attrw = 2130771990;

        public static int attrx = 2130771991;

        /**
         * 2130772004 is 13 above attrx, so the twelve values 2130771992 to 2130772003 belong to no
         * AttrIds field; code that steps upward by 1 from attra covers attra to attrx and will not
         * land on attry.
         */
        public static int attry = 2130772004;
	}

	/**
	 * Names are a letter plus an optional digit: plain a to z then A to Z, then suffix 0, 1, 2, 3
	 * and 4 in that same letter order. Read in that order the values rise strictly, from
	 * attrValuea at 2130968578 to attrValueu4 at 2130970171: attrValuez (2130968603) is followed
	 * by attrValueA (2130968604), attrValueZ (2130968655) by attrValuea0 (2130968662), and
	 * attrValueZ3 (2130970091) by attrValuea4 (2130970094). Fields are declared grouped by letter
	 * instead, so adjacent declarations are not numeric neighbours.
	 */
	public static final class AttrValueIds
	{

        /**
         * Plain-letter run: attrValuea through attrValuez fill 2130968578 to 2130968603 with no
         * gaps, and attrValueA through attrValueH continue it to 2130968611. From attrValueI at
         * 2130968613 on, uppercase plain letters skip numbers, as with attrValueJ at 2130968615
         * and attrValueK at 2130968621.
         */
        public static int attrValueA = 2130968604;

        /**
         * Suffix-0 group: attrValuea0 through attrValuez0 span 2130968662 to 2130968847,
         * attrValueA0 resumes one higher at 2130968848, and the group ends with attrValueZ0 at
         * 2130968989, just below attrValuea1 at 2130968994.
         */
        public static int attrValueA0 = 2130968848;

        /**
         * Suffix-1 group spans attrValuea1 (2130968994) to attrValueZ1 (2130969493), and
         * attrValueZ1 sits exactly one below attrValuea2, so these groups abut without overlap.
         */
        public static int attrValueA1 = 2130969150;

        /**
         * Suffix-2 group spans attrValuea2 (2130969494) to attrValueZ2 (2130969871); the next
         * group opens at attrValuea3, 2130969875.
         */
        public static int attrValueA2 = 2130969704;

        /**
         * Suffix-3 group spans attrValuea3 (2130969875) to attrValueZ3 (2130970091). Only
         * lowercase a through u go on to a suffix-4 field, so names such as attrValuev4 or
         * attrValueA4 do not exist here.
         */
        public static int attrValueA3 = 2130970009;

        public static int attrValueB = 2130968605;

        public static int attrValueB0 = 2130968849;

        public static int attrValueB1 = 2130969151;

        public static int attrValueB2 = 2130969707;

        public static int attrValueB3 = 2130970010;

        public static int attrValueC = 2130968606;

        public static int attrValueC0 = 2130968850;

        public static int attrValueC1 = 2130969152;

        public static int attrValueC2 = 2130969709;

        public static int attrValueC3 = 2130970011;

        public static int attrValueD = 2130968607;

        public static int attrValueD0 = 2130968852;

        public static int attrValueD1 = 2130969153;

        public static int attrValueD2 = 2130969711;

        public static int attrValueD3 = 2130970022;

        public static int attrValueE = 2130968608;

        public static int attrValueE0 = 2130968853;

        public static int attrValueE1 = 2130969154;

        public static int attrValueE2 = 2130969712;

        public static int attrValueE3 = 2130970023;

        public static int attrValueF = 2130968609;

        public static int attrValueF0 = 2130968854;

        public static int attrValueF1 = 2130969155;

        public static int attrValueF2 = 2130969713;

        public static int attrValueF3 = 2130970034;

        public static int attrValueG = 2130968610;

        public static int attrValueG0 = 2130968855;

        public static int attrValueG1 = 2130969156;

        public static int attrValueG2 = 2130969733;

        public static int attrValueG3 = 2130970045;

        public static int attrValueH = 2130968611;

        public static int attrValueH0 = 2130968880;

        public static int attrValueH1 = 2130969294;

        public static int attrValueH2 = 2130969734;

        public static int attrValueH3 = 2130970046;

        /**
         * 2130968613 is element 15 of StyleableIds.styleablep5, and styleableF5 holds 15 for it,
         * one example of an AttrValueIds value reused as an array element and reached by a
         * position field rather than by this name.
         */
        public static int attrValueI = 2130968613;

        public static int attrValueI0 = 2130968882;

        public static int attrValueI1 = 2130969296;

        public static int attrValueI2 = 2130969735;

        public static int attrValueI3 = 2130970060;

        public static int attrValueJ = 2130968615;

        public static int attrValueJ0 = 2130968904;

        public static int attrValueJ1 = 2130969303;

        public static int attrValueJ2 = 2130969739;

        public static int attrValueJ3 = 2130970061;

        public static int attrValueK = 2130968621;

        public static int attrValueK0 = 2130968909;

        public static int attrValueK1 = 2130969311;

        public static int attrValueK2 = 2130969741;

        public static int attrValueK3 = 2130970062;

        public static int attrValueL = 2130968622;

        public static int attrValueL0 = 2130968919;

        public static int attrValueL1 = 2130969317;

        public static int attrValueL2 = 2130969742;

        public static int attrValueL3 = 2130970068;

        public static int attrValueM = 2130968623;

        public static int attrValueM0 = 2130968920;

        public static int attrValueM1 = 2130969318;

        public static int attrValueM2 = 2130969760;

        public static int attrValueM3 = 2130970069;

        public static int attrValueN = 2130968624;

        public static int attrValueN0 = 2130968921;

        public static int attrValueN1 = 2130969322;

        public static int attrValueN2 = 2130969761;

        public static int attrValueN3 = 2130970070;

        public static int attrValueO = 2130968627;

        public static int attrValueO0 = 2130968922;

        public static int attrValueO1 = 2130969328;

        public static int attrValueO2 = 2130969763;

        public static int attrValueO3 = 2130970074;

        public static int attrValueP = 2130968628;

        public static int attrValueP0 = 2130968923;

        public static int attrValueP1 = 2130969329;

        public static int attrValueP2 = 2130969765;

        public static int attrValueP3 = 2130970075;

        public static int attrValueQ = 2130968629;

        public static int attrValueQ0 = 2130968924;

        public static int attrValueQ1 = 2130969330;

        public static int attrValueQ2 = 2130969766;

        public static int attrValueQ3 = 2130970077;

        /**
         * 2130968641 opens StyleableIds.styleableR3, whose position 0 is named by styleableS3, a
         * field with no initializer and so the default 0.
         */
        public static int attrValueR = 2130968641;

        public static int attrValueR0 = 2130968925;

        public static int attrValueR1 = 2130969335;

        public static int attrValueR2 = 2130969767;

        public static int attrValueR3 = 2130970081;

        public static int attrValueS = 2130968642;

        public static int attrValueS0 = 2130968935;

        public static int attrValueS1 = 2130969341;

        public static int attrValueS2 = 2130969842;

        public static int attrValueS3 = 2130970082;

        public static int attrValueT = 2130968646;

        public static int attrValueT0 = 2130968966;

        public static int attrValueT1 = 2130969349;

        public static int attrValueT2 = 2130969843;

        public static int attrValueT3 = 2130970083;

        public static int attrValueU = 2130968648;

        public static int attrValueU0 = 2130968979;

        public static int attrValueU1 = 2130969351;

        public static int attrValueU2 = 2130969845;

        public static int attrValueU3 = 2130970084;

        public static int attrValueV = 2130968649;

        public static int attrValueV0 = 2130968985;

        public static int attrValueV1 = 2130969365;

        public static int attrValueV2 = 2130969846;

        public static int attrValueV3 = 2130970085;

        public static int attrValueW = 2130968650;

        public static int attrValueW0 = 2130968986;

        public static int attrValueW1 = 2130969396;

        public static int attrValueW2 = 2130969847;

        public static int attrValueW3 = 2130970086;

        public static int attrValueX = 2130968651;

        public static int attrValueX0 = 2130968987;

        public static int attrValueX1 = 2130969402;

        public static int attrValueX2 = 2130969848;

        public static int attrValueX3 = 2130970088;

        public static int attrValueY = 2130968652;

        public static int attrValueY0 = 2130968988;

        public static int attrValueY1 = 2130969490;

        public static int attrValueY2 = 2130969866;

        public static int attrValueY3 = 2130970089;

        /**
         * 2130968655 is the first element of both StyleableIds.styleablea and styleableJ, so both
         * arrays hold it at position 0; styleableb and styleableK, each left at the default 0, are
         * the fields that select it.
         */
        public static int attrValueZ = 2130968655;

        public static int attrValueZ0 = 2130968989;

        public static int attrValueZ1 = 2130969493;

        public static int attrValueZ2 = 2130969871;

        /**
         * 2130970091 is position 28 of styleablea (styleableD = 28) but position 5 of styleableJ
         * (styleableP = 5): the same value has a different position in each array, so a position
         * field is meaningful only with the array it was counted for.
         */
        public static int attrValueZ3 = 2130970091;

        /**
         * Smallest AttrValueIds value. It is element 2 of StyleableIds.styleableg1, after two
         * smaller numbers found in no table here, so styleablej1 = 2 is the field that reaches it.
         */
        public static int attrValuea = 2130968578;

        public static int attrValuea0 = 2130968662;

        public static int attrValuea1 = 2130968994;

        public static int attrValuea2 = 2130969494;

        /**
         * 2130969875 is the first value above attrValueZ2's 2130969871, and it is element 3 of
         * StyleableIds.styleableZ6, selected by styleabled7 = 3.
         */
        public static int attrValuea3 = 2130969875;

        /**
         * Suffix-4 group runs from this value, 2130970094, up to attrValueu4 at 2130970171, the
         * largest value in the class and the last element of StyleableIds.styleableg1.
         */
        public static int attrValuea4 = 2130970094;

        public static int attrValueb = 2130968579;

        public static int attrValueb0 = 2130968663;

        public static int attrValueb1 = 2130968997;

        public static int attrValueb2 = 2130969495;

        public static int attrValueb3 = 2130969876;

        public static int attrValueb4 = 2130970095;

        public static int attrValuec = 2130968580;

        public static int attrValuec0 = 2130968664;

        public static int attrValuec1 = 2130968999;

        public static int attrValuec2 = 2130969496;

        public static int attrValuec3 = 2130969884;

        public static int attrValuec4 = 2130970097;

        public static int attrValued = 2130968581;

        public static int attrValued0 = 2130968665;

        public static int attrValued1 = 2130969005;

        public static int attrValued2 = 2130969497;

        public static int attrValued3 = 2130969893;

        public static int attrValued4 = 2130970098;

        public static int attrValuee = 2130968582;

        public static int attrValuee0 = 2130968683;

        public static int attrValuee1 = 2130969006;

        public static int attrValuee2 = 2130969498;

        public static int attrValuee3 = 2130969894;

        public static int attrValuee4 = 2130970100;

        public static int attrValuef = 2130968583;

        public static int attrValuef0 = 2130968706;

        public static int attrValuef1 = 2130969007;

        public static int attrValuef2 = 2130969499;

        public static int attrValuef3 = 2130969895;

        public static int attrValuef4 = 2130970106;

        public static int attrValueg = 2130968584;

        public static int attrValueg0 = 2130968725;

        public static int attrValueg1 = 2130969008;

        public static int attrValueg2 = 2130969500;

        public static int attrValueg3 = 2130969896;

        public static int attrValueg4 = 2130970118;

        public static int attrValueh = 2130968585;

        public static int attrValueh0 = 2130968726;

        public static int attrValueh1 = 2130969009;

        public static int attrValueh2 = 2130969501;

        public static int attrValueh3 = 2130969902;

        public static int attrValueh4 = 2130970119;

        public static int attrValuei = 2130968586;

        public static int attrValuei0 = 2130968727;

        public static int attrValuei1 = 2130969010;

        public static int attrValuei2 = 2130969502;

        public static int attrValuei3 = 2130969912;

        public static int attrValuei4 = 2130970129;

        public static int attrValuej = 2130968587;

        public static int attrValuej0 = 2130968728;

        public static int attrValuej1 = 2130969011;

        public static int attrValuej2 = 2130969503;

        public static int attrValuej3 = 2130969927;

        public static int attrValuej4 = 2130970148;

        public static int attrValuek = 2130968588;

        public static int attrValuek0 = 2130968729;

        public static int attrValuek1 = 2130969012;

        public static int attrValuek2 = 2130969504;

        public static int attrValuek3 = 2130969932;

        public static int attrValuek4 = 2130970154;

        public static int attrValuel = 2130968589;

        public static int attrValuel0 = 2130968730;

        public static int attrValuel1 = 2130969013;

        public static int attrValuel2 = 2130969505;

        public static int attrValuel3 = 2130969933;

        public static int attrValuel4 = 2130970162;

        public static int attrValuem = 2130968590;

        public static int attrValuem0 = 2130968731;

        public static int attrValuem1 = 2130969014;

        public static int attrValuem2 = 2130969506;

        public static int attrValuem3 = 2130969935;

        public static int attrValuem4 = 2130970163;

        public static int attrValuen = 2130968591;

        public static int attrValuen0 = 2130968733;

        public static int attrValuen1 = 2130969018;

        public static int attrValuen2 = 2130969507;

        public static int attrValuen3 = 2130969936;

        public static int attrValuen4 = 2130970164;

        public static int attrValueo = 2130968592;

        public static int attrValueo0 = 2130968736;

        public static int attrValueo1 = 2130969019;

        public static int attrValueo2 = 2130969509;

        public static int attrValueo3 = 2130969937;

        public static int attrValueo4 = 2130970165;

        public static int attrValuep = 2130968593;

        public static int attrValuep0 = 2130968738;

        public static int attrValuep1 = 2130969022;

        public static int attrValuep2 = 2130969511;

        public static int attrValuep3 = 2130969941;

        public static int attrValuep4 = 2130970166;

        public static int attrValueq = 2130968594;

        public static int attrValueq0 = 2130968739;

        public static int attrValueq1 = 2130969023;

        public static int attrValueq2 = 2130969569;

        public static int attrValueq3 = 2130969942;

        public static int attrValueq4 = 2130970167;

        public static int attrValuer = 2130968595;

        public static int attrValuer0 = 2130968740;

        public static int attrValuer1 = 2130969024;

        public static int attrValuer2 = 2130969578;

        public static int attrValuer3 = 2130969943;

        public static int attrValuer4 = 2130970168;

        public static int attrValues = 2130968596;

        public static int attrValues0 = 2130968741;

        public static int attrValues1 = 2130969025;

        public static int attrValues2 = 2130969579;

        public static int attrValues3 = 2130969944;

        public static int attrValues4 = 2130970169;

        public static int attrValuet = 2130968597;

        public static int attrValuet0 = 2130968775;

        public static int attrValuet1 = 2130969052;

        public static int attrValuet2 = 2130969678;

        public static int attrValuet3 = 2130969945;

        public static int attrValuet4 = 2130970170;

        public static int attrValueu = 2130968598;

        public static int attrValueu0 = 2130968786;

        public static int attrValueu1 = 2130969108;

        public static int attrValueu2 = 2130969679;

        public static int attrValueu3 = 2130969979;

        public static int attrValueu4 = 2130970171;

        public static int attrValuev = 2130968599;

        public static int attrValuev0 = 2130968826;

        public static int attrValuev1 = 2130969145;

        public static int attrValuev2 = 2130969680;

        public static int attrValuev3 = 2130970002;

        public static int attrValuew = 2130968600;

        /**
         * 2130968833 is element 2 of StyleableIds.styleableJ, read through styleableM = 2, and is
         * the one value of that array absent from styleablea.
         */
        public static int attrValuew0 = 2130968833;

        /**
         * 2130969146 is element 16 of StyleableIds.styleableJ0, reached by styleablea1 = 16, and
         * element 12 of styleableo7, reached by styleableB7 = 12.
         */
        public static int attrValuew1 = 2130969146;

        public static int attrValuew2 = 2130969682;

        public static int attrValuew3 = 2130970004;

        public static int attrValuex = 2130968601;

        public static int attrValuex0 = 2130968835;

        public static int attrValuex1 = 2130969147;

        public static int attrValuex2 = 2130969689;

        public static int attrValuex3 = 2130970005;

        public static int attrValuey = 2130968602;

        public static int attrValuey0 = 2130968836;

        public static int attrValuey1 = 2130969148;

        public static int attrValuey2 = 2130969700;

        public static int attrValuey3 = 2130970006;

        public static int attrValuez = 2130968603;

        public static int attrValuez0 = 2130968847;

        public static int attrValuez1 = 2130969149;

        public static int attrValuez2 = 2130969702;

        public static int attrValuez3 = 2130970008;
	}

	/**
	 * Two consecutive values, 2131034112 and 2131034113, a band of its own; no StyleableIds array
	 * contains either.
	 */
	public static final class BoolIds
	{

        public static int boola = 2131034112;

        public static int boolb = 2131034113;
	}

	/**
	 * Same naming order as AttrValueIds: plain a to z, then A to Z, then suffix-0 names in the
	 * same letter order, and read that way the values rise strictly. colora to colorz fill
	 * 2131099648 to 2131099673 without gaps and colorA continues at 2131099674; among uppercase
	 * suffix-0 names only colorA0 through colorI0 exist, ending the class at 2131100699.
	 */
	public static final class ColorIds
	{

        public static int colorA = 2131099674;

        public static int colorA0 = 2131100672;

        public static int colorB = 2131099682;

        public static int colorB0 = 2131100680;

        public static int colorC = 2131099683;

        public static int colorC0 = 2131100681;

        public static int colorD = 2131099690;

        public static int colorD0 = 2131100682;

        public static int colorE = 2131099691;

        public static int colorE0 = 2131100683;

        public static int colorF = 2131099692;

        public static int colorF0 = 2131100684;

        public static int colorG = 2131099693;

        public static int colorG0 = 2131100685;

        public static int colorH = 2131099709;

        public static int colorH0 = 2131100698;

        public static int colorI = 2131099710;

        public static int colorI0 = 2131100699;

        public static int colorJ = 2131099711;

        public static int colorK = 2131099712;

        public static int colorL = 2131099713;

        public static int colorM = 2131099714;

        public static int colorN = 2131099722;

        public static int colorO = 2131099723;

        public static int colorP = 2131099797;

        public static int colorQ = 2131099798;

        public static int colorR = 2131099799;

        public static int colorS = 2131099800;

        public static int colorT = 2131099806;

        public static int colorU = 2131099807;

        public static int colorV = 2131099811;

        public static int colorW = 2131099812;

        public static int colorX = 2131099924;

        public static int colorY = 2131099925;

        /**
         * Largest step in the class: colorY is 2131099925 and colorZ is 2131100391, 466 higher,
         * after which colora0 follows at 2131100392, just one above.
         */
        public static int colorZ = 2131100391;

        public static int colora = 2131099648;

        public static int colora0 = 2131100392;

        public static int colorb = 2131099649;

        public static int colorb0 = 2131100393;

        public static int colorc = 2131099650;

        public static int colorc0 = 2131100395;

        public static int colord = 2131099651;

        public static int colord0 = 2131100396;

        public static int colore = 2131099652;

        public static int colore0 = 2131100471;

        public static int colorf = 2131099653;

        public static int colorf0 = 2131100472;

        public static int colorg = 2131099654;

        public static int colorg0 = 2131100473;

        public static int colorh = 2131099655;

        public static int colorh0 = 2131100474;

        public static int colori = 2131099656;

        public static int colori0 = 2131100475;

        public static int colorj = 2131099657;

        public static int colorj0 = 2131100476;

        public static int colork = 2131099658;

        public static int colork0 = 2131100477;

        public static int colorl = 2131099659;

        public static int colorl0 = 2131100614;

        public static int colorm = 2131099660;

        public static int colorm0 = 2131100616;

        public static int colorn = 2131099661;

        public static int colorn0 = 2131100639;

        public static int coloro = 2131099662;

        public static int coloro0 = 2131100640;

        public static int colorp = 2131099663;

        public static int colorp0 = 2131100641;

        public static int colorq = 2131099664;

        public static int colorq0 = 2131100642;

        public static int colorr = 2131099665;

        public static int colorr0 = 2131100643;

        public static int colors = 2131099666;

        public static int colors0 = 2131100644;

        public static int colort = 2131099667;

        public static int colort0 = 2131100645;

        public static int coloru = 2131099668;

        public static int coloru0 = 2131100646;

        public static int colorv = 2131099669;

        public static int colorv0 = 2131100656;

        public static int colorw = 2131099670;

        public static int colorw0 = 2131100657;

        public static int colorx = 2131099671;

        public static int colorx0 = 2131100669;

        public static int colory = 2131099672;

        public static int colory0 = 2131100670;

        public static int colorz = 2131099673;

        public static int colorz0 = 2131100671;
	}

	/**
	 * Fifty-two plain names form one unbroken run, dimena at 2131165844 to dimenZ at 2131165895.
	 * Suffix 0 continues from dimena0 at 2131165896 without a gap through dimenC0 at 2131165924,
	 * then steps irregularly to dimenZ0 at 2131166767; dimena1 follows at 2131166768. Read in that
	 * letter-then-suffix order the values rise strictly.
	 */
	public static final class DimenIds
	{

        public static int dimena = 2131165844;

        public static int dimena0 = 2131165896;

        public static int dimena1 = 2131166768;

        public static int dimenb = 2131165845;

        public static int dimenb0 = 2131165897;

        public static int dimenb1 = 2131166769;

        public static int dimenc = 2131165846;

        public static int dimenc0 = 2131165898;

        public static int dimenc1 = 2131166770;

        public static int dimend = 2131165847;

        public static int dimend0 = 2131165899;

        public static int dimend1 = 2131166771;

        public static int dimene = 2131165848;

        public static int dimene0 = 2131165900;

        public static int dimene1 = 2131166772;

        public static int dimenf = 2131165849;

        public static int dimenf0 = 2131165901;

        public static int dimenf1 = 2131166773;

        public static int dimeng = 2131165850;

        public static int dimeng0 = 2131165902;

        public static int dimeng1 = 2131166774;

        public static int dimenh = 2131165851;

        public static int dimenh0 = 2131165903;

        public static int dimenh1 = 2131166775;

        public static int dimeni = 2131165852;

        public static int dimeni0 = 2131165904;

        /**
         * Suffix-1 names stop at dimenp1; dimena1 through dimenh1 run 2131166768 to 2131166775 in
         * steps of 1, then dimeni1 jumps 76 to 2131166851 and i1 to p1 run in steps of 1 up to
         * 2131166858.
         */
        public static int dimeni1 = 2131166851;

        public static int dimenj = 2131165853;

        public static int dimenj0 = 2131165905;

        public static int dimenj1 = 2131166852;

        public static int dimenk = 2131165854;

        public static int dimenk0 = 2131165906;

        public static int dimenk1 = 2131166853;

        public static int dimenl = 2131165855;

        public static int dimenl0 = 2131165907;

        public static int dimenl1 = 2131166854;

        public static int dimenm = 2131165856;

        public static int dimenm0 = 2131165908;

        public static int dimenm1 = 2131166855;

        public static int dimenn = 2131165857;

        public static int dimenn0 = 2131165909;

        public static int dimenn1 = 2131166856;

        public static int dimeno = 2131165858;

        public static int dimeno0 = 2131165910;

        public static int dimeno1 = 2131166857;

        public static int dimenp = 2131165859;

        public static int dimenp0 = 2131165911;

        public static int dimenp1 = 2131166858;

        public static int dimenq = 2131165860;

        public static int dimenq0 = 2131165912;

        public static int dimenr = 2131165861;

        public static int dimenr0 = 2131165913;

        public static int dimens = 2131165862;

        public static int dimens0 = 2131165914;

        public static int diment = 2131165863;

        public static int diment0 = 2131165915;

        public static int dimenu = 2131165864;

        public static int dimenu0 = 2131165916;

        public static int dimenv = 2131165865;

        public static int dimenv0 = 2131165917;

        public static int dimenw = 2131165866;

        public static int dimenw0 = 2131165918;

        public static int dimenx = 2131165867;

        public static int dimenx0 = 2131165919;

        public static int dimeny = 2131165868;

        public static int dimeny0 = 2131165920;

        public static int dimenz = 2131165869;

        public static int dimenz0 = 2131165921;

        /**
         * 2131165870 is dimenz + 1, because the 26 lowercase plain names occupy 2131165844 through
         * 2131165869.
         */
        public static int dimenA = 2131165870;

        public static int dimenA0 = 2131165922;

        public static int dimenB = 2131165871;

        public static int dimenB0 = 2131165923;

        public static int dimenC = 2131165872;

        public static int dimenC0 = 2131165924;

        public static int dimenD = 2131165873;

        /**
         * First break in the suffix-0 run: dimenC0 is 2131165924 and dimenD0 is 2131165941, 17
         * higher.
         */
        public static int dimenD0 = 2131165941;

        public static int dimenE = 2131165874;

        public static int dimenE0 = 2131165942;

        public static int dimenF = 2131165875;

        public static int dimenF0 = 2131165943;

        public static int dimenG = 2131165876;

        public static int dimenG0 = 2131165944;

        public static int dimenH = 2131165877;

        public static int dimenH0 = 2131165945;

        public static int dimenI = 2131165878;

        public static int dimenI0 = 2131165946;

        public static int dimenJ = 2131165879;

        public static int dimenJ0 = 2131165947;

        public static int dimenK = 2131165880;

        public static int dimenK0 = 2131165999;

        public static int dimenL = 2131165881;

        public static int dimenL0 = 2131166000;

        public static int dimenM = 2131165882;

        public static int dimenM0 = 2131166088;

        public static int dimenN = 2131165883;

        public static int dimenN0 = 2131166089;

        public static int dimenO = 2131165884;

        public static int dimenO0 = 2131166090;

        public static int dimenP = 2131165885;

        public static int dimenP0 = 2131166091;

        public static int dimenQ = 2131165886;

        public static int dimenQ0 = 2131166092;

        public static int dimenR = 2131165887;

        public static int dimenR0 = 2131166093;

        public static int dimenS = 2131165888;

        public static int dimenS0 = 2131166094;

        public static int dimenT = 2131165889;

        public static int dimenT0 = 2131166761;

        public static int dimenU = 2131165890;

        public static int dimenU0 = 2131166762;

        public static int dimenV = 2131165891;

        public static int dimenV0 = 2131166763;

        public static int dimenW = 2131165892;

        public static int dimenW0 = 2131166764;

        public static int dimenX = 2131165893;

        public static int dimenX0 = 2131166765;

        public static int dimenY = 2131165894;

        public static int dimenY0 = 2131166766;

        public static int dimenZ = 2131165895;

        public static int dimenZ0 = 2131166767;
	}

	/**
	 * Six consecutive values, 2130837507 to 2130837512. Numerically this band lies between AttrIds
	 * and AttrValueIds although the class is declared later, so declaration order says nothing
	 * about where a band sits.
	 */
	public static final class DrawableIds
	{

        public static int drawablea = 2130837507;

        public static int drawableb = 2130837508;

        public static int drawablec = 2130837509;

        public static int drawabled = 2130837510;

        public static int drawablee = 2130837511;

        public static int drawablef = 2130837512;
	}

	/**
	 * The 52 plain names run without gaps from drawableSeta at 2131230760 to drawableSetZ at
	 * 2131230811, and suffix 0 continues from drawableSeta0 at 2131230812 up to drawableSetA0 at
	 * 2131230838. drawableSetX, Y and Z have no suffix-0 partner, and the largest value is
	 * drawableSetW0, 2131231523.
	 */
	public static final class DrawableSetIds
	{

        public static int drawableSeta = 2131230760;

        public static int drawableSeta0 = 2131230812;

        public static int drawableSetb = 2131230761;

        public static int drawableSetb0 = 2131230813;

        public static int drawableSetc = 2131230762;

        public static int drawableSetc0 = 2131230814;

        public static int drawableSetd = 2131230763;

        public static int drawableSetd0 = 2131230815;

        public static int drawableSete = 2131230764;

        public static int drawableSete0 = 2131230816;

        public static int drawableSetf = 2131230765;

        public static int drawableSetf0 = 2131230817;

        public static int drawableSetg = 2131230766;

        public static int drawableSetg0 = 2131230818;

        public static int drawableSeth = 2131230767;

        public static int drawableSeth0 = 2131230819;

        public static int drawableSeti = 2131230768;

        public static int drawableSeti0 = 2131230820;

        public static int drawableSetj = 2131230769;

        public static int drawableSetj0 = 2131230821;

        public static int drawableSetk = 2131230770;

        public static int drawableSetk0 = 2131230822;

        public static int drawableSetl = 2131230771;

        public static int drawableSetl0 = 2131230823;

        public static int drawableSetm = 2131230772;

        public static int drawableSetm0 = 2131230824;

        public static int drawableSetn = 2131230773;

        public static int drawableSetn0 = 2131230825;

        public static int drawableSeto = 2131230774;

        public static int drawableSeto0 = 2131230826;

        public static int drawableSetp = 2131230775;

        public static int drawableSetp0 = 2131230827;

        public static int drawableSetq = 2131230776;

        public static int drawableSetq0 = 2131230828;

        public static int drawableSetr = 2131230777;

        public static int drawableSetr0 = 2131230829;

        public static int drawableSets = 2131230778;

        public static int drawableSets0 = 2131230830;

        public static int drawableSett = 2131230779;

        public static int drawableSett0 = 2131230831;

        public static int drawableSetu = 2131230780;

        public static int drawableSetu0 = 2131230832;

        public static int drawableSetv = 2131230781;

        public static int drawableSetv0 = 2131230833;

        public static int drawableSetw = 2131230782;

        public static int drawableSetw0 = 2131230834;

        public static int drawableSetx = 2131230783;

        public static int drawableSetx0 = 2131230835;

        public static int drawableSety = 2131230784;

        public static int drawableSety0 = 2131230836;

        public static int drawableSetz = 2131230785;

        public static int drawableSetz0 = 2131230837;

        public static int drawableSetA = 2131230786;

        public static int drawableSetA0 = 2131230838;

        public static int drawableSetB = 2131230787;

        /**
         * Gap of 48: drawableSetA0 is 2131230838 and drawableSetB0 is 2131230886, after which B0
         * through E0 rise by 1.
         */
        public static int drawableSetB0 = 2131230886;

        public static int drawableSetC = 2131230788;

        public static int drawableSetC0 = 2131230887;

        public static int drawableSetD = 2131230789;

        public static int drawableSetD0 = 2131230888;

        public static int drawableSetE = 2131230790;

        public static int drawableSetE0 = 2131230889;

        public static int drawableSetF = 2131230791;

        public static int drawableSetF0 = 2131230892;

        public static int drawableSetG = 2131230792;

        public static int drawableSetG0 = 2131230893;

        public static int drawableSetH = 2131230793;

        public static int drawableSetH0 = 2131230894;

        public static int drawableSetI = 2131230794;

        public static int drawableSetI0 = 2131230895;

        public static int drawableSetJ = 2131230795;

        /**
         * Gap of 476 from drawableSetI0 (2131230895) to drawableSetJ0 (2131231371).
         */
        public static int drawableSetJ0 = 2131231371;

        public static int drawableSetK = 2131230796;

        public static int drawableSetK0 = 2131231372;

        public static int drawableSetL = 2131230797;

        public static int drawableSetL0 = 2131231373;

        public static int drawableSetM = 2131230798;

        public static int drawableSetM0 = 2131231374;

        public static int drawableSetN = 2131230799;

        public static int drawableSetN0 = 2131231375;

        public static int drawableSetO = 2131230800;

        public static int drawableSetO0 = 2131231376;

        public static int drawableSetP = 2131230801;

        public static int drawableSetP0 = 2131231377;

        public static int drawableSetQ = 2131230802;

        public static int drawableSetQ0 = 2131231379;

        public static int drawableSetR = 2131230803;

        public static int drawableSetR0 = 2131231381;

        public static int drawableSetS = 2131230804;

        public static int drawableSetS0 = 2131231382;

        public static int drawableSetT = 2131230805;

        public static int drawableSetT0 = 2131231383;

        public static int drawableSetU = 2131230806;

        public static int drawableSetU0 = 2131231384;

        public static int drawableSetV = 2131230807;

        public static int drawableSetV0 = 2131231522;

        public static int drawableSetW = 2131230808;

        public static int drawableSetW0 = 2131231523;

        public static int drawableSetX = 2131230809;

        public static int drawableSetY = 2131230810;

        public static int drawableSetZ = 2131230811;
	}

	/**
	 * Lowercase plain names ida to idz run 2131361835 to 2131361860 without gaps and idA to idG
	 * continue to 2131361867. Suffix 0 spans ida0 at 2131361895 to idZ0 at 2131363949, and suffix
	 * 1 spans ida1 at 2131363950 to idX1 at 2131364761; idY and idZ have no suffix-1 field. Read
	 * letter by letter within each suffix, the values rise strictly.
	 */
	public static final class IdIds
	{

        public static int ida = 2131361835;

        public static int ida0 = 2131361895;

        public static int ida1 = 2131363950;

        public static int idb = 2131361836;

        public static int idb0 = 2131361914;

        public static int idb1 = 2131363951;

        public static int idc = 2131361837;

        public static int idc0 = 2131361947;

        public static int idc1 = 2131363953;

        public static int idd = 2131361838;

        public static int idd0 = 2131361975;

        public static int idd1 = 2131363957;

        public static int ide = 2131361839;

        public static int ide0 = 2131362068;

        public static int ide1 = 2131363959;

        public static int idf = 2131361840;

        public static int idf0 = 2131362108;

        public static int idf1 = 2131363960;

        public static int idg = 2131361841;

        public static int idg0 = 2131362109;

        public static int idg1 = 2131363962;

        public static int idh = 2131361842;

        public static int idh0 = 2131362114;

        public static int idh1 = 2131363963;

        public static int idi = 2131361843;

        public static int idi0 = 2131362171;

        public static int idi1 = 2131363964;

        public static int idj = 2131361844;

        public static int idj0 = 2131362175;

        public static int idj1 = 2131363971;

        public static int idk = 2131361845;

        public static int idk0 = 2131362191;

        public static int idk1 = 2131364002;

        public static int idl = 2131361846;

        public static int idl0 = 2131362192;

        public static int idl1 = 2131364042;

        public static int idm = 2131361847;

        public static int idm0 = 2131362223;

        public static int idm1 = 2131364043;

        public static int idn = 2131361848;

        public static int idn0 = 2131362224;

        public static int idn1 = 2131364053;

        public static int ido = 2131361849;

        public static int ido0 = 2131362241;

        public static int ido1 = 2131364059;

        public static int idp = 2131361850;

        public static int idp0 = 2131362483;

        public static int idp1 = 2131364060;

        public static int idq = 2131361851;

        public static int idq0 = 2131362656;

        public static int idq1 = 2131364061;

        public static int idr = 2131361852;

        public static int idr0 = 2131362657;

        public static int idr1 = 2131364077;

        public static int ids = 2131361853;

        public static int ids0 = 2131362712;

        public static int ids1 = 2131364078;

        public static int idt = 2131361854;

        public static int idt0 = 2131362714;

        public static int idt1 = 2131364090;

        public static int idu = 2131361855;

        public static int idu0 = 2131362891;

        public static int idu1 = 2131364091;

        public static int idv = 2131361856;

        public static int idv0 = 2131362903;

        public static int idv1 = 2131364092;

        public static int idw = 2131361857;

        public static int idw0 = 2131362935;

        public static int idw1 = 2131364093;

        public static int idx = 2131361858;

        public static int idx0 = 2131362945;

        public static int idx1 = 2131364094;

        public static int idy = 2131361859;

        public static int idy0 = 2131362946;

        public static int idy1 = 2131364095;

        public static int idz = 2131361860;

        public static int idz0 = 2131362955;

        public static int idz1 = 2131364096;

        public static int idA = 2131361861;

        public static int idA0 = 2131363012;

        public static int idA1 = 2131364097;

        public static int idB = 2131361862;

        public static int idB0 = 2131363045;

        public static int idB1 = 2131364098;

        public static int idC = 2131361863;

        public static int idC0 = 2131363211;

        public static int idC1 = 2131364099;

        public static int idD = 2131361864;

        public static int idD0 = 2131363212;

        public static int idD1 = 2131364100;

        public static int idE = 2131361865;

        public static int idE0 = 2131363217;

        public static int idE1 = 2131364101;

        public static int idF = 2131361866;

        public static int idF0 = 2131363221;

        public static int idF1 = 2131364102;

        public static int idG = 2131361867;

        public static int idG0 = 2131363376;

        public static int idG1 = 2131364103;

        /**
         * 2131361874 is 7 above idG, leaving six unused numbers, after which idH through idZ rise
         * by 1 up to 2131361892.
         */
        public static int idH = 2131361874;

        public static int idH0 = 2131363428;

        public static int idH1 = 2131364107;

        public static int idI = 2131361875;

        public static int idI0 = 2131363455;

        public static int idI1 = 2131364108;

        public static int idJ = 2131361876;

        public static int idJ0 = 2131363456;

        public static int idJ1 = 2131364113;

        public static int idK = 2131361877;

        public static int idK0 = 2131363466;

        public static int idK1 = 2131364114;

        public static int idL = 2131361878;

        public static int idL0 = 2131363467;

        public static int idL1 = 2131364146;

        public static int idM = 2131361879;

        public static int idM0 = 2131363468;

        public static int idM1 = 2131364148;

        public static int idN = 2131361880;

        public static int idN0 = 2131363470;

        public static int idN1 = 2131364149;

        public static int idO = 2131361881;

        public static int idO0 = 2131363478;

        public static int idO1 = 2131364151;

        public static int idP = 2131361882;

        public static int idP0 = 2131363556;

        public static int idP1 = 2131364173;

        public static int idQ = 2131361883;

        public static int idQ0 = 2131363703;

        /**
         * Gap of 489 from idP1 (2131364173) to idQ1 (2131364662).
         */
        public static int idQ1 = 2131364662;

        public static int idR = 2131361884;

        public static int idR0 = 2131363704;

        public static int idR1 = 2131364665;

        public static int idS = 2131361885;

        public static int idS0 = 2131363712;

        public static int idS1 = 2131364667;

        public static int idT = 2131361886;

        public static int idT0 = 2131363887;

        public static int idT1 = 2131364700;

        public static int idU = 2131361887;

        public static int idU0 = 2131363888;

        public static int idU1 = 2131364702;

        public static int idV = 2131361888;

        public static int idV0 = 2131363941;

        public static int idV1 = 2131364703;

        public static int idW = 2131361889;

        public static int idW0 = 2131363943;

        public static int idW1 = 2131364711;

        public static int idX = 2131361890;

        public static int idX0 = 2131363944;

        public static int idX1 = 2131364761;

        public static int idY = 2131361891;

        public static int idY0 = 2131363946;

        public static int idZ = 2131361892;

        public static int idZ0 = 2131363949;
	}

	/**
	 * Five values: layouta and layoutb are adjacent at 2131427328 and 2131427329, then the spacing
	 * turns irregular, with layoutc at 2131427332, layoutd at 2131427334 and layoute at
	 * 2131427404.
	 */
	public static final class LayoutIds
	{

        public static int layouta = 2131427328;

        public static int layoutb = 2131427329;

        public static int layoutc = 2131427332;

        public static int layoutd = 2131427334;

        public static int layoute = 2131427404;
	}

	/**
	 * Seven consecutive values, 2131492864 for menua through 2131492870 for menug, each one above
	 * the last.
	 */
	public static final class MenuIds
	{

        public static int menua = 2131492864;

        public static int menub = 2131492865;

        public static int menuc = 2131492866;

        public static int menud = 2131492867;

        public static int menue = 2131492868;

        public static int menuf = 2131492869;

        public static int menug = 2131492870;
	}

	/**
	 * stringa through stringB form a run of 28 from 2131558400 to 2131558427, each one above the
	 * last; from stringC on the spacing is irregular, ending at stringM, 2131558874. No
	 * StyleableIds array contains any of these values.
	 */
	public static final class StringIds
	{

        public static int stringa = 2131558400;

        public static int stringb = 2131558401;

        public static int stringc = 2131558402;

        public static int stringd = 2131558403;

        public static int stringe = 2131558404;

        public static int stringf = 2131558405;

        public static int stringg = 2131558406;

        public static int stringh = 2131558407;

        public static int stringi = 2131558408;

        public static int stringj = 2131558409;

        public static int stringk = 2131558410;

        public static int stringl = 2131558411;

        public static int stringm = 2131558412;

        public static int stringn = 2131558413;

        public static int stringo = 2131558414;

        public static int stringp = 2131558415;

        public static int stringq = 2131558416;

        public static int stringr = 2131558417;

        public static int strings = 2131558418;

        public static int stringt = 2131558419;

        public static int stringu = 2131558420;

        public static int stringv = 2131558421;

        public static int stringw = 2131558422;

        public static int stringx = 2131558423;

        public static int stringy = 2131558424;

        public static int stringz = 2131558425;

        public static int stringA = 2131558426;

        public static int stringB = 2131558427;

        /**
         * Jump of 68 from stringB (2131558427) to stringC (2131558495).
         */
        public static int stringC = 2131558495;

        public static int stringD = 2131558784;

        public static int stringE = 2131558785;

        public static int stringF = 2131558792;

        public static int stringG = 2131558793;

        public static int stringH = 2131558797;

        public static int stringI = 2131558798;

        public static int stringJ = 2131558859;

        public static int stringK = 2131558860;

        public static int stringL = 2131558861;

        public static int stringM = 2131558874;
	}

	/**
	 * stringArraya through stringArrayA form a run of 27 from 2131952407 to 2131952433;
	 * stringArrayB jumps 2646 to 2131955079 and stringArrayC is 122 above that at 2131955201.
	 */
	public static final class StringArrayIds
	{

        public static int stringArraya = 2131952407;

        public static int stringArrayb = 2131952408;

        public static int stringArrayc = 2131952409;

        public static int stringArrayd = 2131952410;

        public static int stringArraye = 2131952411;

        public static int stringArrayf = 2131952412;

        public static int stringArrayg = 2131952413;

        public static int stringArrayh = 2131952414;

        public static int stringArrayi = 2131952415;

        public static int stringArrayj = 2131952416;

        public static int stringArrayk = 2131952417;

        public static int stringArrayl = 2131952418;

        public static int stringArraym = 2131952419;

        public static int stringArrayn = 2131952420;

        public static int stringArrayo = 2131952421;

        public static int stringArrayp = 2131952422;

        public static int stringArrayq = 2131952423;

        public static int stringArrayr = 2131952424;

        public static int stringArrays = 2131952425;

        public static int stringArrayt = 2131952426;

        public static int stringArrayu = 2131952427;

        public static int stringArrayv = 2131952428;

        public static int stringArrayw = 2131952429;

        public static int stringArrayx = 2131952430;

        public static int stringArrayy = 2131952431;

        public static int stringArrayz = 2131952432;

        public static int stringArrayA = 2131952433;

        public static int stringArrayB = 2131955079;

        public static int stringArrayC = 2131955201;
	}

	/**
	 * Seven fields per letter, plain and suffixes 0 to 5, except styleM through styleZ, which stop
	 * at suffix 4. Here name order does not follow value order: stylek is 2132017172 but stylel is
	 * 2132017171, and styled4 (2132017734) exceeds stylee4 (2132017732) and stylef4 (2132017733).
	 * A range check against stylea at 2132017152 and styleL5 at 2132018026 still brackets the
	 * class, but sorting by name does not sort the values.
	 */
	public static final class StyleIds
	{

        public static int stylea = 2132017152;

        public static int stylea0 = 2132017216;

        public static int stylea1 = 2132017349;

        public static int stylea2 = 2132017401;

        public static int stylea3 = 2132017611;

        public static int stylea4 = 2132017728;

        public static int stylea5 = 2132017989;

        public static int styleb = 2132017153;

        public static int styleb0 = 2132017217;

        public static int styleb1 = 2132017350;

        public static int styleb2 = 2132017402;

        public static int styleb3 = 2132017612;

        public static int styleb4 = 2132017730;

        public static int styleb5 = 2132017990;

        public static int stylec = 2132017154;

        public static int stylec0 = 2132017218;

        public static int stylec1 = 2132017351;

        public static int stylec2 = 2132017403;

        public static int stylec3 = 2132017613;

        public static int stylec4 = 2132017731;

        public static int stylec5 = 2132017991;

        public static int styled = 2132017155;

        public static int styled0 = 2132017219;

        public static int styled1 = 2132017352;

        public static int styled2 = 2132017404;

        public static int styled3 = 2132017614;

        /**
         * 2132017734 is above both stylee4 and stylef4, so the suffix-4 values for d, e and f run
         * 734, 732, 733 in letter order.
         */
        public static int styled4 = 2132017734;

        public static int styled5 = 2132017992;

        public static int stylee = 2132017156;

        public static int stylee0 = 2132017220;

        public static int stylee1 = 2132017353;

        public static int stylee2 = 2132017405;

        public static int stylee3 = 2132017615;

        public static int stylee4 = 2132017732;

        public static int stylee5 = 2132017993;

        /**
         * Jump of 9 from stylee (2132017156) to stylef (2132017165); stylef through stylej then
         * rise by 1 to 2132017169.
         */
        public static int stylef = 2132017165;

        public static int stylef0 = 2132017226;

        public static int stylef1 = 2132017354;

        public static int stylef2 = 2132017486;

        public static int stylef3 = 2132017616;

        public static int stylef4 = 2132017733;

        public static int stylef5 = 2132017994;

        public static int styleg = 2132017166;

        public static int styleg0 = 2132017227;

        public static int styleg1 = 2132017355;

        public static int styleg2 = 2132017487;

        public static int styleg3 = 2132017617;

        public static int styleg4 = 2132017735;

        public static int styleg5 = 2132017995;

        public static int styleh = 2132017167;

        public static int styleh0 = 2132017228;

        public static int styleh1 = 2132017356;

        public static int styleh2 = 2132017492;

        public static int styleh3 = 2132017618;

        public static int styleh4 = 2132017736;

        public static int styleh5 = 2132017996;

        public static int stylei = 2132017168;

        public static int stylei0 = 2132017274;

        public static int stylei1 = 2132017357;

        public static int stylei2 = 2132017493;

        public static int stylei3 = 2132017619;

        public static int stylei4 = 2132017737;

        public static int stylei5 = 2132017997;

        public static int stylej = 2132017169;

        public static int stylej0 = 2132017275;

        public static int stylej1 = 2132017358;

        public static int stylej2 = 2132017494;

        public static int stylej3 = 2132017620;

        public static int stylej4 = 2132017738;

        public static int stylej5 = 2132017998;

        /**
         * 2132017172, one above stylel's 2132017171, is where letter order and value order part in
         * the plain-name run; no StyleIds field holds 2132017170.
         */
        public static int stylek = 2132017172;

        public static int stylek0 = 2132017276;

        public static int stylek1 = 2132017359;

        public static int stylek2 = 2132017495;

        public static int stylek3 = 2132017621;

        public static int stylek4 = 2132017741;

        public static int stylek5 = 2132017999;

        public static int stylel = 2132017171;

        public static int stylel0 = 2132017277;

        public static int stylel1 = 2132017365;

        public static int stylel2 = 2132017496;

        public static int stylel3 = 2132017622;

        public static int stylel4 = 2132017739;

        public static int stylel5 = 2132018000;

        public static int stylem = 2132017176;

        public static int stylem0 = 2132017278;

        public static int stylem1 = 2132017366;

        public static int stylem2 = 2132017497;

        public static int stylem3 = 2132017623;

        public static int stylem4 = 2132017740;

        public static int stylem5 = 2132018001;

        public static int stylen = 2132017177;

        public static int stylen0 = 2132017279;

        public static int stylen1 = 2132017360;

        public static int stylen2 = 2132017498;

        public static int stylen3 = 2132017624;

        public static int stylen4 = 2132017742;

        public static int stylen5 = 2132018002;

        public static int styleo = 2132017178;

        public static int styleo0 = 2132017280;

        public static int styleo1 = 2132017361;

        public static int styleo2 = 2132017499;

        public static int styleo3 = 2132017625;

        public static int styleo4 = 2132017743;

        public static int styleo5 = 2132018003;

        public static int stylep = 2132017179;

        public static int stylep0 = 2132017229;

        public static int stylep1 = 2132017362;

        public static int stylep2 = 2132017507;

        public static int stylep3 = 2132017626;

        public static int stylep4 = 2132017952;

        public static int stylep5 = 2132018004;

        public static int styleq = 2132017180;

        public static int styleq0 = 2132017230;

        public static int styleq1 = 2132017363;

        public static int styleq2 = 2132017508;

        public static int styleq3 = 2132017627;

        public static int styleq4 = 2132017953;

        public static int styleq5 = 2132018005;

        public static int styler = 2132017181;

        public static int styler0 = 2132017231;

        public static int styler1 = 2132017364;

        public static int styler2 = 2132017509;

        public static int styler3 = 2132017628;

        public static int styler4 = 2132017954;

        public static int styler5 = 2132018006;

        public static int styles = 2132017182;

        public static int styles0 = 2132017235;

        public static int styles1 = 2132017367;

        public static int styles2 = 2132017510;

        public static int styles3 = 2132017629;

        public static int styles4 = 2132017955;

        public static int styles5 = 2132018007;

        public static int stylet = 2132017183;

        public static int stylet0 = 2132017232;

        public static int stylet1 = 2132017368;

        public static int stylet2 = 2132017511;

        public static int stylet3 = 2132017630;

        public static int stylet4 = 2132017956;

        public static int stylet5 = 2132018008;

        public static int styleu = 2132017184;

        public static int styleu0 = 2132017233;

        public static int styleu1 = 2132017369;

        public static int styleu2 = 2132017512;

        public static int styleu3 = 2132017631;

        public static int styleu4 = 2132017957;

        public static int styleu5 = 2132018009;

        public static int stylev = 2132017185;

        public static int stylev0 = 2132017234;

        public static int stylev1 = 2132017370;

        public static int stylev2 = 2132017513;

        public static int stylev3 = 2132017632;

        public static int stylev4 = 2132017958;

        public static int stylev5 = 2132018010;

        public static int stylew = 2132017186;

        public static int stylew0 = 2132017236;

        public static int stylew1 = 2132017371;

        public static int stylew2 = 2132017514;

        public static int stylew3 = 2132017633;

        public static int stylew4 = 2132017959;

        public static int stylew5 = 2132018011;

        public static int stylex = 2132017187;

        public static int stylex0 = 2132017237;

        public static int stylex1 = 2132017372;

        public static int stylex2 = 2132017515;

        public static int stylex3 = 2132017634;

        public static int stylex4 = 2132017960;

        public static int stylex5 = 2132018012;

        public static int styley = 2132017188;

        public static int styley0 = 2132017238;

        public static int styley1 = 2132017373;

        public static int styley2 = 2132017521;

        public static int styley3 = 2132017635;

        public static int styley4 = 2132017961;

        public static int styley5 = 2132018013;

        public static int stylez = 2132017189;

        public static int stylez0 = 2132017242;

        public static int stylez1 = 2132017374;

        public static int stylez2 = 2132017516;

        public static int stylez3 = 2132017636;

        public static int stylez4 = 2132017962;

        public static int stylez5 = 2132018014;

        public static int styleA = 2132017190;

        public static int styleA0 = 2132017239;

        public static int styleA1 = 2132017375;

        public static int styleA2 = 2132017517;

        public static int styleA3 = 2132017637;

        public static int styleA4 = 2132017963;

        public static int styleA5 = 2132018015;

        public static int styleB = 2132017191;

        public static int styleB0 = 2132017240;

        public static int styleB1 = 2132017376;

        public static int styleB2 = 2132017518;

        public static int styleB3 = 2132017638;

        public static int styleB4 = 2132017969;

        public static int styleB5 = 2132018016;

        public static int styleC = 2132017192;

        public static int styleC0 = 2132017241;

        public static int styleC1 = 2132017377;

        public static int styleC2 = 2132017519;

        public static int styleC3 = 2132017639;

        public static int styleC4 = 2132017970;

        public static int styleC5 = 2132018017;

        public static int styleD = 2132017193;

        public static int styleD0 = 2132017323;

        public static int styleD1 = 2132017378;

        public static int styleD2 = 2132017520;

        public static int styleD3 = 2132017640;

        public static int styleD4 = 2132017964;

        public static int styleD5 = 2132018018;

        public static int styleE = 2132017194;

        public static int styleE0 = 2132017315;

        public static int styleE1 = 2132017379;

        public static int styleE2 = 2132017522;

        public static int styleE3 = 2132017642;

        public static int styleE4 = 2132017965;

        public static int styleE5 = 2132018019;

        public static int styleF = 2132017195;

        public static int styleF0 = 2132017316;

        public static int styleF1 = 2132017380;

        public static int styleF2 = 2132017523;

        public static int styleF3 = 2132017645;

        public static int styleF4 = 2132017966;

        public static int styleF5 = 2132018020;

        public static int styleG = 2132017196;

        public static int styleG0 = 2132017317;

        public static int styleG1 = 2132017381;

        public static int styleG2 = 2132017591;

        public static int styleG3 = 2132017647;

        public static int styleG4 = 2132017967;

        public static int styleG5 = 2132018021;

        public static int styleH = 2132017197;

        public static int styleH0 = 2132017318;

        public static int styleH1 = 2132017382;

        public static int styleH2 = 2132017592;

        public static int styleH3 = 2132017719;

        public static int styleH4 = 2132017968;

        public static int styleH5 = 2132018022;

        public static int styleI = 2132017198;

        public static int styleI0 = 2132017327;

        public static int styleI1 = 2132017383;

        public static int styleI2 = 2132017593;

        public static int styleI3 = 2132017720;

        public static int styleI4 = 2132017971;

        public static int styleI5 = 2132018023;

        public static int styleJ = 2132017199;

        public static int styleJ0 = 2132017328;

        public static int styleJ1 = 2132017384;

        public static int styleJ2 = 2132017594;

        public static int styleJ3 = 2132017721;

        public static int styleJ4 = 2132017972;

        public static int styleJ5 = 2132018024;

        public static int styleK = 2132017200;

        public static int styleK0 = 2132017329;

        public static int styleK1 = 2132017385;

        public static int styleK2 = 2132017595;

        /**
         * Suffix-3 uppercase values are not monotonic: styleH3, I3 and J3 are 2132017719 to
         * 2132017721, styleK3 jumps to 2132017831, and styleT3 falls back to 2132017722.
         */
        public static int styleK3 = 2132017831;

        public static int styleK4 = 2132017973;

        public static int styleK5 = 2132018025;

        public static int styleL = 2132017201;

        public static int styleL0 = 2132017330;

        public static int styleL1 = 2132017386;

        public static int styleL2 = 2132017596;

        public static int styleL3 = 2132017832;

        public static int styleL4 = 2132017974;

        public static int styleL5 = 2132018026;

        /**
         * styleM through styleZ have no suffix-5 field, so the suffix-5 run ends at styleL5,
         * 2132018026, the largest StyleIds value.
         */
        public static int styleM = 2132017202;

        public static int styleM0 = 2132017335;

        public static int styleM1 = 2132017387;

        public static int styleM2 = 2132017597;

        public static int styleM3 = 2132017833;

        public static int styleM4 = 2132017975;

        public static int styleN = 2132017203;

        public static int styleN0 = 2132017336;

        public static int styleN1 = 2132017388;

        public static int styleN2 = 2132017598;

        public static int styleN3 = 2132017834;

        public static int styleN4 = 2132017976;

        public static int styleO = 2132017204;

        public static int styleO0 = 2132017337;

        public static int styleO1 = 2132017389;

        public static int styleO2 = 2132017599;

        public static int styleO3 = 2132017835;

        public static int styleO4 = 2132017977;

        public static int styleP = 2132017205;

        public static int styleP0 = 2132017338;

        public static int styleP1 = 2132017390;

        public static int styleP2 = 2132017600;

        public static int styleP3 = 2132017836;

        public static int styleP4 = 2132017978;

        public static int styleQ = 2132017206;

        public static int styleQ0 = 2132017339;

        public static int styleQ1 = 2132017391;

        public static int styleQ2 = 2132017601;

        public static int styleQ3 = 2132017837;

        public static int styleQ4 = 2132017979;

        public static int styleR = 2132017207;

        public static int styleR0 = 2132017344;

        public static int styleR1 = 2132017392;

        public static int styleR2 = 2132017602;

        public static int styleR3 = 2132017838;

        public static int styleR4 = 2132017980;

        public static int styleS = 2132017208;

        public static int styleS0 = 2132017340;

        public static int styleS1 = 2132017393;

        public static int styleS2 = 2132017603;

        public static int styleS3 = 2132017839;

        public static int styleS4 = 2132017981;

        public static int styleT = 2132017209;

        public static int styleT0 = 2132017341;

        public static int styleT1 = 2132017394;

        public static int styleT2 = 2132017604;

        public static int styleT3 = 2132017722;

        public static int styleT4 = 2132017982;

        public static int styleU = 2132017210;

        public static int styleU0 = 2132017342;

        public static int styleU1 = 2132017395;

        public static int styleU2 = 2132017605;

        public static int styleU3 = 2132017723;

        public static int styleU4 = 2132017983;

        public static int styleV = 2132017211;

        public static int styleV0 = 2132017343;

        public static int styleV1 = 2132017396;

        public static int styleV2 = 2132017606;

        public static int styleV3 = 2132017724;

        public static int styleV4 = 2132017984;

        public static int styleW = 2132017212;

        public static int styleW0 = 2132017345;

        public static int styleW1 = 2132017397;

        public static int styleW2 = 2132017607;

        public static int styleW3 = 2132017725;

        public static int styleW4 = 2132017985;

        public static int styleX = 2132017213;

        public static int styleX0 = 2132017346;

        public static int styleX1 = 2132017398;

        public static int styleX2 = 2132017608;

        public static int styleX3 = 2132017726;

        public static int styleX4 = 2132017986;

        public static int styleY = 2132017214;

        public static int styleY0 = 2132017347;

        public static int styleY1 = 2132017399;

        public static int styleY2 = 2132017609;

        public static int styleY3 = 2132017729;

        public static int styleY4 = 2132017987;

        public static int styleZ = 2132017215;

        public static int styleZ0 = 2132017348;

        public static int styleZ1 = 2132017400;

        public static int styleZ2 = 2132017610;

        public static int styleZ3 = 2132017727;

        public static int styleZ4 = 2132017988;
	}

	// Attribute id arrays, and the index of each attribute within its array.
	public static final class StyleableIds
	{

		/**
		 * Twenty-nine values in strictly ascending order, as in every StyleableIds array. Its
		 * positions 0 to 28 are named by the int fields that follow in name order: styleableb
		 * through styleablez hold 0 to 24 and styleableA through styleableD hold 25 to 28.
		 * Example: styleableA = 25 reads 2130969933, the value of AttrValueIds.attrValuel3.
		 * Inserting an element anywhere but the end moves every later element, so those position
		 * fields would have to move with it.
		 */
		public static int[] styleablea = {2130968655, 2130968662, 2130968663, 2130968920, 2130968921, 2130968922, 2130968923,
                2130968924, 2130968925, 2130968966, 2130968988, 2130968989, 2130969025, 2130969303, 2130969311,
                2130969317, 2130969318, 2130969322, 2130969341, 2130969365, 2130969509, 2130969682, 2130969734,
                2130969741, 2130969742, 2130969933, 2130969937, 2130970077, 2130970091};

        /**
         * Each int field here is a position in the array whose name last precedes it when names
         * are ordered a to z, then A to Z, within no suffix, then suffix 0, 1 and so on to 8;
         * counting restarts at 0 after every array. So styleableA is 25 in styleablea, counting b
         * to z as 0 to 24. Fields alike in letter need not share an array: styleableA0 indexes
         * styleablew0, styleableA1 indexes styleableg1.
         */
        public static int styleableA = 25;

        /**
         * 3 is the last position of the four-entry styleablew0, where x0, y0 and z0 take 0 to 2;
         * it selects 2130970070, the value of AttrValueIds.attrValueN3.
         */
        public static int styleableA0 = 3;

        public static int styleableA1 = 19;

        /**
         * 71 selects 2130969317, attrValueL1, from styleableg1. Positions of 29 or more occur only
         * in the run for styleableg1 and, at exactly 29, for styleableF7 via styleablej8; reading
         * any array at a position not below its length throws ArrayIndexOutOfBoundsException.
         */
        public static int styleableA2 = 71;

        public static int styleableA3 = 123;

        public static int styleableA5 = 10;

        public static int styleableA6 = 19;

        public static int styleableA7 = 11;

        public static int styleableB = 26;

        public static int styleableB1 = 20;

        public static int styleableB2 = 72;

        public static int styleableB3 = 124;

        /**
         * No initializer, so Java's default 0 applies: position 0 of styleableA4, whose first
         * entry is 16843165. Every bare int declaration in this class opens the count for its
         * array in the same way.
         */
        public static int styleableB4;

        public static int styleableB5 = 11;

        public static int styleableB6 = 20;

        public static int styleableB7 = 12;

        public static int styleableC = 27;

        public static int styleableC0;

        public static int styleableC1 = 21;

        public static int styleableC2 = 73;

        public static int styleableC3 = 125;

        public static int styleableC4 = 1;

        public static int styleableC5 = 12;

        public static int styleableC6 = 21;

        public static int styleableC7 = 13;

        public static int styleableD = 28;

        public static int styleableD0 = 1;

        public static int styleableD1 = 22;

        public static int styleableD2 = 74;

        /**
         * Highest position in the class: 126 is the last slot of the 127-entry styleableg1, and
         * that slot holds 2130970171, AttrValueIds.attrValueu4, the largest value in that table.
         */
        public static int styleableD3 = 126;

        public static int styleableD4 = 2;

        public static int styleableD5 = 13;

        public static int styleableD6 = 22;

        public static int styleableD7 = 14;

        public static int styleableE0 = 2;

        public static int styleableE1 = 23;

        public static int styleableE2 = 75;

        public static int styleableE4 = 3;

        public static int styleableE5 = 14;

        public static int styleableE6 = 23;

        public static int styleableE7 = 15;

        /**
         * Default 0, the only valid position in the one-entry styleableE; styleableH does the same
         * for styleableG, and any other position in either array throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int styleableF;

        public static int styleableF0 = 3;

        public static int styleableF1 = 24;

        public static int styleableF2 = 76;

        public static int styleableF3;

        public static int styleableF4 = 4;

        public static int styleableF5 = 15;

        public static int styleableF6 = 24;

        public static int styleableG0 = 4;

        public static int styleableG1 = 25;

        public static int styleableG2 = 77;

        public static int styleableG4 = 5;

        public static int styleableG5 = 16;

        public static int styleableG6 = 25;

        /**
         * Default 0, opening the run G7 to Z7 (0 to 19) that continues with styleablea8 to
         * styleablej8 (20 to 29) for the 30-entry styleableF7; the run crosses from suffix 7 to
         * suffix 8 because name order, not the suffix, decides which array a field counts for.
         */
        public static int styleableG7;

        public static int styleableH;

        public static int styleableH0 = 5;

        public static int styleableH1 = 26;

        public static int styleableH2 = 78;

        public static int styleableH3;

        public static int styleableH4 = 6;

        public static int styleableH5 = 17;

        public static int styleableH6 = 26;

        public static int styleableH7 = 1;

        public static int styleableI0 = 6;

        public static int styleableI1 = 27;

        public static int styleableI2 = 79;

        public static int styleableI3 = 1;

        public static int styleableI4 = 7;

        public static int styleableI5 = 18;

        public static int styleableI6 = 27;

        public static int styleableI7 = 2;

        public static int styleableJ1 = 28;

        public static int styleableJ2 = 80;

        public static int styleableJ3 = 2;

        public static int styleableJ4 = 8;

        public static int styleableJ5 = 19;

        public static int styleableJ6 = 28;

        public static int styleableJ7 = 3;

        public static int styleableK;

        /**
         * Default 0, opening the 22-position run for styleableJ0, which climbs to styleableZ0 = 15
         * and carries past the suffix change to styleablef1 = 21.
         */
        public static int styleableK0;

        public static int styleableK1 = 29;

        public static int styleableK2 = 81;

        public static int styleableK3 = 3;

        public static int styleableK4 = 9;

        public static int styleableK5 = 20;

        public static int styleableK7 = 4;

        public static int styleableL = 1;

        public static int styleableL0 = 1;

        public static int styleableL1 = 30;

        public static int styleableL2 = 82;

        public static int styleableL3 = 4;

        public static int styleableL4 = 10;

        public static int styleableL5 = 21;

        public static int styleableL6;

        public static int styleableL7 = 5;

        public static int styleableM = 2;

        public static int styleableM0 = 2;

        public static int styleableM1 = 31;

        public static int styleableM2 = 83;

        public static int styleableM4 = 11;

        public static int styleableM5 = 22;

        public static int styleableM6 = 1;

        public static int styleableM7 = 6;

        public static int styleableN = 3;

        public static int styleableN0 = 3;

        public static int styleableN1 = 32;

        public static int styleableN2 = 84;

        public static int styleableN3;

        public static int styleableN6 = 2;

        public static int styleableN7 = 7;

        public static int styleableO = 4;

        public static int styleableO0 = 4;

        public static int styleableO1 = 33;

        public static int styleableO2 = 85;

        public static int styleableO3 = 1;

        public static int styleableO4;

        public static int styleableO5;

        public static int styleableO6 = 3;

        public static int styleableO7 = 8;

        public static int styleableP = 5;

        public static int styleableP0 = 5;

        public static int styleableP1 = 34;

        public static int styleableP2 = 86;

        public static int styleableP3 = 2;

        public static int styleableP4 = 1;

        public static int styleableP5 = 1;

        public static int styleableP6 = 4;

        public static int styleableP7 = 9;

        public static int styleableQ0 = 6;

        public static int styleableQ1 = 35;

        public static int styleableQ2 = 87;

        public static int styleableQ3 = 3;

        public static int styleableQ5 = 2;

        public static int styleableQ7 = 10;

        public static int styleableR;

        public static int styleableR0 = 7;

        public static int styleableR1 = 36;

        public static int styleableR2 = 88;

        public static int styleableR4;

        public static int styleableR5 = 3;

        public static int styleableR6;

        public static int styleableR7 = 11;

        public static int styleableS = 1;

        public static int styleableS0 = 8;

        public static int styleableS1 = 37;

        public static int styleableS2 = 89;

        public static int styleableS3;

        public static int styleableS4 = 1;

        public static int styleableS5 = 4;

        public static int styleableS6 = 1;

        public static int styleableS7 = 12;

        public static int styleableT0 = 9;

        public static int styleableT1 = 38;

        public static int styleableT2 = 90;

        public static int styleableT3 = 1;

        public static int styleableT4 = 2;

        public static int styleableT5 = 5;

        public static int styleableT6 = 2;

        public static int styleableT7 = 13;

        public static int styleableU;

        public static int styleableU0 = 10;

        public static int styleableU1 = 39;

        public static int styleableU2 = 91;

        public static int styleableU3 = 2;

        public static int styleableU4 = 3;

        public static int styleableU5 = 6;

        public static int styleableU6 = 3;

        public static int styleableU7 = 14;

        public static int styleableV = 1;

        public static int styleableV0 = 11;

        public static int styleableV1 = 40;

        public static int styleableV2 = 92;

        public static int styleableV3 = 3;

        public static int styleableV4 = 4;

        public static int styleableV5 = 7;

        public static int styleableV6 = 4;

        public static int styleableV7 = 15;

        public static int styleableW = 2;

        public static int styleableW0 = 12;

        public static int styleableW1 = 41;

        public static int styleableW2 = 93;

        public static int styleableW3 = 4;

        public static int styleableW4 = 5;

        public static int styleableW5 = 8;

        public static int styleableW6 = 5;

        public static int styleableW7 = 16;

        public static int styleableX = 3;

        public static int styleableX0 = 13;

        public static int styleableX1 = 42;

        public static int styleableX2 = 94;

        public static int styleableX3 = 5;

        public static int styleableX4 = 6;

        public static int styleableX7 = 17;

        public static int styleableY = 4;

        public static int styleableY0 = 14;

        public static int styleableY1 = 43;

        public static int styleableY2 = 95;

        public static int styleableY3 = 6;

        public static int styleableY4 = 7;

        public static int styleableY5;

        public static int styleableY6;

        public static int styleableY7 = 18;

        public static int styleableZ = 5;

        public static int styleableZ0 = 15;

        public static int styleableZ1 = 44;

        public static int styleableZ2 = 96;

        public static int styleableZ3 = 7;

        public static int styleableZ4 = 8;

        public static int styleableZ5 = 1;

        public static int styleableZ7 = 19;

        public static int styleablea0 = 6;

        public static int styleablea1 = 16;

        public static int styleablea2 = 45;

        public static int styleablea3 = 97;

        public static int styleablea6 = 2;

        public static int styleablea7;

        public static int styleablea8 = 20;

        public static int styleableb;

        public static int styleableb0 = 7;

        public static int styleableb1 = 17;

        public static int styleableb2 = 46;

        public static int styleableb3 = 98;

        public static int styleableb4;

        public static int styleableb5;

        public static int styleableb7 = 1;

        public static int styleableb8 = 21;

        public static int styleablec = 1;

        public static int styleablec1 = 18;

        public static int styleablec2 = 47;

        public static int styleablec3 = 99;

        public static int styleablec4 = 1;

        public static int styleablec5 = 1;

        public static int styleablec6;

        public static int styleablec7 = 2;

        public static int styleablec8 = 22;

        public static int styleabled = 2;

        public static int styleabled0;

        public static int styleabled1 = 19;

        public static int styleabled2 = 48;

        public static int styleabled3 = 100;

        public static int styleabled4 = 2;

        public static int styleabled5 = 2;

        public static int styleabled7 = 3;

        public static int styleabled8 = 23;

        public static int styleablee = 3;

        public static int styleablee0 = 1;

        public static int styleablee1 = 20;

        public static int styleablee2 = 49;

        public static int styleablee3 = 101;

        public static int styleablee4 = 3;

        public static int styleablee5 = 3;

        public static int styleablee6;

        public static int styleablee7 = 4;

        public static int styleablee8 = 24;

        public static int styleablef = 4;

        public static int styleablef0 = 2;

        public static int styleablef1 = 21;

        public static int styleablef2 = 50;

        public static int styleablef3 = 102;

        public static int styleablef4 = 4;

        public static int styleablef6 = 1;

        public static int styleablef7 = 5;

        public static int styleablef8 = 25;

        public static int styleableg = 5;

        public static int styleableg0 = 3;

        public static int styleableg2 = 51;

        public static int styleableg3 = 103;

        public static int styleableg4 = 5;

        public static int styleableg5;

        public static int styleableg7 = 6;

        public static int styleableg8 = 26;

        public static int styleableh = 6;

        public static int styleableh0 = 4;

        /**
         * Default 0, the first position of styleableg1, whose entry there is 16842839, a number
         * below every band in this file.
         */
        public static int styleableh1;

        public static int styleableh2 = 52;

        public static int styleableh3 = 104;

        public static int styleableh4 = 6;

        public static int styleableh5 = 1;

        public static int styleableh6;

        public static int styleableh7 = 7;

        public static int styleableh8 = 27;

        public static int styleablei = 7;

        public static int styleablei0 = 5;

        public static int styleablei1 = 1;

        public static int styleablei2 = 53;

        public static int styleablei3 = 105;

        public static int styleablei6 = 1;

        public static int styleablei7 = 8;

        public static int styleablei8 = 28;

        public static int styleablej = 8;

        public static int styleablej1 = 2;

        public static int styleablej2 = 54;

        public static int styleablej3 = 106;

        public static int styleablej4;

        public static int styleablej5;

        public static int styleablej6 = 2;

        public static int styleablej7 = 9;

        public static int styleablej8 = 29;

        public static int styleablek = 9;

        public static int styleablek0;

        public static int styleablek1 = 3;

        public static int styleablek2 = 55;

        public static int styleablek3 = 107;

        public static int styleablek4 = 1;

        public static int styleablek5 = 1;

        public static int styleablek6 = 3;

        public static int styleablek7 = 10;

        public static int styleablel = 10;

        public static int styleablel0 = 1;

        public static int styleablel1 = 4;

        public static int styleablel2 = 56;

        public static int styleablel3 = 108;

        public static int styleablel4 = 2;

        public static int styleablel5 = 2;

        public static int styleablel6 = 4;

        public static int styleablel7 = 11;

        public static int styleablel8;

        public static int styleablem = 11;

        public static int styleablem1 = 5;

        public static int styleablem2 = 57;

        public static int styleablem3 = 109;

        public static int styleablem4 = 3;

        public static int styleablem5 = 3;

        public static int styleablem6 = 5;

        public static int styleablem7 = 12;

        public static int styleablem8 = 1;

        public static int styleablen = 12;

        public static int styleablen0;

        public static int styleablen1 = 6;

        public static int styleablen2 = 58;

        public static int styleablen3 = 110;

        public static int styleablen4 = 4;

        public static int styleablen5 = 4;

        public static int styleablen6 = 6;

        public static int styleablen7 = 13;

        public static int styleablen8 = 2;

        public static int styleableo = 13;

        public static int styleableo0 = 1;

        public static int styleableo1 = 7;

        public static int styleableo2 = 59;

        public static int styleableo3 = 111;

        public static int styleableo4 = 5;

        public static int styleableo5 = 5;

        public static int styleableo6 = 7;

        public static int styleableo8 = 3;

        public static int styleablep = 14;

        public static int styleablep0 = 2;

        public static int styleablep1 = 8;

        public static int styleablep2 = 60;

        public static int styleablep3 = 112;

        public static int styleablep4 = 6;

        public static int styleablep6 = 8;

        public static int styleablep7;

        public static int styleablep8 = 4;

        public static int styleableq = 15;

        public static int styleableq0 = 3;

        public static int styleableq1 = 9;

        public static int styleableq2 = 61;

        public static int styleableq3 = 113;

        public static int styleableq4 = 7;

        public static int styleableq5;

        public static int styleableq6 = 9;

        public static int styleableq7 = 1;

        public static int styleabler = 16;

        public static int styleabler1 = 10;

        public static int styleabler2 = 62;

        public static int styleabler3 = 114;

        public static int styleabler4 = 8;

        public static int styleabler5 = 1;

        public static int styleabler6 = 10;

        public static int styleabler7 = 2;

        public static int styleabler8;

        public static int styleables = 17;

        public static int styleables0;

        public static int styleables1 = 11;

        public static int styleables2 = 63;

        public static int styleables3 = 115;

        public static int styleables4 = 9;

        public static int styleables5 = 2;

        public static int styleables6 = 11;

        public static int styleables7 = 3;

        public static int styleables8 = 1;

        public static int styleablet = 18;

        public static int styleablet0 = 1;

        public static int styleablet1 = 12;

        public static int styleablet2 = 64;

        public static int styleablet3 = 116;

        public static int styleablet5 = 3;

        public static int styleablet6 = 12;

        public static int styleablet7 = 4;

        public static int styleablet8 = 2;

        public static int styleableu = 19;

        public static int styleableu0 = 2;

        public static int styleableu1 = 13;

        public static int styleableu2 = 65;

        public static int styleableu3 = 117;

        public static int styleableu4;

        public static int styleableu5 = 4;

        public static int styleableu6 = 13;

        public static int styleableu7 = 5;

        public static int styleablev = 20;

        public static int styleablev0 = 3;

        public static int styleablev1 = 14;

        public static int styleablev2 = 66;

        public static int styleablev3 = 118;

        public static int styleablev4 = 1;

        public static int styleablev5 = 5;

        public static int styleablev6 = 14;

        public static int styleablev7 = 6;

        public static int styleablev8;

        public static int styleablew = 21;

        public static int styleablew1 = 15;

        public static int styleablew2 = 67;

        public static int styleablew3 = 119;

        public static int styleablew4 = 2;

        public static int styleablew5 = 6;

        public static int styleablew6 = 15;

        public static int styleablew7 = 7;

        public static int styleablew8 = 1;

        public static int styleablex = 22;

        public static int styleablex0;

        public static int styleablex1 = 16;

        public static int styleablex2 = 68;

        public static int styleablex3 = 120;

        public static int styleablex5 = 7;

        public static int styleablex6 = 16;

        public static int styleablex7 = 8;

        public static int styleablex8 = 2;

        public static int styleabley = 23;

        public static int styleabley0 = 1;

        public static int styleabley1 = 17;

        public static int styleabley2 = 69;

        public static int styleabley3 = 121;

        public static int styleabley4;

        public static int styleabley5 = 8;

        public static int styleabley6 = 17;

        public static int styleabley7 = 9;

        public static int styleablez = 24;

        public static int styleablez0 = 2;

        public static int styleablez1 = 18;

        public static int styleablez2 = 70;

        public static int styleablez3 = 122;

        public static int styleablez4 = 1;

        public static int styleablez5 = 9;

        public static int styleablez6 = 18;

        public static int styleablez7 = 10;

        /**
         * One entry, so only position 0 is valid, and styleableF at its default 0 names it. Its
         * value 16842931 is also the first entry of styleablea5, so that number sits at position 0
         * in both arrays.
         */
        public static int[] styleableE = {16842931};

        /**
         * One entry, reached through styleableH, which defaults to 0.
         */
        public static int[] styleableG = {16843071};

        /**
         * Empty, length 0: no position field follows it in name order, a loop over it runs zero
         * times, and reading any element throws ArrayIndexOutOfBoundsException. The next array,
         * styleableJ, starts its own count at 0.
         */
        public static int[] styleableI = new int[0];

        /**
         * Six entries, positions 0 to 5 named by styleableK through styleableP. All six equal
         * AttrValueIds fields, in order attrValueZ, attrValuea0, attrValuew0, attrValueJ1,
         * attrValueo3 and attrValueZ3, and all but 2130968833 also occur in styleablea at other
         * positions.
         */
        public static int[] styleableJ = {2130968655, 2130968662, 2130968833, 2130969303, 2130969937, 2130970091};

        /**
         * Two entries, the values of AttrValueIds.attrValuet1 and attrValueT1, named by styleableR
         * (default 0) and styleableS (1).
         */
        public static int[] styleableQ = {2130969052, 2130969349};

        /**
         * Eight entries: one smaller number, then attrValuen0, o0, d2, e2, t2, b3 and c3. The
         * plain names after T, U to Z, cover only positions 0 to 5, so the count carries into
         * suffix 0 and styleablea0 = 6 and styleableb0 = 7 complete it.
         */
        public static int[] styleableT = {16842994, 2130968733, 2130968736, 2130969497, 2130969498, 2130969678, 2130969876,
                2130969884};

        /**
         * Six numbers below every band in this file, named by styleabled0 through styleablei0 as
         * positions 0 to 5. styleableQ6 holds the same six numbers in the same order but is a
         * separate array object with its own position fields, so writing into one leaves the other
         * unchanged.
         */
        public static int[] styleablec0 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        /**
         * Two entries, named by styleablek0 (0) and styleablel0 (1). Its second value, 16843161,
         * also opens styleablem0 and is the only entry of styleableX6, so it is position 1 here
         * but position 0 in those two.
         */
        public static int[] styleablej0 = {16842960, 16843161};

        /**
         * Four entries, named by styleablen0 through styleableq0 as 0 to 3.
         */
        public static int[] styleablem0 = {16843161, 16843849, 16843850, 16843851};

        /**
         * Four entries: one smaller number, then the values of attrValueh3, attrValueO3 and
         * attrValueP3, named by styleables0 through styleablev0 as 0 to 3.
         */
        public static int[] styleabler0 = {16843033, 2130969902, 2130970074, 2130970075};

        /**
         * Four entries: one smaller number, then attrValueL3, attrValueM3 and attrValueN3, named
         * by styleablex0, y0, z0 and A0 as 0 to 3, the count crossing from lowercase to uppercase
         * within suffix 0.
         */
        public static int[] styleablew0 = {16843074, 2130970068, 2130970069, 2130970070};

        /**
         * Seven smaller numbers and no AttrValueIds values; styleableC0 through styleableI0 name
         * positions 0 to 6.
         */
        public static int[] styleableB0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        /**
         * Twenty-two entries, one smaller number first. Positions 0 to 15 are named by styleableK0
         * through styleableZ0 and 16 to 21 by styleablea1 through styleablef1. Its values at 16,
         * 17, 20 and 21 (attrValuew1, attrValueF1, attrValueu3, attrValueF3) are also the last
         * four entries of styleableo7, where they sit at 12 to 15.
         */
        public static int[] styleableJ0 = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969005,
                2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969029,
                2130969108, 2130969146, 2130969155, 2130969396, 2130969490, 2130969979, 2130970034};

        /**
         * The longest array, 127 entries: two smaller numbers, then 125 values that each match an
         * AttrValueIds field, still ascending. Positions 0 to 126 are named by styleableh1 through
         * styleableD3, the only run of position fields reaching past 29. Example: styleablej1 = 2
         * reads 2130968578 (attrValuea) and styleableD3 = 126 reads 2130970171 (attrValueu4), the
         * lowest and highest AttrValueIds values.
         */
        public static int[] styleableg1 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624,
                2130968646, 2130968706, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738,
                2130968739, 2130968775, 2130968786, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853,
                2130968854, 2130968855, 2130968880, 2130968882, 2130968904, 2130968935, 2130968985, 2130968986,
                2130968987, 2130968994, 2130968999, 2130969018, 2130969019, 2130969022, 2130969023, 2130969024,
                2130969317, 2130969335, 2130969493, 2130969494, 2130969495, 2130969496, 2130969499, 2130969500,
                2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969711,
                2130969712, 2130969713, 2130969733, 2130969735, 2130969763, 2130969765, 2130969766, 2130969767,
                2130969845, 2130969846, 2130969847, 2130969848, 2130969894, 2130969895, 2130969944, 2130970002,
                2130970004, 2130970005, 2130970006, 2130970008, 2130970009, 2130970010, 2130970011, 2130970022,
                2130970023, 2130970094, 2130970095, 2130970097, 2130970098, 2130970148, 2130970162, 2130970163,
                2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171};

        /**
         * One entry, the value of attrValueO, named by styleableF3 at its default 0.
         */
        public static int[] styleableE3 = {2130968627};

        /**
         * Five entries: three smaller numbers, then 2130968628 (attrValueP) and 2130969391;
         * styleableH3 through styleableL3 name positions 0 to 4. Its first value also opens
         * styleableN4.
         */
        public static int[] styleableG3 = {16843173, 16843551, 16844359, 2130968628, 2130969391};

        /**
         * Four entries: one smaller number, then attrValuel0, attrValuer0 and attrValues0, named
         * by styleableN3 through styleableQ3 as 0 to 3.
         */
        public static int[] styleableM3 = {16843015, 2130968730, 2130968740, 2130968741};

        /**
         * Eight entries, each an AttrValueIds value (R, S, e0, z0, h1, H1, d3, H3), named by
         * styleableS3 through styleableZ3; so styleableZ3 = 7 reads 2130970046, attrValueH3.
         */
        public static int[] styleableR3 = {2130968641, 2130968642, 2130968683, 2130968847, 2130969009, 2130969294, 2130969893,
                2130970046};

        /**
         * Seven consecutive numbers, 2130969147 to 2130969153, matching attrValuex1 through
         * attrValueD1. styleableb4 through styleableh4 name positions 0 to 6, so styleablee4 = 3
         * reads 2130969150, attrValueA1.
         */
        public static int[] styleablea4 = {2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153};

        /**
         * Ten entries: five smaller numbers, then attrValuev1, E1, F1, G1 and attrValuei4;
         * styleablej4 through styleables4 name positions 0 to 9.
         */
        public static int[] styleablei4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969145, 2130969154, 2130969155,
                2130969156, 2130970129};

        /**
         * Three smaller numbers named by styleableu4, v4 and w4 as 0 to 2. styleablex4 below lacks
         * the middle one, so 16842961 is position 2 here (styleablew4) but position 1 there
         * (styleablez4).
         */
        public static int[] styleablet4 = {16842755, 16842960, 16842961};

        public static int[] styleablex4 = {16842755, 16842961};

        /**
         * Twelve smaller numbers; styleableB4 through styleableM4 name positions 0 to 11.
         */
        public static int[] styleableA4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};

        /**
         * Two entries, named by styleableO4 (0) and styleableP4 (1).
         */
        public static int[] styleableN4 = {16843173, 16844052};

        /**
         * Nine entries: five smaller numbers, then attrValueZ0, b1, r2 and Z2; styleableR4 through
         * styleableZ4 name positions 0 to 8.
         */
        public static int[] styleableQ4 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968989, 2130968997, 2130969578,
                2130969871};

        /**
         * Four smaller numbers named by styleableb5 through styleablee5; the first repeats
         * styleableE's single value.
         */
        public static int[] styleablea5 = {16842931, 16842996, 16842997, 16843137};

        /**
         * Two entries, named by styleableg5 (0) and styleableh5 (1).
         */
        public static int[] styleablef5 = {16843436, 16843437};

        /**
         * Six smaller numbers; styleablej5 through styleableo5 name positions 0 to 5.
         */
        public static int[] styleablei5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        /**
         * Twenty-three entries: thirteen smaller numbers at 0 to 12, then ten AttrValueIds values
         * at 13 to 22. The run naming them starts at styleableq5 = 0, crosses into uppercase at
         * styleableA5 = 10 and ends at styleableM5 = 22. Example: styleableI5 = 18 reads
         * 2130969328, attrValueO1.
         */
        public static int[] styleablep5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629,
                2130968919, 2130969328, 2130969329, 2130969689, 2130969866, 2130970100};

        /**
         * Nine entries: seven smaller numbers, then attrValueJ2 and attrValuej3; styleableO5
         * through styleableW5 name positions 0 to 8.
         */
        public static int[] styleableN5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969739,
                2130969927};

        /**
         * Three entries named by styleableY5 (0), styleableZ5 (1) and styleablea6 (2), a run that
         * passes from suffix 5 into suffix 6; the last value is attrValuey2.
         */
        public static int[] styleableX5 = {16843126, 16843465, 2130969700};

        /**
         * One entry, attrValuei3, named by styleablec6 at its default 0.
         */
        public static int[] styleableb6 = {2130969912};

        /**
         * Two entries, attrValuez2 and attrValueC2, named by styleablee6 (0) and styleablef6 (1).
         */
        public static int[] styleabled6 = {2130969702, 2130969709};

        /**
         * Twenty-nine entries, seven smaller numbers first; styleableh6 through styleablez6 name 0
         * to 18 and styleableA6 through styleableJ6 name 19 to 28. It shares 2130968664,
         * attrValuec0, with styleableq8, where that value sits at position 1 instead.
         */
        public static int[] styleableg6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633,
                2130968634, 2130968647, 2130968654, 2130968664, 2130968826, 2130968909, 2130968979, 2130969296,
                2130969302, 2130969310, 2130969330, 2130969402, 2130969760, 2130969761, 2130969842, 2130969843,
                2130969844, 2130969932, 2130969941, 2130970142, 2130970154};

        /**
         * Five entries, four smaller numbers and attrValueH2, named by styleableL6 through
         * styleableP6. That last value, 2130969734, is also position 22 of styleablea and position
         * 17 of styleableF7.
         */
        public static int[] styleableK6 = {16842930, 16843126, 16843131, 16843362, 2130969734};

        /**
         * Same six numbers as styleablec0; styleableR6 through styleableW6 name positions 0 to 5.
         */
        public static int[] styleableQ6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        /**
         * One entry, 16843161, read through styleableY6 at its default 0.
         */
        public static int[] styleableX6 = {16843161};

        /**
         * Fourteen entries: three smaller numbers, then eleven AttrValueIds values from
         * attrValuea3 to attrValueh4; styleablea7 through styleablen7 name positions 0 to 13.
         */
        public static int[] styleableZ6 = {16843044, 16843045, 16843074, 2130969875, 2130969896, 2130969942, 2130969943,
                2130969945, 2130970060, 2130970061, 2130970062, 2130970106, 2130970118, 2130970119};

        /**
         * Sixteen entries: twelve smaller numbers, then four values also found in styleableJ0.
         * styleablep7 through styleablez7 name 0 to 10 and styleableA7 through styleableE7 name 11
         * to 15, so styleableB7 = 12 reads 2130969146, attrValuew1.
         */
        public static int[] styleableo7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969146, 2130969155, 2130969979, 2130970034};

        /**
         * Thirty entries: two smaller numbers, then twenty-eight AttrValueIds values. Its position
         * run is the longest after styleableg1's: styleableG7 through styleableZ7 give 0 to 19 and
         * styleablea8 through styleablej8 give 20 to 29.
         */
        public static int[] styleableF7 = {16842927, 16843072, 2130968731, 2130968835, 2130968836, 2130968920, 2130968921,
                2130968922, 2130968923, 2130968924, 2130968925, 2130969509, 2130969511, 2130969569, 2130969579,
                2130969679, 2130969680, 2130969734, 2130969933, 2130969935, 2130969936, 2130970077, 2130970081,
                2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970088, 2130970089};

        /**
         * Five entries: two smaller numbers, then attrValueA2, attrValueB2 and attrValueG3;
         * styleablel8 through styleablep8 name positions 0 to 4.
         */
        public static int[] styleablek8 = {16842752, 16842970, 2130969704, 2130969707, 2130970045};

        /**
         * Three entries: one smaller number, then attrValuec0 and attrValued0, named by
         * styleabler8, s8 and t8 as 0 to 2.
         */
        public static int[] styleableq8 = {16842964, 2130968664, 2130968665};

        /**
         * Three smaller numbers, the last array in name order, named by styleablev8, w8 and x8 as
         * 0 to 2; no position field follows x8.
         */
        public static int[] styleableu8 = {16842960, 16842994, 16842995};
	}
}
