/*
 * Collects integer ids as public static fields, grouped by kind into nested classes. A Styleable
 * class adds int arrays of ids, each paired with fields giving the position of an id inside that
 * array. There are no methods, so nothing runs here beyond static initialization, and callers read
 * the fields directly. Each plain id is a 32-bit number whose hexadecimal form the field name
 * spells out, so anim_7f010000 holds 2130771968, which is 0x7f010000. An index field in Styleable
 * is only meaningful against the one array its name starts with. No field is final, so each reader
 * sees whatever value the field holds at run time.
 */
package com.nordalia.livechat.client;

/**
 * Resource ids of the library. Each field is named after the id it holds.
 */
public final class ResourceIds
{

    /**
     * Ids here have 0x7f as the top byte and 0x01 as the second byte, with the entry number in the
     * low 16 bits. Worked example: anim_7f010005 holds 2130771973, which is 0x7f000000
     * (2130706432) plus 0x010000 (65536) plus 5. The second byte changes from one nested class to
     * the next (0x02 in Animator, 0x04 in Attr, 0x14 in Style), so the value alone shows which
     * class an id belongs to.
     */
    public static final class Anim
    {
        /**
         * The field is static but not final, so it is not a compile-time constant. Code that reads
         * it loads the current value at run time instead of having 2130771968 copied in at compile
         * time, and the field cannot serve as a case label in a switch statement. Entry numbers
         * count up from 0 here, so each following field is one more than the one before it, until
         * the jump at the end of the class.
         */
        public static int anim_7f010000 = 2130771968;
        public static int anim_7f010001 = 2130771969;
        public static int anim_7f010002 = 2130771970;
        public static int anim_7f010003 = 2130771971;
        public static int anim_7f010004 = 2130771972;
        public static int anim_7f010005 = 2130771973;
        public static int anim_7f010006 = 2130771974;
        public static int anim_7f010007 = 2130771975;
        public static int anim_7f010008 = 2130771976;
        public static int anim_7f010009 = 2130771977;
        /**
         * The names spell the value in lowercase hex with a fixed width of eight digits, so
         * anim_7f01000a follows anim_7f010009 and holds 2130771978, one more than 2130771977.
         * Every name in a class shares the same prefix and width, and the digits 0 to 9 sort
         * before a to f. So sorting the names as text gives the same order as sorting the values.
         */
        public static int anim_7f01000a = 2130771978;
        public static int anim_7f01000b = 2130771979;
        public static int anim_7f01000c = 2130771980;
        public static int anim_7f01000d = 2130771981;
        public static int anim_7f01000e = 2130771982;
        public static int anim_7f01000f = 2130771983;
        public static int anim_7f010010 = 2130771984;
        public static int anim_7f010011 = 2130771985;
        public static int anim_7f010012 = 2130771986;
        public static int anim_7f010013 = 2130771987;
        public static int anim_7f010014 = 2130771988;
        public static int anim_7f010015 = 2130771989;
        public static int anim_7f010016 = 2130771990;
        public static int anim_7f010017 = 2130771991;
        /**
         * Entry numbers jump here from 0x17 to 0x24, so this value, 2130772004, is 2130771968 plus
         * 36 rather than plus 24. No field in this class holds 0x7f010018 through 0x7f010023. Code
         * must therefore look ids up by field; it cannot step from the first value to the last and
         * expect each step to match a field.
         */
        public static int anim_7f010024 = 2130772004;
    }

    /**
     * Ids here use 0x02 as the second byte, so each value is 2130706432 plus 131072 plus the entry
     * number. Worked example: animator_7f020003 holds 2130837507, which is 2130706432 + 131072 +
     * 3. The entries in this class start at 3 rather than 0, so the smallest value here is
     * 2130837507, not 2130837504.
     */
    public static final class Animator
    {
        public static int animator_7f020003 = 2130837507;
        public static int animator_7f020004 = 2130837508;
        public static int animator_7f020005 = 2130837509;
        public static int animator_7f020006 = 2130837510;
        public static int animator_7f020007 = 2130837511;
        /**
         * The six fields cover entry numbers 3 through 8 with no gaps. Each value is therefore one
         * more than the one declared before it, and the last is 2130837507 + 5 = 2130837512.
         */
        public static int animator_7f020008 = 2130837512;
    }

    /**
     * Ids here use 0x04 as the second byte, so each value is 0x7f040000 (2130968576) plus the
     * entry number; attr_7f04004f, for instance, holds 2130968576 + 79 = 2130968655. Many of these
     * values reappear as elements of the int arrays in Styleable, where that same 2130968655 is
     * element 0 of attrs_7f04004f_29 and of attrs_7f04004f_6. The fields are declared in an
     * interleaved order, not by value, so code that needs them in ascending order has to sort
     * them.
     */
    public static final class Attr
    {
        /**
         * Worked example: 0x1c is 28, so this field holds 2130968576 + 28 = 2130968604. The same
         * number is element 27 of Styleable.attrs_01010057_127, which is why
         * attrs_01010057_127_7f04001c there is set to 27. That index follows from the array's
         * ascending order, not from this field's position in the class.
         */
        public static int attr_7f04001c = 2130968604;
        public static int attr_7f040110 = 2130968848;
        public static int attr_7f04023e = 2130969150;
        public static int attr_7f040468 = 2130969704;
        public static int attr_7f040599 = 2130970009;
        public static int attr_7f04001d = 2130968605;
        public static int attr_7f040111 = 2130968849;
        public static int attr_7f04023f = 2130969151;
        public static int attr_7f04046b = 2130969707;
        public static int attr_7f04059a = 2130970010;
        public static int attr_7f04001e = 2130968606;
        public static int attr_7f040112 = 2130968850;
        public static int attr_7f040240 = 2130969152;
        public static int attr_7f04046d = 2130969709;
        public static int attr_7f04059b = 2130970011;
        public static int attr_7f04001f = 2130968607;
        public static int attr_7f040114 = 2130968852;
        public static int attr_7f040241 = 2130969153;
        public static int attr_7f04046f = 2130969711;
        public static int attr_7f0405a6 = 2130970022;
        public static int attr_7f040020 = 2130968608;
        public static int attr_7f040115 = 2130968853;
        public static int attr_7f040242 = 2130969154;
        public static int attr_7f040470 = 2130969712;
        public static int attr_7f0405a7 = 2130970023;
        public static int attr_7f040021 = 2130968609;
        public static int attr_7f040116 = 2130968854;
        public static int attr_7f040243 = 2130969155;
        public static int attr_7f040471 = 2130969713;
        public static int attr_7f0405b2 = 2130970034;
        public static int attr_7f040022 = 2130968610;
        public static int attr_7f040117 = 2130968855;
        public static int attr_7f040244 = 2130969156;
        public static int attr_7f040485 = 2130969733;
        public static int attr_7f0405bd = 2130970045;
        public static int attr_7f040023 = 2130968611;
        public static int attr_7f040130 = 2130968880;
        public static int attr_7f0402ce = 2130969294;
        public static int attr_7f040486 = 2130969734;
        public static int attr_7f0405be = 2130970046;
        public static int attr_7f040025 = 2130968613;
        public static int attr_7f040132 = 2130968882;
        public static int attr_7f0402d0 = 2130969296;
        public static int attr_7f040487 = 2130969735;
        public static int attr_7f0405cc = 2130970060;
        public static int attr_7f040027 = 2130968615;
        public static int attr_7f040148 = 2130968904;
        public static int attr_7f0402d7 = 2130969303;
        public static int attr_7f04048b = 2130969739;
        public static int attr_7f0405cd = 2130970061;
        public static int attr_7f04002d = 2130968621;
        public static int attr_7f04014d = 2130968909;
        public static int attr_7f0402df = 2130969311;
        public static int attr_7f04048d = 2130969741;
        public static int attr_7f0405ce = 2130970062;
        public static int attr_7f04002e = 2130968622;
        public static int attr_7f040157 = 2130968919;
        public static int attr_7f0402e5 = 2130969317;
        public static int attr_7f04048e = 2130969742;
        public static int attr_7f0405d4 = 2130970068;
        public static int attr_7f04002f = 2130968623;
        public static int attr_7f040158 = 2130968920;
        public static int attr_7f0402e6 = 2130969318;
        public static int attr_7f0404a0 = 2130969760;
        public static int attr_7f0405d5 = 2130970069;
        public static int attr_7f040030 = 2130968624;
        public static int attr_7f040159 = 2130968921;
        public static int attr_7f0402ea = 2130969322;
        public static int attr_7f0404a1 = 2130969761;
        public static int attr_7f0405d6 = 2130970070;
        public static int attr_7f040033 = 2130968627;
        public static int attr_7f04015a = 2130968922;
        public static int attr_7f0402f0 = 2130969328;
        public static int attr_7f0404a3 = 2130969763;
        public static int attr_7f0405da = 2130970074;
        public static int attr_7f040034 = 2130968628;
        public static int attr_7f04015b = 2130968923;
        public static int attr_7f0402f1 = 2130969329;
        public static int attr_7f0404a5 = 2130969765;
        public static int attr_7f0405db = 2130970075;
        public static int attr_7f040035 = 2130968629;
        public static int attr_7f04015c = 2130968924;
        public static int attr_7f0402f2 = 2130969330;
        public static int attr_7f0404a6 = 2130969766;
        public static int attr_7f0405dd = 2130970077;
        /**
         * This value, 2130968641, is element 0 of Styleable.attrs_7f040041_8, and that array takes
         * its name from it. Its index field there, attrs_7f040041_8_7f040041, has no initializer.
         * It therefore reads as 0, the default for a static int, which matches the element's
         * position.
         */
        public static int attr_7f040041 = 2130968641;
        public static int attr_7f04015d = 2130968925;
        public static int attr_7f0402f7 = 2130969335;
        public static int attr_7f0404a7 = 2130969767;
        public static int attr_7f0405e1 = 2130970081;
        public static int attr_7f040042 = 2130968642;
        public static int attr_7f040167 = 2130968935;
        public static int attr_7f0402fd = 2130969341;
        public static int attr_7f0404f2 = 2130969842;
        public static int attr_7f0405e2 = 2130970082;
        public static int attr_7f040046 = 2130968646;
        public static int attr_7f040186 = 2130968966;
        public static int attr_7f040305 = 2130969349;
        public static int attr_7f0404f3 = 2130969843;
        public static int attr_7f0405e3 = 2130970083;
        public static int attr_7f040048 = 2130968648;
        public static int attr_7f040193 = 2130968979;
        public static int attr_7f040307 = 2130969351;
        public static int attr_7f0404f5 = 2130969845;
        public static int attr_7f0405e4 = 2130970084;
        public static int attr_7f040049 = 2130968649;
        public static int attr_7f040199 = 2130968985;
        public static int attr_7f040315 = 2130969365;
        public static int attr_7f0404f6 = 2130969846;
        public static int attr_7f0405e5 = 2130970085;
        public static int attr_7f04004a = 2130968650;
        public static int attr_7f04019a = 2130968986;
        public static int attr_7f040334 = 2130969396;
        public static int attr_7f0404f7 = 2130969847;
        public static int attr_7f0405e6 = 2130970086;
        public static int attr_7f04004b = 2130968651;
        public static int attr_7f04019b = 2130968987;
        public static int attr_7f04033a = 2130969402;
        public static int attr_7f0404f8 = 2130969848;
        public static int attr_7f0405e8 = 2130970088;
        public static int attr_7f04004c = 2130968652;
        public static int attr_7f04019c = 2130968988;
        public static int attr_7f040392 = 2130969490;
        public static int attr_7f04050a = 2130969866;
        public static int attr_7f0405e9 = 2130970089;
        public static int attr_7f04004f = 2130968655;
        public static int attr_7f04019d = 2130968989;
        public static int attr_7f040395 = 2130969493;
        public static int attr_7f04050f = 2130969871;
        public static int attr_7f0405eb = 2130970091;
        /**
         * This value, 2130968578, is element 2 of Styleable.attrs_01010057_127 rather than element
         * 0. That array holds two ids whose top bytes are 0x0101, and ascending order lists both
         * before any 0x7f04 id. So attrs_01010057_127_7f040002 is 2, and each later 0x7f04 id in
         * that array sits two places past its rank among the 0x7f04 ids.
         */
        public static int attr_7f040002 = 2130968578;
        public static int attr_7f040056 = 2130968662;
        public static int attr_7f0401a2 = 2130968994;
        public static int attr_7f040396 = 2130969494;
        public static int attr_7f040513 = 2130969875;
        public static int attr_7f0405ee = 2130970094;
        public static int attr_7f040003 = 2130968579;
        public static int attr_7f040057 = 2130968663;
        public static int attr_7f0401a5 = 2130968997;
        public static int attr_7f040397 = 2130969495;
        public static int attr_7f040514 = 2130969876;
        public static int attr_7f0405ef = 2130970095;
        public static int attr_7f040004 = 2130968580;
        public static int attr_7f040058 = 2130968664;
        public static int attr_7f0401a7 = 2130968999;
        public static int attr_7f040398 = 2130969496;
        public static int attr_7f04051c = 2130969884;
        public static int attr_7f0405f1 = 2130970097;
        public static int attr_7f040005 = 2130968581;
        public static int attr_7f040059 = 2130968665;
        public static int attr_7f0401ad = 2130969005;
        public static int attr_7f040399 = 2130969497;
        public static int attr_7f040525 = 2130969893;
        public static int attr_7f0405f2 = 2130970098;
        public static int attr_7f040006 = 2130968582;
        public static int attr_7f04006b = 2130968683;
        public static int attr_7f0401ae = 2130969006;
        public static int attr_7f04039a = 2130969498;
        public static int attr_7f040526 = 2130969894;
        public static int attr_7f0405f4 = 2130970100;
        public static int attr_7f040007 = 2130968583;
        public static int attr_7f040082 = 2130968706;
        public static int attr_7f0401af = 2130969007;
        public static int attr_7f04039b = 2130969499;
        public static int attr_7f040527 = 2130969895;
        public static int attr_7f0405fa = 2130970106;
        public static int attr_7f040008 = 2130968584;
        public static int attr_7f040095 = 2130968725;
        public static int attr_7f0401b0 = 2130969008;
        public static int attr_7f04039c = 2130969500;
        public static int attr_7f040528 = 2130969896;
        public static int attr_7f040606 = 2130970118;
        public static int attr_7f040009 = 2130968585;
        public static int attr_7f040096 = 2130968726;
        public static int attr_7f0401b1 = 2130969009;
        public static int attr_7f04039d = 2130969501;
        public static int attr_7f04052e = 2130969902;
        public static int attr_7f040607 = 2130970119;
        public static int attr_7f04000a = 2130968586;
        public static int attr_7f040097 = 2130968727;
        public static int attr_7f0401b2 = 2130969010;
        public static int attr_7f04039e = 2130969502;
        public static int attr_7f040538 = 2130969912;
        public static int attr_7f040611 = 2130970129;
        public static int attr_7f04000b = 2130968587;
        public static int attr_7f040098 = 2130968728;
        public static int attr_7f0401b3 = 2130969011;
        public static int attr_7f04039f = 2130969503;
        public static int attr_7f040547 = 2130969927;
        public static int attr_7f040624 = 2130970148;
        public static int attr_7f04000c = 2130968588;
        public static int attr_7f040099 = 2130968729;
        public static int attr_7f0401b4 = 2130969012;
        public static int attr_7f0403a0 = 2130969504;
        public static int attr_7f04054c = 2130969932;
        public static int attr_7f04062a = 2130970154;
        public static int attr_7f04000d = 2130968589;
        public static int attr_7f04009a = 2130968730;
        public static int attr_7f0401b5 = 2130969013;
        public static int attr_7f0403a1 = 2130969505;
        public static int attr_7f04054d = 2130969933;
        public static int attr_7f040632 = 2130970162;
        public static int attr_7f04000e = 2130968590;
        public static int attr_7f04009b = 2130968731;
        public static int attr_7f0401b6 = 2130969014;
        public static int attr_7f0403a2 = 2130969506;
        public static int attr_7f04054f = 2130969935;
        public static int attr_7f040633 = 2130970163;
        public static int attr_7f04000f = 2130968591;
        public static int attr_7f04009d = 2130968733;
        public static int attr_7f0401ba = 2130969018;
        public static int attr_7f0403a3 = 2130969507;
        public static int attr_7f040550 = 2130969936;
        public static int attr_7f040634 = 2130970164;
        public static int attr_7f040010 = 2130968592;
        public static int attr_7f0400a0 = 2130968736;
        public static int attr_7f0401bb = 2130969019;
        public static int attr_7f0403a5 = 2130969509;
        public static int attr_7f040551 = 2130969937;
        public static int attr_7f040635 = 2130970165;
        public static int attr_7f040011 = 2130968593;
        public static int attr_7f0400a2 = 2130968738;
        public static int attr_7f0401be = 2130969022;
        public static int attr_7f0403a7 = 2130969511;
        public static int attr_7f040555 = 2130969941;
        public static int attr_7f040636 = 2130970166;
        public static int attr_7f040012 = 2130968594;
        public static int attr_7f0400a3 = 2130968739;
        public static int attr_7f0401bf = 2130969023;
        public static int attr_7f0403e1 = 2130969569;
        public static int attr_7f040556 = 2130969942;
        public static int attr_7f040637 = 2130970167;
        public static int attr_7f040013 = 2130968595;
        public static int attr_7f0400a4 = 2130968740;
        public static int attr_7f0401c0 = 2130969024;
        public static int attr_7f0403ea = 2130969578;
        public static int attr_7f040557 = 2130969943;
        public static int attr_7f040638 = 2130970168;
        public static int attr_7f040014 = 2130968596;
        public static int attr_7f0400a5 = 2130968741;
        public static int attr_7f0401c1 = 2130969025;
        public static int attr_7f0403eb = 2130969579;
        public static int attr_7f040558 = 2130969944;
        public static int attr_7f040639 = 2130970169;
        public static int attr_7f040015 = 2130968597;
        public static int attr_7f0400c7 = 2130968775;
        /**
         * This value, 2130969052, is element 0 of Styleable.attrs_7f0401dc_2, and 0x7f040305
         * (2130969349) is element 1, so attrs_7f0401dc_2_7f040305 is 1. Each Styleable array is
         * named after its first element and its length. If either changes, the array's name and
         * the names of all its index fields no longer describe its contents.
         */
        public static int attr_7f0401dc = 2130969052;
        public static int attr_7f04044e = 2130969678;
        public static int attr_7f040559 = 2130969945;
        public static int attr_7f04063a = 2130970170;
        public static int attr_7f040016 = 2130968598;
        public static int attr_7f0400d2 = 2130968786;
        public static int attr_7f040214 = 2130969108;
        public static int attr_7f04044f = 2130969679;
        public static int attr_7f04057b = 2130969979;
        public static int attr_7f04063b = 2130970171;
        public static int attr_7f040017 = 2130968599;
        public static int attr_7f0400fa = 2130968826;
        public static int attr_7f040239 = 2130969145;
        public static int attr_7f040450 = 2130969680;
        public static int attr_7f040592 = 2130970002;
        public static int attr_7f040018 = 2130968600;
        public static int attr_7f040101 = 2130968833;
        public static int attr_7f04023a = 2130969146;
        public static int attr_7f040452 = 2130969682;
        public static int attr_7f040594 = 2130970004;
        public static int attr_7f040019 = 2130968601;
        public static int attr_7f040103 = 2130968835;
        public static int attr_7f04023b = 2130969147;
        public static int attr_7f040459 = 2130969689;
        public static int attr_7f040595 = 2130970005;
        public static int attr_7f04001a = 2130968602;
        public static int attr_7f040104 = 2130968836;
        public static int attr_7f04023c = 2130969148;
        public static int attr_7f040464 = 2130969700;
        public static int attr_7f040596 = 2130970006;
        public static int attr_7f04001b = 2130968603;
        public static int attr_7f04010f = 2130968847;
        public static int attr_7f04023d = 2130969149;
        public static int attr_7f040466 = 2130969702;
        /**
         * Worked example: 0x598 is 1432, so this field holds 2130968576 + 1432 = 2130970008. In
         * Styleable.attrs_01010057_127 the same value sits at position 106, as
         * attrs_01010057_127_7f040598 records.
         */
        public static int attr_7f040598 = 2130970008;
    }

