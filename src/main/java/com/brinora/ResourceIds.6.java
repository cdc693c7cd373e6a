package com.brinora;

// Generated resource identifier tables, one nested class per resource type; each field is named after its id value.
public final class ResourceIds {

    /**
     * Each value is a packed 32-bit Android resource id in the form 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. Every field name repeats that id in hex, so name and value
     * must always agree.
     */
    public static final class Ids {
        /**
         * Worked example: 0x7f0a0004 = 0x7f * 2^24 + 0x0a * 2^16 + 4 = 2130706432 + 655360 + 4 =
         * 2131361796. This is the value stored here.
         */
        public static int id7f0a0004 = 2131361796;
        public static int id7f0a0026 = 2131361830;
        public static int id7f0a0027 = 2131361831;
        public static int id7f0a002a = 2131361834;
        public static int id7f0a004c = 2131361868;
        public static int id7f0a00b0 = 2131361968;
        public static int id7f0a00b1 = 2131361969;
        public static int id7f0a00b4 = 2131361972;
        public static int id7f0a00b5 = 2131361973;
        /**
         * The fields are not sorted by entry index. A field's position in the class has no
         * meaning, because lookups go through the field name or its value.
         */
        public static int id7f0a0018 = 2131361816;
        public static int id7f0a00ee = 2131362030;
        public static int id7f0a00ef = 2131362031;
        public static int id7f0a00f0 = 2131362032;
        public static int id7f0a00f1 = 2131362033;
        public static int id7f0a0134 = 2131362100;
        public static int id7f0a0137 = 2131362103;
        public static int id7f0a0138 = 2131362104;
        public static int id7f0a0139 = 2131362105;
        public static int id7f0a017b = 2131362171;
        public static int id7f0a017c = 2131362172;
        public static int id7f0a017d = 2131362173;
        public static int id7f0a017e = 2131362174;
        public static int id7f0a01d5 = 2131362261;
        public static int id7f0a01d7 = 2131362263;
        public static int id7f0a01d8 = 2131362264;
        public static int id7f0a01d9 = 2131362265;
        public static int id7f0a0219 = 2131362329;
        public static int id7f0a021a = 2131362330;
        public static int id7f0a021b = 2131362331;
        public static int id7f0a021c = 2131362332;
        public static int id7f0a024d = 2131362381;
        public static int id7f0a024e = 2131362382;
        public static int id7f0a024f = 2131362383;
        public static int id7f0a0250 = 2131362384;
        public static int id7f0a0281 = 2131362433;
        public static int id7f0a0282 = 2131362434;
        public static int id7f0a0283 = 2131362435;
        public static int id7f0a0284 = 2131362436;
        public static int id7f0a02b6 = 2131362486;
        public static int id7f0a02b7 = 2131362487;
        public static int id7f0a02b8 = 2131362488;
        public static int id7f0a02b9 = 2131362489;
        public static int id7f0a02ea = 2131362538;
        public static int id7f0a02eb = 2131362539;
        public static int id7f0a02ec = 2131362540;
        public static int id7f0a02ed = 2131362541;
        public static int id7f0a02ee = 2131362542;
        public static int id7f0a031e = 2131362590;
        public static int id7f0a031f = 2131362591;
        public static int id7f0a0320 = 2131362592;
        public static int id7f0a0321 = 2131362593;
        public static int id7f0a0322 = 2131362594;
        public static int id7f0a035e = 2131362654;
        public static int id7f0a035f = 2131362655;
        public static int id7f0a0362 = 2131362658;
        public static int id7f0a0363 = 2131362659;
        public static int id7f0a0364 = 2131362660;
        public static int id7f0a0447 = 2131362887;
        public static int id7f0a0448 = 2131362888;
        public static int id7f0a0449 = 2131362889;
        public static int id7f0a044a = 2131362890;
        public static int id7f0a044c = 2131362892;
        public static int id7f0a0495 = 2131362965;
        public static int id7f0a0496 = 2131362966;
        public static int id7f0a0497 = 2131362967;
        public static int id7f0a0498 = 2131362968;
        public static int id7f0a0499 = 2131362969;
        public static int id7f0a04cd = 2131363021;
        public static int id7f0a04ce = 2131363022;
        public static int id7f0a04cf = 2131363023;
        public static int id7f0a04d0 = 2131363024;
        public static int id7f0a04d1 = 2131363025;
        public static int id7f0a0505 = 2131363077;
        public static int id7f0a0506 = 2131363078;
        public static int id7f0a0507 = 2131363079;
        public static int id7f0a0508 = 2131363080;
        public static int id7f0a0509 = 2131363081;
        public static int id7f0a0548 = 2131363144;
        public static int id7f0a0549 = 2131363145;
        public static int id7f0a054a = 2131363146;
        public static int id7f0a054b = 2131363147;
        public static int id7f0a054c = 2131363148;
        public static int id7f0a057c = 2131363196;
        public static int id7f0a057d = 2131363197;
        public static int id7f0a057e = 2131363198;
        public static int id7f0a057f = 2131363199;
        public static int id7f0a0580 = 2131363200;
        public static int id7f0a05bf = 2131363263;
        public static int id7f0a05c0 = 2131363264;
        public static int id7f0a05c1 = 2131363265;
        public static int id7f0a05c2 = 2131363266;
        public static int id7f0a05c3 = 2131363267;
        public static int id7f0a05f5 = 2131363317;
        public static int id7f0a05f6 = 2131363318;
        public static int id7f0a05f7 = 2131363319;
        public static int id7f0a05f8 = 2131363320;
        public static int id7f0a05f9 = 2131363321;
        /**
         * Entry indices in this table have gaps. An index that is not listed has no field, and
         * nothing here fills in the missing numbers.
         */
        public static int id7f0a064b = 2131363403;
        public static int id7f0a0665 = 2131363429;
        public static int id7f0a0666 = 2131363430;
        public static int id7f0a0667 = 2131363431;
        public static int id7f0a0668 = 2131363432;
        public static int id7f0a06ef = 2131363567;
        public static int id7f0a06f0 = 2131363568;
        public static int id7f0a06f1 = 2131363569;
        public static int id7f0a06f2 = 2131363570;
        public static int id7f0a06f3 = 2131363571;
        public static int id7f0a0730 = 2131363632;
        public static int id7f0a0732 = 2131363634;
        public static int id7f0a0733 = 2131363635;
        public static int id7f0a0734 = 2131363636;
        public static int id7f0a0735 = 2131363637;
        public static int id7f0a076e = 2131363694;
        public static int id7f0a076f = 2131363695;
        public static int id7f0a0770 = 2131363696;
        public static int id7f0a0771 = 2131363697;
        public static int id7f0a0772 = 2131363698;
        public static int id7f0a07aa = 2131363754;
        public static int id7f0a07ab = 2131363755;
        public static int id7f0a07ac = 2131363756;
        public static int id7f0a07ad = 2131363757;
        public static int id7f0a07ae = 2131363758;
        public static int id7f0a07de = 2131363806;
        public static int id7f0a07df = 2131363807;
        public static int id7f0a07e0 = 2131363808;
        public static int id7f0a07e1 = 2131363809;
        public static int id7f0a07e2 = 2131363810;
        public static int id7f0a0812 = 2131363858;
        public static int id7f0a0813 = 2131363859;
        public static int id7f0a0814 = 2131363860;
        public static int id7f0a0815 = 2131363861;
        public static int id7f0a0817 = 2131363863;
        public static int id7f0a084e = 2131363918;
        public static int id7f0a0853 = 2131363923;
        public static int id7f0a0854 = 2131363924;
        public static int id7f0a0855 = 2131363925;
        public static int id7f0a0856 = 2131363926;
        public static int id7f0a08a6 = 2131364006;
        public static int id7f0a08ad = 2131364013;
        public static int id7f0a08ae = 2131364014;
        public static int id7f0a08af = 2131364015;
        public static int id7f0a08b0 = 2131364016;
        public static int id7f0a092a = 2131364138;
        public static int id7f0a092b = 2131364139;
        public static int id7f0a092c = 2131364140;
        public static int id7f0a092d = 2131364141;
        public static int id7f0a092e = 2131364142;
        public static int id7f0a0973 = 2131364211;
        public static int id7f0a0974 = 2131364212;
        public static int id7f0a0975 = 2131364213;
        public static int id7f0a0976 = 2131364214;
        public static int id7f0a0977 = 2131364215;
        public static int id7f0a09a7 = 2131364263;
        public static int id7f0a09a8 = 2131364264;
        public static int id7f0a09a9 = 2131364265;
        public static int id7f0a09aa = 2131364266;
        public static int id7f0a09ab = 2131364267;
        public static int id7f0a09db = 2131364315;
        public static int id7f0a09dc = 2131364316;
        public static int id7f0a09dd = 2131364317;
        public static int id7f0a09de = 2131364318;
        public static int id7f0a09df = 2131364319;
        public static int id7f0a0a14 = 2131364372;
        public static int id7f0a0a15 = 2131364373;
        public static int id7f0a0a16 = 2131364374;
        public static int id7f0a0a17 = 2131364375;
        public static int id7f0a0a18 = 2131364376;
        public static int id7f0a0a47 = 2131364423;
        public static int id7f0a0a48 = 2131364424;
        public static int id7f0a0a49 = 2131364425;
        public static int id7f0a0a4a = 2131364426;
        public static int id7f0a0a4b = 2131364427;
        public static int id7f0a0a7c = 2131364476;
        public static int id7f0a0a7d = 2131364477;
        public static int id7f0a0a7e = 2131364478;
        public static int id7f0a0a7f = 2131364479;
        public static int id7f0a0a80 = 2131364480;
        public static int id7f0a0ab0 = 2131364528;
        public static int id7f0a0ab1 = 2131364529;
        public static int id7f0a0ab2 = 2131364530;
        public static int id7f0a0ab3 = 2131364531;
        public static int id7f0a0ab4 = 2131364532;
        public static int id7f0a0ae4 = 2131364580;
        public static int id7f0a0ae5 = 2131364581;
        public static int id7f0a0ae6 = 2131364582;
        public static int id7f0a0ae7 = 2131364583;
        public static int id7f0a0ae8 = 2131364584;
        public static int id7f0a0b18 = 2131364632;
        public static int id7f0a0b19 = 2131364633;
        public static int id7f0a0b1a = 2131364634;
        public static int id7f0a0b1b = 2131364635;
        public static int id7f0a0b1c = 2131364636;
        public static int id7f0a0b55 = 2131364693;
        public static int id7f0a0b56 = 2131364694;
        public static int id7f0a0b57 = 2131364695;
        public static int id7f0a0b58 = 2131364696;
        public static int id7f0a0b5a = 2131364698;
    }

