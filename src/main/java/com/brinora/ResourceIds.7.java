package com.brinora;

/**
 * Holder for integer identifiers only, with no behaviour. Being final, it cannot be subclassed, so
 * every lookup goes through this exact nesting.
 */
public final class ResourceIds {

    /**
     * A static nested class, so its fields are read as ResourceIds.StringIds.name with no instance
     * of either class. Code elsewhere refers to these members by name, so renaming or moving one
     * breaks those references at compile time.
     */
    public static final class StringIds {
        /**
         * None of these fields is final, so none is a compile-time constant. A reference to one is
         * read when the code runs rather than copied into the caller, and no field here can be
         * used as a switch case label. Any code can also assign a new value to any of them.
         */
        public static int strA = 2131951616;
        /**
         * strN is 2131951629, which is 13 more than strA at 2131951616. Values under different
         * names are not a simple running count from the first field.
         */
        public static int strN = 2131951629;
        public static int strBw = 2131953441;
        public static int strBx = 2131953499;
        public static int strBy = 2131953701;
        public static int strBz = 2131953755;
        /**
         * Names that differ only in their second letter from C onward step by one. For example,
         * strC is 2131951644, strD is 2131951645 and strE is 2131951646. A new entry placed
         * between two such neighbours would have no free value left, so the whole run would shift.
         */
        public static int strC = 2131951644;
        /**
         * The digit suffixes also follow the one-step pattern across letters. For example, strC0
         * is 2131951696 and strD0 is 2131951697. Within one letter, the gap between consecutive
         * digits is 52, as in strC0 at 2131951696 and strC1 at 2131951748.
         */
        public static int strC0 = 2131951696;
        /**
         * Three-character suffixes such as 00 sit far above their two-character neighbours. For
         * example, strC00 is 2131955294 while strC0 is 2131951696, a gap of 3598. Names that look
         * alike do not imply nearby values.
         */
        public static int strC00 = 2131955294;
        public static int strC1 = 2131951748;
        public static int strC10 = 2131955346;
        public static int strC2 = 2131951800;
        public static int strC20 = 2131955400;
        public static int strC3 = 2131951852;
        public static int strC30 = 2131955452;
        public static int strC4 = 2131951904;
        public static int strC40 = 2131955504;
        public static int strC5 = 2131951956;
        public static int strC50 = 2131955558;
        public static int strC6 = 2131952008;
        public static int strC7 = 2131952060;
        public static int strC8 = 2131952112;
        public static int strC9 = 2131952164;
        /**
         * Upper-case suffixes carry much larger values than lower-case ones under the same leading
         * letter. For example, strCA is 2131953808 and strCa is 2131952216. Sorting by value
         * therefore gives a different order from sorting by name.
         */
        public static int strCA = 2131953808;
        public static int strCB = 2131953865;
        public static int strCC = 2131953917;
        public static int strCD = 2131953969;
        public static int strCE = 2131954021;
        public static int strCF = 2131954073;
        public static int strCG = 2131954126;
        public static int strCH = 2131954178;
        public static int strCI = 2131954230;
        public static int strCJ = 2131954283;
        /**
         * Gaps between adjacent upper-case suffixes are not uniform. strCK at 2131954351 is 68
         * above strCJ at 2131954283, and strCL at 2131954425 is 74 above strCK. Arithmetic on one
         * field cannot be used to reach another.
         */
        public static int strCK = 2131954351;
        public static int strCL = 2131954425;
        public static int strCM = 2131954539;
        public static int strCN = 2131954591;
        public static int strCO = 2131954645;
        public static int strCP = 2131954705;
        public static int strCQ = 2131954757;
        public static int strCR = 2131954809;
        public static int strCS = 2131954861;
        public static int strCT = 2131954913;
        public static int strCU = 2131954966;
        public static int strCV = 2131955018;
        public static int strCW = 2131955074;
        public static int strCX = 2131955130;
        public static int strCY = 2131955186;
        public static int strCZ = 2131955241;
        public static int strCa = 2131952216;
        public static int strCb = 2131952268;
        public static int strCc = 2131952320;
        public static int strCd = 2131952372;
        public static int strCe = 2131952452;
        public static int strCf = 2131952504;
        public static int strCg = 2131952556;
        public static int strCh = 2131952608;
        public static int strCi = 2131952660;
        public static int strCj = 2131952712;
        public static int strCk = 2131952764;
        public static int strCl = 2131952818;
        public static int strCm = 2131952885;
        public static int strCn = 2131952937;
        public static int strCo = 2131952989;
        public static int strCp = 2131953041;
        public static int strCq = 2131953103;
        public static int strCr = 2131953175;
        public static int strCs = 2131953230;
        public static int strCt = 2131953281;
        public static int strCu = 2131953334;
        public static int strCv = 2131953387;
        /**
         * strCw at 2131953442 is exactly one more than strBw at 2131953441. The one-step pattern
         * holds across letter groups even when the fields are far apart in this listing.
         */
        public static int strCw = 2131953442;
        public static int strCx = 2131953500;
        /**
         * strCy is 2131953703, two above strBy at 2131953701, while strCx at 2131953500 is only
         * one above strBx at 2131953499. The step between letters is not always one, so each value
         * must be taken as written.
         */
        public static int strCy = 2131953703;
        public static int strCz = 2131953756;
        public static int strD = 2131951645;
        public static int strD0 = 2131951697;
        public static int strD00 = 2131955295;
        public static int strD1 = 2131951749;
        public static int strD10 = 2131955347;
        public static int strD2 = 2131951801;
        public static int strD20 = 2131955401;
        public static int strD3 = 2131951853;
        public static int strD30 = 2131955453;
        public static int strD4 = 2131951905;
        public static int strD40 = 2131955505;
        public static int strD5 = 2131951957;
        public static int strD50 = 2131955559;
        public static int strD6 = 2131952009;
        public static int strD7 = 2131952061;
        public static int strD8 = 2131952113;
        public static int strD9 = 2131952165;
        public static int strDA = 2131953809;
        public static int strDB = 2131953866;
        public static int strDC = 2131953918;
        public static int strDD = 2131953970;
        public static int strDE = 2131954022;
        public static int strDF = 2131954074;
        public static int strDG = 2131954127;
        public static int strDH = 2131954179;
        public static int strDI = 2131954231;
        public static int strDJ = 2131954284;
        public static int strDK = 2131954352;
        public static int strDL = 2131954426;
        public static int strDM = 2131954540;
        public static int strDN = 2131954592;
        public static int strDO = 2131954646;
        public static int strDP = 2131954706;
        public static int strDQ = 2131954758;
        public static int strDR = 2131954810;
        public static int strDS = 2131954862;
        public static int strDT = 2131954914;
        public static int strDU = 2131954967;
        public static int strDV = 2131955019;
        public static int strDW = 2131955075;
        public static int strDX = 2131955131;
        public static int strDY = 2131955187;
        public static int strDZ = 2131955242;
        public static int strDa = 2131952217;
        public static int strDb = 2131952269;
        public static int strDc = 2131952321;
        public static int strDd = 2131952373;
        public static int strDe = 2131952453;
        public static int strDf = 2131952505;
        public static int strDg = 2131952557;
        public static int strDh = 2131952609;
        public static int strDi = 2131952661;
        public static int strDj = 2131952713;
        public static int strDk = 2131952765;
        public static int strDl = 2131952819;
        public static int strDm = 2131952886;
        public static int strDn = 2131952938;
        public static int strDo = 2131952990;
        public static int strDp = 2131953042;
        public static int strDq = 2131953104;
        public static int strDr = 2131953176;
        public static int strDs = 2131953231;
        public static int strDt = 2131953282;
        public static int strDu = 2131953335;
        public static int strDv = 2131953388;
        public static int strDw = 2131953443;
        public static int strDx = 2131953501;
        public static int strDy = 2131953704;
        public static int strDz = 2131953757;
        public static int strE = 2131951646;
        public static int strE0 = 2131951698;
        public static int strE00 = 2131955296;
        public static int strE1 = 2131951750;
        public static int strE10 = 2131955348;
        public static int strE2 = 2131951802;
        public static int strE20 = 2131955402;
        public static int strE3 = 2131951854;
        public static int strE30 = 2131955454;
        public static int strE4 = 2131951906;
        public static int strE40 = 2131955506;
        public static int strE5 = 2131951958;
        public static int strE50 = 2131955560;
        public static int strE6 = 2131952010;
        public static int strE7 = 2131952062;
        public static int strE8 = 2131952114;
        public static int strE9 = 2131952166;
        public static int strEA = 2131953810;
        public static int strEB = 2131953867;
        public static int strEC = 2131953919;
        public static int strED = 2131953971;
        public static int strEE = 2131954023;
        public static int strEF = 2131954075;
        public static int strEG = 2131954128;
        public static int strEH = 2131954180;
        public static int strEI = 2131954232;
        public static int strEJ = 2131954285;
        public static int strEK = 2131954353;
        public static int strEL = 2131954427;
        public static int strEM = 2131954541;
        public static int strEN = 2131954593;
        public static int strEO = 2131954647;
        public static int strEP = 2131954707;
        public static int strEQ = 2131954759;
        public static int strER = 2131954811;
        public static int strES = 2131954863;
        public static int strET = 2131954915;
        public static int strEU = 2131954968;
        public static int strEV = 2131955020;
        public static int strEW = 2131955076;
        public static int strEX = 2131955132;
        public static int strEY = 2131955188;
        public static int strEZ = 2131955243;
        public static int strEa = 2131952218;
        public static int strEb = 2131952270;
        public static int strEc = 2131952322;
        public static int strEd = 2131952374;
        public static int strEe = 2131952454;
        public static int strEf = 2131952506;
        public static int strEg = 2131952558;
        public static int strEh = 2131952610;
        public static int strEi = 2131952662;
        public static int strEj = 2131952714;
        public static int strEk = 2131952766;
        public static int strEl = 2131952820;
        public static int strEm = 2131952887;
        public static int strEn = 2131952939;
        public static int strEo = 2131952991;
        public static int strEp = 2131953043;
        public static int strEq = 2131953105;
        public static int strEr = 2131953177;
        public static int strEs = 2131953232;
        public static int strEt = 2131953283;
        public static int strEu = 2131953336;
        public static int strEv = 2131953389;
        public static int strEw = 2131953444;
        public static int strEx = 2131953502;
        public static int strEy = 2131953705;
        public static int strEz = 2131953758;
        public static int strF = 2131951647;
        public static int strF0 = 2131951699;
        public static int strF00 = 2131955297;
        public static int strF1 = 2131951751;
        public static int strF10 = 2131955349;
        public static int strF2 = 2131951803;
        public static int strF20 = 2131955403;
        public static int strF3 = 2131951855;
        public static int strF30 = 2131955455;
        public static int strF4 = 2131951907;
        public static int strF40 = 2131955507;
        public static int strF5 = 2131951959;
        public static int strF50 = 2131955561;
        public static int strF6 = 2131952011;
        public static int strF7 = 2131952063;
        public static int strF8 = 2131952115;
        public static int strF9 = 2131952167;
        public static int strFA = 2131953811;
        public static int strFB = 2131953868;
        public static int strFC = 2131953920;
        public static int strFD = 2131953972;
        public static int strFE = 2131954024;
        public static int strFF = 2131954076;
        public static int strFG = 2131954129;
        public static int strFH = 2131954181;
        public static int strFI = 2131954233;
        public static int strFJ = 2131954286;
        public static int strFK = 2131954354;
        public static int strFL = 2131954428;
        public static int strFM = 2131954542;
        public static int strFN = 2131954594;
        public static int strFO = 2131954648;
        public static int strFP = 2131954708;
        public static int strFQ = 2131954760;
        public static int strFR = 2131954812;
        public static int strFS = 2131954864;
        public static int strFT = 2131954916;
        public static int strFU = 2131954969;
        public static int strFV = 2131955021;
        public static int strFW = 2131955077;
        public static int strFX = 2131955133;
        public static int strFY = 2131955189;
        public static int strFZ = 2131955244;
        public static int strFa = 2131952219;
        public static int strFb = 2131952271;
        public static int strFc = 2131952323;
        public static int strFd = 2131952375;
        public static int strFe = 2131952455;
        public static int strFf = 2131952507;
        public static int strFg = 2131952559;
        public static int strFh = 2131952611;
        public static int strFi = 2131952663;
        public static int strFj = 2131952715;
        public static int strFk = 2131952767;
        public static int strFl = 2131952821;
        public static int strFm = 2131952888;
        public static int strFn = 2131952940;
        public static int strFo = 2131952992;
        public static int strFp = 2131953044;
        public static int strFq = 2131953106;
        public static int strFr = 2131953178;
        public static int strFs = 2131953233;
        public static int strFt = 2131953284;
        public static int strFu = 2131953337;
        public static int strFv = 2131953390;
        public static int strFw = 2131953445;
        public static int strFx = 2131953503;
        public static int strFy = 2131953706;
        public static int strFz = 2131953759;
        public static int strG = 2131951648;
        public static int strG0 = 2131951700;
        public static int strG00 = 2131955298;
        public static int strG1 = 2131951752;
        public static int strG10 = 2131955350;
        public static int strG2 = 2131951804;
        public static int strG20 = 2131955404;
        public static int strG3 = 2131951856;
        public static int strG30 = 2131955456;
        public static int strG4 = 2131951908;
        public static int strG40 = 2131955508;
        public static int strG5 = 2131951960;
        public static int strG50 = 2131955562;
        public static int strG6 = 2131952012;
        public static int strG7 = 2131952064;
        public static int strG8 = 2131952116;
        public static int strG9 = 2131952168;
        public static int strGA = 2131953812;
        public static int strGB = 2131953869;
        public static int strGC = 2131953921;
        public static int strGD = 2131953973;
        public static int strGE = 2131954025;
        public static int strGF = 2131954077;
        public static int strGG = 2131954130;
        public static int strGH = 2131954182;
        public static int strGI = 2131954234;
        public static int strGJ = 2131954287;
        public static int strGK = 2131954355;
        public static int strGL = 2131954429;
        public static int strGM = 2131954543;
        public static int strGN = 2131954595;
        public static int strGO = 2131954649;
        public static int strGP = 2131954709;
        public static int strGQ = 2131954761;
        public static int strGR = 2131954813;
        public static int strGS = 2131954865;
        public static int strGT = 2131954917;
        public static int strGU = 2131954970;
        public static int strGV = 2131955022;
        public static int strGW = 2131955078;
        public static int strGX = 2131955134;
        public static int strGY = 2131955190;
        public static int strGZ = 2131955245;
        public static int strGa = 2131952220;
        public static int strGb = 2131952272;
        public static int strGc = 2131952324;
        public static int strGd = 2131952376;
        public static int strGe = 2131952456;
        public static int strGf = 2131952508;
        public static int strGg = 2131952560;
        public static int strGh = 2131952612;
        public static int strGi = 2131952664;
        public static int strGj = 2131952716;
        public static int strGk = 2131952768;
        public static int strGl = 2131952822;
        public static int strGm = 2131952889;
        public static int strGn = 2131952941;
        public static int strGo = 2131952993;
        public static int strGp = 2131953045;
        /**
         * strGq is 2131953108, a step of 3 from strFq at 2131953106, where its neighbours step by
         * 1. This confirms that the values cannot be computed from the names.
         */
        public static int strGq = 2131953108;
        public static int strGr = 2131953179;
        public static int strGs = 2131953234;
        public static int strGt = 2131953285;
        public static int strGu = 2131953338;
        public static int strGv = 2131953391;
        public static int strGw = 2131953446;
        public static int strGx = 2131953504;
        public static int strGy = 2131953707;
        public static int strGz = 2131953760;
        public static int strH = 2131951649;
        public static int strH0 = 2131951701;
        public static int strH00 = 2131955299;
        public static int strH1 = 2131951753;
        public static int strH10 = 2131955351;
        public static int strH2 = 2131951805;
        public static int strH20 = 2131955405;
        public static int strH3 = 2131951857;
        public static int strH30 = 2131955457;
        public static int strH4 = 2131951909;
        public static int strH40 = 2131955509;
        public static int strH5 = 2131951961;
        public static int strH50 = 2131955563;
        public static int strH6 = 2131952013;
        public static int strH7 = 2131952065;
        public static int strH8 = 2131952117;
        public static int strH9 = 2131952169;
        public static int strHA = 2131953813;
        public static int strHB = 2131953870;
        public static int strHC = 2131953922;
        public static int strHD = 2131953974;
        public static int strHE = 2131954026;
        public static int strHF = 2131954078;
        public static int strHG = 2131954131;
        public static int strHH = 2131954183;
        public static int strHI = 2131954235;
        public static int strHJ = 2131954288;
        public static int strHK = 2131954356;
        public static int strHL = 2131954430;
        public static int strHM = 2131954544;
        public static int strHN = 2131954596;
        public static int strHO = 2131954650;
        public static int strHP = 2131954710;
        public static int strHQ = 2131954762;
        public static int strHR = 2131954814;
        public static int strHS = 2131954866;
        public static int strHT = 2131954918;
        public static int strHU = 2131954971;
        public static int strHV = 2131955023;
        /**
         * strHW is 2131955080, a step of 3 from strGW at 2131955078. Most neighbouring rows step
         * by one here, so the step cannot be inferred from the neighbours.
         */
        public static int strHW = 2131955080;
        public static int strHX = 2131955135;
        public static int strHY = 2131955191;
        public static int strHZ = 2131955246;
        public static int strHa = 2131952221;
        public static int strHb = 2131952273;
        public static int strHc = 2131952325;
        public static int strHd = 2131952377;
        public static int strHe = 2131952457;
        public static int strHf = 2131952509;
        public static int strHg = 2131952561;
        public static int strHh = 2131952613;
        public static int strHi = 2131952665;
        public static int strHj = 2131952717;
        public static int strHk = 2131952769;
        public static int strHl = 2131952824;
        public static int strHm = 2131952890;
        public static int strHn = 2131952942;
        public static int strHo = 2131952994;
        public static int strHp = 2131953046;
        public static int strHq = 2131953109;
        public static int strHr = 2131953180;
        public static int strHs = 2131953235;
        public static int strHt = 2131953286;
        public static int strHu = 2131953339;
        public static int strHv = 2131953392;
        public static int strHw = 2131953447;
        public static int strHx = 2131953505;
        public static int strHy = 2131953708;
        public static int strHz = 2131953761;
        public static int strI = 2131951650;
        public static int strI0 = 2131951702;
        public static int strI00 = 2131955300;
        public static int strI1 = 2131951754;
        public static int strI10 = 2131955352;
        public static int strI2 = 2131951806;
        public static int strI20 = 2131955406;
        public static int strI3 = 2131951858;
        public static int strI30 = 2131955458;
        public static int strI4 = 2131951910;
        public static int strI40 = 2131955510;
        public static int strI5 = 2131951962;
        public static int strI50 = 2131955564;
        public static int strI6 = 2131952014;
        public static int strI7 = 2131952066;
        public static int strI8 = 2131952118;
        public static int strI9 = 2131952170;
        public static int strIA = 2131953814;
        public static int strIB = 2131953871;
        public static int strIC = 2131953923;
        public static int strID = 2131953975;
        public static int strIE = 2131954027;
        public static int strIF = 2131954079;
        public static int strIG = 2131954132;
        public static int strIH = 2131954184;
        public static int strII = 2131954236;
        public static int strIJ = 2131954289;
        public static int strIK = 2131954357;
        public static int strIL = 2131954431;
        public static int strIM = 2131954545;
        public static int strIN = 2131954597;
        public static int strIO = 2131954651;
        public static int strIP = 2131954711;
        public static int strIQ = 2131954763;
        public static int strIR = 2131954815;
        public static int strIS = 2131954867;
        public static int strIT = 2131954919;
        public static int strIU = 2131954972;
        public static int strIV = 2131955024;
        public static int strIW = 2131955081;
        public static int strIX = 2131955136;
        public static int strIY = 2131955192;
        public static int strIZ = 2131955247;
        public static int strIa = 2131952222;
        public static int strIb = 2131952274;
        public static int strIc = 2131952326;
        public static int strId = 2131952378;
        public static int strIe = 2131952458;
        public static int strIf = 2131952510;
        public static int strIg = 2131952562;
        public static int strIh = 2131952614;
        public static int strIi = 2131952666;
        public static int strIj = 2131952718;
        public static int strIk = 2131952770;
        public static int strIl = 2131952825;
        public static int strIm = 2131952891;
        public static int strIn = 2131952943;
        public static int strIo = 2131952995;
        public static int strIp = 2131953047;
        public static int strIq = 2131953110;
        public static int strIr = 2131953181;
        public static int strIs = 2131953236;
        public static int strIt = 2131953287;
        public static int strIu = 2131953340;
        public static int strIv = 2131953393;
        public static int strIw = 2131953448;
        public static int strIx = 2131953506;
        public static int strIy = 2131953709;
        public static int strIz = 2131953762;
        public static int strJ = 2131951651;
        public static int strJ0 = 2131951703;
        public static int strJ00 = 2131955301;
        public static int strJ1 = 2131951755;
        public static int strJ10 = 2131955353;
        public static int strJ2 = 2131951807;
        public static int strJ20 = 2131955407;
        public static int strJ3 = 2131951859;
        public static int strJ30 = 2131955459;
        public static int strJ4 = 2131951911;
        public static int strJ40 = 2131955511;
        public static int strJ5 = 2131951963;
        public static int strJ50 = 2131955565;
        public static int strJ6 = 2131952015;
        public static int strJ7 = 2131952067;
        public static int strJ8 = 2131952119;
        public static int strJ9 = 2131952171;
        public static int strJA = 2131953815;
        public static int strJB = 2131953872;
        public static int strJC = 2131953924;
        public static int strJD = 2131953976;
        public static int strJE = 2131954028;
        public static int strJF = 2131954080;
        public static int strJG = 2131954133;
        public static int strJH = 2131954185;
        public static int strJI = 2131954237;
        public static int strJJ = 2131954290;
        public static int strJK = 2131954358;
        public static int strJL = 2131954432;
        public static int strJM = 2131954546;
        public static int strJN = 2131954598;
        public static int strJO = 2131954652;
        public static int strJP = 2131954712;
        public static int strJQ = 2131954764;
        public static int strJR = 2131954816;
        public static int strJS = 2131954868;
        public static int strJT = 2131954920;
        public static int strJU = 2131954973;
        public static int strJV = 2131955025;
        public static int strJW = 2131955082;
        public static int strJX = 2131955137;
        public static int strJY = 2131955193;
        public static int strJZ = 2131955248;
        public static int strJa = 2131952223;
        public static int strJb = 2131952275;
        public static int strJc = 2131952327;
        public static int strJd = 2131952379;
        public static int strJe = 2131952459;
        public static int strJf = 2131952511;
        public static int strJg = 2131952563;
        public static int strJh = 2131952615;
        public static int strJi = 2131952667;
        public static int strJj = 2131952719;
        public static int strJk = 2131952771;
        public static int strJl = 2131952826;
        public static int strJm = 2131952892;
        public static int strJn = 2131952944;
        public static int strJo = 2131952996;
        public static int strJp = 2131953048;
        public static int strJq = 2131953111;
        public static int strJr = 2131953182;
        public static int strJs = 2131953237;
        public static int strJt = 2131953288;
        public static int strJu = 2131953341;
        public static int strJv = 2131953394;
        public static int strJw = 2131953449;
        public static int strJx = 2131953507;
        public static int strJy = 2131953710;
        public static int strJz = 2131953763;
        public static int strK = 2131951652;
        public static int strK0 = 2131951704;
        public static int strK00 = 2131955302;
        public static int strK1 = 2131951756;
        public static int strK10 = 2131955354;
        public static int strK2 = 2131951808;
        public static int strK20 = 2131955408;
        public static int strK3 = 2131951860;
        public static int strK30 = 2131955460;
        public static int strK4 = 2131951912;
        public static int strK40 = 2131955512;
        public static int strK5 = 2131951964;
        public static int strK50 = 2131955566;
        public static int strK6 = 2131952016;
        public static int strK7 = 2131952068;
        public static int strK8 = 2131952120;
        public static int strK9 = 2131952172;
        public static int strKA = 2131953816;
        public static int strKB = 2131953873;
        public static int strKC = 2131953925;
        public static int strKD = 2131953977;
        public static int strKE = 2131954029;
        public static int strKF = 2131954081;
        public static int strKG = 2131954134;
        public static int strKH = 2131954186;
        public static int strKI = 2131954238;
        public static int strKJ = 2131954291;
        public static int strKK = 2131954359;
        public static int strKL = 2131954433;
        public static int strKM = 2131954547;
        public static int strKN = 2131954599;
        public static int strKO = 2131954653;
        public static int strKP = 2131954713;
        public static int strKQ = 2131954765;
        public static int strKR = 2131954817;
        public static int strKS = 2131954869;
        public static int strKT = 2131954921;
        public static int strKU = 2131954974;
        public static int strKV = 2131955026;
        /**
         * strKW is 2131955084, a step of 2 from strJW at 2131955082. Any code that derives one of
         * these values from another would return the wrong number here.
         */
        public static int strKW = 2131955084;
        public static int strKX = 2131955138;
        public static int strKY = 2131955194;
        public static int strKZ = 2131955249;
        public static int strKa = 2131952224;
        public static int strKb = 2131952276;
        public static int strKc = 2131952328;
        public static int strKd = 2131952380;
        public static int strKe = 2131952460;
        public static int strKf = 2131952512;
        public static int strKg = 2131952564;
        public static int strKh = 2131952616;
        public static int strKi = 2131952668;
        public static int strKj = 2131952720;
        public static int strKk = 2131952772;
        public static int strKl = 2131952827;
        /**
         * strKm at 2131952893 is the last field, and the listing ends partway through the K group.
         * Code that walks these names must not assume that every letter-and-suffix combination
         * exists.
         */
        public static int strKm = 2131952893;
    }
}