    /**
     * Ids here use 0x05 as the second byte, so bool_7f050000 holds 2130706432 + 5 × 65536 =
     * 2131034112. The second field, bool_7f050001, is one more, 2131034113.
     */
    public static final class Bool
    {
        public static int bool_7f050000 = 2131034112;
        public static int bool_7f050001 = 2131034113;
    }

    /**
     * Ids here use 0x06 as the second byte, giving a base of 2131099648 (0x7f060000). The
     * declarations mostly alternate between entries near the bottom of the range and entries from
     * 0x2e7 up, so neighbouring lines can differ by hundreds. For example, color_7f06001a holds
     * 2131099674 and the next line, color_7f060400, holds 2131100672, which is 998 more.
     */
    public static final class Color
    {
        public static int color_7f06001a = 2131099674;
        /**
         * Worked example: 0x400 is 1024, so this field holds 2131099648 + 1024 = 2131100672. For
         * any field here, reading the last four hex digits of the name as the entry number and
         * adding it to the class base gives the value. That makes it easy to confirm an edited
         * line is still consistent.
         */
        public static int color_7f060400 = 2131100672;
        public static int color_7f060022 = 2131099682;
        public static int color_7f060408 = 2131100680;
        public static int color_7f060023 = 2131099683;
        public static int color_7f060409 = 2131100681;
        public static int color_7f06002a = 2131099690;
        public static int color_7f06040a = 2131100682;
        public static int color_7f06002b = 2131099691;
        public static int color_7f06040b = 2131100683;
        public static int color_7f06002c = 2131099692;
        public static int color_7f06040c = 2131100684;
        public static int color_7f06002d = 2131099693;
        public static int color_7f06040d = 2131100685;
        public static int color_7f06003d = 2131099709;
        public static int color_7f06041a = 2131100698;
        public static int color_7f06003e = 2131099710;
        public static int color_7f06041b = 2131100699;
        public static int color_7f06003f = 2131099711;
        public static int color_7f060040 = 2131099712;
        public static int color_7f060041 = 2131099713;
        public static int color_7f060042 = 2131099714;
        public static int color_7f06004a = 2131099722;
        public static int color_7f06004b = 2131099723;
        public static int color_7f060095 = 2131099797;
        public static int color_7f060096 = 2131099798;
        public static int color_7f060097 = 2131099799;
        public static int color_7f060098 = 2131099800;
        public static int color_7f06009e = 2131099806;
        public static int color_7f06009f = 2131099807;
        public static int color_7f0600a3 = 2131099811;
        public static int color_7f0600a4 = 2131099812;
        public static int color_7f060114 = 2131099924;
        public static int color_7f060115 = 2131099925;
        public static int color_7f0602e7 = 2131100391;
        /**
         * This is entry 0 of the class, so the value equals the base itself: 0x7f060000 is
         * 2131099648. The fields color_7f060000 through color_7f06001a are spread over many lines,
         * each paired with a higher entry declared just after it.
         */
        public static int color_7f060000 = 2131099648;
        public static int color_7f0602e8 = 2131100392;
        public static int color_7f060001 = 2131099649;
        public static int color_7f0602e9 = 2131100393;
        public static int color_7f060002 = 2131099650;
        public static int color_7f0602eb = 2131100395;
        public static int color_7f060003 = 2131099651;
        public static int color_7f0602ec = 2131100396;
        public static int color_7f060004 = 2131099652;
        public static int color_7f060337 = 2131100471;
        public static int color_7f060005 = 2131099653;
        public static int color_7f060338 = 2131100472;
        public static int color_7f060006 = 2131099654;
        public static int color_7f060339 = 2131100473;
        public static int color_7f060007 = 2131099655;
        public static int color_7f06033a = 2131100474;
        public static int color_7f060008 = 2131099656;
        public static int color_7f06033b = 2131100475;
        public static int color_7f060009 = 2131099657;
        public static int color_7f06033c = 2131100476;
        public static int color_7f06000a = 2131099658;
        public static int color_7f06033d = 2131100477;
        public static int color_7f06000b = 2131099659;
        public static int color_7f0603c6 = 2131100614;
        public static int color_7f06000c = 2131099660;
        public static int color_7f0603c8 = 2131100616;
        public static int color_7f06000d = 2131099661;
        public static int color_7f0603df = 2131100639;
        public static int color_7f06000e = 2131099662;
        public static int color_7f0603e0 = 2131100640;
        public static int color_7f06000f = 2131099663;
        public static int color_7f0603e1 = 2131100641;
        public static int color_7f060010 = 2131099664;
        public static int color_7f0603e2 = 2131100642;
        public static int color_7f060011 = 2131099665;
        public static int color_7f0603e3 = 2131100643;
        public static int color_7f060012 = 2131099666;
        public static int color_7f0603e4 = 2131100644;
        public static int color_7f060013 = 2131099667;
        public static int color_7f0603e5 = 2131100645;
        public static int color_7f060014 = 2131099668;
        public static int color_7f0603e6 = 2131100646;
        public static int color_7f060015 = 2131099669;
        public static int color_7f0603f0 = 2131100656;
        public static int color_7f060016 = 2131099670;
        public static int color_7f0603f1 = 2131100657;
        public static int color_7f060017 = 2131099671;
        public static int color_7f0603fd = 2131100669;
        public static int color_7f060018 = 2131099672;
        public static int color_7f0603fe = 2131100670;
        public static int color_7f060019 = 2131099673;
        public static int color_7f0603ff = 2131100671;
    }

    /**
     * Ids here use 0x07 as the second byte, giving a base of 0x7f070000, which is 2131165184.
     * Worked example: dimen_7f0702ae has entry 0x2ae, which is 686, so it holds 2131165184 + 686 =
     * 2131165870. The lines that follow mix in entries from 0x2e2 upward, so value order is not
     * declaration order.
     */
    public static final class Dimen
    {
        public static int dimen_7f0702ae = 2131165870;
        public static int dimen_7f0702e2 = 2131165922;
        public static int dimen_7f0702af = 2131165871;
        public static int dimen_7f0702e3 = 2131165923;
        public static int dimen_7f0702b0 = 2131165872;
        public static int dimen_7f0702e4 = 2131165924;
        public static int dimen_7f0702b1 = 2131165873;
        public static int dimen_7f0702f5 = 2131165941;
        public static int dimen_7f0702b2 = 2131165874;
        public static int dimen_7f0702f6 = 2131165942;
        public static int dimen_7f0702b3 = 2131165875;
        public static int dimen_7f0702f7 = 2131165943;
        public static int dimen_7f0702b4 = 2131165876;
        public static int dimen_7f0702f8 = 2131165944;
        public static int dimen_7f0702b5 = 2131165877;
        public static int dimen_7f0702f9 = 2131165945;
        public static int dimen_7f0702b6 = 2131165878;
        public static int dimen_7f0702fa = 2131165946;
        public static int dimen_7f0702b7 = 2131165879;
        public static int dimen_7f0702fb = 2131165947;
        public static int dimen_7f0702b8 = 2131165880;
        public static int dimen_7f07032f = 2131165999;
        public static int dimen_7f0702b9 = 2131165881;
        public static int dimen_7f070330 = 2131166000;
        public static int dimen_7f0702ba = 2131165882;
        public static int dimen_7f070388 = 2131166088;
        public static int dimen_7f0702bb = 2131165883;
        public static int dimen_7f070389 = 2131166089;
        public static int dimen_7f0702bc = 2131165884;
        public static int dimen_7f07038a = 2131166090;
        public static int dimen_7f0702bd = 2131165885;
        public static int dimen_7f07038b = 2131166091;
        public static int dimen_7f0702be = 2131165886;
        public static int dimen_7f07038c = 2131166092;
        public static int dimen_7f0702bf = 2131165887;
        public static int dimen_7f07038d = 2131166093;
        public static int dimen_7f0702c0 = 2131165888;
        public static int dimen_7f07038e = 2131166094;
        public static int dimen_7f0702c1 = 2131165889;
        /**
         * Worked example: 0x629 is 1577, so this field holds 2131165184 + 1577 = 2131166761.
         * Entries from 0x629 up lie far above the block near 0x294 to 0x2e4 that most fields here
         * belong to. A range check on these values must allow for the whole spread, not just the
         * first few lines.
         */
        public static int dimen_7f070629 = 2131166761;
        public static int dimen_7f0702c2 = 2131165890;
        public static int dimen_7f07062a = 2131166762;
        public static int dimen_7f0702c3 = 2131165891;
        public static int dimen_7f07062b = 2131166763;
        public static int dimen_7f0702c4 = 2131165892;
        public static int dimen_7f07062c = 2131166764;
        public static int dimen_7f0702c5 = 2131165893;
        public static int dimen_7f07062d = 2131166765;
        public static int dimen_7f0702c6 = 2131165894;
        public static int dimen_7f07062e = 2131166766;
        public static int dimen_7f0702c7 = 2131165895;
        public static int dimen_7f07062f = 2131166767;
        /**
         * Entry 0x294, which is 660, so this field holds 2131165184 + 660 = 2131165844. It is the
         * smallest entry among these fields, yet it is declared well below the first field of the
         * class, because the declarations are not ordered by value.
         */
        public static int dimen_7f070294 = 2131165844;
        public static int dimen_7f0702c8 = 2131165896;
        public static int dimen_7f070630 = 2131166768;
        public static int dimen_7f070295 = 2131165845;
        public static int dimen_7f0702c9 = 2131165897;
        public static int dimen_7f070631 = 2131166769;
        public static int dimen_7f070296 = 2131165846;
        public static int dimen_7f0702ca = 2131165898;
        public static int dimen_7f070632 = 2131166770;
        public static int dimen_7f070297 = 2131165847;
        public static int dimen_7f0702cb = 2131165899;
        public static int dimen_7f070633 = 2131166771;
        public static int dimen_7f070298 = 2131165848;
        public static int dimen_7f0702cc = 2131165900;
        public static int dimen_7f070634 = 2131166772;
        public static int dimen_7f070299 = 2131165849;
        public static int dimen_7f0702cd = 2131165901;
        public static int dimen_7f070635 = 2131166773;
        public static int dimen_7f07029a = 2131165850;
        public static int dimen_7f0702ce = 2131165902;
        public static int dimen_7f070636 = 2131166774;
        public static int dimen_7f07029b = 2131165851;
        public static int dimen_7f0702cf = 2131165903;
        public static int dimen_7f070637 = 2131166775;
        public static int dimen_7f07029c = 2131165852;
        public static int dimen_7f0702d0 = 2131165904;
        public static int dimen_7f070683 = 2131166851;
        public static int dimen_7f07029d = 2131165853;
        public static int dimen_7f0702d1 = 2131165905;
        public static int dimen_7f070684 = 2131166852;
        public static int dimen_7f07029e = 2131165854;
        public static int dimen_7f0702d2 = 2131165906;
        public static int dimen_7f070685 = 2131166853;
        public static int dimen_7f07029f = 2131165855;
        public static int dimen_7f0702d3 = 2131165907;
        public static int dimen_7f070686 = 2131166854;
        public static int dimen_7f0702a0 = 2131165856;
        public static int dimen_7f0702d4 = 2131165908;
        public static int dimen_7f070687 = 2131166855;
        public static int dimen_7f0702a1 = 2131165857;
        public static int dimen_7f0702d5 = 2131165909;
        public static int dimen_7f070688 = 2131166856;
        public static int dimen_7f0702a2 = 2131165858;
        public static int dimen_7f0702d6 = 2131165910;
        public static int dimen_7f070689 = 2131166857;
        public static int dimen_7f0702a3 = 2131165859;
        public static int dimen_7f0702d7 = 2131165911;
        public static int dimen_7f07068a = 2131166858;
        public static int dimen_7f0702a4 = 2131165860;
        public static int dimen_7f0702d8 = 2131165912;
        public static int dimen_7f0702a5 = 2131165861;
        public static int dimen_7f0702d9 = 2131165913;
        public static int dimen_7f0702a6 = 2131165862;
        public static int dimen_7f0702da = 2131165914;
        public static int dimen_7f0702a7 = 2131165863;
        public static int dimen_7f0702db = 2131165915;
        public static int dimen_7f0702a8 = 2131165864;
        public static int dimen_7f0702dc = 2131165916;
        public static int dimen_7f0702a9 = 2131165865;
        public static int dimen_7f0702dd = 2131165917;
        public static int dimen_7f0702aa = 2131165866;
        public static int dimen_7f0702de = 2131165918;
        public static int dimen_7f0702ab = 2131165867;
        public static int dimen_7f0702df = 2131165919;
        public static int dimen_7f0702ac = 2131165868;
        public static int dimen_7f0702e0 = 2131165920;
        public static int dimen_7f0702ad = 2131165869;
        public static int dimen_7f0702e1 = 2131165921;
    }