    /**
     * Type byte 0x0d: every value in this class lies between 0x7f0d0000 and 0x7f0dffff. Example:
     * 0x7f0d001c = 2130706432 + 13 * 65536 + 28 = 2131558428.
     */
    public static final class LayoutIds {
        /**
         * These fields are public static but not final, so they are not compile-time constants.
         * Java does not allow them as switch case labels or annotation arguments, and any code can
         * reassign them at run time.
         */
        public static int layout7f0d001c = 2131558428;
        public static int layout7f0d001d = 2131558429;
        public static int layout7f0d001e = 2131558430;
        public static int layout7f0d001f = 2131558431;
        public static int layout7f0d0020 = 2131558432;
        public static int layout7f0d0021 = 2131558433;
        public static int layout7f0d0022 = 2131558434;
        public static int layout7f0d0023 = 2131558435;
        public static int layout7f0d0024 = 2131558436;
        public static int layout7f0d0025 = 2131558437;
        public static int layout7f0d0026 = 2131558438;
        public static int layout7f0d0027 = 2131558439;
        public static int layout7f0d0028 = 2131558440;
        public static int layout7f0d0029 = 2131558441;
        public static int layout7f0d002a = 2131558442;
        public static int layout7f0d002b = 2131558443;
        public static int layout7f0d002c = 2131558444;
        public static int layout7f0d002d = 2131558445;
        public static int layout7f0d002e = 2131558446;
        public static int layout7f0d002f = 2131558447;
        public static int layout7f0d0030 = 2131558448;
        public static int layout7f0d0031 = 2131558449;
        public static int layout7f0d0032 = 2131558450;
        public static int layout7f0d0033 = 2131558451;
        public static int layout7f0d0034 = 2131558452;
        public static int layout7f0d0035 = 2131558453;
        public static int layout7f0d0036 = 2131558454;
        public static int layout7f0d0037 = 2131558455;
        public static int layout7f0d0038 = 2131558456;
        /**
         * 0x7f0d0039 is absent between 003a and its neighbours. Code must not infer an id by
         * adding or subtracting entry indices; always use the named field.
         */
        public static int layout7f0d003a = 2131558458;
        public static int layout7f0d003d = 2131558461;
        public static int layout7f0d003e = 2131558462;
        public static int layout7f0d003f = 2131558463;
        public static int layout7f0d0040 = 2131558464;
        public static int layout7f0d0041 = 2131558465;
        public static int layout7f0d0042 = 2131558466;
        public static int layout7f0d0043 = 2131558467;
        public static int layout7f0d0044 = 2131558468;
        public static int layout7f0d0045 = 2131558469;
        public static int layout7f0d0046 = 2131558470;
        public static int layout7f0d0047 = 2131558471;
        public static int layout7f0d0048 = 2131558472;
        public static int layout7f0d0049 = 2131558473;
        public static int layout7f0d004a = 2131558474;
        public static int layout7f0d004b = 2131558475;
        public static int layout7f0d004c = 2131558476;
        public static int layout7f0d004d = 2131558477;
        public static int layout7f0d004e = 2131558478;
        public static int layout7f0d004f = 2131558479;
        public static int layout7f0d0050 = 2131558480;
        public static int layout7f0d0051 = 2131558481;
        public static int layout7f0d0052 = 2131558482;
        public static int layout7f0d0053 = 2131558483;
        public static int layout7f0d0054 = 2131558484;
        public static int layout7f0d0055 = 2131558485;
        public static int layout7f0d0056 = 2131558486;
        public static int layout7f0d0057 = 2131558487;
        public static int layout7f0d0058 = 2131558488;
        public static int layout7f0d0059 = 2131558489;
        public static int layout7f0d005a = 2131558490;
        public static int layout7f0d005b = 2131558491;
        public static int layout7f0d005c = 2131558492;
        public static int layout7f0d005d = 2131558493;
        public static int layout7f0d005e = 2131558494;
        public static int layout7f0d0060 = 2131558496;
        public static int layout7f0d0061 = 2131558497;
        public static int layout7f0d0062 = 2131558498;
        public static int layout7f0d0063 = 2131558499;
        public static int layout7f0d0064 = 2131558500;
        public static int layout7f0d0075 = 2131558517;
        public static int layout7f0d0076 = 2131558518;
        public static int layout7f0d0077 = 2131558519;
        public static int layout7f0d0078 = 2131558520;
        public static int layout7f0d0079 = 2131558521;
        public static int layout7f0d007a = 2131558522;
        public static int layout7f0d007b = 2131558523;
        public static int layout7f0d007c = 2131558524;
        public static int layout7f0d007d = 2131558525;
        public static int layout7f0d007e = 2131558526;
        public static int layout7f0d007f = 2131558527;
        public static int layout7f0d0080 = 2131558528;
        public static int layout7f0d0081 = 2131558529;
        public static int layout7f0d0082 = 2131558530;
        public static int layout7f0d0083 = 2131558531;
        public static int layout7f0d0084 = 2131558532;
        public static int layout7f0d0085 = 2131558533;
        public static int layout7f0d0086 = 2131558534;
        public static int layout7f0d0087 = 2131558535;
        public static int layout7f0d0088 = 2131558536;
        public static int layout7f0d0089 = 2131558537;
        public static int layout7f0d008a = 2131558538;
        public static int layout7f0d008b = 2131558539;
        public static int layout7f0d008c = 2131558540;
        public static int layout7f0d008d = 2131558541;
        public static int layout7f0d008e = 2131558542;
        public static int layout7f0d008f = 2131558543;
        public static int layout7f0d0090 = 2131558544;
        public static int layout7f0d0091 = 2131558545;
        public static int layout7f0d0092 = 2131558546;
        public static int layout7f0d0093 = 2131558547;
        public static int layout7f0d0094 = 2131558548;
        public static int layout7f0d0095 = 2131558549;
        public static int layout7f0d0096 = 2131558550;
        public static int layout7f0d0097 = 2131558551;
        public static int layout7f0d0098 = 2131558552;
        public static int layout7f0d0099 = 2131558553;
        public static int layout7f0d009a = 2131558554;
        public static int layout7f0d009b = 2131558555;
        public static int layout7f0d009c = 2131558556;
        public static int layout7f0d009d = 2131558557;
        public static int layout7f0d009e = 2131558558;
        public static int layout7f0d009f = 2131558559;
        public static int layout7f0d00a0 = 2131558560;
        public static int layout7f0d00a1 = 2131558561;
        public static int layout7f0d00a2 = 2131558562;
        public static int layout7f0d00a3 = 2131558563;
        public static int layout7f0d00a4 = 2131558564;
        public static int layout7f0d00a5 = 2131558565;
        public static int layout7f0d00a6 = 2131558566;
        /**
         * The large jump from 00a6 to 00ed is an index gap only. It implies no grouping or
         * ordering of the resources.
         */
        public static int layout7f0d00ed = 2131558637;
        public static int layout7f0d00f0 = 2131558640;
        public static int layout7f0d00f1 = 2131558641;
        public static int layout7f0d00f2 = 2131558642;
        public static int layout7f0d00f3 = 2131558643;
        public static int layout7f0d00f4 = 2131558644;
        public static int layout7f0d00f5 = 2131558645;
        public static int layout7f0d00f6 = 2131558646;
        public static int layout7f0d00f9 = 2131558649;
        public static int layout7f0d00fa = 2131558650;
        public static int layout7f0d00fb = 2131558651;
        public static int layout7f0d00fc = 2131558652;
        public static int layout7f0d0104 = 2131558660;
        public static int layout7f0d011b = 2131558683;
        public static int layout7f0d011c = 2131558684;
        public static int layout7f0d011d = 2131558685;
        public static int layout7f0d011e = 2131558686;
        public static int layout7f0d011f = 2131558687;
        public static int layout7f0d0120 = 2131558688;
        public static int layout7f0d0121 = 2131558689;
        public static int layout7f0d0122 = 2131558690;
        public static int layout7f0d0123 = 2131558691;
        public static int layout7f0d0124 = 2131558692;
        public static int layout7f0d0125 = 2131558693;
        public static int layout7f0d0126 = 2131558694;
        public static int layout7f0d0127 = 2131558695;
        public static int layout7f0d0128 = 2131558696;
        public static int layout7f0d0129 = 2131558697;
        public static int layout7f0d012a = 2131558698;
        public static int layout7f0d012b = 2131558699;
        public static int layout7f0d012c = 2131558700;
        public static int layout7f0d012d = 2131558701;
        public static int layout7f0d012e = 2131558702;
        public static int layout7f0d0134 = 2131558708;
        public static int layout7f0d0135 = 2131558709;
        public static int layout7f0d0136 = 2131558710;
        public static int layout7f0d0137 = 2131558711;
        public static int layout7f0d0138 = 2131558712;
        public static int layout7f0d0139 = 2131558713;
        public static int layout7f0d013a = 2131558714;
        public static int layout7f0d013b = 2131558715;
        public static int layout7f0d014a = 2131558730;
        public static int layout7f0d014b = 2131558731;
        public static int layout7f0d014c = 2131558732;
        public static int layout7f0d016d = 2131558765;
        public static int layout7f0d016e = 2131558766;
        public static int layout7f0d016f = 2131558767;
        public static int layout7f0d0170 = 2131558768;
        public static int layout7f0d0171 = 2131558769;
        public static int layout7f0d0172 = 2131558770;
        public static int layout7f0d0173 = 2131558771;
        public static int layout7f0d0174 = 2131558772;
        public static int layout7f0d0175 = 2131558773;
        public static int layout7f0d0176 = 2131558774;
        public static int layout7f0d0177 = 2131558775;
        public static int layout7f0d0178 = 2131558776;
        public static int layout7f0d0179 = 2131558777;
        public static int layout7f0d017a = 2131558778;
        public static int layout7f0d017b = 2131558779;
        public static int layout7f0d017c = 2131558780;
        public static int layout7f0d017d = 2131558781;
        public static int layout7f0d017e = 2131558782;
        public static int layout7f0d017f = 2131558783;
        public static int layout7f0d018f = 2131558799;
        public static int layout7f0d0190 = 2131558800;
        public static int layout7f0d0191 = 2131558801;
        public static int layout7f0d0192 = 2131558802;
        public static int layout7f0d0193 = 2131558803;
        public static int layout7f0d0194 = 2131558804;
        public static int layout7f0d0195 = 2131558805;
        public static int layout7f0d0196 = 2131558806;
        public static int layout7f0d0197 = 2131558807;
        public static int layout7f0d0198 = 2131558808;
        public static int layout7f0d0199 = 2131558809;
        public static int layout7f0d019a = 2131558810;
        public static int layout7f0d019b = 2131558811;
        public static int layout7f0d019c = 2131558812;
        public static int layout7f0d019d = 2131558813;
        public static int layout7f0d019e = 2131558814;
        public static int layout7f0d019f = 2131558815;
        public static int layout7f0d01a0 = 2131558816;
        public static int layout7f0d01a1 = 2131558817;
        public static int layout7f0d01a2 = 2131558818;
        public static int layout7f0d01a3 = 2131558819;
        public static int layout7f0d01a4 = 2131558820;
        public static int layout7f0d01a5 = 2131558821;
        public static int layout7f0d01a6 = 2131558822;
        public static int layout7f0d01a7 = 2131558823;
        public static int layout7f0d01a8 = 2131558824;
        public static int layout7f0d01a9 = 2131558825;
        public static int layout7f0d01aa = 2131558826;
        public static int layout7f0d01ab = 2131558827;
        public static int layout7f0d01ac = 2131558828;
        public static int layout7f0d01ad = 2131558829;
        public static int layout7f0d01ae = 2131558830;
        public static int layout7f0d01af = 2131558831;
        public static int layout7f0d01b0 = 2131558832;
        public static int layout7f0d01b1 = 2131558833;
        public static int layout7f0d01b2 = 2131558834;
        public static int layout7f0d01b3 = 2131558835;
        public static int layout7f0d01b4 = 2131558836;
        public static int layout7f0d01b5 = 2131558837;
        public static int layout7f0d01b6 = 2131558838;
        public static int layout7f0d01b7 = 2131558839;
        public static int layout7f0d01b8 = 2131558840;
        public static int layout7f0d01b9 = 2131558841;
        public static int layout7f0d01ba = 2131558842;
        public static int layout7f0d01bb = 2131558843;
        public static int layout7f0d01bc = 2131558844;
        public static int layout7f0d01bd = 2131558845;
        public static int layout7f0d01be = 2131558846;
        public static int layout7f0d01bf = 2131558847;
        public static int layout7f0d01c0 = 2131558848;
        public static int layout7f0d01c1 = 2131558849;
        public static int layout7f0d01c2 = 2131558850;
        public static int layout7f0d01c3 = 2131558851;
        public static int layout7f0d01c4 = 2131558852;
        public static int layout7f0d01c5 = 2131558853;
        public static int layout7f0d01c6 = 2131558854;
        public static int layout7f0d01c7 = 2131558855;
        public static int layout7f0d01c8 = 2131558856;
        public static int layout7f0d01ce = 2131558862;
        public static int layout7f0d01cf = 2131558863;
        public static int layout7f0d01d0 = 2131558864;
        public static int layout7f0d01d1 = 2131558865;
        public static int layout7f0d01d2 = 2131558866;
        public static int layout7f0d01d3 = 2131558867;
        public static int layout7f0d01d4 = 2131558868;
        public static int layout7f0d01d5 = 2131558869;
        public static int layout7f0d01d6 = 2131558870;
        public static int layout7f0d01d7 = 2131558871;
        public static int layout7f0d01d8 = 2131558872;
        public static int layout7f0d01d9 = 2131558873;
        public static int layout7f0d01db = 2131558875;
        public static int layout7f0d01dc = 2131558876;
        public static int layout7f0d01de = 2131558878;
        public static int layout7f0d01df = 2131558879;
        public static int layout7f0d01e0 = 2131558880;
        public static int layout7f0d01e1 = 2131558881;
        public static int layout7f0d01e2 = 2131558882;
        public static int layout7f0d01e3 = 2131558883;
        public static int layout7f0d01e4 = 2131558884;
        public static int layout7f0d01e7 = 2131558887;
        public static int layout7f0d01e8 = 2131558888;
        public static int layout7f0d01e9 = 2131558889;
        public static int layout7f0d01ea = 2131558890;
        public static int layout7f0d01eb = 2131558891;
        public static int layout7f0d01ec = 2131558892;
        public static int layout7f0d01ed = 2131558893;
        public static int layout7f0d01ee = 2131558894;
        public static int layout7f0d01ef = 2131558895;
        public static int layout7f0d01f0 = 2131558896;
        public static int layout7f0d01f1 = 2131558897;
        public static int layout7f0d01f2 = 2131558898;
        public static int layout7f0d01f3 = 2131558899;
        public static int layout7f0d01f4 = 2131558900;
        public static int layout7f0d01f5 = 2131558901;
    }