    /**
     * Ids here use 0x08 as the second byte, giving a base of 0x7f080000, which is 2131230720.
     * Worked example: drawable_7f080042 has entry 0x42, which is 66, so it holds 2131230720 + 66 =
     * 2131230786. As in the other classes, the declarations interleave a low run with higher
     * entries, so the first line is not the smallest id.
     */
    public static final class Drawable
    {
        public static int drawable_7f080042 = 2131230786;
        public static int drawable_7f080076 = 2131230838;
        public static int drawable_7f080043 = 2131230787;
        public static int drawable_7f0800a6 = 2131230886;
        public static int drawable_7f080044 = 2131230788;
        public static int drawable_7f0800a7 = 2131230887;
        public static int drawable_7f080045 = 2131230789;
        public static int drawable_7f0800a8 = 2131230888;
        public static int drawable_7f080046 = 2131230790;
        public static int drawable_7f0800a9 = 2131230889;
        public static int drawable_7f080047 = 2131230791;
        public static int drawable_7f0800ac = 2131230892;
        public static int drawable_7f080048 = 2131230792;
        public static int drawable_7f0800ad = 2131230893;
        public static int drawable_7f080049 = 2131230793;
        public static int drawable_7f0800ae = 2131230894;
        public static int drawable_7f08004a = 2131230794;
        public static int drawable_7f0800af = 2131230895;
        public static int drawable_7f08004b = 2131230795;
        public static int drawable_7f0800b0 = 2131230896;
        public static int drawable_7f08004c = 2131230796;
        public static int drawable_7f0800c9 = 2131230921;
        public static int drawable_7f08004d = 2131230797;
        public static int drawable_7f0800cb = 2131230923;
        public static int drawable_7f08004e = 2131230798;
        public static int drawable_7f08015a = 2131231066;
        public static int drawable_7f08004f = 2131230799;
        public static int drawable_7f08015b = 2131231067;
        public static int drawable_7f080050 = 2131230800;
        public static int drawable_7f08015c = 2131231068;
        public static int drawable_7f080051 = 2131230801;
        public static int drawable_7f08015d = 2131231069;
        public static int drawable_7f080052 = 2131230802;
        public static int drawable_7f08015e = 2131231070;
        public static int drawable_7f080053 = 2131230803;
        public static int drawable_7f08015f = 2131231071;
        public static int drawable_7f080054 = 2131230804;
        public static int drawable_7f080160 = 2131231072;
        public static int drawable_7f080055 = 2131230805;
        public static int drawable_7f080161 = 2131231073;
        public static int drawable_7f080056 = 2131230806;
        public static int drawable_7f080162 = 2131231074;
        public static int drawable_7f080057 = 2131230807;
        public static int drawable_7f080163 = 2131231075;
        public static int drawable_7f080058 = 2131230808;
        public static int drawable_7f080164 = 2131231076;
        public static int drawable_7f080059 = 2131230809;
        public static int drawable_7f080165 = 2131231077;
        public static int drawable_7f08005a = 2131230810;
        public static int drawable_7f080166 = 2131231078;
        public static int drawable_7f08005b = 2131230811;
        public static int drawable_7f080167 = 2131231079;
        /**
         * Worked example: 0x28 is 40, so this field holds 2131230720 + 40 = 2131230760. It is the
         * lowest entry in the class but sits in the middle of it, so neither the first nor the
         * last declared field marks a bound of the range.
         */
        public static int drawable_7f080028 = 2131230760;
        public static int drawable_7f08005c = 2131230812;
        public static int drawable_7f08028b = 2131231371;
        public static int drawable_7f080029 = 2131230761;
        public static int drawable_7f08005d = 2131230813;
        public static int drawable_7f08028c = 2131231372;
        public static int drawable_7f08002a = 2131230762;
        public static int drawable_7f08005e = 2131230814;
        public static int drawable_7f08028d = 2131231373;
        public static int drawable_7f08002b = 2131230763;
        public static int drawable_7f08005f = 2131230815;
        public static int drawable_7f08028e = 2131231374;
        public static int drawable_7f08002c = 2131230764;
        public static int drawable_7f080060 = 2131230816;
        public static int drawable_7f08028f = 2131231375;
        public static int drawable_7f08002d = 2131230765;
        public static int drawable_7f080061 = 2131230817;
        public static int drawable_7f080290 = 2131231376;
        public static int drawable_7f08002e = 2131230766;
        public static int drawable_7f080062 = 2131230818;
        public static int drawable_7f080291 = 2131231377;
        public static int drawable_7f08002f = 2131230767;
        public static int drawable_7f080063 = 2131230819;
        public static int drawable_7f080293 = 2131231379;
        public static int drawable_7f080030 = 2131230768;
        public static int drawable_7f080064 = 2131230820;
        public static int drawable_7f080295 = 2131231381;
        public static int drawable_7f080031 = 2131230769;
        public static int drawable_7f080065 = 2131230821;
        public static int drawable_7f080296 = 2131231382;
        public static int drawable_7f080032 = 2131230770;
        public static int drawable_7f080066 = 2131230822;
        public static int drawable_7f080297 = 2131231383;
        public static int drawable_7f080033 = 2131230771;
        public static int drawable_7f080067 = 2131230823;
        public static int drawable_7f080298 = 2131231384;
        public static int drawable_7f080034 = 2131230772;
        public static int drawable_7f080068 = 2131230824;
        /**
         * Worked example: 0x322 is 802, so this field holds 2131230720 + 802 = 2131231522. The
         * drawable_7f080323 field below is one more, 2131231523.
         */
        public static int drawable_7f080322 = 2131231522;
        public static int drawable_7f080035 = 2131230773;
        public static int drawable_7f080069 = 2131230825;
        public static int drawable_7f080323 = 2131231523;
        public static int drawable_7f080036 = 2131230774;
        public static int drawable_7f08006a = 2131230826;
        public static int drawable_7f080037 = 2131230775;
        public static int drawable_7f08006b = 2131230827;
        public static int drawable_7f080038 = 2131230776;
        public static int drawable_7f08006c = 2131230828;
        public static int drawable_7f080039 = 2131230777;
        public static int drawable_7f08006d = 2131230829;
        public static int drawable_7f08003a = 2131230778;
        public static int drawable_7f08006e = 2131230830;
        public static int drawable_7f08003b = 2131230779;
        public static int drawable_7f08006f = 2131230831;
        public static int drawable_7f08003c = 2131230780;
        public static int drawable_7f080070 = 2131230832;
        public static int drawable_7f08003d = 2131230781;
        public static int drawable_7f080071 = 2131230833;
        public static int drawable_7f08003e = 2131230782;
        public static int drawable_7f080072 = 2131230834;
        public static int drawable_7f08003f = 2131230783;
        public static int drawable_7f080073 = 2131230835;
        public static int drawable_7f080040 = 2131230784;
        public static int drawable_7f080074 = 2131230836;
        public static int drawable_7f080041 = 2131230785;
        public static int drawable_7f080075 = 2131230837;
    }

    /**
     * Ids here use 0x0a as the second byte, giving a base of 0x7f0a0000, which is 2131361792.
     * Worked example: id_7f0a0045 has entry 0x45, which is 69, so it holds 2131361792 + 69 =
     * 2131361861. The declarations cycle through low and high entries, so each run of four lines
     * jumps across the range; the first four alone go from 0x45 to 0xb91.
     */
    public static final class Id
    {
        public static int id_7f0a0045 = 2131361861;
        public static int id_7f0a0398 = 2131362712;
        public static int id_7f0a0877 = 2131363959;
        /**
         * Worked example: 0xb91 is 2961, so this field holds 2131361792 + 2961 = 2131364753. The
         * next field in this column, id_7f0a0b99, is eight more, which shows that even nearby
         * entries here are not consecutive.
         */
        public static int id_7f0a0b91 = 2131364753;
        public static int id_7f0a0046 = 2131361862;
        public static int id_7f0a039a = 2131362714;
        public static int id_7f0a0878 = 2131363960;
        public static int id_7f0a0b99 = 2131364761;
        public static int id_7f0a0047 = 2131361863;
        public static int id_7f0a044d = 2131362893;
        public static int id_7f0a087a = 2131363962;
        public static int id_7f0a0048 = 2131361864;
        public static int id_7f0a044e = 2131362894;
        public static int id_7f0a087b = 2131363963;
        public static int id_7f0a0049 = 2131361865;
        public static int id_7f0a0457 = 2131362903;
        public static int id_7f0a087c = 2131363964;
        public static int id_7f0a004a = 2131361866;
        public static int id_7f0a0477 = 2131362935;
        public static int id_7f0a0883 = 2131363971;
        public static int id_7f0a004b = 2131361867;
        public static int id_7f0a0481 = 2131362945;
        public static int id_7f0a08a2 = 2131364002;
        public static int id_7f0a0052 = 2131361874;
        public static int id_7f0a0482 = 2131362946;
        public static int id_7f0a08ca = 2131364042;
        public static int id_7f0a0053 = 2131361875;
        public static int id_7f0a048b = 2131362955;
        public static int id_7f0a08cb = 2131364043;
        public static int id_7f0a0054 = 2131361876;
        public static int id_7f0a04c4 = 2131363012;
        public static int id_7f0a08d5 = 2131364053;
        public static int id_7f0a0055 = 2131361877;
        public static int id_7f0a04e5 = 2131363045;
        public static int id_7f0a08db = 2131364059;
        public static int id_7f0a0056 = 2131361878;
        public static int id_7f0a058b = 2131363211;
        public static int id_7f0a08dc = 2131364060;
        public static int id_7f0a0057 = 2131361879;
        public static int id_7f0a058c = 2131363212;
        public static int id_7f0a08dd = 2131364061;
        public static int id_7f0a0058 = 2131361880;
        public static int id_7f0a0591 = 2131363217;
        public static int id_7f0a08ed = 2131364077;
        public static int id_7f0a0059 = 2131361881;
        public static int id_7f0a0592 = 2131363218;
        public static int id_7f0a08ee = 2131364078;
        public static int id_7f0a005a = 2131361882;
        public static int id_7f0a0595 = 2131363221;
        public static int id_7f0a08fa = 2131364090;
        public static int id_7f0a005b = 2131361883;
        public static int id_7f0a0597 = 2131363223;
        public static int id_7f0a08fb = 2131364091;
        public static int id_7f0a005c = 2131361884;
        public static int id_7f0a0630 = 2131363376;
        public static int id_7f0a08fc = 2131364092;
        public static int id_7f0a005d = 2131361885;
        public static int id_7f0a0664 = 2131363428;
        public static int id_7f0a08fd = 2131364093;
        public static int id_7f0a005e = 2131361886;
        public static int id_7f0a067f = 2131363455;
        public static int id_7f0a08fe = 2131364094;
        public static int id_7f0a005f = 2131361887;
        public static int id_7f0a0680 = 2131363456;
        public static int id_7f0a08ff = 2131364095;
        public static int id_7f0a0060 = 2131361888;
        public static int id_7f0a068a = 2131363466;
        public static int id_7f0a0900 = 2131364096;
        public static int id_7f0a0061 = 2131361889;
        public static int id_7f0a068b = 2131363467;
        public static int id_7f0a0901 = 2131364097;
        public static int id_7f0a0062 = 2131361890;
        public static int id_7f0a068c = 2131363468;
        public static int id_7f0a0902 = 2131364098;
        public static int id_7f0a0063 = 2131361891;
        public static int id_7f0a068e = 2131363470;
        public static int id_7f0a0903 = 2131364099;
        public static int id_7f0a0064 = 2131361892;
        public static int id_7f0a068f = 2131363471;
        public static int id_7f0a0904 = 2131364100;
        /**
         * Entry 0x2b, which is 43, so this field holds 2131361792 + 43 = 2131361835. It is the
         * lowest id of the class, even though it is declared far down the list.
         */
        public static int id_7f0a002b = 2131361835;
        public static int id_7f0a0067 = 2131361895;
        public static int id_7f0a0690 = 2131363472;
        public static int id_7f0a0905 = 2131364101;
        public static int id_7f0a002c = 2131361836;
        public static int id_7f0a0076 = 2131361910;
        public static int id_7f0a0691 = 2131363473;
        public static int id_7f0a0906 = 2131364102;
        public static int id_7f0a002d = 2131361837;
        public static int id_7f0a0077 = 2131361911;
        public static int id_7f0a0692 = 2131363474;
        public static int id_7f0a0907 = 2131364103;
        public static int id_7f0a002e = 2131361838;
        public static int id_7f0a0078 = 2131361912;
        public static int id_7f0a0693 = 2131363475;
        public static int id_7f0a090b = 2131364107;
        public static int id_7f0a002f = 2131361839;
        public static int id_7f0a007a = 2131361914;
        public static int id_7f0a0694 = 2131363476;
        public static int id_7f0a090c = 2131364108;
        public static int id_7f0a0030 = 2131361840;
        public static int id_7f0a009b = 2131361947;
        public static int id_7f0a0696 = 2131363478;
        public static int id_7f0a0911 = 2131364113;
        public static int id_7f0a0031 = 2131361841;
        public static int id_7f0a00b7 = 2131361975;
        public static int id_7f0a06e4 = 2131363556;
        public static int id_7f0a0912 = 2131364114;
        public static int id_7f0a0032 = 2131361842;
        public static int id_7f0a0112 = 2131362066;
        public static int id_7f0a073a = 2131363642;
        public static int id_7f0a0932 = 2131364146;
        public static int id_7f0a0033 = 2131361843;
        public static int id_7f0a0114 = 2131362068;
        public static int id_7f0a073b = 2131363643;
        public static int id_7f0a0934 = 2131364148;
        public static int id_7f0a0034 = 2131361844;
        public static int id_7f0a0135 = 2131362101;
        public static int id_7f0a073f = 2131363647;
        public static int id_7f0a0935 = 2131364149;
        public static int id_7f0a0035 = 2131361845;
        public static int id_7f0a0136 = 2131362102;
        public static int id_7f0a0746 = 2131363654;
        public static int id_7f0a0937 = 2131364151;
        public static int id_7f0a0036 = 2131361846;
        public static int id_7f0a013a = 2131362106;
        public static int id_7f0a0747 = 2131363655;
        public static int id_7f0a094d = 2131364173;
        public static int id_7f0a0037 = 2131361847;
        public static int id_7f0a013c = 2131362108;
        public static int id_7f0a0777 = 2131363703;
        public static int id_7f0a0952 = 2131364178;
        public static int id_7f0a0038 = 2131361848;
        public static int id_7f0a013d = 2131362109;
        public static int id_7f0a0778 = 2131363704;
        public static int id_7f0a0953 = 2131364179;
        public static int id_7f0a0039 = 2131361849;
        public static int id_7f0a0142 = 2131362114;
        public static int id_7f0a0780 = 2131363712;
        public static int id_7f0a09e2 = 2131364322;
        public static int id_7f0a003a = 2131361850;
        public static int id_7f0a015b = 2131362139;
        public static int id_7f0a082f = 2131363887;
        public static int id_7f0a09e6 = 2131364326;
        public static int id_7f0a003b = 2131361851;
        public static int id_7f0a017b = 2131362171;
        public static int id_7f0a0830 = 2131363888;
        public static int id_7f0a09e7 = 2131364327;
        public static int id_7f0a003c = 2131361852;
        public static int id_7f0a017f = 2131362175;
        public static int id_7f0a0865 = 2131363941;
        public static int id_7f0a09e8 = 2131364328;
        public static int id_7f0a003d = 2131361853;
        public static int id_7f0a018f = 2131362191;
        public static int id_7f0a0867 = 2131363943;
        public static int id_7f0a09e9 = 2131364329;
        public static int id_7f0a003e = 2131361854;
        public static int id_7f0a0190 = 2131362192;
        public static int id_7f0a0868 = 2131363944;
        public static int id_7f0a0b36 = 2131364662;
        public static int id_7f0a003f = 2131361855;
        public static int id_7f0a01af = 2131362223;
        public static int id_7f0a086a = 2131363946;
        public static int id_7f0a0b39 = 2131364665;
        public static int id_7f0a0040 = 2131361856;
        public static int id_7f0a01b0 = 2131362224;
        public static int id_7f0a086d = 2131363949;
        public static int id_7f0a0b3b = 2131364667;
        public static int id_7f0a0041 = 2131361857;
        public static int id_7f0a01c1 = 2131362241;
        public static int id_7f0a086e = 2131363950;
        public static int id_7f0a0b5c = 2131364700;
        public static int id_7f0a0042 = 2131361858;
        public static int id_7f0a02b3 = 2131362483;
        public static int id_7f0a086f = 2131363951;
        public static int id_7f0a0b5e = 2131364702;
        public static int id_7f0a0043 = 2131361859;
        public static int id_7f0a0360 = 2131362656;
        public static int id_7f0a0871 = 2131363953;
        public static int id_7f0a0b5f = 2131364703;
        public static int id_7f0a0044 = 2131361860;
        public static int id_7f0a0361 = 2131362657;
        public static int id_7f0a0875 = 2131363957;
        public static int id_7f0a0b67 = 2131364711;
    }

    /**
     * Ids here use 0x0b as the second byte, giving a base of 0x7f0b0000, which is 2131427328 and
     * also the value of integer_7f0b0000. The entries are 0, 1, 4, 6 and 0x4c, so the fifth field
     * holds 2131427328 + 76 = 2131427404. Because of these gaps, values cannot be found by
     * counting up from the first.
     */
    public static final class Integer
    {
        public static int integer_7f0b0000 = 2131427328;
        public static int integer_7f0b0001 = 2131427329;
        public static int integer_7f0b0004 = 2131427332;
        public static int integer_7f0b0006 = 2131427334;
        public static int integer_7f0b004c = 2131427404;
    }

    /**
     * Ids here use 0x0c as the second byte, giving a base of 2131492864. The seven fields hold
     * entries 0 through 6 without gaps, so interpolator_7f0c0006 is 2131492864 + 6 = 2131492870.
     * In this class each field's place in the list matches its entry number.
     */
    public static final class Interpolator
    {
        public static int interpolator_7f0c0000 = 2131492864;
        public static int interpolator_7f0c0001 = 2131492865;
        public static int interpolator_7f0c0002 = 2131492866;
        public static int interpolator_7f0c0003 = 2131492867;
        public static int interpolator_7f0c0004 = 2131492868;
        public static int interpolator_7f0c0005 = 2131492869;
        public static int interpolator_7f0c0006 = 2131492870;
    }

    /**
     * Ids here use 0x0d as the second byte, giving a base of 0x7f0d0000, which is 2131558400.
     * Worked example: layout_7f0d01da has entry 0x1da, which is 474, so it holds 2131558400 + 474
     * = 2131558874. The first fifteen lines are scattered higher entries; the run that starts at
     * entry 0 begins further down.
     */
    public static final class Layout
    {
        public static int layout_7f0d001a = 2131558426;
        public static int layout_7f0d001b = 2131558427;
        public static int layout_7f0d005f = 2131558495;
        public static int layout_7f0d00ee = 2131558638;
        public static int layout_7f0d00ef = 2131558639;
        public static int layout_7f0d0180 = 2131558784;
        public static int layout_7f0d0181 = 2131558785;
        public static int layout_7f0d0188 = 2131558792;
        public static int layout_7f0d0189 = 2131558793;
        public static int layout_7f0d018d = 2131558797;
        public static int layout_7f0d018e = 2131558798;
        public static int layout_7f0d01cb = 2131558859;
        public static int layout_7f0d01cc = 2131558860;
        public static int layout_7f0d01cd = 2131558861;
        public static int layout_7f0d01da = 2131558874;
        /**
         * Entry 0, so the value is the base, 2131558400. From here to layout_7f0d0019 the entries
         * climb by one per line. Together with layout_7f0d001a and layout_7f0d001b at the top of
         * the class, they form a gapless run from 0 to 0x1b.
         */
        public static int layout_7f0d0000 = 2131558400;
        public static int layout_7f0d0001 = 2131558401;
        public static int layout_7f0d0002 = 2131558402;
        public static int layout_7f0d0003 = 2131558403;
        public static int layout_7f0d0004 = 2131558404;
        public static int layout_7f0d0005 = 2131558405;
        public static int layout_7f0d0006 = 2131558406;
        public static int layout_7f0d0007 = 2131558407;
        public static int layout_7f0d0008 = 2131558408;
        public static int layout_7f0d0009 = 2131558409;
        public static int layout_7f0d000a = 2131558410;
        public static int layout_7f0d000b = 2131558411;
        public static int layout_7f0d000c = 2131558412;
        public static int layout_7f0d000d = 2131558413;
        public static int layout_7f0d000e = 2131558414;
        public static int layout_7f0d000f = 2131558415;
        public static int layout_7f0d0010 = 2131558416;
        public static int layout_7f0d0011 = 2131558417;
        public static int layout_7f0d0012 = 2131558418;
        public static int layout_7f0d0013 = 2131558419;
        public static int layout_7f0d0014 = 2131558420;
        public static int layout_7f0d0015 = 2131558421;
        public static int layout_7f0d0016 = 2131558422;
        public static int layout_7f0d0017 = 2131558423;
        public static int layout_7f0d0018 = 2131558424;
        public static int layout_7f0d0019 = 2131558425;
    }

    /**
     * Ids here use 0x13 as the second byte; 0x13 is 19, so the base is 2130706432 + 19 × 65536 =
     * 2131951616. Worked example: string_7f130331 has entry 0x331, which is 817, so it holds
     * 2131951616 + 817 = 2131952433.
     */
    public static final class String
    {
        public static int string_7f130331 = 2131952433;
        public static int string_7f13048f = 2131952783;
        /**
         * Worked example: 0xd87 is 3463, so this field holds 2131951616 + 3463 = 2131955079. The
         * string_7f130e01 field below has entry 3585 and holds 2131955201. These two lie far above
         * the other string entries, which fall between 0x317 and 0x48f.
         */
        public static int string_7f130d87 = 2131955079;
        public static int string_7f130e01 = 2131955201;
        /**
         * From here to string_7f130330 the entries run from 0x317 to 0x330, rising by one per
         * line, so string_7f130318 is 2131952407 + 1 = 2131952408. The string_7f130331 field at
         * the top of the class extends that run by one more.
         */
        public static int string_7f130317 = 2131952407;
        public static int string_7f130318 = 2131952408;
        public static int string_7f130319 = 2131952409;
        public static int string_7f13031a = 2131952410;
        public static int string_7f13031b = 2131952411;
        public static int string_7f13031c = 2131952412;
        public static int string_7f13031d = 2131952413;
        public static int string_7f13031e = 2131952414;
        public static int string_7f13031f = 2131952415;
        public static int string_7f130320 = 2131952416;
        public static int string_7f130321 = 2131952417;
        public static int string_7f130322 = 2131952418;
        public static int string_7f130323 = 2131952419;
        public static int string_7f130324 = 2131952420;
        public static int string_7f130325 = 2131952421;
        public static int string_7f130326 = 2131952422;
        public static int string_7f130327 = 2131952423;
        public static int string_7f130328 = 2131952424;
        public static int string_7f130329 = 2131952425;
        public static int string_7f13032a = 2131952426;
        public static int string_7f13032b = 2131952427;
        public static int string_7f13032c = 2131952428;
        public static int string_7f13032d = 2131952429;
        public static int string_7f13032e = 2131952430;
        public static int string_7f13032f = 2131952431;
        public static int string_7f130330 = 2131952432;
    }