    /**
     * Type byte 0x10, entry 0: 0x7f100000 = 2130706432 + 16 * 65536 = 2131755008.
     */
    public static final class RawIds {
        /**
         * The entry index is zero, so the value equals the type base exactly. Zero is a valid
         * entry index here and must not be treated as a missing or unset id.
         */
        public static int raw7f100000 = 2131755008;
    }

    /**
     * Type byte 0x0f. Example: 0x7f0f0000 = 2130706432 + 15 * 65536 = 2131689472, and entry 0x0009
     * gives 2131689481.
     */
    public static final class MiscIds {
        public static int misc7f0f0000 = 2131689472;
        public static int misc7f0f0001 = 2131689473;
        public static int misc7f0f0007 = 2131689479;
        public static int misc7f0f0008 = 2131689480;
        public static int misc7f0f0009 = 2131689481;
    }

    /**
     * Type byte 0x12: 0x7f120004 = 2130706432 + 18 * 65536 + 4 = 2131886084.
     */
    public static final class MenuIds {
        public static int menu7f120004 = 2131886084;
    }

    /**
     * Type byte 0x13. Example: 0x7f13001a = 2130706432 + 19 * 65536 + 26 = 2131951642.
     */
    public static final class StringIds {
        public static int string7f13001a = 2131951642;
        public static int string7f13001b = 2131951643;
        /**
         * This entry, 0x7f13000d = 2131951629, comes after higher indices. Order in this class is
         * irrelevant to its value.
         */
        public static int string7f13000d = 2131951629;
        public static int string7f13004e = 2131951694;
        public static int string7f13004f = 2131951695;
        public static int string7f130082 = 2131951746;
        public static int string7f130083 = 2131951747;
        public static int string7f1300b6 = 2131951798;
        public static int string7f1300b7 = 2131951799;
        public static int string7f1300ea = 2131951850;
        public static int string7f1300eb = 2131951851;
        public static int string7f13011e = 2131951902;
        public static int string7f13011f = 2131951903;
        public static int string7f130152 = 2131951954;
        public static int string7f130153 = 2131951955;
        public static int string7f130186 = 2131952006;
        public static int string7f130187 = 2131952007;
        public static int string7f1301ba = 2131952058;
        public static int string7f1301bb = 2131952059;
        public static int string7f1301ee = 2131952110;
        public static int string7f1301ef = 2131952111;
        public static int string7f130222 = 2131952162;
        public static int string7f130223 = 2131952163;
        public static int string7f130256 = 2131952214;
        public static int string7f130257 = 2131952215;
        public static int string7f13028a = 2131952266;
        public static int string7f13028b = 2131952267;
        public static int string7f1302be = 2131952318;
        public static int string7f1302bf = 2131952319;
        public static int string7f1302f2 = 2131952370;
        public static int string7f1302f3 = 2131952371;
        public static int string7f130342 = 2131952450;
        public static int string7f130343 = 2131952451;
        public static int string7f130376 = 2131952502;
        public static int string7f130377 = 2131952503;
        public static int string7f1303aa = 2131952554;
        public static int string7f1303ab = 2131952555;
        public static int string7f1303de = 2131952606;
        public static int string7f1303df = 2131952607;
        public static int string7f130412 = 2131952658;
        public static int string7f130413 = 2131952659;
        public static int string7f130446 = 2131952710;
        public static int string7f130447 = 2131952711;
        public static int string7f13047a = 2131952762;
        public static int string7f13047b = 2131952763;
        public static int string7f1304b0 = 2131952816;
        public static int string7f1304b1 = 2131952817;
        public static int string7f1304f3 = 2131952883;
        public static int string7f1304f4 = 2131952884;
        public static int string7f130527 = 2131952935;
        public static int string7f130528 = 2131952936;
        public static int string7f13055b = 2131952987;
        public static int string7f13055c = 2131952988;
        public static int string7f13058f = 2131953039;
        public static int string7f130590 = 2131953040;
        public static int string7f1305cd = 2131953101;
        public static int string7f1305ce = 2131953102;
        public static int string7f130615 = 2131953173;
        public static int string7f130616 = 2131953174;
        public static int string7f13064c = 2131953228;
        public static int string7f13064d = 2131953229;
        public static int string7f13067f = 2131953279;
        public static int string7f130680 = 2131953280;
        public static int string7f1306b4 = 2131953332;
        public static int string7f1306b5 = 2131953333;
        public static int string7f1306e9 = 2131953385;
        public static int string7f1306ea = 2131953386;
        /**
         * From here on, some entries appear alone rather than in adjacent pairs. Code must not
         * assume that index n + 1 exists for a listed string.
         */
        public static int string7f130720 = 2131953440;
        public static int string7f13075a = 2131953498;
        public static int string7f130824 = 2131953700;
        public static int string7f13085a = 2131953754;
        public static int string7f13088e = 2131953806;
        public static int string7f13088f = 2131953807;
        public static int string7f1308c7 = 2131953863;
        public static int string7f1308c8 = 2131953864;
        public static int string7f1308fb = 2131953915;
        public static int string7f1308fc = 2131953916;
        public static int string7f13092f = 2131953967;
        public static int string7f130930 = 2131953968;
        public static int string7f130963 = 2131954019;
        public static int string7f130964 = 2131954020;
        public static int string7f130997 = 2131954071;
        public static int string7f130998 = 2131954072;
        public static int string7f1309cc = 2131954124;
        public static int string7f1309cd = 2131954125;
        public static int string7f130a00 = 2131954176;
        public static int string7f130a01 = 2131954177;
        public static int string7f130a34 = 2131954228;
        public static int string7f130a35 = 2131954229;
        public static int string7f130a69 = 2131954281;
        public static int string7f130a6a = 2131954282;
        public static int string7f130aad = 2131954349;
        public static int string7f130aae = 2131954350;
        public static int string7f130af7 = 2131954423;
        public static int string7f130af8 = 2131954424;
        public static int string7f130b69 = 2131954537;
        public static int string7f130b6a = 2131954538;
        public static int string7f130b9d = 2131954589;
        public static int string7f130b9e = 2131954590;
        public static int string7f130bd3 = 2131954643;
        public static int string7f130bd4 = 2131954644;
        public static int string7f130c0f = 2131954703;
        public static int string7f130c10 = 2131954704;
        public static int string7f130c43 = 2131954755;
        public static int string7f130c44 = 2131954756;
        public static int string7f130c77 = 2131954807;
        public static int string7f130c78 = 2131954808;
        public static int string7f130cab = 2131954859;
        public static int string7f130cac = 2131954860;
        public static int string7f130cdf = 2131954911;
        public static int string7f130ce0 = 2131954912;
        public static int string7f130d14 = 2131954964;
        public static int string7f130d15 = 2131954965;
        public static int string7f130d48 = 2131955016;
        public static int string7f130d49 = 2131955017;
        public static int string7f130d80 = 2131955072;
        public static int string7f130d81 = 2131955073;
        public static int string7f130db8 = 2131955128;
        public static int string7f130db9 = 2131955129;
        public static int string7f130df0 = 2131955184;
        public static int string7f130df1 = 2131955185;
        public static int string7f130e27 = 2131955239;
        public static int string7f130e28 = 2131955240;
        public static int string7f130e5b = 2131955291;
        /**
         * 0x7f130e5c is skipped between these two fields. The value 2131955293 matches 0x7f130e5d
         * exactly, not the next integer after the previous field.
         */
        public static int string7f130e5d = 2131955293;
        public static int string7f130e90 = 2131955344;
        public static int string7f130e91 = 2131955345;
        public static int string7f130ec6 = 2131955398;
        public static int string7f130ec7 = 2131955399;
        public static int string7f130efa = 2131955450;
        public static int string7f130efb = 2131955451;
        public static int string7f130f2e = 2131955502;
        public static int string7f130f2f = 2131955503;
        public static int string7f130f64 = 2131955556;
        public static int string7f130f65 = 2131955557;
    }
}