    /**
     * Ids here use 0x14 as the second byte; 0x14 is 20, so the base is 2130706432 + 20 × 65536 =
     * 2132017152. Worked example: style_7f140026 has entry 0x26, which is 38, so it holds
     * 2132017152 + 38 = 2132017190. The declarations step through several interleaved runs of
     * entries, so each line is usually a jump in value from the one before.
     */
    public static final class Style
    {
        public static int style_7f140026 = 2132017190;
        public static int style_7f140057 = 2132017239;
        public static int style_7f1400df = 2132017375;
        public static int style_7f14016d = 2132017517;
        public static int style_7f1401e5 = 2132017637;
        public static int style_7f14032b = 2132017963;
        public static int style_7f14035f = 2132018015;
        public static int style_7f140027 = 2132017191;
        public static int style_7f140058 = 2132017240;
        public static int style_7f1400e0 = 2132017376;
        public static int style_7f14016e = 2132017518;
        public static int style_7f1401e6 = 2132017638;
        public static int style_7f140331 = 2132017969;
        public static int style_7f140360 = 2132018016;
        public static int style_7f140028 = 2132017192;
        public static int style_7f140059 = 2132017241;
        public static int style_7f1400e1 = 2132017377;
        public static int style_7f14016f = 2132017519;
        public static int style_7f1401e7 = 2132017639;
        public static int style_7f140332 = 2132017970;
        public static int style_7f140361 = 2132018017;
        public static int style_7f140029 = 2132017193;
        public static int style_7f1400ab = 2132017323;
        public static int style_7f1400e2 = 2132017378;
        public static int style_7f140170 = 2132017520;
        public static int style_7f1401e8 = 2132017640;
        public static int style_7f14032c = 2132017964;
        public static int style_7f140362 = 2132018018;
        public static int style_7f14002a = 2132017194;
        public static int style_7f1400a3 = 2132017315;
        public static int style_7f1400e3 = 2132017379;
        public static int style_7f140172 = 2132017522;
        public static int style_7f1401ea = 2132017642;
        public static int style_7f14032d = 2132017965;
        public static int style_7f140363 = 2132018019;
        public static int style_7f14002b = 2132017195;
        public static int style_7f1400a4 = 2132017316;
        public static int style_7f1400e4 = 2132017380;
        public static int style_7f140173 = 2132017523;
        public static int style_7f1401ed = 2132017645;
        public static int style_7f14032e = 2132017966;
        public static int style_7f140364 = 2132018020;
        public static int style_7f14002c = 2132017196;
        public static int style_7f1400a5 = 2132017317;
        public static int style_7f1400e5 = 2132017381;
        public static int style_7f1401b7 = 2132017591;
        public static int style_7f1401ef = 2132017647;
        public static int style_7f14032f = 2132017967;
        public static int style_7f140365 = 2132018021;
        public static int style_7f14002d = 2132017197;
        public static int style_7f1400a6 = 2132017318;
        public static int style_7f1400e6 = 2132017382;
        public static int style_7f1401b8 = 2132017592;
        public static int style_7f140237 = 2132017719;
        public static int style_7f140330 = 2132017968;
        public static int style_7f140366 = 2132018022;
        public static int style_7f14002e = 2132017198;
        public static int style_7f1400af = 2132017327;
        public static int style_7f1400e7 = 2132017383;
        public static int style_7f1401b9 = 2132017593;
        public static int style_7f140238 = 2132017720;
        public static int style_7f140333 = 2132017971;
        public static int style_7f140367 = 2132018023;
        public static int style_7f14002f = 2132017199;
        public static int style_7f1400b0 = 2132017328;
        public static int style_7f1400e8 = 2132017384;
        public static int style_7f1401ba = 2132017594;
        public static int style_7f140239 = 2132017721;
        public static int style_7f140334 = 2132017972;
        public static int style_7f140368 = 2132018024;
        public static int style_7f140030 = 2132017200;
        public static int style_7f1400b1 = 2132017329;
        public static int style_7f1400e9 = 2132017385;
        public static int style_7f1401bb = 2132017595;
        public static int style_7f1402a7 = 2132017831;
        public static int style_7f140335 = 2132017973;
        public static int style_7f140369 = 2132018025;
        public static int style_7f140031 = 2132017201;
        public static int style_7f1400b2 = 2132017330;
        public static int style_7f1400ea = 2132017386;
        public static int style_7f1401bc = 2132017596;
        public static int style_7f1402a8 = 2132017832;
        public static int style_7f140336 = 2132017974;
        public static int style_7f14036a = 2132018026;
        public static int style_7f140032 = 2132017202;
        public static int style_7f1400b7 = 2132017335;
        public static int style_7f1400eb = 2132017387;
        public static int style_7f1401bd = 2132017597;
        public static int style_7f1402a9 = 2132017833;
        public static int style_7f140337 = 2132017975;
        public static int style_7f140033 = 2132017203;
        public static int style_7f1400b8 = 2132017336;
        public static int style_7f1400ec = 2132017388;
        public static int style_7f1401be = 2132017598;
        public static int style_7f1402aa = 2132017834;
        public static int style_7f140338 = 2132017976;
        public static int style_7f140034 = 2132017204;
        public static int style_7f1400b9 = 2132017337;
        public static int style_7f1400ed = 2132017389;
        public static int style_7f1401bf = 2132017599;
        public static int style_7f1402ab = 2132017835;
        public static int style_7f140339 = 2132017977;
        public static int style_7f140035 = 2132017205;
        public static int style_7f1400ba = 2132017338;
        public static int style_7f1400ee = 2132017390;
        public static int style_7f1401c0 = 2132017600;
        public static int style_7f1402ac = 2132017836;
        public static int style_7f14033a = 2132017978;
        public static int style_7f140036 = 2132017206;
        public static int style_7f1400bb = 2132017339;
        public static int style_7f1400ef = 2132017391;
        public static int style_7f1401c1 = 2132017601;
        public static int style_7f1402ad = 2132017837;
        public static int style_7f14033b = 2132017979;
        public static int style_7f140037 = 2132017207;
        /**
         * Here declaration order and value order part ways even inside one run. style_7f1400c0
         * (2132017344) is declared before style_7f1400bc (2132017340), which is four less. A
         * search that expects each run to climb line by line would stop early at this point.
         */
        public static int style_7f1400c0 = 2132017344;
        public static int style_7f1400f0 = 2132017392;
        public static int style_7f1401c2 = 2132017602;
        public static int style_7f1402ae = 2132017838;
        public static int style_7f14033c = 2132017980;
        public static int style_7f140038 = 2132017208;
        public static int style_7f1400bc = 2132017340;
        public static int style_7f1400f1 = 2132017393;
        public static int style_7f1401c3 = 2132017603;
        public static int style_7f1402af = 2132017839;
        public static int style_7f14033d = 2132017981;
        public static int style_7f140039 = 2132017209;
        public static int style_7f1400bd = 2132017341;
        public static int style_7f1400f2 = 2132017394;
        public static int style_7f1401c4 = 2132017604;
        public static int style_7f14023a = 2132017722;
        public static int style_7f14033e = 2132017982;
        public static int style_7f14003a = 2132017210;
        public static int style_7f1400be = 2132017342;
        public static int style_7f1400f3 = 2132017395;
        public static int style_7f1401c5 = 2132017605;
        public static int style_7f14023b = 2132017723;
        public static int style_7f14033f = 2132017983;
        public static int style_7f14003b = 2132017211;
        public static int style_7f1400bf = 2132017343;
        public static int style_7f1400f4 = 2132017396;
        public static int style_7f1401c6 = 2132017606;
        public static int style_7f14023c = 2132017724;
        public static int style_7f140340 = 2132017984;
        public static int style_7f14003c = 2132017212;
        public static int style_7f1400c1 = 2132017345;
        public static int style_7f1400f5 = 2132017397;
        public static int style_7f1401c7 = 2132017607;
        public static int style_7f14023d = 2132017725;
        public static int style_7f140341 = 2132017985;
        public static int style_7f14003d = 2132017213;
        public static int style_7f1400c2 = 2132017346;
        public static int style_7f1400f6 = 2132017398;
        public static int style_7f1401c8 = 2132017608;
        public static int style_7f14023e = 2132017726;
        public static int style_7f140342 = 2132017986;
        public static int style_7f14003e = 2132017214;
        public static int style_7f1400c3 = 2132017347;
        public static int style_7f1400f7 = 2132017399;
        public static int style_7f1401c9 = 2132017609;
        public static int style_7f140241 = 2132017729;
        public static int style_7f140343 = 2132017987;
        public static int style_7f14003f = 2132017215;
        public static int style_7f1400c4 = 2132017348;
        public static int style_7f1400f8 = 2132017400;
        public static int style_7f1401ca = 2132017610;
        public static int style_7f14023f = 2132017727;
        public static int style_7f140344 = 2132017988;
        /**
         * Entry 0 of the class, so the value equals the base, 2132017152. The fields
         * style_7f140001 through style_7f140004 on the following rows each add one.
         */
        public static int style_7f140000 = 2132017152;
        public static int style_7f140040 = 2132017216;
        public static int style_7f1400c5 = 2132017349;
        public static int style_7f1400f9 = 2132017401;
        public static int style_7f1401cb = 2132017611;
        public static int style_7f140240 = 2132017728;
        public static int style_7f140345 = 2132017989;
        public static int style_7f140001 = 2132017153;
        public static int style_7f140041 = 2132017217;
        public static int style_7f1400c6 = 2132017350;
        public static int style_7f1400fa = 2132017402;
        public static int style_7f1401cc = 2132017612;
        public static int style_7f140242 = 2132017730;
        public static int style_7f140346 = 2132017990;
        public static int style_7f140002 = 2132017154;
        public static int style_7f140042 = 2132017218;
        public static int style_7f1400c7 = 2132017351;
        public static int style_7f1400fb = 2132017403;
        public static int style_7f1401cd = 2132017613;
        public static int style_7f140243 = 2132017731;
        public static int style_7f140347 = 2132017991;
        public static int style_7f140003 = 2132017155;
        public static int style_7f140043 = 2132017219;
        public static int style_7f1400c8 = 2132017352;
        public static int style_7f1400fc = 2132017404;
        public static int style_7f1401ce = 2132017614;
        public static int style_7f140246 = 2132017734;
        public static int style_7f140348 = 2132017992;
        public static int style_7f140004 = 2132017156;
        public static int style_7f140044 = 2132017220;
        public static int style_7f1400c9 = 2132017353;
        public static int style_7f1400fd = 2132017405;
        public static int style_7f1401cf = 2132017615;
        public static int style_7f140244 = 2132017732;
        public static int style_7f140349 = 2132017993;
        public static int style_7f14000d = 2132017165;
        public static int style_7f14004a = 2132017226;
        public static int style_7f1400ca = 2132017354;
        public static int style_7f14014e = 2132017486;
        public static int style_7f1401d0 = 2132017616;
        public static int style_7f140245 = 2132017733;
        public static int style_7f14034a = 2132017994;
        public static int style_7f14000e = 2132017166;
        public static int style_7f14004b = 2132017227;
        public static int style_7f1400cb = 2132017355;
        public static int style_7f14014f = 2132017487;
        public static int style_7f1401d1 = 2132017617;
        public static int style_7f140247 = 2132017735;
        public static int style_7f14034b = 2132017995;
        public static int style_7f14000f = 2132017167;
        public static int style_7f14004c = 2132017228;
        public static int style_7f1400cc = 2132017356;
        public static int style_7f140154 = 2132017492;
        public static int style_7f1401d2 = 2132017618;
        public static int style_7f140248 = 2132017736;
        public static int style_7f14034c = 2132017996;
        public static int style_7f140010 = 2132017168;
        public static int style_7f14007a = 2132017274;
        public static int style_7f1400cd = 2132017357;
        public static int style_7f140155 = 2132017493;
        public static int style_7f1401d3 = 2132017619;
        public static int style_7f140249 = 2132017737;
        public static int style_7f14034d = 2132017997;
        public static int style_7f140011 = 2132017169;
        public static int style_7f14007b = 2132017275;
        public static int style_7f1400ce = 2132017358;
        public static int style_7f140156 = 2132017494;
        public static int style_7f1401d4 = 2132017620;
        public static int style_7f14024a = 2132017738;
        public static int style_7f14034e = 2132017998;
        /**
         * style_7f140014 (2132017172) is declared here, and style_7f140013 (2132017171) only on a
         * later row. So even the lowest run of entries in this class does not rise strictly line
         * by line.
         */
        public static int style_7f140014 = 2132017172;
        public static int style_7f14007c = 2132017276;
        public static int style_7f1400cf = 2132017359;
        public static int style_7f140157 = 2132017495;
        public static int style_7f1401d5 = 2132017621;
        public static int style_7f14024d = 2132017741;
        public static int style_7f14034f = 2132017999;
        public static int style_7f140013 = 2132017171;
        public static int style_7f14007d = 2132017277;
        public static int style_7f1400d5 = 2132017365;
        public static int style_7f140158 = 2132017496;
        public static int style_7f1401d6 = 2132017622;
        public static int style_7f14024b = 2132017739;
        public static int style_7f140350 = 2132018000;
        public static int style_7f140018 = 2132017176;
        public static int style_7f14007e = 2132017278;
        public static int style_7f1400d6 = 2132017366;
        public static int style_7f140159 = 2132017497;
        public static int style_7f1401d7 = 2132017623;
        public static int style_7f14024c = 2132017740;
        public static int style_7f140351 = 2132018001;
        public static int style_7f140019 = 2132017177;
        public static int style_7f14007f = 2132017279;
        public static int style_7f1400d0 = 2132017360;
        public static int style_7f14015a = 2132017498;
        public static int style_7f1401d8 = 2132017624;
        public static int style_7f14024e = 2132017742;
        public static int style_7f140352 = 2132018002;
        public static int style_7f14001a = 2132017178;
        public static int style_7f140080 = 2132017280;
        public static int style_7f1400d1 = 2132017361;
        public static int style_7f14015b = 2132017499;
        public static int style_7f1401d9 = 2132017625;
        public static int style_7f14024f = 2132017743;
        public static int style_7f140353 = 2132018003;
        public static int style_7f14001b = 2132017179;
        public static int style_7f14004d = 2132017229;
        public static int style_7f1400d2 = 2132017362;
        public static int style_7f140163 = 2132017507;
        public static int style_7f1401da = 2132017626;
        public static int style_7f140320 = 2132017952;
        public static int style_7f140354 = 2132018004;
        public static int style_7f14001c = 2132017180;
        public static int style_7f14004e = 2132017230;
        public static int style_7f1400d3 = 2132017363;
        public static int style_7f140164 = 2132017508;
        public static int style_7f1401db = 2132017627;
        public static int style_7f140321 = 2132017953;
        public static int style_7f140355 = 2132018005;
        public static int style_7f14001d = 2132017181;
        public static int style_7f14004f = 2132017231;
        public static int style_7f1400d4 = 2132017364;
        public static int style_7f140165 = 2132017509;
        public static int style_7f1401dc = 2132017628;
        public static int style_7f140322 = 2132017954;
        public static int style_7f140356 = 2132018006;
        public static int style_7f14001e = 2132017182;
        public static int style_7f140053 = 2132017235;
        public static int style_7f1400d7 = 2132017367;
        public static int style_7f140166 = 2132017510;
        public static int style_7f1401dd = 2132017629;
        public static int style_7f140323 = 2132017955;
        public static int style_7f140357 = 2132018007;
        public static int style_7f14001f = 2132017183;
        public static int style_7f140050 = 2132017232;
        public static int style_7f1400d8 = 2132017368;
        public static int style_7f140167 = 2132017511;
        public static int style_7f1401de = 2132017630;
        public static int style_7f140324 = 2132017956;
        public static int style_7f140358 = 2132018008;
        public static int style_7f140020 = 2132017184;
        public static int style_7f140051 = 2132017233;
        public static int style_7f1400d9 = 2132017369;
        public static int style_7f140168 = 2132017512;
        public static int style_7f1401df = 2132017631;
        public static int style_7f140325 = 2132017957;
        public static int style_7f140359 = 2132018009;
        public static int style_7f140021 = 2132017185;
        public static int style_7f140052 = 2132017234;
        public static int style_7f1400da = 2132017370;
        public static int style_7f140169 = 2132017513;
        public static int style_7f1401e0 = 2132017632;
        public static int style_7f140326 = 2132017958;
        public static int style_7f14035a = 2132018010;
        public static int style_7f140022 = 2132017186;
        public static int style_7f140054 = 2132017236;
        public static int style_7f1400db = 2132017371;
        public static int style_7f14016a = 2132017514;
        public static int style_7f1401e1 = 2132017633;
        public static int style_7f140327 = 2132017959;
        public static int style_7f14035b = 2132018011;
        public static int style_7f140023 = 2132017187;
        public static int style_7f140055 = 2132017237;
        public static int style_7f1400dc = 2132017372;
        public static int style_7f14016b = 2132017515;
        public static int style_7f1401e2 = 2132017634;
        public static int style_7f140328 = 2132017960;
        public static int style_7f14035c = 2132018012;
        public static int style_7f140024 = 2132017188;
        public static int style_7f140056 = 2132017238;
        public static int style_7f1400dd = 2132017373;
        public static int style_7f140171 = 2132017521;
        public static int style_7f1401e3 = 2132017635;
        public static int style_7f140329 = 2132017961;
        public static int style_7f14035d = 2132018013;
        public static int style_7f140025 = 2132017189;
        public static int style_7f14005a = 2132017242;
        public static int style_7f1400de = 2132017374;
        public static int style_7f14016c = 2132017516;
        public static int style_7f1401e4 = 2132017636;
        public static int style_7f14032a = 2132017962;
        public static int style_7f14035e = 2132018014;
    }

    /**
     * Attribute id arrays and, for each array, the index of every attribute in it.
     */
    public static final class Styleable
    {
        /**
         * An index field's name joins an array name and an id in hex. Here attrs_7f04004f_29 is
         * the array, named after its first element and its length of 29, and 7f04054d is the id.
         * The value 25 is the zero-based position of that id in that array. Worked example:
         * 0x7f04054d is 2130968576 + 1357 = 2130969933, and element 25 of attrs_7f04004f_29 is
         * 2130969933.
         */
        public static int attrs_7f04004f_29_7f04054d = 25;
        /**
         * attrs_01010142_4 holds four ids, and 0x7f0405d6 (2130968576 + 1494 = 2130970070) is the
         * last of them. An index field for the last element equals the length in the array's name
         * minus one, here 4 − 1 = 3.
         */
        public static int attrs_01010142_4_7f0405d6 = 3;
        public static int attrs_01010057_127_7f040014 = 19;
        public static int attrs_01010057_127_7f0402e5 = 71;
        public static int attrs_01010057_127_7f040638 = 123;
        /**
         * Worked example: 0x010101e4 is 16842752 + 484 = 16843236. Counting from 0 in
         * attrs_01010002_23 gives 16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
         * 16843231, 16843233, 16843234 and 16843235, then 16843236 at position 10. Since 16843232
         * is not in that array, 0x010101df sits at 6 and 0x010101e1 at 7.
         */
        public static int attrs_01010002_23_010101e4 = 10;
        public static int attrs_01010034_29_7f04033a = 19;
        public static int attrs_01010095_16_01010585 = 11;
        public static int attrs_7f04004f_29_7f040551 = 26;
        public static int attrs_01010057_127_7f040015 = 20;
        public static int attrs_01010057_127_7f0402f7 = 72;
        public static int attrs_01010057_127_7f040639 = 124;
        /**
         * This index field has no initializer, so Java gives it 0, the default for a static int.
         * That value is correct, because 0x0101019d is 16842752 + 413 = 16843165, the first
         * element of attrs_0101019d_12. The index fields written without an initializer follow
         * this pattern, so an absent initializer here means position 0, not an unset value.
         */
        public static int attrs_0101019d_12_0101019d;
        public static int attrs_01010002_23_010101e5 = 11;
        public static int attrs_01010034_29_7f0404a0 = 20;
        public static int attrs_01010095_16_7f04023a = 12;
        public static int attrs_7f04004f_29_7f0405dd = 27;
        /**
         * Three arrays start with 0x01010034 (16842804): attrs_01010034_7, attrs_01010034_22 and
         * attrs_01010034_29. Only the length in the name tells them apart, and their later
         * elements differ. Index 1, for example, is 0x0101016d in the 7-element array, 0x7f040048
         * in the 22-element one and 0x010100da in the 29-element one.
         */
        public static int attrs_01010034_7_01010034;
        public static int attrs_01010057_127_7f040016 = 21;
        public static int attrs_01010057_127_7f040395 = 73;
        public static int attrs_01010057_127_7f04063a = 125;
        public static int attrs_0101019d_12_0101019e = 1;
        public static int attrs_01010002_23_0101026f = 12;
        public static int attrs_01010034_29_7f0404a1 = 21;
        public static int attrs_01010095_16_7f040243 = 13;
        public static int attrs_7f04004f_29_7f0405eb = 28;
        public static int attrs_01010034_7_0101016d = 1;
        public static int attrs_01010057_127_7f040017 = 22;
        public static int attrs_01010057_127_7f040396 = 74;
        public static int attrs_01010057_127_7f04063b = 126;
        public static int attrs_0101019d_12_010101a1 = 2;
        public static int attrs_01010002_23_7f04000f = 13;
        public static int attrs_01010034_29_7f0404f2 = 22;
        public static int attrs_01010095_16_7f04057b = 14;
        public static int attrs_01010034_7_0101016e = 2;
        public static int attrs_01010057_127_7f040018 = 23;
        public static int attrs_01010057_127_7f040397 = 75;
        public static int attrs_0101019d_12_010101a2 = 3;
        public static int attrs_01010002_23_7f040023 = 14;
        public static int attrs_01010034_29_7f0404f3 = 23;
        public static int attrs_01010095_16_7f0405b2 = 15;
        /**
         * attrs_010100b3_1 holds only 16842931, which is 0x010100b3, so its one index is 0.
         * attrs_010100b3_4 begins with the same id and adds three more, so only the lengths in the
         * names keep the two families of index fields apart.
         */
        public static int attrs_010100b3_1_010100b3;
        public static int attrs_01010034_7_0101016f = 3;
        public static int attrs_01010057_127_7f040019 = 24;
        public static int attrs_01010057_127_7f040398 = 76;
        public static int attrs_7f040033_1_7f040033;
        public static int attrs_0101019d_12_010101a3 = 4;
        public static int attrs_01010002_23_7f040025 = 15;
        public static int attrs_01010034_29_7f0404f4 = 24;
        public static int attrs_01010034_7_01010170 = 4;
        public static int attrs_01010057_127_7f04001a = 25;
        public static int attrs_01010057_127_7f04039b = 77;
        public static int attrs_0101019d_12_010101a4 = 5;
        public static int attrs_01010002_23_7f040035 = 16;
        public static int attrs_01010034_29_7f04054c = 25;
        /**
         * attrs_010100af_30 and attrs_010100af_9 both open with 16842927 (0x010100af), so both of
         * their first index fields are 0. They diverge at once: position 1 holds 0x01010140 in the
         * 30-element array and 0x010100c4 in the 9-element one. Each index must therefore be used
         * with the array its own name gives.
         */
        public static int attrs_010100af_30_010100af;
        public static int attrs_0101013f_1_0101013f;
        public static int attrs_01010034_7_01010392 = 5;
        public static int attrs_01010057_127_7f04001b = 26;
        public static int attrs_01010057_127_7f04039c = 78;
        public static int attrs_010101a5_5_010101a5;
        public static int attrs_0101019d_12_01010201 = 6;
        public static int attrs_01010002_23_7f040157 = 17;
        public static int attrs_01010034_29_7f040555 = 26;
        public static int attrs_010100af_30_01010140 = 1;
        public static int attrs_01010034_7_01010393 = 6;
        public static int attrs_01010057_127_7f04001c = 27;
        public static int attrs_01010057_127_7f04039d = 79;
        public static int attrs_010101a5_5_0101031f = 1;
        public static int attrs_0101019d_12_0101020b = 7;
        public static int attrs_01010002_23_7f0402f0 = 18;
        public static int attrs_01010034_29_7f04061e = 27;
        public static int attrs_010100af_30_7f04009b = 2;
        public static int attrs_01010057_127_7f04001d = 28;
        public static int attrs_01010057_127_7f04039e = 80;
        public static int attrs_010101a5_5_01010647 = 2;
        public static int attrs_0101019d_12_01010510 = 8;
        public static int attrs_01010002_23_7f0402f1 = 19;
        public static int attrs_01010034_29_7f04062a = 28;
        public static int attrs_010100af_30_7f040103 = 3;
        public static int attrs_7f04004f_6_7f04004f;
        public static int attrs_01010034_22_01010034;
        public static int attrs_01010057_127_7f04001e = 29;
        public static int attrs_01010057_127_7f04039f = 81;
        public static int attrs_010101a5_5_7f040034 = 3;
        public static int attrs_0101019d_12_01010511 = 9;
        public static int attrs_01010002_23_7f040459 = 20;
        public static int attrs_010100af_30_7f040104 = 4;
        /**
         * The same id can sit at the same or a different place in two arrays. Here 0x7f040056 is
         * at 1 in both attrs_7f04004f_6 and attrs_7f04004f_29. But 0x7f040551 (2130969937) is at 4
         * in the 6-element array and at 26 in the 29-element one, because the longer array holds
         * more ids below it.
         */
        public static int attrs_7f04004f_6_7f040056 = 1;
        public static int attrs_01010034_22_7f040048 = 1;
        public static int attrs_01010057_127_7f04001f = 30;
        public static int attrs_01010057_127_7f0403a0 = 82;
        public static int attrs_010101a5_5_7f04032f = 4;
        public static int attrs_0101019d_12_01010512 = 10;
        public static int attrs_01010002_23_7f04050a = 21;
        public static int attrs_010100b2_5_010100b2;
        public static int attrs_010100af_30_7f040158 = 5;
        public static int attrs_7f04004f_6_7f040101 = 2;
        public static int attrs_01010034_22_7f040049 = 2;
        public static int attrs_01010057_127_7f040020 = 31;
        public static int attrs_01010057_127_7f0403a1 = 83;
        public static int attrs_0101019d_12_01010513 = 11;
        public static int attrs_01010002_23_7f0405f4 = 22;
        public static int attrs_010100b2_5_01010176 = 1;
        public static int attrs_010100af_30_7f040159 = 6;
        public static int attrs_7f04004f_6_7f0402d7 = 3;
        public static int attrs_01010034_22_7f04004a = 3;
        public static int attrs_01010057_127_7f040021 = 32;
        public static int attrs_01010057_127_7f0403a2 = 84;
        public static int attrs_01010107_4_01010107;
        public static int attrs_010100b2_5_0101017b = 2;
        public static int attrs_010100af_30_7f04015a = 7;
        public static int attrs_7f04004f_6_7f040551 = 4;
        public static int attrs_01010034_22_7f04004b = 4;
        public static int attrs_01010057_127_7f040022 = 33;
        public static int attrs_01010057_127_7f0403a3 = 85;
        public static int attrs_01010107_4_7f04009a = 1;
        public static int attrs_010101a5_2_010101a5;
        public static int attrs_010100ae_9_010100ae;
        public static int attrs_010100b2_5_01010262 = 3;
        public static int attrs_010100af_30_7f04015b = 8;
        public static int attrs_7f04004f_6_7f0405eb = 5;
        public static int attrs_01010034_22_7f04004c = 5;
        public static int attrs_01010057_127_7f040027 = 34;
        public static int attrs_01010057_127_7f04046f = 86;
        public static int attrs_01010107_4_7f0400a4 = 2;
        public static int attrs_010101a5_2_01010514 = 1;
        public static int attrs_010100ae_9_0101012c = 1;
        public static int attrs_010100b2_5_7f040486 = 4;
        public static int attrs_010100af_30_7f04015c = 9;
        public static int attrs_01010034_22_7f0401ad = 6;
        public static int attrs_01010057_127_7f04002d = 35;
        public static int attrs_01010057_127_7f040470 = 87;
        public static int attrs_01010107_4_7f0400a5 = 3;
        public static int attrs_010100ae_9_0101012d = 2;
        public static int attrs_010100af_30_7f04015d = 10;
        /**
         * attrs_7f0401dc_2 holds 2130969052 and 2130969349, that is 0x7f0401dc and 0x7f040305. So
         * its two index fields are 0, by default, and 1.
         */
        public static int attrs_7f0401dc_2_7f0401dc;
        public static int attrs_01010034_22_7f0401ae = 7;
        public static int attrs_01010057_127_7f04002e = 36;
        public static int attrs_01010057_127_7f040471 = 88;
        public static int attrs_010100af_9_010100af;
        public static int attrs_010100ae_9_0101012e = 3;
        /**
         * The index fields for attrs_0101011c_6_alt hold the same numbers, 0 to 5, as those for
         * attrs_0101011c_6. That holds only while the two arrays keep equal contents in equal
         * order. If one array's elements change and the other's do not, one family of indexes
         * points at the wrong ids.
         */
        public static int attrs_0101011c_6_alt_0101011c;
        public static int attrs_010100af_30_7f0403a5 = 11;
        public static int attrs_7f0401dc_2_7f040305 = 1;
        public static int attrs_01010034_22_7f0401af = 8;
        public static int attrs_01010057_127_7f04002f = 37;
        public static int attrs_01010057_127_7f040485 = 89;
        public static int attrs_7f040041_8_7f040041;
        public static int attrs_010100af_9_010100c4 = 1;
        public static int attrs_010100ae_9_0101012f = 4;
        public static int attrs_0101011c_6_alt_01010194 = 1;
        public static int attrs_010100af_30_7f0403a7 = 12;
        public static int attrs_01010034_22_7f0401b0 = 9;
        public static int attrs_01010057_127_7f040030 = 38;
        public static int attrs_01010057_127_7f040487 = 90;
        public static int attrs_7f040041_8_7f040042 = 1;
        public static int attrs_010100af_9_01010126 = 2;
        public static int attrs_010100ae_9_01010130 = 5;
        public static int attrs_0101011c_6_alt_01010195 = 2;
        public static int attrs_010100af_30_7f0403e1 = 13;
        public static int attrs_010100f2_8_010100f2;
        public static int attrs_01010034_22_7f0401b2 = 10;
        public static int attrs_01010057_127_7f040046 = 39;
        public static int attrs_01010057_127_7f0404a3 = 91;
        public static int attrs_7f040041_8_7f04006b = 2;
        public static int attrs_010100af_9_01010127 = 3;
        public static int attrs_010100ae_9_01010131 = 6;
        public static int attrs_0101011c_6_alt_01010196 = 3;
        public static int attrs_010100af_30_7f0403eb = 14;
        public static int attrs_010100f2_8_7f04009d = 1;
        public static int attrs_01010034_22_7f0401b3 = 11;
        public static int attrs_01010057_127_7f040082 = 40;
        public static int attrs_01010057_127_7f0404a5 = 92;
        public static int attrs_7f040041_8_7f04010f = 3;
        public static int attrs_010100af_9_01010128 = 4;
        public static int attrs_010100ae_9_7f04048b = 7;
        public static int attrs_0101011c_6_alt_0101030c = 4;
        public static int attrs_010100af_30_7f04044f = 15;
        public static int attrs_010100f2_8_7f0400a0 = 2;
        public static int attrs_01010034_22_7f0401b4 = 12;
        public static int attrs_01010057_127_7f040095 = 41;
        public static int attrs_01010057_127_7f0404a6 = 93;
        public static int attrs_7f040041_8_7f0401b1 = 4;
        public static int attrs_010100af_9_7f04019d = 5;
        public static int attrs_010100ae_9_7f040547 = 8;
        public static int attrs_0101011c_6_alt_0101030d = 5;
        public static int attrs_010100af_30_7f040450 = 16;
        public static int attrs_010100f2_8_7f040399 = 3;
        public static int attrs_01010034_22_7f0401b5 = 13;
        public static int attrs_01010057_127_7f040096 = 42;
        public static int attrs_01010057_127_7f0404a7 = 94;
        public static int attrs_7f040041_8_7f0402ce = 5;
        public static int attrs_010100af_9_7f0401a5 = 6;
        public static int attrs_010100af_30_7f040486 = 17;
        public static int attrs_010100f2_8_7f04039a = 4;
        public static int attrs_01010034_22_7f0401c5 = 14;
        public static int attrs_01010057_127_7f040097 = 43;
        public static int attrs_01010057_127_7f0404f5 = 95;
        public static int attrs_7f040041_8_7f040525 = 6;
        public static int attrs_010100af_9_7f0403ea = 7;
        public static int attrs_01010176_3_01010176;
        public static int attrs_01010199_1_01010199;
        public static int attrs_010100af_30_7f04054d = 18;
        public static int attrs_010100f2_8_7f04044e = 5;
        public static int attrs_01010034_22_7f040214 = 15;
        public static int attrs_01010057_127_7f040098 = 44;
        public static int attrs_01010057_127_7f0404f6 = 96;
        public static int attrs_7f040041_8_7f0405be = 7;
        public static int attrs_010100af_9_7f04050f = 8;
        public static int attrs_01010176_3_010102c9 = 1;
        public static int attrs_010100af_30_7f04054f = 19;
        public static int attrs_010100f2_8_7f040514 = 6;
        public static int attrs_01010034_22_7f04023a = 16;
        public static int attrs_01010057_127_7f040099 = 45;
        public static int attrs_01010057_127_7f0404f7 = 97;
        public static int attrs_01010176_3_7f040464 = 2;
        public static int attrs_01010124_14_01010124;
        public static int attrs_010100af_30_7f040550 = 20;
        public static int attrs_7f04004f_29_7f04004f;
        public static int attrs_010100f2_8_7f04051c = 7;
        public static int attrs_01010034_22_7f040243 = 17;
        public static int attrs_01010057_127_7f0400a2 = 46;
        public static int attrs_01010057_127_7f0404f8 = 98;
        /**
         * attrs_7f04023b_7 holds seven consecutive ids, 2130969147 through 2130969153. So each
         * index here equals the id's entry number minus 0x23b: for 0x7f040240, 0x240 − 0x23b = 5,
         * matching the value on that field below. Only in a gapless array like this can an index
         * be worked out by subtraction; elsewhere it has to be counted.
         */
        public static int attrs_7f04023b_7_7f04023b;
        public static int attrs_010100b3_4_010100b3;
        public static int attrs_01010124_14_01010125 = 1;
        public static int attrs_010100af_30_7f0405dd = 21;
        public static int attrs_7f04004f_29_7f040056 = 1;
        public static int attrs_01010034_22_7f040334 = 18;
        public static int attrs_01010057_127_7f0400a3 = 47;
        public static int attrs_01010057_127_7f040526 = 99;
        public static int attrs_7f04023b_7_7f04023c = 1;
        public static int attrs_010100b3_4_010100f4 = 1;
        public static int attrs_7f040538_1_7f040538;
        public static int attrs_01010124_14_01010142 = 2;
        public static int attrs_010100af_30_7f0405e1 = 22;
        public static int attrs_7f04004f_29_7f040057 = 2;
        public static int attrs_0101011c_6_0101011c;
        public static int attrs_01010034_22_7f040392 = 19;
        public static int attrs_01010057_127_7f0400c7 = 48;
        public static int attrs_01010057_127_7f040527 = 100;
        public static int attrs_7f04023b_7_7f04023d = 2;
        public static int attrs_010100b3_4_010100f5 = 2;
        public static int attrs_01010124_14_7f040513 = 3;
        public static int attrs_010100af_30_7f0405e2 = 23;
        public static int attrs_7f04004f_29_7f040158 = 3;
        public static int attrs_0101011c_6_01010194 = 1;
        public static int attrs_01010034_22_7f04057b = 20;
        public static int attrs_01010057_127_7f0400d2 = 49;
        public static int attrs_01010057_127_7f040558 = 101;
        public static int attrs_7f04023b_7_7f04023e = 3;
        public static int attrs_010100b3_4_01010181 = 3;
        public static int attrs_7f040466_2_7f040466;
        public static int attrs_01010124_14_7f040528 = 4;
        public static int attrs_010100af_30_7f0405e3 = 24;
        public static int attrs_7f04004f_29_7f040159 = 4;
        public static int attrs_0101011c_6_01010195 = 2;
        public static int attrs_01010034_22_7f0405b2 = 21;
        public static int attrs_01010057_127_7f040110 = 50;
        public static int attrs_01010057_127_7f040592 = 102;
        public static int attrs_7f04023b_7_7f04023f = 4;
        public static int attrs_7f040466_2_7f04046d = 1;
        public static int attrs_01010124_14_7f040556 = 5;
        public static int attrs_010100af_30_7f0405e4 = 25;
        public static int attrs_7f04004f_29_7f04015a = 5;
        public static int attrs_0101011c_6_01010196 = 3;
        public static int attrs_01010057_127_7f040111 = 51;
        public static int attrs_01010057_127_7f040594 = 103;
        public static int attrs_7f04023b_7_7f040240 = 5;
        public static int attrs_010102ac_2_010102ac;
        public static int attrs_01010124_14_7f040557 = 6;
        public static int attrs_010100af_30_7f0405e5 = 26;
        public static int attrs_7f04004f_29_7f04015b = 6;
        public static int attrs_0101011c_6_0101030c = 4;
        /**
         * Position 0 of attrs_01010057_127 is 16842839, which is 0x01010057 (16842752 + 87), so
         * this field needs no initializer. Position 1 is 16842926, 0x010100ae, as
         * attrs_01010057_127_010100ae records below. Every later position in this array holds an
         * id starting with 0x7f04.
         */
        public static int attrs_01010057_127_01010057;
        public static int attrs_01010057_127_7f040112 = 52;
        public static int attrs_01010057_127_7f040595 = 104;
        public static int attrs_7f04023b_7_7f040241 = 6;
        public static int attrs_010102ac_2_010102ad = 1;
        public static int attrs_01010034_29_01010034;
        public static int attrs_01010124_14_7f040559 = 7;
        public static int attrs_010100af_30_7f0405e6 = 27;
        public static int attrs_7f04004f_29_7f04015c = 7;
        public static int attrs_0101011c_6_0101030d = 5;
        public static int attrs_01010057_127_010100ae = 1;
        public static int attrs_01010057_127_7f040114 = 53;
        public static int attrs_01010057_127_7f040596 = 105;
        public static int attrs_01010034_29_010100da = 1;
        public static int attrs_01010124_14_7f0405cc = 8;
        public static int attrs_010100af_30_7f0405e8 = 28;
        public static int attrs_7f04004f_29_7f04015d = 8;
        public static int attrs_01010057_127_7f040002 = 2;
        public static int attrs_01010057_127_7f040115 = 54;
        public static int attrs_01010057_127_7f040598 = 106;
        public static int attrs_01010532_10_01010532;
        public static int attrs_0101000e_6_0101000e;
        public static int attrs_01010034_29_0101011f = 2;
        public static int attrs_01010124_14_7f0405cd = 9;
        public static int attrs_010100af_30_7f0405e9 = 29;
        public static int attrs_7f04004f_29_7f040186 = 9;
        public static int attrs_010100d0_2_010100d0;
        public static int attrs_01010057_127_7f040003 = 3;
        public static int attrs_01010057_127_7f040116 = 55;
        public static int attrs_01010057_127_7f040599 = 107;
        public static int attrs_01010532_10_01010533 = 1;
        /**
         * The id 0x010100d0 (16842752 + 208 = 16842960) appears in several arrays at different
         * positions. It is at 1 in attrs_0101000e_6 and attrs_01010003_3, at 2 in
         * attrs_01010002_23, and at 0 in attrs_010100d0_2 and attrs_010100d0_3. Reading a value
         * through another array's index field would pick up a different id's slot.
         */
        public static int attrs_0101000e_6_010100d0 = 1;
        public static int attrs_01010034_29_0101014f = 3;
        public static int attrs_01010124_14_7f0405ce = 10;
        public static int attrs_7f04004f_29_7f04019c = 10;
        public static int attrs_010100d0_2_01010199 = 1;
        public static int attrs_01010057_127_7f040004 = 4;
        public static int attrs_01010057_127_7f040117 = 56;
        public static int attrs_01010057_127_7f04059a = 108;
        public static int attrs_01010532_10_0101053f = 2;
        public static int attrs_0101000e_6_01010194 = 2;
        public static int attrs_01010034_29_01010150 = 4;
        public static int attrs_01010124_14_7f0405fa = 11;
        public static int attrs_01010000_5_01010000;
        public static int attrs_7f04004f_29_7f04019d = 11;
        public static int attrs_01010057_127_7f040005 = 5;
        public static int attrs_01010057_127_7f040130 = 57;
        public static int attrs_01010057_127_7f04059b = 109;
        public static int attrs_01010532_10_0101056f = 3;
        public static int attrs_0101000e_6_010101de = 3;
        public static int attrs_01010034_29_01010220 = 5;
        public static int attrs_01010124_14_7f040606 = 12;
        public static int attrs_01010000_5_010100da = 1;
        public static int attrs_7f04004f_29_7f0401c1 = 12;
        public static int attrs_01010199_4_01010199;
        public static int attrs_01010057_127_7f040006 = 6;
        public static int attrs_01010057_127_7f040132 = 58;
        public static int attrs_01010057_127_7f0405a6 = 110;
        public static int attrs_01010532_10_01010570 = 4;
        public static int attrs_0101000e_6_010101df = 4;
        public static int attrs_01010034_29_01010264 = 6;
        public static int attrs_01010124_14_7f040607 = 13;
        public static int attrs_01010000_5_7f040468 = 2;
        public static int attrs_7f04004f_29_7f0402d7 = 13;
        public static int attrs_01010199_4_01010449 = 1;
        public static int attrs_01010057_127_7f040007 = 7;
        public static int attrs_01010057_127_7f040148 = 59;
        public static int attrs_01010057_127_7f0405a7 = 111;
        public static int attrs_01010532_10_7f040239 = 5;
        public static int attrs_0101000e_6_010101e0 = 5;
        /**
         * Worked example: 0x7f040039 is 2130968576 + 57 = 2130968633. attrs_01010034_29 lists
         * seven ids starting with 0x0101 before it, at positions 0 to 6, so it lands at 7.
         */
        public static int attrs_01010034_29_7f040039 = 7;
        public static int attrs_01010000_5_7f04046b = 3;
        public static int attrs_7f04004f_29_7f0402df = 14;
        public static int attrs_01010199_4_0101044a = 2;
        public static int attrs_01010057_127_7f040008 = 8;
        public static int attrs_01010057_127_7f040167 = 60;
        public static int attrs_01010057_127_7f0405ee = 112;
        public static int attrs_01010532_10_7f040242 = 6;
        public static int attrs_01010034_29_7f04003a = 8;
        public static int attrs_01010095_16_01010095;
        public static int attrs_01010000_5_7f0405bd = 4;
        public static int attrs_7f04004f_29_7f0402e5 = 15;
        public static int attrs_01010199_4_0101044b = 3;
        public static int attrs_01010057_127_7f040009 = 9;
        public static int attrs_01010057_127_7f040199 = 61;
        public static int attrs_01010057_127_7f0405ef = 113;
        public static int attrs_01010532_10_7f040243 = 7;
        public static int attrs_01010002_23_01010002;
        public static int attrs_01010034_29_7f040047 = 9;
        public static int attrs_01010095_16_01010096 = 1;
        public static int attrs_7f04004f_29_7f0402e6 = 16;
        public static int attrs_01010057_127_7f04000a = 10;
        public static int attrs_01010057_127_7f04019a = 62;
        public static int attrs_01010057_127_7f0405f1 = 114;
        public static int attrs_01010532_10_7f040244 = 8;
        public static int attrs_01010002_23_0101000e = 1;
        public static int attrs_01010034_29_7f04004e = 10;
        public static int attrs_01010095_16_01010097 = 2;
        public static int attrs_010100d4_3_010100d4;
        public static int attrs_7f04004f_29_7f0402ea = 17;
        public static int attrs_01010119_4_01010119;
        public static int attrs_01010057_127_7f04000b = 11;
        public static int attrs_01010057_127_7f04019b = 63;
        public static int attrs_01010057_127_7f0405f2 = 115;
        public static int attrs_01010532_10_7f040611 = 9;
        public static int attrs_01010002_23_010100d0 = 2;
        public static int attrs_01010034_29_7f040058 = 11;
        public static int attrs_01010095_16_01010098 = 3;
        public static int attrs_010100d4_3_7f040058 = 1;
        public static int attrs_7f04004f_29_7f0402fd = 18;
        public static int attrs_01010119_4_7f04052e = 1;
        public static int attrs_01010057_127_7f04000c = 12;
        public static int attrs_01010057_127_7f0401a2 = 64;
        public static int attrs_01010057_127_7f040624 = 116;
        public static int attrs_01010002_23_01010106 = 3;
        public static int attrs_01010034_29_7f0400fa = 12;
        public static int attrs_01010095_16_0101009a = 4;
        public static int attrs_010100d4_3_7f040059 = 2;
        public static int attrs_7f04004f_29_7f040315 = 19;
        public static int attrs_01010119_4_7f0405da = 2;
        public static int attrs_01010057_127_7f04000d = 13;
        public static int attrs_01010057_127_7f0401a7 = 65;
        public static int attrs_01010057_127_7f040632 = 117;
        public static int attrs_01010003_3_01010003;
        public static int attrs_01010002_23_01010194 = 4;
        public static int attrs_01010034_29_7f04014d = 13;
        public static int attrs_01010095_16_0101009b = 5;
        public static int attrs_7f04004f_29_7f0403a5 = 20;
        public static int attrs_01010119_4_7f0405db = 3;
        public static int attrs_01010057_127_7f04000e = 14;
        public static int attrs_01010057_127_7f0401ba = 66;
        public static int attrs_01010057_127_7f040633 = 118;
        public static int attrs_01010003_3_010100d0 = 1;
        public static int attrs_01010002_23_010101de = 5;
        public static int attrs_01010034_29_7f040193 = 14;
        public static int attrs_01010095_16_01010161 = 6;
        public static int attrs_010100d0_3_010100d0;
        public static int attrs_7f04004f_29_7f040452 = 21;
        public static int attrs_01010057_127_7f040010 = 15;
        public static int attrs_01010057_127_7f0401bb = 67;
        public static int attrs_01010057_127_7f040634 = 119;
        public static int attrs_01010003_3_010100d1 = 2;
        public static int attrs_01010002_23_010101df = 6;
        public static int attrs_01010034_29_7f0402d0 = 15;
        public static int attrs_01010095_16_01010162 = 7;
        public static int attrs_010100d0_3_010100f2 = 1;
        public static int attrs_7f04004f_29_7f040486 = 22;
        public static int attrs_01010142_4_01010142;
        public static int attrs_01010057_127_7f040011 = 16;
        public static int attrs_01010057_127_7f0401be = 68;
        public static int attrs_01010057_127_7f040635 = 120;
        public static int attrs_01010002_23_010101e1 = 7;
        public static int attrs_01010034_29_7f0402d6 = 16;
        public static int attrs_01010095_16_01010163 = 8;
        public static int attrs_010100d0_3_010100f3 = 2;
        public static int attrs_7f04004f_29_7f04048d = 23;
        public static int attrs_01010142_4_7f0405d4 = 1;
        public static int attrs_01010057_127_7f040012 = 17;
        public static int attrs_01010057_127_7f0401bf = 69;
        public static int attrs_01010057_127_7f040636 = 121;
        /**
         * attrs_01010003_3 and attrs_01010003_2 differ by one id. The 3-element array has 16842960
         * (0x010100d0) between 16842755 and 16842961, and the 2-element array leaves it out. So
         * 0x010100d1 (16842961) is at 2 in the first array and at 1 in the second, and the two
         * index fields must not be swapped.
         */
        public static int attrs_01010003_2_01010003;
        public static int attrs_01010002_23_010101e2 = 8;
        public static int attrs_01010034_29_7f0402de = 17;
        public static int attrs_01010095_16_01010164 = 9;
        public static int attrs_7f04004f_29_7f04048e = 24;
        public static int attrs_01010142_4_7f0405d5 = 2;
        public static int attrs_01010057_127_7f040013 = 18;
        public static int attrs_01010057_127_7f0401c0 = 70;
        public static int attrs_01010057_127_7f040637 = 122;
        public static int attrs_01010003_2_010100d1 = 1;
        public static int attrs_01010002_23_010101e3 = 9;
        public static int attrs_01010034_29_7f0402f2 = 18;
        public static int attrs_01010095_16_010103ac = 10;
        /**
         * The 29 ids are in ascending order, so an id's index equals the number of smaller ids in
         * the array. For example, 0x7f040158 (2130968920) has three smaller ids before it,
         * 2130968655, 2130968662 and 2130968663, which is why attrs_7f04004f_29_7f040158 is 3.
         * Every array in this class is sorted the same way, so inserting an id anywhere shifts
         * each index field after it by one.
         */
        public static int[] attrs_7f04004f_29 = {2130968655, 2130968662, 2130968663, 2130968920, 2130968921, 2130968922, 2130968923,
                2130968924, 2130968925, 2130968966, 2130968988, 2130968989, 2130969025, 2130969303, 2130969311,
                2130969317, 2130969318, 2130969322, 2130969341, 2130969365, 2130969509, 2130969682, 2130969734,
                2130969741, 2130969742, 2130969933, 2130969937, 2130970077, 2130970091};
        /**
         * A single-element array: its one id is 16842931, which is 0x010100b3, so the only index
         * that can be read from it is 0.
         */
        public static int[] attrs_010100b3_1 = {16842931};
        /**
         * Holds only 16843071, which is 0x0101013f (16842752 + 319). So attrs_0101013f_1_0101013f,
         * which has no initializer, reads as 0.
         */
        public static int[] attrs_0101013f_1 = {16843071};
        /**
         * Holds no ids. Its length is 0, so reading any index from it throws
         * ArrayIndexOutOfBoundsException, and no index field in this class is named after it.
         */
        public static int[] attrs_empty = new int[0];
        /**
         * Holds six ascending ids: 2130968655, 2130968662, 2130968833, 2130969303, 2130969937 and
         * 2130970091. 2130968833 (0x7f040101) is not in attrs_7f04004f_29, so this array is not a
         * cut-down copy of that one. Its indexes are counted separately, as
         * attrs_7f04004f_6_7f040101 = 2 shows.
         */
        public static int[] attrs_7f04004f_6 = {2130968655, 2130968662, 2130968833, 2130969303, 2130969937, 2130970091};
        public static int[] attrs_7f0401dc_2 = {2130969052, 2130969349};
        /**
         * Starts with one id whose top bytes are 0x0101, 16842994 (0x010100f2), followed by seven
         * 0x7f04 ids in ascending order. So the 0x7f04 ids take positions 1 to 7; the last,
         * 2130969884, is 0x7f04051c, recorded at 7.
         */
        public static int[] attrs_010100f2_8 = {16842994, 2130968733, 2130968736, 2130969497, 2130969498, 2130969678, 2130969876,
                2130969884};
        /**
         * The six ids are 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c and
         * 0x0101030d. For example, 16843532 is 16842752 + 780, which is 0x30c, and it is found at
         * position 4.
         */
        public static int[] attrs_0101011c_6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Holds two ids, 16842960 (0x010100d0) and 16843161 (0x01010199), so
         * attrs_010100d0_2_01010199 is 1. attrs_010100d0_3 further down begins with the same id
         * but continues with 0x010100f2 and 0x010100f3, so its position 1 holds a different id.
         */
        public static int[] attrs_010100d0_2 = {16842960, 16843161};
        /**
         * Starts with 16843161 (0x01010199), the id that ends attrs_010100d0_2. It is followed by
         * three consecutive ids, 16843849 to 16843851 (0x01010449 to 0x0101044b), at positions 1
         * to 3.
         */
        public static int[] attrs_01010199_4 = {16843161, 16843849, 16843850, 16843851};
        public static int[] attrs_01010119_4 = {16843033, 2130969902, 2130970074, 2130970075};
        public static int[] attrs_01010142_4 = {16843074, 2130970068, 2130970069, 2130970070};
        /**
         * Holds seven ids, all with top bytes 0x0101: 16842804 (0x01010034), four consecutive ids
         * from 16843117 (0x0101016d), and two from 16843666 (0x01010392). So 0x01010392 sits at 5,
         * after the first id and the run of four.
         */
        public static int[] attrs_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Holds twenty-two ids: 16842804 first, then twenty-one 0x7f04 ids in ascending order.
         * Position 14 is 2130969029, which is 2130968576 + 453, or 0x7f0401c5, as
         * attrs_01010034_22_7f0401c5 records. The next id, 2130969108, is 0x7f040214 at 15.
         */
        public static int[] attrs_01010034_22 = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969005,
                2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969029,
                2130969108, 2130969146, 2130969155, 2130969396, 2130969490, 2130969979, 2130970034};
        /**
         * Two ids with top bytes 0x0101 come first, 16842839 and 16842926, followed by 125 0x7f04
         * ids in ascending order, for 127 in all. So the last index, for 0x7f04063b, is 126.
         * Inserting one id near the front would shift more than a hundred index fields, and each
         * would need its new number.
         */
        public static int[] attrs_01010057_127 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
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
        public static int[] attrs_7f040033_1 = {2130968627};
        /**
         * Three 0x0101 ids come first, 16843173, 16843551 and 16844359, then 2130968628 and
         * 2130969391. The last is 2130968576 + 815, which is 0x7f04032f, at position 4. The
         * attrs_010101a5_2 array below shares only the first id with this one.
         */
        public static int[] attrs_010101a5_5 = {16843173, 16843551, 16844359, 2130968628, 2130969391};
        public static int[] attrs_01010107_4 = {16843015, 2130968730, 2130968740, 2130968741};
        /**
         * Holds eight ascending 0x7f04 ids, beginning with 2130968641 (0x7f040041). The fifth,
         * 2130969009, is 0x7f0401b1, so attrs_7f040041_8_7f0401b1 is 4. The last, 2130970046, is
         * 0x7f0405be at 7.
         */
        public static int[] attrs_7f040041_8 = {2130968641, 2130968642, 2130968683, 2130968847, 2130969009, 2130969294, 2130969893,
                2130970046};
        public static int[] attrs_7f04023b_7 = {2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153};
        /**
         * Five 0x0101 ids, starting at 16844082 (0x01010532), come before five 0x7f04 ids. So the
         * first 0x7f04 id, 2130969145 (0x7f040239), is at 5, and the last, 2130970129
         * (0x7f040611), is at 9.
         */
        public static int[] attrs_01010532_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969145, 2130969154, 2130969155,
                2130969156, 2130970129};
        /**
         * 16842755, 16842960 and 16842961 are 0x01010003, 0x010100d0 and 0x010100d1, at positions
         * 0, 1 and 2.
         */
        public static int[] attrs_01010003_3 = {16842755, 16842960, 16842961};
        public static int[] attrs_01010003_2 = {16842755, 16842961};
        /**
         * Holds twelve 0x0101 ids: six between 16843165 (0x0101019d) and 16843172, then 16843265
         * and 16843275, then the run 16844048 to 16844051. For example, 16844048 is 16842752 +
         * 1296, which is 0x01010510, at position 8.
         */
        public static int[] attrs_0101019d_12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first id, 16843173 (0x010101a5), with attrs_010101a5_5. Its second id is
         * 16844052 (0x01010514), where that array has 16843551; both arrays record their second id
         * at index 1.
         */
        public static int[] attrs_010101a5_2 = {16843173, 16844052};
        /**
         * Holds five 0x0101 ids, then four 0x7f04 ids. 2130969578 is 2130968576 + 1002, which is
         * 0x7f0403ea, at position 7, and 2130969871 (0x7f04050f) closes the array at 8.
         */
        public static int[] attrs_010100af_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968989, 2130968997, 2130969578,
                2130969871};
        public static int[] attrs_010100b3_4 = {16842931, 16842996, 16842997, 16843137};
        public static int[] attrs_010102ac_2 = {16843436, 16843437};
        public static int[] attrs_0101000e_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Thirteen 0x0101 ids come first, so the first 0x7f04 id, 2130968591 (0x7f04000f), is at
         * 13. The last, 2130970100 (0x7f0405f4), is at 22, the length 23 minus one.
         */
        public static int[] attrs_01010002_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629,
                2130968919, 2130969328, 2130969329, 2130969689, 2130969866, 2130970100};
        /**
         * Seven 0x0101 ids, from 16842926 (0x010100ae) through the run 16843052 to 16843057, come
         * before 2130969739 and 2130969927. So 0x7f04048b is at 7 and 0x7f040547 is at 8.
         */
        public static int[] attrs_010100ae_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969739,
                2130969927};
        /**
         * Holds 16843126 (0x01010176), 16843465 (0x010102c9) and 2130969700 (0x7f040464), at
         * positions 0, 1 and 2.
         */
        public static int[] attrs_01010176_3 = {16843126, 16843465, 2130969700};
        public static int[] attrs_7f040538_1 = {2130969912};
        public static int[] attrs_7f040466_2 = {2130969702, 2130969709};
        /**
         * Holds seven 0x0101 ids, then twenty-two 0x7f04 ids, for 29 in all. Near the end,
         * 2130970142 is 0x7f04061e (2130968576 + 1566) at 27, and 2130970154 is 0x7f04062a at 28.
         */
        public static int[] attrs_01010034_29 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633,
                2130968634, 2130968647, 2130968654, 2130968664, 2130968826, 2130968909, 2130968979, 2130969296,
                2130969302, 2130969310, 2130969330, 2130969402, 2130969760, 2130969761, 2130969842, 2130969843,
                2130969844, 2130969932, 2130969941, 2130970142, 2130970154};
        /**
         * 16843126 (0x01010176) is at 1 here but at 0 in attrs_01010176_3. The last id, 2130969734
         * (0x7f040486), is at 4; attrs_7f04004f_29 holds the same id at 22, and attrs_010100af_30
         * holds it at 17.
         */
        public static int[] attrs_010100b2_5 = {16842930, 16843126, 16843131, 16843362, 2130969734};
        // Holds the same attributes as attrs_0101011c_6.
        public static int[] attrs_0101011c_6_alt = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] attrs_01010199_1 = {16843161};
        /**
         * Holds three 0x0101 ids, then eleven 0x7f04 ids. The third id, 16843074, is 0x01010142,
         * which is element 0 of attrs_01010142_4 but element 2 here, as attrs_01010124_14_01010142
         * records.
         */
        public static int[] attrs_01010124_14 = {16843044, 16843045, 16843074, 2130969875, 2130969896, 2130969942, 2130969943,
                2130969945, 2130970060, 2130970061, 2130970062, 2130970106, 2130970118, 2130970119};
        /**
         * Holds twelve 0x0101 ids and four 0x7f04 ids. The four, 2130969146, 2130969155,
         * 2130969979 and 2130970034, also appear in attrs_01010034_22. There they sit at 16, 17,
         * 20 and 21; here they sit at 12 to 15.
         */
        public static int[] attrs_01010095_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969146, 2130969155, 2130969979, 2130970034};
        /**
         * Holds two 0x0101 ids, then twenty-eight 0x7f04 ids. The six ids from 0x7f040158 to
         * 0x7f04015d are consecutive and sit at positions 5 to 10. Across that run the index is
         * the entry minus 0x158, plus 5; for 0x15b that gives 3 + 5 = 8. The last id, 2130970089,
         * is 0x7f0405e9 at 29.
         */
        public static int[] attrs_010100af_30 = {16842927, 16843072, 2130968731, 2130968835, 2130968836, 2130968920, 2130968921,
                2130968922, 2130968923, 2130968924, 2130968925, 2130969509, 2130969511, 2130969569, 2130969579,
                2130969679, 2130969680, 2130969734, 2130969933, 2130969935, 2130969936, 2130970077, 2130970081,
                2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970088, 2130970089};
        /**
         * Holds two 0x0101 ids, 16842752 (0x01010000, since its entry is 0) and 16842970
         * (0x010100da). They are followed by 0x7f040468, 0x7f04046b and 0x7f0405bd at positions 2,
         * 3 and 4.
         */
        public static int[] attrs_01010000_5 = {16842752, 16842970, 2130969704, 2130969707, 2130970045};
        /**
         * Holds one 0x0101 id, 16842964 (0x010100d4), then the consecutive ids 2130968664 and
         * 2130968665 (0x7f040058 and 0x7f040059) at positions 1 and 2.
         */
        public static int[] attrs_010100d4_3 = {16842964, 2130968664, 2130968665};
        /**
         * Begins with 16842960 (0x010100d0), like attrs_010100d0_2, then holds 16842994 and
         * 16842995 (0x010100f2 and 0x010100f3) at positions 1 and 2.
         */
        public static int[] attrs_010100d0_3 = {16842960, 16842994, 16842995};
    }
}
