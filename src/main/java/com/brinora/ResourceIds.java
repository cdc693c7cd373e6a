package com.brinora;

    /**
     * Resource ids, grouped by resource type.
     */
public final class ResourceIds {

    /**
     * Each field's value equals the hex digits in its name: anim_7f01001c is 0x7f01001c, which is
     * 2130706432 + 65564 = 2130771996. Keep the name and value in step when editing, because
     * nothing else ties them together.
     */
    public static final class AnimationIds {
        /**
         * The id follows the Android 0xPPTTEEEE layout. Package byte 0x7f, type byte 0x01 for this
         * group, and entry 0x001c = 28, so the value is 0x7f010000 + 28.
         */
        public static int anim_7f01001c=2130771996;
        public static int anim_7f01001d=2130771997;
        public static int anim_7f01001e=2130771998;
        public static int anim_7f01001f=2130771999;
        public static int anim_7f010020=2130772000;
        public static int anim_7f010021=2130772001;
        public static int anim_7f010022=2130772002;
        public static int anim_7f010023=2130772003;
        /**
         * Entries jump from 0x0023 to 0x003c. Ids need not be contiguous, so never derive one id
         * by adding an offset to another.
         */
        public static int anim_7f01003c=2130772028;
        public static int anim_7f01003d=2130772029;
        public static int anim_7f01003e=2130772030;
        public static int anim_7f01003f=2130772031;
        public static int anim_7f010040=2130772032;
        public static int anim_7f010041=2130772033;
        public static int anim_7f010042=2130772034;
        public static int anim_7f010043=2130772035;
        public static int anim_7f010044=2130772036;
    }

    /**
     * Every field here has type byte 0x03, so its value is 0x7f030000 = 2130903040 plus the entry
     * number. The entries run without gaps from 0x0000 to 0x0034, giving 53 ids from 2130903040 to
     * 2130903092.
     */
    public static final class ArrayResourceIds {
        /**
         * Entry 0 is a valid id: 0x7f030000 = 2130903040. The zero entry does not mean "unset";
         * only the whole value 0 would.
         */
        public static int array_7f030000=2130903040;
        public static int array_7f030001=2130903041;
        public static int array_7f030002=2130903042;
        public static int array_7f030003=2130903043;
        public static int array_7f030004=2130903044;
        public static int array_7f030005=2130903045;
        public static int array_7f030006=2130903046;
        public static int array_7f030007=2130903047;
        public static int array_7f030008=2130903048;
        public static int array_7f030009=2130903049;
        public static int array_7f03000a=2130903050;
        public static int array_7f03000b=2130903051;
        public static int array_7f03000c=2130903052;
        public static int array_7f03000d=2130903053;
        public static int array_7f03000e=2130903054;
        public static int array_7f03000f=2130903055;
        public static int array_7f030010=2130903056;
        public static int array_7f030011=2130903057;
        public static int array_7f030012=2130903058;
        public static int array_7f030013=2130903059;
        public static int array_7f030014=2130903060;
        public static int array_7f030015=2130903061;
        public static int array_7f030016=2130903062;
        public static int array_7f030017=2130903063;
        public static int array_7f030018=2130903064;
        public static int array_7f030019=2130903065;
        public static int array_7f03001a=2130903066;
        public static int array_7f03001b=2130903067;
        public static int array_7f03001c=2130903068;
        public static int array_7f03001d=2130903069;
        public static int array_7f03001e=2130903070;
        public static int array_7f03001f=2130903071;
        public static int array_7f030020=2130903072;
        public static int array_7f030021=2130903073;
        public static int array_7f030022=2130903074;
        public static int array_7f030023=2130903075;
        public static int array_7f030024=2130903076;
        public static int array_7f030025=2130903077;
        public static int array_7f030026=2130903078;
        public static int array_7f030027=2130903079;
        public static int array_7f030028=2130903080;
        public static int array_7f030029=2130903081;
        public static int array_7f03002a=2130903082;
        public static int array_7f03002b=2130903083;
        public static int array_7f03002c=2130903084;
        public static int array_7f03002d=2130903085;
        public static int array_7f03002e=2130903086;
        public static int array_7f03002f=2130903087;
        public static int array_7f030030=2130903088;
        public static int array_7f030031=2130903089;
        public static int array_7f030032=2130903090;
        public static int array_7f030033=2130903091;
        public static int array_7f030034=2130903092;

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int chip_options_2001_female = R.array.chip_options_2001_female;
        public static int chip_options_2001_male = R.array.chip_options_2001_male;
        public static int chip_options_2006_female = R.array.chip_options_2006_female;
        public static int chip_options_2006_male = R.array.chip_options_2006_male;
        public static int chip_options_default_female = R.array.chip_options_default_female;
        public static int chip_options_default_male = R.array.chip_options_default_male;
        public static int chip_options_sect_female = R.array.chip_options_sect_female;
        public static int chip_options_sect_male = R.array.chip_options_sect_male;
        public static int country_codes = R.array.country_codes;
        public static int country_iso_codes = R.array.country_iso_codes;
        public static int profile_created_by_options = R.array.profile_created_by_options;
        public static int vernacularFallbackValues = R.array.vernacularFallbackValues;
    }

    /**
     * Attribute ids use type byte 0x04, so values start at 0x7f040000 = 2130968576. For example,
     * attr_7f040029 is 2130968576 + 41 = 2130968617.
     */
    public static final class AttrIds {
        public static int attr_7f040029=2130968617;
        public static int attr_7f04002a=2130968618;
        public static int attr_7f04002b=2130968619;
        public static int attr_7f04002c=2130968620;
        /**
         * There are gaps throughout, such as 0x002c jumping to 0x003c. Lookups must use the exact
         * field rather than a position or range inside this class.
         */
        public static int attr_7f04003c=2130968636;
        public static int attr_7f04007f=2130968703;
        public static int attr_7f040080=2130968704;
        public static int attr_7f040081=2130968705;
        public static int attr_7f0400ad=2130968749;
        public static int attr_7f0400c2=2130968770;
        public static int attr_7f0400d3=2130968787;
        public static int attr_7f040105=2130968837;
        public static int attr_7f040156=2130968918;
        public static int attr_7f04018a=2130968970;
        public static int attr_7f04018b=2130968971;
        public static int attr_7f04018c=2130968972;
        public static int attr_7f0401ab=2130969003;
        public static int attr_7f0401f8=2130969080;
        public static int attr_7f0401f9=2130969081;
        public static int attr_7f0401fa=2130969082;
        public static int attr_7f0401fb=2130969083;
        public static int attr_7f0401fc=2130969084;
        public static int attr_7f0401fd=2130969085;
        /**
         * Entry 0x01fe is absent between attr_7f0401fd and attr_7f0401ff, so the run cannot be
         * walked by incrementing.
         */
        public static int attr_7f0401ff=2130969087;
        public static int attr_7f040200=2130969088;
        public static int attr_7f040201=2130969089;
        public static int attr_7f040202=2130969090;
        public static int attr_7f040203=2130969091;
        public static int attr_7f040204=2130969092;
        public static int attr_7f040205=2130969093;
        public static int attr_7f040206=2130969094;
        public static int attr_7f040207=2130969095;
        public static int attr_7f040208=2130969096;
        public static int attr_7f040209=2130969097;
        public static int attr_7f04020a=2130969098;
        public static int attr_7f04020b=2130969099;
        public static int attr_7f04020c=2130969100;
        public static int attr_7f0402d1=2130969297;
        public static int attr_7f0402d5=2130969301;
        public static int attr_7f040304=2130969348;
        public static int attr_7f040391=2130969489;
        public static int attr_7f0403ee=2130969582;
        public static int attr_7f0403ef=2130969583;
        public static int attr_7f0403f0=2130969584;
        public static int attr_7f0403f1=2130969585;
        public static int attr_7f0403f2=2130969586;
        public static int attr_7f0403f3=2130969587;
        public static int attr_7f0403f4=2130969588;
        public static int attr_7f0403f5=2130969589;
        public static int attr_7f0403f6=2130969590;
        public static int attr_7f0403f7=2130969591;
        public static int attr_7f0403f8=2130969592;
        public static int attr_7f0403f9=2130969593;
        public static int attr_7f0403fa=2130969594;
        public static int attr_7f0403fb=2130969595;
        public static int attr_7f0403fc=2130969596;
        public static int attr_7f0403fd=2130969597;
        public static int attr_7f0403fe=2130969598;
        public static int attr_7f0403ff=2130969599;
        public static int attr_7f040400=2130969600;
        public static int attr_7f040401=2130969601;
        public static int attr_7f040402=2130969602;
        public static int attr_7f040403=2130969603;
        public static int attr_7f040404=2130969604;
        public static int attr_7f040405=2130969605;
        public static int attr_7f040406=2130969606;
        public static int attr_7f040407=2130969607;
        public static int attr_7f040408=2130969608;
        public static int attr_7f040409=2130969609;
        public static int attr_7f04040a=2130969610;
        public static int attr_7f04040b=2130969611;
        public static int attr_7f04040c=2130969612;
        public static int attr_7f04040d=2130969613;
        public static int attr_7f04040e=2130969614;
        public static int attr_7f04040f=2130969615;
        public static int attr_7f040410=2130969616;
        public static int attr_7f040411=2130969617;
        public static int attr_7f040412=2130969618;
        public static int attr_7f040413=2130969619;
        public static int attr_7f04048f=2130969743;
        public static int attr_7f040490=2130969744;
        public static int attr_7f040491=2130969745;
        public static int attr_7f040492=2130969746;
        public static int attr_7f040493=2130969747;
        public static int attr_7f040494=2130969748;
        public static int attr_7f040495=2130969749;
        public static int attr_7f040496=2130969750;
        public static int attr_7f040497=2130969751;
        public static int attr_7f040498=2130969752;
        public static int attr_7f040499=2130969753;
        public static int attr_7f04049a=2130969754;
        public static int attr_7f04049b=2130969755;
        public static int attr_7f04049c=2130969756;
        public static int attr_7f0404b7=2130969783;
        public static int attr_7f0404b8=2130969784;
        public static int attr_7f0404ba=2130969786;
        public static int attr_7f0404bb=2130969787;
        public static int attr_7f0404bc=2130969788;
        public static int attr_7f0404bd=2130969789;
        public static int attr_7f0404be=2130969790;
        public static int attr_7f0404bf=2130969791;
        public static int attr_7f0404c0=2130969792;
        public static int attr_7f0404c1=2130969793;
        public static int attr_7f0404c2=2130969794;
        public static int attr_7f0404c3=2130969795;
        public static int attr_7f0404c4=2130969796;
        public static int attr_7f0404c5=2130969797;
        public static int attr_7f0404c6=2130969798;
        public static int attr_7f0404c7=2130969799;
        public static int attr_7f0404c8=2130969800;
        public static int attr_7f0404c9=2130969801;
        public static int attr_7f0404ca=2130969802;
        public static int attr_7f0404cb=2130969803;
        public static int attr_7f0404cc=2130969804;
        public static int attr_7f0404cd=2130969805;
        public static int attr_7f0404ce=2130969806;
        public static int attr_7f0404cf=2130969807;
        public static int attr_7f0404d0=2130969808;
        public static int attr_7f0404d1=2130969809;
        public static int attr_7f0404d2=2130969810;
        public static int attr_7f0404d3=2130969811;
        public static int attr_7f0404d4=2130969812;
        public static int attr_7f0404d5=2130969813;
        public static int attr_7f0404d6=2130969814;
        public static int attr_7f0404d7=2130969815;
        public static int attr_7f0404d8=2130969816;
        public static int attr_7f0404d9=2130969817;
        public static int attr_7f0404da=2130969818;
        public static int attr_7f0404db=2130969819;
        public static int attr_7f0404dc=2130969820;
        public static int attr_7f0404dd=2130969821;
        public static int attr_7f0404de=2130969822;
        public static int attr_7f0404e4=2130969828;
        public static int attr_7f0404e5=2130969829;
        public static int attr_7f0404e6=2130969830;
        public static int attr_7f0404e7=2130969831;
        public static int attr_7f0404e8=2130969832;
        public static int attr_7f0404e9=2130969833;
        public static int attr_7f0404ea=2130969834;
        public static int attr_7f0404eb=2130969835;
        public static int attr_7f0404ec=2130969836;
        public static int attr_7f0404ed=2130969837;
        public static int attr_7f0404ee=2130969838;
        public static int attr_7f0404ef=2130969839;
        public static int attr_7f0404f0=2130969840;
        public static int attr_7f0404f1=2130969841;
        public static int attr_7f0405b7=2130970039;
        public static int attr_7f0405f5=2130970101;

    /**
     * This group mixes two kinds of fields: int[] arrays of attribute resource ids, and plain
     * ints. The plain ints are small, mostly ascending within a suffix family (A, B, C … then A0,
     * B0 … then C1, D1 …), which fits their use as positions into one of the arrays below. Which
     * array each int indexes is not shown, so do not reorder any array without checking every
     * index field that may point into it.
     */
        public static int A = 3;
        public static int A0 = 14;
        public static int A2 = 5;
        public static int B = 4;
        public static int B0 = 15;
        /**
         * A field with no initializer holds Java's default value 0. An index of 0 selects the
         * first element of whatever array it is used with; it is not a missing value.
         */
        public static int B1;
        public static int B2 = 6;
        public static int C = 5;
        public static int C0 = 16;
        /**
         * Several names in different families share the same small value, such as C1, c, c1 and h
         * all being 1. Equal values here do not mean the fields are interchangeable, because each
         * one can index a different array.
         */
        public static int C1 = 1;
        public static int C2 = 7;
        public static int D = 6;
        public static int D0 = 17;
        public static int D1 = 2;
        public static int D2 = 8;
        public static int E = 7;
        public static int E0 = 18;
        public static int E1 = 3;
        public static int E2 = 9;
        public static int F = 8;
        public static int F0 = 19;
        public static int F1 = 4;
        public static int F2 = 10;
        public static int G = 9;
        public static int G0 = 20;
        public static int G1 = 5;
        public static int G2 = 11;
        public static int H = 10;
        public static int H0 = 21;
        public static int H1 = 6;
        public static int H2 = 12;
        public static int I = 11;
        public static int I0 = 22;
        public static int I1 = 7;
        public static int J = 12;
        public static int J0 = 23;
        public static int J1 = 8;
        public static int K = 13;
        public static int K0 = 24;
        public static int K1 = 9;
        public static int L = 14;
        public static int L0 = 25;
        public static int L1 = 10;
        public static int M = 15;
        public static int M0 = 26;
        public static int M1 = 11;
        public static int N = 16;
        public static int N0 = 27;
        public static int N1 = 12;
        public static int O = 17;
        public static int O0 = 28;
        public static int O1 = 13;
        public static int P = 18;
        public static int P0 = 29;
        public static int P1 = 14;
        public static int Q = 19;
        public static int Q0 = 30;
        public static int Q1 = 15;
        public static int R = 20;
        public static int R0 = 31;
        public static int R1 = 16;
        public static int S = 21;
        public static int S0 = 32;
        public static int S1 = 17;
        public static int T = 22;
        public static int T0 = 33;
        public static int T1 = 18;
        public static int U = 23;
        public static int U0 = 34;
        public static int U1 = 19;
        public static int V = 24;
        public static int V0 = 35;
        public static int V1 = 20;
        public static int W = 25;
        public static int W0 = 36;
        public static int X = 26;
        public static int X0 = 37;
        public static int X1;
        public static int Y = 27;
        public static int Y1 = 1;
        public static int Z = 28;
        public static int Z0;
        public static int Z1 = 2;
        public static int a0 = 29;
        public static int a2 = 3;
        public static int b;
        public static int b0 = 30;
        public static int b1;
        public static int b2 = 4;
        public static int c = 1;
        public static int c0 = 31;
        public static int c1 = 1;
        public static int c2 = 5;
        public static int d = 2;
        public static int d0 = 32;
        public static int d1 = 2;
        public static int d2 = 6;
        public static int e = 3;
        public static int e0 = 33;
        public static int e1 = 3;
        public static int e2 = 7;
        public static int f0 = 34;
        public static int f1 = 4;
        public static int f2 = 8;
        public static int g;
        public static int g0 = 35;
        public static int g1 = 5;
        public static int g2 = 9;
        public static int h = 1;
        public static int h0 = 36;
        public static int h1 = 6;
        public static int h2 = 10;
        public static int i = 2;
        public static int i0 = 37;
        public static int i2 = 11;
        public static int j = 3;
        public static int j0 = 38;
        public static int j1;
        public static int j2 = 12;
        public static int k = 4;
        public static int k0 = 39;
        public static int k1 = 1;
        public static int k2 = 13;
        public static int l = 5;
        public static int l1 = 2;
        public static int l2 = 14;
        public static int m = 6;
        public static int m0;
        public static int m1 = 3;
        public static int m2 = 15;
        public static int n0 = 1;
        public static int n1 = 4;
        public static int n2 = 16;
        public static int o;
        public static int o0 = 2;
        public static int o1 = 5;
        public static int o2 = 17;
        public static int p = 1;
        public static int p0 = 3;
        public static int p1 = 6;
        public static int p2 = 18;
        public static int q = 2;
        public static int q0 = 4;
        public static int q1 = 7;
        public static int q2 = 19;
        public static int r0 = 5;
        public static int r1 = 8;
        public static int s;
        public static int s0 = 6;
        public static int s1 = 9;
        public static int s2;
        public static int t = 1;
        public static int t0 = 7;
        public static int t1 = 10;
        public static int t2 = 1;
        public static int u = 2;
        public static int u0 = 8;
        public static int u1 = 11;
        public static int v = 3;
        public static int v0 = 9;
        public static int v1 = 12;
        public static int v2;
        public static int w0 = 10;
        public static int w1 = 13;
        public static int w2 = 1;
        public static int x;
        public static int x0 = 11;
        public static int x2 = 2;
        public static int y = 1;
        public static int y0 = 12;
        public static int y1;
        public static int y2 = 3;
        public static int z = 2;
        public static int z0 = 13;
        public static int z1 = 1;
        public static int z2 = 4;
        /**
         * Each array lists attribute ids in strictly ascending order. Android's TypedArray lookup,
         * as used with obtainStyledAttributes, relies on that order. Inserting an id out of order,
         * or changing one so the order breaks, makes the returned values line up with the wrong
         * attributes.
         */
        public static int[] a = {2130968617, 2130968618, 2130968619, 2130968620};
        public static int[] f = {2130968703, 2130968704, 2130968705, 2130968816, 2130968817, 2130968818, 2130968819};
        public static int[] n = {2130968970, 2130968971, 2130968972};
        public static int[] r = {2130968636, 2130968837, 2130968918, 2130969301};
        /**
         * The first element, 16842766, has the 0x01 package byte (0x0101000E), so it is a platform
         * attribute rather than an app attribute. Platform ids are numerically smaller than all
         * 0x7F ids, so they always come first in an ascending array. The index fields count them
         * too: position 0 here is that platform attribute.
         */
        public static int[] w = {16842766, 2130968664, 2130968665, 2130968702, 2130969025, 2130969041, 2130969078,
                2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                2130969309, 2130969321, 2130969572, 2130969740, 2130969779, 2130969852, 2130969860, 2130969873,
                2130970141};
        /**
         * This array has 38 entries, so any index used with it must stay in 0..37. An index such
         * as V0 = 35 fits, but any index of 38 or more would overflow this array.
         */
        public static int[] l0 = {2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588,
                2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596,
                2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604,
                2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
                2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619};
        /**
         * This is a one-element array, so the only valid index into it is 0. That matches the
         * default value of the uninitialized fields.
         */
        public static int[] Y0 = {2130969297};
        public static int[] a1 = {2130968749, 2130968770, 2130969003, 2130969348, 2130969489, 2130970039, 2130970101};
        public static int[] i1 = {2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749,
                2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756};
        public static int[] x1 = {2130968787, 2130969828};
        /**
         * The first three entries are platform attributes (0x0101xxxx), listed in ascending order
         * before the app attributes. The array has 21 entries, so the valid indices are 0..20.
         */
        public static int[] A1 = {16842996, 16842997, 16843137, 2130969786, 2130969787, 2130969788, 2130969789,
                2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797,
                2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803};
        /**
         * This array starts with one platform attribute followed by 19 app attributes, 20 entries
         * in all. An index of 0 refers to the platform attribute, not the first app attribute.
         */
        public static int[] W1 = {16842981, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809,
                2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
                2130969818, 2130969819, 2130969820, 2130969821, 2130969822};
        public static int[] r2 = {2130969783, 2130969784};
        /**
         * This array has 13 consecutive app attribute ids, so the valid indices are 0..12.
         */
        public static int[] u2 = {2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835,
                2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841};
    }

    /**
     * Boolean resource ids use type byte 0x05, so each value is 0x7f050000 = 2131034112 plus the
     * entry. For example, 0x0007 gives 2131034119.
     */
    public static final class BoolRes {
        public static int bool_7f050007=2131034119;
        public static int bool_7f050008=2131034120;
    }

    /**
     * Color ids use type byte 0x06, base 0x7f060000 = 2131099648. For example, color_7f06001b is
     * 2131099648 + 27 = 2131099675.
     */
    public static final class ColorRes {
        public static int color_7f06001b=2131099675;
        public static int color_7f06001c=2131099676;
        public static int color_7f06001d=2131099677;
        public static int color_7f06001e=2131099678;
        public static int color_7f06001f=2131099679;
        public static int color_7f060020=2131099680;
        public static int color_7f060021=2131099681;
        public static int color_7f060024=2131099684;
        public static int color_7f060025=2131099685;
        public static int color_7f060026=2131099686;
        public static int color_7f060027=2131099687;
        public static int color_7f060028=2131099688;
        public static int color_7f060029=2131099689;
        public static int color_7f06002e=2131099694;
        public static int color_7f06002f=2131099695;
        public static int color_7f060030=2131099696;
        public static int color_7f060031=2131099697;
        public static int color_7f060032=2131099698;
        public static int color_7f060033=2131099699;
        public static int color_7f060034=2131099700;
        public static int color_7f060035=2131099701;
        public static int color_7f060036=2131099702;
        public static int color_7f060037=2131099703;
        public static int color_7f060038=2131099704;
        public static int color_7f060039=2131099705;
        public static int color_7f06003a=2131099706;
        public static int color_7f06003b=2131099707;
        public static int color_7f06003c=2131099708;
        public static int color_7f060043=2131099715;
        public static int color_7f06004c=2131099724;
        public static int color_7f060053=2131099731;
        public static int color_7f060054=2131099732;
        public static int color_7f060055=2131099733;
        public static int color_7f060056=2131099734;
        public static int color_7f060057=2131099735;
        public static int color_7f060058=2131099736;
        public static int color_7f060059=2131099737;
        public static int color_7f06005a=2131099738;
        public static int color_7f060066=2131099750;
        public static int color_7f060067=2131099751;
        public static int color_7f060068=2131099752;
        public static int color_7f060069=2131099753;
        public static int color_7f06006a=2131099754;
        public static int color_7f060093=2131099795;
        public static int color_7f060094=2131099796;
        public static int color_7f060099=2131099801;
        public static int color_7f06009a=2131099802;
        public static int color_7f06009b=2131099803;
        public static int color_7f06009c=2131099804;
        public static int color_7f06009d=2131099805;
        public static int color_7f0600a0=2131099808;
        public static int color_7f0600a1=2131099809;
        public static int color_7f0600a2=2131099810;
        public static int color_7f0600a5=2131099813;
        public static int color_7f0600a6=2131099814;
        public static int color_7f0600a7=2131099815;
        public static int color_7f06010b=2131099915;
        public static int color_7f06010c=2131099916;
        public static int color_7f06010d=2131099917;
        public static int color_7f06010e=2131099918;
        public static int color_7f06010f=2131099919;
        public static int color_7f060110=2131099920;
        public static int color_7f060111=2131099921;
        public static int color_7f060112=2131099922;
        public static int color_7f060118=2131099928;
        public static int color_7f060119=2131099929;
        public static int color_7f06011d=2131099933;
        public static int color_7f06011e=2131099934;
        public static int color_7f06011f=2131099935;
        public static int color_7f060120=2131099936;
        public static int color_7f060121=2131099937;
        public static int color_7f060122=2131099938;
        public static int color_7f060123=2131099939;
        public static int color_7f060124=2131099940;
        public static int color_7f060125=2131099941;
        public static int color_7f060126=2131099942;
        public static int color_7f060127=2131099943;
        public static int color_7f060128=2131099944;
        public static int color_7f060129=2131099945;
        public static int color_7f06012a=2131099946;
        public static int color_7f06012b=2131099947;
        public static int color_7f06012c=2131099948;
        public static int color_7f06012d=2131099949;
        public static int color_7f06012e=2131099950;
        public static int color_7f06012f=2131099951;
        /**
         * This block jumps from entry 0x012f to 0x02e3. The values stay ordered by entry number
         * but are sparse.
         */
        public static int color_7f0602e3=2131100387;
        public static int color_7f0602e4=2131100388;
        public static int color_7f0602e6=2131100390;
        public static int color_7f06038b=2131100555;
        public static int color_7f0603be=2131100606;
        public static int color_7f0603c7=2131100615;
        public static int color_7f0603cb=2131100619;
        public static int color_7f0603cc=2131100620;
        public static int color_7f0603cd=2131100621;
        public static int color_7f0603cf=2131100623;
        public static int color_7f0603d0=2131100624;
        public static int color_7f0603d1=2131100625;
        public static int color_7f0603d2=2131100626;
        public static int color_7f0603d3=2131100627;
        public static int color_7f0603d4=2131100628;
        public static int color_7f0603d5=2131100629;
        public static int color_7f0603d6=2131100630;
        public static int color_7f0603d7=2131100631;
        public static int color_7f0603d8=2131100632;
        public static int color_7f0603d9=2131100633;
        public static int color_7f0603da=2131100634;
        public static int color_7f0603db=2131100635;
        public static int color_7f0603dc=2131100636;
        public static int color_7f0603dd=2131100637;
        public static int color_7f0603de=2131100638;
        public static int color_7f0603e7=2131100647;
        public static int color_7f0603e8=2131100648;
        public static int color_7f0603e9=2131100649;
        public static int color_7f0603ea=2131100650;
        public static int color_7f0603eb=2131100651;
        public static int color_7f0603ec=2131100652;
        public static int color_7f0603ed=2131100653;
        public static int color_7f0603ee=2131100654;
        public static int color_7f0603ef=2131100655;
        public static int color_7f0603f6=2131100662;
        public static int color_7f0603f7=2131100663;
        public static int color_7f0603f9=2131100665;
        public static int color_7f0603fa=2131100666;
        public static int color_7f0603fb=2131100667;
        public static int color_7f0603fc=2131100668;
        public static int color_7f060401=2131100673;
        public static int color_7f060402=2131100674;
        public static int color_7f060403=2131100675;
        public static int color_7f060404=2131100676;
        public static int color_7f060406=2131100678;
        public static int color_7f060407=2131100679;
        public static int color_7f06040e=2131100686;
        public static int color_7f060410=2131100688;
        public static int color_7f06041c=2131100700;
        public static int color_7f06041d=2131100701;
        public static int color_7f06041e=2131100702;
        public static int color_7f060420=2131100704;
        public static int color_7f060421=2131100705;
        public static int color_7f060422=2131100706;
        public static int color_7f060423=2131100707;
        public static int color_7f060424=2131100708;
        public static int color_7f060425=2131100709;
        public static int color_7f060426=2131100710;
        public static int color_7f060427=2131100711;
        public static int color_7f060428=2131100712;
        public static int color_7f060429=2131100713;
        public static int color_7f06042a=2131100714;
        public static int color_7f06042b=2131100715;
        public static int color_7f06042c=2131100716;
        public static int color_7f06042d=2131100717;
        public static int color_7f06042e=2131100718;
        public static int color_7f06042f=2131100719;
        public static int color_7f060430=2131100720;
        public static int color_7f060431=2131100721;

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int addon_button_text_color = R.color.addon_button_text_color;
        public static int addon_divider_color = R.color.addon_divider_color;
        public static int addon_title_color = R.color.addon_title_color;
        public static int comboOptionText = R.color.comboOptionText;
        public static int domain_option_text = R.color.domain_option_text;
        public static int error_red = R.color.error_red;
        public static int header_lead_color = R.color.header_lead_color;
        public static int header_rest_color = R.color.header_rest_color;
        public static int header_title_end = R.color.header_title_end;
        public static int header_title_start = R.color.header_title_start;
        public static int link = R.color.link;
        public static int link_color = R.color.link_color;
        public static int package_disabled_text = R.color.package_disabled_text;
        public static int package_enabled_text = R.color.package_enabled_text;
        public static int package_secondary_text = R.color.package_secondary_text;
        public static int picker_button = R.color.picker_button;
        public static int primaryButtonText = R.color.primaryButtonText;
        public static int secondaryButtonText = R.color.secondaryButtonText;
        public static int tabUnselectedText = R.color.tabUnselectedText;
        public static int text_normal = R.color.text_normal;
        public static int text_selected = R.color.text_selected;
        public static int text_unselected = R.color.text_unselected;
    }

    /**
     * Dimension ids use type byte 0x07, base 0x7f070000 = 2131165184. For example, dimen_7f0702e7
     * is 2131165184 + 743 = 2131165927.
     */
    public static final class DimenRes {
        public static int dimen_7f0702e7=2131165927;
        public static int dimen_7f0702e8=2131165928;
        public static int dimen_7f0702e9=2131165929;
        public static int dimen_7f0702eb=2131165931;
        public static int dimen_7f0702ed=2131165933;
        public static int dimen_7f0702f4=2131165940;
        public static int dimen_7f0702fc=2131165948;
        public static int dimen_7f0702fd=2131165949;
        public static int dimen_7f070302=2131165954;
        public static int dimen_7f07030b=2131165963;
        public static int dimen_7f070331=2131166001;
        public static int dimen_7f070332=2131166002;
        public static int dimen_7f070333=2131166003;
        public static int dimen_7f070334=2131166004;
        public static int dimen_7f070335=2131166005;
        public static int dimen_7f070336=2131166006;
        public static int dimen_7f070337=2131166007;
        public static int dimen_7f070338=2131166008;
        public static int dimen_7f07033a=2131166010;
        public static int dimen_7f07033c=2131166012;
        public static int dimen_7f07033d=2131166013;
        public static int dimen_7f070341=2131166017;
        public static int dimen_7f070342=2131166018;
        public static int dimen_7f070343=2131166019;
        public static int dimen_7f07038f=2131166095;
        public static int dimen_7f070390=2131166096;
        public static int dimen_7f070391=2131166097;
        public static int dimen_7f070392=2131166098;
        public static int dimen_7f070396=2131166102;
        public static int dimen_7f070397=2131166103;
        public static int dimen_7f070398=2131166104;
        public static int dimen_7f070399=2131166105;
        public static int dimen_7f07039a=2131166106;
        public static int dimen_7f07039b=2131166107;
        public static int dimen_7f07039c=2131166108;
        public static int dimen_7f07039d=2131166109;
        public static int dimen_7f07039e=2131166110;
        public static int dimen_7f07039f=2131166111;
        public static int dimen_7f0703a0=2131166112;
        public static int dimen_7f0703a1=2131166113;
        public static int dimen_7f0703a2=2131166114;
        public static int dimen_7f0703a3=2131166115;
        public static int dimen_7f0703a4=2131166116;
        public static int dimen_7f0703a5=2131166117;
        public static int dimen_7f0703a6=2131166118;
        /**
         * The entries jump from 0x03a6 to 0x052b. Neighbouring fields do not imply neighbouring
         * resources.
         */
        public static int dimen_7f07052b=2131166507;
        public static int dimen_7f07052c=2131166508;
        public static int dimen_7f07052d=2131166509;
        public static int dimen_7f07052e=2131166510;
        public static int dimen_7f07052f=2131166511;
        public static int dimen_7f070530=2131166512;
        public static int dimen_7f070531=2131166513;
        public static int dimen_7f070532=2131166514;
        public static int dimen_7f070533=2131166515;
        public static int dimen_7f070534=2131166516;
        public static int dimen_7f070535=2131166517;
        public static int dimen_7f070536=2131166518;
        public static int dimen_7f070537=2131166519;
        public static int dimen_7f070538=2131166520;
        public static int dimen_7f070539=2131166521;
        public static int dimen_7f07053a=2131166522;
        public static int dimen_7f07053c=2131166524;
        public static int dimen_7f070561=2131166561;
        public static int dimen_7f070628=2131166760;
        public static int dimen_7f07063c=2131166780;
        public static int dimen_7f07063d=2131166781;
        public static int dimen_7f07063e=2131166782;
        public static int dimen_7f07063f=2131166783;
        public static int dimen_7f070640=2131166784;
        public static int dimen_7f070641=2131166785;
        public static int dimen_7f070642=2131166786;
        public static int dimen_7f070643=2131166787;
        public static int dimen_7f070644=2131166788;
        public static int dimen_7f070645=2131166789;
        public static int dimen_7f070646=2131166790;
        public static int dimen_7f070647=2131166791;
        public static int dimen_7f070648=2131166792;
        public static int dimen_7f070649=2131166793;
        public static int dimen_7f07064a=2131166794;
        public static int dimen_7f07064b=2131166795;
        public static int dimen_7f07064c=2131166796;
        public static int dimen_7f07064d=2131166797;
        public static int dimen_7f07064e=2131166798;
        public static int dimen_7f07064f=2131166799;
        public static int dimen_7f070650=2131166800;
        public static int dimen_7f070651=2131166801;
        public static int dimen_7f070652=2131166802;
        public static int dimen_7f070653=2131166803;
        public static int dimen_7f070654=2131166804;
        public static int dimen_7f070655=2131166805;
        public static int dimen_7f070656=2131166806;
        public static int dimen_7f070657=2131166807;
        public static int dimen_7f070658=2131166808;
        public static int dimen_7f070659=2131166809;
        public static int dimen_7f07065a=2131166810;
        public static int dimen_7f07065b=2131166811;
        public static int dimen_7f07065c=2131166812;
        public static int dimen_7f07065d=2131166813;
        public static int dimen_7f07065e=2131166814;
        public static int dimen_7f07065f=2131166815;
        public static int dimen_7f070660=2131166816;
        public static int dimen_7f070661=2131166817;
        public static int dimen_7f070662=2131166818;
        public static int dimen_7f070663=2131166819;
        public static int dimen_7f070664=2131166820;
        public static int dimen_7f070665=2131166821;
        public static int dimen_7f070666=2131166822;
        public static int dimen_7f070667=2131166823;
        public static int dimen_7f070668=2131166824;
        public static int dimen_7f070669=2131166825;
        public static int dimen_7f07066a=2131166826;
        public static int dimen_7f07066b=2131166827;
        public static int dimen_7f07066d=2131166829;
        public static int dimen_7f070670=2131166832;
        public static int dimen_7f070671=2131166833;
        public static int dimen_7f070672=2131166834;
        public static int dimen_7f070673=2131166835;
        public static int dimen_7f070674=2131166836;
        public static int dimen_7f070675=2131166837;
        public static int dimen_7f07067a=2131166842;
        public static int dimen_7f07067b=2131166843;
        public static int dimen_7f07067c=2131166844;
        public static int dimen_7f07067d=2131166845;
        public static int dimen_7f07067e=2131166846;
        public static int dimen_7f07067f=2131166847;
        public static int dimen_7f070680=2131166848;
        public static int dimen_7f070681=2131166849;
        public static int dimen_7f070682=2131166850;
        public static int dimen_7f07068b=2131166859;
        public static int dimen_7f07068c=2131166860;
        public static int dimen_7f07068d=2131166861;
        public static int dimen_7f07068e=2131166862;
        public static int dimen_7f07068f=2131166863;
        public static int dimen_7f070690=2131166864;
        public static int dimen_7f070691=2131166865;
        public static int dimen_7f070692=2131166866;
        public static int dimen_7f070693=2131166867;
        public static int dimen_7f070694=2131166868;
        public static int dimen_7f070695=2131166869;
        public static int dimen_7f070696=2131166870;
        public static int dimen_7f070697=2131166871;
        public static int dimen_7f070698=2131166872;
        public static int dimen_7f070699=2131166873;
        public static int dimen_7f07069a=2131166874;
        public static int dimen_7f07069b=2131166875;
        public static int dimen_7f07069c=2131166876;
        public static int dimen_7f07069d=2131166877;
        public static int dimen_7f07069e=2131166878;
        public static int dimen_7f07069f=2131166879;
        public static int dimen_7f0706a0=2131166880;
        public static int dimen_7f0706a1=2131166881;
        public static int dimen_7f0706a2=2131166882;
        public static int dimen_7f0706a3=2131166883;
        public static int dimen_7f0706a4=2131166884;
    }

    /**
     * Every value here is a packed Android resource id of the form 0xPPTTEEEE: package byte 0x7f, a
     * type byte, then a 16-bit entry index. For example, 2131230865 is 0x7f080091: type 0x08, entry
     * 0x91 = 145.
     */
    // Drawable resource ids (type 0x7f08); each field is named after its entry index.
    public static final class Drawables {
        /**
         * 2131230720 (0x7f080000) + 145 = 2131230865. Any value added here must keep that sum, or
         * the name and the id stop matching.
         */
        public static int drawable145 = 2131230865;
        public static int drawable210 = 2131230930;
        public static int drawable287 = 2131231007;
        public static int drawable422 = 2131231142;
        public static int drawable483 = 2131231203;
        public static int drawable536 = 2131231256;
        public static int drawable689 = 2131231409;
        public static int drawable742 = 2131231462;
        public static int drawable798 = 2131231518;
        /**
         * Neighbouring names differ by one exactly when the values differ by one. 146 gives
         * 2131230866, one more than drawable145.
         */
        public static int drawable146 = 2131230866;
        public static int drawable211 = 2131230931;
        public static int drawable288 = 2131231008;
        public static int drawable423 = 2131231143;
        public static int drawable484 = 2131231204;
        public static int drawable537 = 2131231257;
        public static int drawable690 = 2131231410;
        public static int drawable743 = 2131231463;
        /**
         * No drawable799 is declared, so drawable800 is 2131231520, two above drawable798 at
         * 2131231518. A missing index means no field, not a shifted value.
         */
        public static int drawable800 = 2131231520;
        public static int drawable147 = 2131230867;
        public static int drawable212 = 2131230932;
        public static int drawable343 = 2131231063;
        public static int drawable424 = 2131231144;
        public static int drawable485 = 2131231205;
        public static int drawable538 = 2131231258;
        public static int drawable691 = 2131231411;
        public static int drawable744 = 2131231464;
        public static int drawable801 = 2131231521;
        public static int drawable148 = 2131230868;
        public static int drawable213 = 2131230933;
        public static int drawable344 = 2131231064;
        public static int drawable425 = 2131231145;
        public static int drawable486 = 2131231206;
        public static int drawable539 = 2131231259;
        public static int drawable692 = 2131231412;
        public static int drawable745 = 2131231465;
        public static int drawable804 = 2131231524;
        public static int drawable149 = 2131230869;
        public static int drawable214 = 2131230934;
        public static int drawable345 = 2131231065;
        public static int drawable429 = 2131231149;
        public static int drawable487 = 2131231207;
        public static int drawable540 = 2131231260;
        public static int drawable693 = 2131231413;
        public static int drawable746 = 2131231466;
        public static int drawable805 = 2131231525;
        public static int drawable150 = 2131230870;
        public static int drawable215 = 2131230935;
        public static int drawable360 = 2131231080;
        public static int drawable430 = 2131231150;
        public static int drawable488 = 2131231208;
        public static int drawable568 = 2131231288;
        public static int drawable694 = 2131231414;
        public static int drawable747 = 2131231467;
        public static int drawable806 = 2131231526;
        public static int drawable151 = 2131230871;
        public static int drawable216 = 2131230936;
        public static int drawable361 = 2131231081;
        public static int drawable431 = 2131231151;
        public static int drawable489 = 2131231209;
        public static int drawable569 = 2131231289;
        public static int drawable695 = 2131231415;
        public static int drawable748 = 2131231468;
        public static int drawable807 = 2131231527;
        public static int drawable154 = 2131230874;
        public static int drawable217 = 2131230937;
        public static int drawable364 = 2131231084;
        public static int drawable436 = 2131231156;
        public static int drawable490 = 2131231210;
        public static int drawable570 = 2131231290;
        public static int drawable696 = 2131231416;
        public static int drawable749 = 2131231469;
        public static int drawable808 = 2131231528;
        public static int drawable155 = 2131230875;
        public static int drawable218 = 2131230938;
        public static int drawable365 = 2131231085;
        public static int drawable437 = 2131231157;
        public static int drawable491 = 2131231211;
        public static int drawable571 = 2131231291;
        public static int drawable697 = 2131231417;
        public static int drawable750 = 2131231470;
        public static int drawable809 = 2131231529;
        public static int drawable156 = 2131230876;
        public static int drawable219 = 2131230939;
        public static int drawable366 = 2131231086;
        public static int drawable438 = 2131231158;
        public static int drawable492 = 2131231212;
        public static int drawable572 = 2131231292;
        public static int drawable698 = 2131231418;
        public static int drawable751 = 2131231471;
        public static int drawable810 = 2131231530;
        public static int drawable157 = 2131230877;
        public static int drawable220 = 2131230940;
        public static int drawable367 = 2131231087;
        public static int drawable439 = 2131231159;
        public static int drawable493 = 2131231213;
        public static int drawable573 = 2131231293;
        public static int drawable699 = 2131231419;
        public static int drawable752 = 2131231472;
        public static int drawable811 = 2131231531;
        public static int drawable158 = 2131230878;
        public static int drawable221 = 2131230941;
        public static int drawable368 = 2131231088;
        public static int drawable440 = 2131231160;
        public static int drawable494 = 2131231214;
        public static int drawable574 = 2131231294;
        public static int drawable700 = 2131231420;
        public static int drawable753 = 2131231473;
        public static int drawable812 = 2131231532;
        public static int drawable159 = 2131230879;
        public static int drawable222 = 2131230942;
        public static int drawable369 = 2131231089;
        public static int drawable441 = 2131231161;
        public static int drawable495 = 2131231215;
        public static int drawable575 = 2131231295;
        public static int drawable701 = 2131231421;
        public static int drawable754 = 2131231474;
        public static int drawable813 = 2131231533;
        public static int drawable160 = 2131230880;
        public static int drawable223 = 2131230943;
        public static int drawable370 = 2131231090;
        public static int drawable442 = 2131231162;
        public static int drawable496 = 2131231216;
        public static int drawable576 = 2131231296;
        public static int drawable702 = 2131231422;
        public static int drawable755 = 2131231475;
        public static int drawable814 = 2131231534;
        public static int drawable161 = 2131230881;
        public static int drawable243 = 2131230963;
        public static int drawable371 = 2131231091;
        public static int drawable443 = 2131231163;
        public static int drawable497 = 2131231217;
        public static int drawable588 = 2131231308;
        public static int drawable703 = 2131231423;
        public static int drawable756 = 2131231476;
        public static int drawable815 = 2131231535;
        public static int drawable162 = 2131230882;
        public static int drawable244 = 2131230964;
        public static int drawable372 = 2131231092;
        public static int drawable444 = 2131231164;
        public static int drawable498 = 2131231218;
        public static int drawable589 = 2131231309;
        public static int drawable704 = 2131231424;
        public static int drawable757 = 2131231477;
        public static int drawable816 = 2131231536;
        public static int drawable163 = 2131230883;
        public static int drawable245 = 2131230965;
        public static int drawable373 = 2131231093;
        public static int drawable445 = 2131231165;
        public static int drawable499 = 2131231219;
        public static int drawable590 = 2131231310;
        public static int drawable705 = 2131231425;
        public static int drawable758 = 2131231478;
        public static int drawable817 = 2131231537;
        public static int drawable164 = 2131230884;
        public static int drawable246 = 2131230966;
        public static int drawable374 = 2131231094;
        public static int drawable446 = 2131231166;
        public static int drawable500 = 2131231220;
        public static int drawable591 = 2131231311;
        public static int drawable706 = 2131231426;
        public static int drawable759 = 2131231479;
        public static int drawable818 = 2131231538;
        public static int drawable165 = 2131230885;
        public static int drawable247 = 2131230967;
        public static int drawable375 = 2131231095;
        public static int drawable447 = 2131231167;
        public static int drawable501 = 2131231221;
        public static int drawable592 = 2131231312;
        public static int drawable707 = 2131231427;
        public static int drawable760 = 2131231480;
        public static int drawable819 = 2131231539;
        public static int drawable170 = 2131230890;
        public static int drawable248 = 2131230968;
        public static int drawable376 = 2131231096;
        public static int drawable448 = 2131231168;
        public static int drawable502 = 2131231222;
        public static int drawable593 = 2131231313;
        public static int drawable708 = 2131231428;
        public static int drawable761 = 2131231481;
        public static int drawable820 = 2131231540;
        public static int drawable171 = 2131230891;
        public static int drawable249 = 2131230969;
        public static int drawable377 = 2131231097;
        public static int drawable451 = 2131231171;
        public static int drawable503 = 2131231223;
        public static int drawable594 = 2131231314;
        public static int drawable709 = 2131231429;
        public static int drawable762 = 2131231482;
        public static int drawable821 = 2131231541;
        public static int drawable177 = 2131230897;
        public static int drawable250 = 2131230970;
        public static int drawable378 = 2131231098;
        public static int drawable452 = 2131231172;
        public static int drawable504 = 2131231224;
        public static int drawable605 = 2131231325;
        public static int drawable710 = 2131231430;
        public static int drawable763 = 2131231483;
        public static int drawable822 = 2131231542;
        public static int drawable178 = 2131230898;
        public static int drawable251 = 2131230971;
        public static int drawable379 = 2131231099;
        public static int drawable453 = 2131231173;
        public static int drawable505 = 2131231225;
        public static int drawable606 = 2131231326;
        public static int drawable711 = 2131231431;
        public static int drawable764 = 2131231484;
        public static int drawable823 = 2131231543;
        public static int drawable179 = 2131230899;
        public static int drawable252 = 2131230972;
        public static int drawable380 = 2131231100;
        public static int drawable454 = 2131231174;
        public static int drawable506 = 2131231226;
        public static int drawable607 = 2131231327;
        public static int drawable712 = 2131231432;
        public static int drawable765 = 2131231485;
        public static int drawable824 = 2131231544;
        public static int drawable181 = 2131230901;
        public static int drawable253 = 2131230973;
        public static int drawable381 = 2131231101;
        public static int drawable455 = 2131231175;
        public static int drawable507 = 2131231227;
        public static int drawable646 = 2131231366;
        public static int drawable713 = 2131231433;
        public static int drawable766 = 2131231486;
        public static int drawable825 = 2131231545;
        public static int drawable182 = 2131230902;
        public static int drawable259 = 2131230979;
        public static int drawable382 = 2131231102;
        public static int drawable456 = 2131231176;
        public static int drawable508 = 2131231228;
        public static int drawable647 = 2131231367;
        public static int drawable714 = 2131231434;
        public static int drawable770 = 2131231490;
        public static int drawable826 = 2131231546;
        /**
         * drawable119 is the lowest index in this class: 2131230720 + 119 = 2131230839. Nothing
         * below 0x7f080077 is declared.
         */
        public static int drawable119 = 2131230839;
        public static int drawable183 = 2131230903;
        public static int drawable260 = 2131230980;
        public static int drawable383 = 2131231103;
        public static int drawable457 = 2131231177;
        public static int drawable509 = 2131231229;
        public static int drawable648 = 2131231368;
        public static int drawable715 = 2131231435;
        public static int drawable771 = 2131231491;
        public static int drawable827 = 2131231547;
        public static int drawable120 = 2131230840;
        public static int drawable184 = 2131230904;
        public static int drawable261 = 2131230981;
        public static int drawable384 = 2131231104;
        public static int drawable458 = 2131231178;
        public static int drawable510 = 2131231230;
        public static int drawable649 = 2131231369;
        public static int drawable716 = 2131231436;
        public static int drawable772 = 2131231492;
        public static int drawable828 = 2131231548;
        public static int drawable121 = 2131230841;
        public static int drawable185 = 2131230905;
        public static int drawable262 = 2131230982;
        public static int drawable386 = 2131231106;
        public static int drawable459 = 2131231179;
        public static int drawable511 = 2131231231;
        public static int drawable650 = 2131231370;
        public static int drawable717 = 2131231437;
        public static int drawable773 = 2131231493;
        public static int drawable829 = 2131231549;
        public static int drawable122 = 2131230842;
        public static int drawable186 = 2131230906;
        public static int drawable263 = 2131230983;
        public static int drawable388 = 2131231108;
        public static int drawable460 = 2131231180;
        public static int drawable512 = 2131231232;
        public static int drawable658 = 2131231378;
        public static int drawable718 = 2131231438;
        public static int drawable774 = 2131231494;
        public static int drawable830 = 2131231550;
        public static int drawable123 = 2131230843;
        public static int drawable187 = 2131230907;
        public static int drawable264 = 2131230984;
        public static int drawable389 = 2131231109;
        public static int drawable461 = 2131231181;
        public static int drawable513 = 2131231233;
        public static int drawable665 = 2131231385;
        public static int drawable719 = 2131231439;
        public static int drawable775 = 2131231495;
        public static int drawable831 = 2131231551;
        public static int drawable124 = 2131230844;
        public static int drawable188 = 2131230908;
        public static int drawable265 = 2131230985;
        public static int drawable390 = 2131231110;
        public static int drawable462 = 2131231182;
        public static int drawable514 = 2131231234;
        public static int drawable666 = 2131231386;
        public static int drawable720 = 2131231440;
        public static int drawable776 = 2131231496;
        public static int drawable832 = 2131231552;
        public static int drawable125 = 2131230845;
        public static int drawable189 = 2131230909;
        public static int drawable266 = 2131230986;
        public static int drawable391 = 2131231111;
        public static int drawable463 = 2131231183;
        public static int drawable515 = 2131231235;
        public static int drawable667 = 2131231387;
        public static int drawable721 = 2131231441;
        public static int drawable777 = 2131231497;
        public static int drawable833 = 2131231553;
        public static int drawable126 = 2131230846;
        public static int drawable190 = 2131230910;
        public static int drawable267 = 2131230987;
        public static int drawable398 = 2131231118;
        public static int drawable464 = 2131231184;
        public static int drawable516 = 2131231236;
        public static int drawable668 = 2131231388;
        public static int drawable722 = 2131231442;
        public static int drawable778 = 2131231498;
        public static int drawable834 = 2131231554;
        public static int drawable127 = 2131230847;
        public static int drawable191 = 2131230911;
        public static int drawable268 = 2131230988;
        public static int drawable399 = 2131231119;
        public static int drawable465 = 2131231185;
        public static int drawable517 = 2131231237;
        public static int drawable671 = 2131231391;
        public static int drawable723 = 2131231443;
        public static int drawable779 = 2131231499;
        public static int drawable835 = 2131231555;
        public static int drawable128 = 2131230848;
        public static int drawable192 = 2131230912;
        public static int drawable269 = 2131230989;
        public static int drawable401 = 2131231121;
        public static int drawable466 = 2131231186;
        public static int drawable518 = 2131231238;
        public static int drawable672 = 2131231392;
        public static int drawable724 = 2131231444;
        public static int drawable780 = 2131231500;
        public static int drawable836 = 2131231556;
        public static int drawable129 = 2131230849;
        public static int drawable193 = 2131230913;
        public static int drawable270 = 2131230990;
        public static int drawable403 = 2131231123;
        public static int drawable467 = 2131231187;
        public static int drawable519 = 2131231239;
        public static int drawable673 = 2131231393;
        public static int drawable725 = 2131231445;
        public static int drawable781 = 2131231501;
        public static int drawable837 = 2131231557;
        public static int drawable130 = 2131230850;
        public static int drawable194 = 2131230914;
        public static int drawable271 = 2131230991;
        public static int drawable405 = 2131231125;
        public static int drawable468 = 2131231188;
        public static int drawable520 = 2131231240;
        public static int drawable674 = 2131231394;
        public static int drawable726 = 2131231446;
        public static int drawable782 = 2131231502;
        public static int drawable838 = 2131231558;
        public static int drawable131 = 2131230851;
        public static int drawable195 = 2131230915;
        public static int drawable272 = 2131230992;
        public static int drawable406 = 2131231126;
        public static int drawable469 = 2131231189;
        public static int drawable521 = 2131231241;
        public static int drawable675 = 2131231395;
        public static int drawable727 = 2131231447;
        public static int drawable783 = 2131231503;
        public static int drawable839 = 2131231559;
        public static int drawable132 = 2131230852;
        public static int drawable196 = 2131230916;
        public static int drawable273 = 2131230993;
        public static int drawable407 = 2131231127;
        public static int drawable470 = 2131231190;
        public static int drawable522 = 2131231242;
        public static int drawable676 = 2131231396;
        public static int drawable728 = 2131231448;
        public static int drawable784 = 2131231504;
        public static int drawable840 = 2131231560;
        public static int drawable133 = 2131230853;
        public static int drawable197 = 2131230917;
        public static int drawable274 = 2131230994;
        public static int drawable408 = 2131231128;
        public static int drawable471 = 2131231191;
        public static int drawable523 = 2131231243;
        public static int drawable677 = 2131231397;
        public static int drawable730 = 2131231450;
        public static int drawable785 = 2131231505;
        public static int drawable841 = 2131231561;
        public static int drawable134 = 2131230854;
        public static int drawable198 = 2131230918;
        public static int drawable275 = 2131230995;
        public static int drawable409 = 2131231129;
        public static int drawable472 = 2131231192;
        public static int drawable524 = 2131231244;
        public static int drawable678 = 2131231398;
        public static int drawable731 = 2131231451;
        public static int drawable786 = 2131231506;
        public static int drawable842 = 2131231562;
        public static int drawable135 = 2131230855;
        public static int drawable199 = 2131230919;
        public static int drawable276 = 2131230996;
        public static int drawable410 = 2131231130;
        public static int drawable473 = 2131231193;
        public static int drawable525 = 2131231245;
        public static int drawable679 = 2131231399;
        public static int drawable732 = 2131231452;
        public static int drawable787 = 2131231507;
        public static int drawable843 = 2131231563;
        public static int drawable136 = 2131230856;
        public static int drawable200 = 2131230920;
        public static int drawable277 = 2131230997;
        public static int drawable411 = 2131231131;
        public static int drawable474 = 2131231194;
        public static int drawable526 = 2131231246;
        public static int drawable680 = 2131231400;
        public static int drawable733 = 2131231453;
        public static int drawable788 = 2131231508;
        public static int drawable844 = 2131231564;
        public static int drawable137 = 2131230857;
        public static int drawable202 = 2131230922;
        public static int drawable279 = 2131230999;
        public static int drawable412 = 2131231132;
        public static int drawable475 = 2131231195;
        public static int drawable527 = 2131231247;
        public static int drawable681 = 2131231401;
        public static int drawable734 = 2131231454;
        public static int drawable790 = 2131231510;
        public static int drawable845 = 2131231565;
        public static int drawable138 = 2131230858;
        public static int drawable203 = 2131230923;
        public static int drawable280 = 2131231000;
        public static int drawable413 = 2131231133;
        public static int drawable476 = 2131231196;
        public static int drawable528 = 2131231248;
        public static int drawable682 = 2131231402;
        public static int drawable735 = 2131231455;
        public static int drawable791 = 2131231511;
        public static int drawable846 = 2131231566;
        public static int drawable139 = 2131230859;
        public static int drawable204 = 2131230924;
        public static int drawable281 = 2131231001;
        public static int drawable414 = 2131231134;
        public static int drawable477 = 2131231197;
        public static int drawable529 = 2131231249;
        public static int drawable683 = 2131231403;
        public static int drawable736 = 2131231456;
        public static int drawable792 = 2131231512;
        public static int drawable847 = 2131231567;
        public static int drawable140 = 2131230860;
        public static int drawable205 = 2131230925;
        public static int drawable282 = 2131231002;
        public static int drawable415 = 2131231135;
        public static int drawable478 = 2131231198;
        public static int drawable530 = 2131231250;
        public static int drawable684 = 2131231404;
        public static int drawable737 = 2131231457;
        public static int drawable793 = 2131231513;
        public static int drawable848 = 2131231568;
        public static int drawable141 = 2131230861;
        public static int drawable206 = 2131230926;
        public static int drawable283 = 2131231003;
        public static int drawable416 = 2131231136;
        public static int drawable479 = 2131231199;
        public static int drawable531 = 2131231251;
        public static int drawable685 = 2131231405;
        public static int drawable738 = 2131231458;
        public static int drawable794 = 2131231514;
        public static int drawable849 = 2131231569;
        public static int drawable142 = 2131230862;
        public static int drawable207 = 2131230927;
        public static int drawable284 = 2131231004;
        public static int drawable417 = 2131231137;
        public static int drawable480 = 2131231200;
        public static int drawable532 = 2131231252;
        public static int drawable686 = 2131231406;
        public static int drawable739 = 2131231459;
        public static int drawable795 = 2131231515;
        public static int drawable850 = 2131231570;
        public static int drawable143 = 2131230863;
        public static int drawable208 = 2131230928;
        public static int drawable285 = 2131231005;
        public static int drawable418 = 2131231138;
        public static int drawable481 = 2131231201;
        public static int drawable533 = 2131231253;
        public static int drawable687 = 2131231407;
        public static int drawable740 = 2131231460;
        public static int drawable796 = 2131231516;
        public static int drawable851 = 2131231571;
        public static int drawable144 = 2131230864;
        public static int drawable209 = 2131230929;
        public static int drawable286 = 2131231006;
        public static int drawable419 = 2131231139;
        public static int drawable482 = 2131231202;
        public static int drawable534 = 2131231254;
        public static int drawable688 = 2131231408;
        public static int drawable741 = 2131231461;
        public static int drawable797 = 2131231517;
        /**
         * drawable852 is the highest index: 2131230720 + 852 = 2131231572 (0x7f080354). That is
         * well within the 16-bit entry field, so the type byte stays 0x08.
         */
        public static int drawable852 = 2131231572;
    }

    // Font resource ids (type 0x7f09).
    public static final class Fonts {
        /**
         * font0 is the type base itself, entry 0. It is still a valid non-zero id because the
         * package and type bytes are set.
         */
        public static int font0 = 2131296256;
        public static int font1 = 2131296257;
        public static int font2 = 2131296258;
        public static int font3 = 2131296259;
        public static int font4 = 2131296260;
        /**
         * font5 = 2131296256 + 5 = 2131296261. Another font would be font6 = 2131296262 only if
         * the resource table assigns it entry 6.
         */
        public static int font5 = 2131296261;
    }

    // View id resource ids (type 0x7f0a); each field is named after its entry index.
    public static final class Ids {
        /**
         * Ids are checked by value equality against view ids, so two fields must never share a
         * value. Here each distinct index gives a distinct value.
         */
        public static int id24 = 2131361816;
        public static int id101 = 2131361893;
        public static int id184 = 2131361976;
        public static int id242 = 2131362034;
        public static int id315 = 2131362107;
        public static int id384 = 2131362176;
        public static int id474 = 2131362266;
        public static int id541 = 2131362333;
        public static int id593 = 2131362385;
        public static int id645 = 2131362437;
        public static int id698 = 2131362490;
        public static int id751 = 2131362543;
        /**
         * The order jumps from id751 to id2741 and back to id803. Only the name-to-value rule
         * matters: id2741 = 2131361792 + 2741 = 2131364533.
         */
        public static int id2741 = 2131364533;
        public static int id2793 = 2131364585;
        public static int id2845 = 2131364637;
        /**
         * id2912 is among the highest entries here at 2131364704 (0x7f0a0b60). id2914 at
         * 2131364706 is the maximum. Both fit in 16 bits, so the values never spill into the type
         * byte.
         */
        public static int id2912 = 2131364704;
        public static int id803 = 2131362595;
        public static int id869 = 2131362661;
        public static int id1103 = 2131362895;
        public static int id1178 = 2131362970;
        public static int id1234 = 2131363026;
        public static int id1290 = 2131363082;
        public static int id1357 = 2131363149;
        public static int id1409 = 2131363201;
        public static int id1476 = 2131363268;
        public static int id1530 = 2131363322;
        /**
         * id1648 is followed by id1653 in the next run, not id1649. Indices are sparse, so the
         * step is not always one.
         */
        public static int id1648 = 2131363440;
        public static int id1780 = 2131363572;
        public static int id1846 = 2131363638;
        public static int id1908 = 2131363700;
        public static int id1967 = 2131363759;
        public static int id2019 = 2131363811;
        public static int id2072 = 2131363864;
        public static int id2135 = 2131363927;
        public static int id2225 = 2131364017;
        public static int id2351 = 2131364143;
        public static int id2424 = 2131364216;
        public static int id2476 = 2131364268;
        public static int id2528 = 2131364320;
        public static int id2585 = 2131364377;
        public static int id2636 = 2131364428;
        public static int id2689 = 2131364481;
        /**
         * This run repeats the earlier pattern with most indices one higher, for example id102 =
         * 2131361894 next to id101 = 2131361893. Where the step is larger, such as id318 after
         * id315, the values differ by the same amount.
         */
        public static int id102 = 2131361894;
        public static int id185 = 2131361977;
        public static int id243 = 2131362035;
        public static int id318 = 2131362110;
        public static int id385 = 2131362177;
        public static int id475 = 2131362267;
        public static int id542 = 2131362334;
        public static int id594 = 2131362386;
        public static int id646 = 2131362438;
        public static int id699 = 2131362491;
        public static int id752 = 2131362544;
        public static int id2742 = 2131364534;
        public static int id2794 = 2131364586;
        public static int id2846 = 2131364638;
        public static int id2913 = 2131364705;
        public static int id804 = 2131362596;
        public static int id870 = 2131362662;
        public static int id1104 = 2131362896;
        public static int id1179 = 2131362971;
        public static int id1235 = 2131363027;
        public static int id1291 = 2131363083;
        public static int id1358 = 2131363150;
        public static int id1410 = 2131363202;
        public static int id1477 = 2131363269;
        public static int id1531 = 2131363323;
        public static int id1653 = 2131363445;
        public static int id1781 = 2131363573;
        public static int id1847 = 2131363639;
        public static int id1909 = 2131363701;
        public static int id1968 = 2131363760;
        public static int id2020 = 2131363812;
        public static int id2073 = 2131363865;
        public static int id2136 = 2131363928;
        public static int id2226 = 2131364018;
        public static int id2352 = 2131364144;
        public static int id2425 = 2131364217;
        public static int id2477 = 2131364269;
        public static int id2529 = 2131364321;
        public static int id2586 = 2131364378;
        public static int id2637 = 2131364429;
        public static int id2690 = 2131364482;
        /**
         * Here the step from the previous run varies: id104 follows id102, and id188 follows
         * id185. Each value still equals 2131361792 plus the index in the name.
         */
        public static int id104 = 2131361896;
        public static int id188 = 2131361980;
        public static int id244 = 2131362036;
        public static int id319 = 2131362111;
        public static int id387 = 2131362179;
        public static int id476 = 2131362268;
        public static int id543 = 2131362335;
        public static int id595 = 2131362387;
        public static int id647 = 2131362439;
        public static int id700 = 2131362492;
        public static int id753 = 2131362545;
        public static int id2743 = 2131364535;
        public static int id2795 = 2131364587;
        public static int id2847 = 2131364639;
        public static int id2914 = 2131364706;
        public static int id805 = 2131362597;
        public static int id871 = 2131362663;
        public static int id1106 = 2131362898;
        public static int id1180 = 2131362972;
        /**
         * id1236 = 2131361792 + 1236 = 2131363028. It is the last field declared, not the largest
         * id; the largest is id2914.
         */
        public static int id1236 = 2131363028;

    /**
     * Holder class for the integer identifiers below. It declares no members of its own besides the
     * nested table, and callers reach every value through the nested class by field name.
     */
    // Integer resource identifiers, each field named after the hex form of its value.
        /**
         * Worked example: 0x7f0a0004 = 0x7f0a * 65536 + 4 = 32522 * 65536 + 4 = 2131361792 + 4 =
         * 2131361796. These fields are static but not final. Because of that, they are not
         * compile-time constants. They cannot be used as case labels in a switch, and each read
         * fetches the current field value instead of a copy inlined where it is used. Any code with
         * access may reassign them at run time. Every reader then sees the new value, so a change here
         * affects every lookup made after it.
         */
        public static int id_7f0a0004 = 2131361796;
        public static int id_7f0a0018 = 2131361816;
        /**
         * The values need not be contiguous. For example, 0x050c is 1292, which gives 2131361792 +
         * 1292 = 2131363084. The next field jumps to 0x054f. Gaps between neighbouring values carry no
         * meaning that code may depend on.
         */
        public static int id_7f0a050c = 2131363084;
        public static int id_7f0a054f = 2131363151;
        public static int id_7f0a0583 = 2131363203;
        public static int id_7f0a05c6 = 2131363270;
        public static int id_7f0a0613 = 2131363347;
        public static int id_7f0a0676 = 2131363446;
        public static int id_7f0a06f6 = 2131363574;
        public static int id_7f0a0738 = 2131363640;
        public static int id_7f0a077a = 2131363706;
        public static int id_7f0a07b1 = 2131363761;
        public static int id_7f0a07e5 = 2131363813;
        public static int id_7f0a081a = 2131363866;
        public static int id_7f0a0859 = 2131363929;
        public static int id_7f0a08b3 = 2131364019;
        public static int id_7f0a0931 = 2131364145;
        public static int id_7f0a097a = 2131364218;
        public static int id_7f0a09ae = 2131364270;
        public static int id_7f0a09e3 = 2131364323;
        public static int id_7f0a0a1b = 2131364379;
        public static int id_7f0a0a4e = 2131364430;
        public static int id_7f0a0a83 = 2131364483;
        /**
         * From this field on, the sequence restarts at a low offset (0x0069 = 105, so 2131361897). The
         * table interleaves several ascending runs. Sorting or searching it as one ordered list would
         * therefore give wrong answers.
         */
        public static int id_7f0a0069 = 2131361897;
        public static int id_7f0a00bd = 2131361981;
        public static int id_7f0a00f5 = 2131362037;
        public static int id_7f0a0140 = 2131362112;
        public static int id_7f0a0186 = 2131362182;
        public static int id_7f0a01dd = 2131362269;
        public static int id_7f0a0220 = 2131362336;
        public static int id_7f0a0254 = 2131362388;
        public static int id_7f0a0288 = 2131362440;
        public static int id_7f0a02bd = 2131362493;
        public static int id_7f0a02f2 = 2131362546;
        /**
         * The offsets in this run are larger: 0x0ab8 = 2744, so the value is 2131361792 + 2744 =
         * 2131364536. This stays within the 0x7f0a range shown above.
         */
        public static int id_7f0a0ab8 = 2131364536;
        public static int id_7f0a0aec = 2131364588;
        public static int id_7f0a0b20 = 2131364640;
        public static int id_7f0a0b63 = 2131364707;
        public static int id_7f0a0326 = 2131362598;
        public static int id_7f0a0368 = 2131362664;
        public static int id_7f0a0453 = 2131362899;
        public static int id_7f0a049d = 2131362973;
        public static int id_7f0a04d5 = 2131363029;
        /**
         * Neighbouring names such as id_7f0a050c and id_7f0a050d differ by one, and so do their values
         * (2131363084 and 2131363085). The names must stay unique. Two fields cannot share a name in
         * Java, but two names could be given the same number. Nothing in this class checks for that,
         * so a duplicate value would go unnoticed here.
         */
        public static int id_7f0a050d = 2131363085;
        public static int id_7f0a0550 = 2131363152;
        public static int id_7f0a0584 = 2131363204;
        public static int id_7f0a05c7 = 2131363271;
        public static int id_7f0a0614 = 2131363348;
        public static int id_7f0a0677 = 2131363447;
        public static int id_7f0a06f7 = 2131363575;
        public static int id_7f0a073c = 2131363644;
        public static int id_7f0a077b = 2131363707;
        public static int id_7f0a07b2 = 2131363762;
        public static int id_7f0a07e6 = 2131363814;
        public static int id_7f0a081d = 2131363869;
        public static int id_7f0a085a = 2131363930;
        public static int id_7f0a08b5 = 2131364021;
        public static int id_7f0a0933 = 2131364147;
        public static int id_7f0a097b = 2131364219;
        public static int id_7f0a09af = 2131364271;
        public static int id_7f0a09e4 = 2131364324;
        public static int id_7f0a0a1c = 2131364380;
        public static int id_7f0a0a4f = 2131364431;
        public static int id_7f0a0a84 = 2131364484;
        public static int id_7f0a006a = 2131361898;
        public static int id_7f0a00be = 2131361982;
        public static int id_7f0a00f6 = 2131362038;
        public static int id_7f0a0141 = 2131362113;
        public static int id_7f0a0188 = 2131362184;
        public static int id_7f0a01e6 = 2131362278;
        public static int id_7f0a0221 = 2131362337;
        public static int id_7f0a0255 = 2131362389;
        public static int id_7f0a0289 = 2131362441;
        public static int id_7f0a02be = 2131362494;
        public static int id_7f0a02f3 = 2131362547;
        public static int id_7f0a0ab9 = 2131364537;
        public static int id_7f0a0aed = 2131364589;
        public static int id_7f0a0b21 = 2131364641;
        public static int id_7f0a0b64 = 2131364708;
        public static int id_7f0a0327 = 2131362599;
        public static int id_7f0a0369 = 2131362665;
        public static int id_7f0a0456 = 2131362902;
        public static int id_7f0a049e = 2131362974;
        public static int id_7f0a04d6 = 2131363030;
        public static int id_7f0a050e = 2131363086;
        public static int id_7f0a0551 = 2131363153;
        public static int id_7f0a0586 = 2131363206;
        public static int id_7f0a05c8 = 2131363272;
        public static int id_7f0a0615 = 2131363349;
        public static int id_7f0a0679 = 2131363449;
        public static int id_7f0a06f8 = 2131363576;
        public static int id_7f0a073d = 2131363645;
        public static int id_7f0a077c = 2131363708;
        public static int id_7f0a07b3 = 2131363763;
        public static int id_7f0a07e7 = 2131363815;
        public static int id_7f0a081e = 2131363870;
        public static int id_7f0a085b = 2131363931;
        public static int id_7f0a08bb = 2131364027;
        public static int id_7f0a0934 = 2131364148;
        public static int id_7f0a097c = 2131364220;
        public static int id_7f0a09b0 = 2131364272;
        public static int id_7f0a09e5 = 2131364325;
        public static int id_7f0a0a1d = 2131364381;
        public static int id_7f0a0a50 = 2131364432;
        public static int id_7f0a0a85 = 2131364485;
        public static int id_7f0a006b = 2131361899;
        public static int id_7f0a00c3 = 2131361987;
        public static int id_7f0a00f7 = 2131362039;
        public static int id_7f0a0144 = 2131362116;
        public static int id_7f0a018b = 2131362187;
        public static int id_7f0a01e7 = 2131362279;
        public static int id_7f0a0222 = 2131362338;
        public static int id_7f0a0256 = 2131362390;
        public static int id_7f0a028a = 2131362442;
        public static int id_7f0a02bf = 2131362495;
        public static int id_7f0a02f4 = 2131362548;
        public static int id_7f0a0aba = 2131364538;
        public static int id_7f0a0aee = 2131364590;
        public static int id_7f0a0b22 = 2131364642;
        public static int id_7f0a0b65 = 2131364709;
        public static int id_7f0a0328 = 2131362600;
        public static int id_7f0a036a = 2131362666;
        public static int id_7f0a045a = 2131362906;
        public static int id_7f0a049f = 2131362975;
        public static int id_7f0a04d7 = 2131363031;
        public static int id_7f0a050f = 2131363087;
        public static int id_7f0a0552 = 2131363154;
        public static int id_7f0a0588 = 2131363208;
        public static int id_7f0a05c9 = 2131363273;
        public static int id_7f0a0616 = 2131363350;
        public static int id_7f0a067c = 2131363452;
        public static int id_7f0a06f9 = 2131363577;
        public static int id_7f0a073e = 2131363646;
        public static int id_7f0a077d = 2131363709;
        public static int id_7f0a07b4 = 2131363764;
        public static int id_7f0a07e8 = 2131363816;
        public static int id_7f0a081f = 2131363871;
        public static int id_7f0a085e = 2131363934;
        public static int id_7f0a08bd = 2131364029;
        public static int id_7f0a0936 = 2131364150;
        public static int id_7f0a097d = 2131364221;
        public static int id_7f0a09b1 = 2131364273;
        public static int id_7f0a09ea = 2131364330;
        public static int id_7f0a0a1e = 2131364382;
        public static int id_7f0a0a51 = 2131364433;
        public static int id_7f0a0a86 = 2131364486;
        public static int id_7f0a006c = 2131361900;
        public static int id_7f0a00c4 = 2131361988;
        public static int id_7f0a00f8 = 2131362040;
        public static int id_7f0a0145 = 2131362117;
        public static int id_7f0a018c = 2131362188;
        public static int id_7f0a01e8 = 2131362280;
        public static int id_7f0a0223 = 2131362339;
        public static int id_7f0a0257 = 2131362391;
        public static int id_7f0a028b = 2131362443;
        public static int id_7f0a02c0 = 2131362496;
        public static int id_7f0a02f5 = 2131362549;
        public static int id_7f0a0abb = 2131364539;
        public static int id_7f0a0aef = 2131364591;
        public static int id_7f0a0b23 = 2131364643;
        public static int id_7f0a0b68 = 2131364712;
        public static int id_7f0a0329 = 2131362601;
        public static int id_7f0a036d = 2131362669;
        public static int id_7f0a045b = 2131362907;
        public static int id_7f0a04a0 = 2131362976;
        public static int id_7f0a04d8 = 2131363032;
        public static int id_7f0a0510 = 2131363088;
        public static int id_7f0a0553 = 2131363155;
        public static int id_7f0a058a = 2131363210;
        public static int id_7f0a05ca = 2131363274;
        public static int id_7f0a061a = 2131363354;
        public static int id_7f0a067d = 2131363453;
        public static int id_7f0a06fa = 2131363578;
        public static int id_7f0a0742 = 2131363650;
        public static int id_7f0a077e = 2131363710;
        public static int id_7f0a07b5 = 2131363765;
        public static int id_7f0a07e9 = 2131363817;
        public static int id_7f0a0821 = 2131363873;
        public static int id_7f0a0862 = 2131363938;
        public static int id_7f0a08be = 2131364030;
        public static int id_7f0a0938 = 2131364152;
        public static int id_7f0a097e = 2131364222;
        public static int id_7f0a09b2 = 2131364274;
        public static int id_7f0a09eb = 2131364331;
        public static int id_7f0a0a1f = 2131364383;
        public static int id_7f0a0a52 = 2131364434;
        public static int id_7f0a0a87 = 2131364487;
        public static int id_7f0a006d = 2131361901;
        public static int id_7f0a00c5 = 2131361989;
        public static int id_7f0a00f9 = 2131362041;
        public static int id_7f0a0147 = 2131362119;
        public static int id_7f0a018d = 2131362189;
        public static int id_7f0a01e9 = 2131362281;
        public static int id_7f0a0224 = 2131362340;
        public static int id_7f0a0258 = 2131362392;
        public static int id_7f0a028c = 2131362444;
        public static int id_7f0a02c1 = 2131362497;
        public static int id_7f0a02f6 = 2131362550;
        public static int id_7f0a0abc = 2131364540;
        public static int id_7f0a0af0 = 2131364592;
        public static int id_7f0a0b24 = 2131364644;
        public static int id_7f0a0b69 = 2131364713;
        public static int id_7f0a032a = 2131362602;
        public static int id_7f0a036e = 2131362670;
        public static int id_7f0a045c = 2131362908;
        public static int id_7f0a04a1 = 2131362977;
        public static int id_7f0a04d9 = 2131363033;
        public static int id_7f0a0511 = 2131363089;
        public static int id_7f0a0554 = 2131363156;
        public static int id_7f0a0590 = 2131363216;
        public static int id_7f0a05cb = 2131363275;
        public static int id_7f0a061b = 2131363355;
        public static int id_7f0a067e = 2131363454;
        public static int id_7f0a06fb = 2131363579;
        public static int id_7f0a0743 = 2131363651;
        public static int id_7f0a077f = 2131363711;
        public static int id_7f0a07b6 = 2131363766;
        public static int id_7f0a07ea = 2131363818;
        public static int id_7f0a0822 = 2131363874;
        public static int id_7f0a0863 = 2131363939;
        public static int id_7f0a08bf = 2131364031;
        public static int id_7f0a0939 = 2131364153;
        public static int id_7f0a097f = 2131364223;
        public static int id_7f0a09b3 = 2131364275;
        public static int id_7f0a09ec = 2131364332;
        public static int id_7f0a0a20 = 2131364384;
        public static int id_7f0a0a53 = 2131364435;
        public static int id_7f0a0a88 = 2131364488;
        public static int id_7f0a006e = 2131361902;
        public static int id_7f0a00c6 = 2131361990;
        public static int id_7f0a00fa = 2131362042;
        public static int id_7f0a014b = 2131362123;
        public static int id_7f0a0191 = 2131362193;
        public static int id_7f0a01ea = 2131362282;
        public static int id_7f0a0225 = 2131362341;
        public static int id_7f0a0259 = 2131362393;
        public static int id_7f0a028d = 2131362445;
        public static int id_7f0a02c2 = 2131362498;
        public static int id_7f0a02f7 = 2131362551;
        public static int id_7f0a0abd = 2131364541;
        public static int id_7f0a0af1 = 2131364593;
        public static int id_7f0a0b25 = 2131364645;
        public static int id_7f0a0b6a = 2131364714;
        public static int id_7f0a032b = 2131362603;
        public static int id_7f0a0377 = 2131362679;
        public static int id_7f0a045d = 2131362909;
        public static int id_7f0a04a2 = 2131362978;
        public static int id_7f0a04da = 2131363034;
        public static int id_7f0a0512 = 2131363090;
        public static int id_7f0a0555 = 2131363157;
        public static int id_7f0a0593 = 2131363219;
        public static int id_7f0a05cc = 2131363276;
        public static int id_7f0a061c = 2131363356;
        public static int id_7f0a067f = 2131363455;
        public static int id_7f0a06fc = 2131363580;
        public static int id_7f0a0744 = 2131363652;
        public static int id_7f0a0781 = 2131363713;
        public static int id_7f0a07b7 = 2131363767;
        public static int id_7f0a07eb = 2131363819;
        public static int id_7f0a0823 = 2131363875;
        public static int id_7f0a0869 = 2131363945;
        public static int id_7f0a08c0 = 2131364032;
        public static int id_7f0a093a = 2131364154;
        public static int id_7f0a0980 = 2131364224;
        public static int id_7f0a09b4 = 2131364276;
        public static int id_7f0a09ed = 2131364333;
        public static int id_7f0a0a21 = 2131364385;
        public static int id_7f0a0a54 = 2131364436;
        public static int id_7f0a0a89 = 2131364489;
        public static int id_7f0a006f = 2131361903;
        public static int id_7f0a00c7 = 2131361991;
        public static int id_7f0a00fb = 2131362043;
        public static int id_7f0a014d = 2131362125;
        public static int id_7f0a0192 = 2131362194;
        public static int id_7f0a01ed = 2131362285;
        public static int id_7f0a0226 = 2131362342;
        public static int id_7f0a025a = 2131362394;
        public static int id_7f0a028e = 2131362446;
        public static int id_7f0a02c3 = 2131362499;
        public static int id_7f0a02f8 = 2131362552;
        public static int id_7f0a0abe = 2131364542;
        public static int id_7f0a0af2 = 2131364594;
        public static int id_7f0a0b26 = 2131364646;
        public static int id_7f0a0b6b = 2131364715;
        public static int id_7f0a032c = 2131362604;
        public static int id_7f0a0378 = 2131362680;
        public static int id_7f0a045e = 2131362910;
        public static int id_7f0a04a3 = 2131362979;
        public static int id_7f0a04db = 2131363035;
        public static int id_7f0a0513 = 2131363091;
        public static int id_7f0a0556 = 2131363158;
        public static int id_7f0a0594 = 2131363220;
        public static int id_7f0a05cd = 2131363277;
        public static int id_7f0a061d = 2131363357;
        public static int id_7f0a0680 = 2131363456;
        public static int id_7f0a06fd = 2131363581;
        public static int id_7f0a0745 = 2131363653;
        public static int id_7f0a0782 = 2131363714;
        public static int id_7f0a07b8 = 2131363768;
        public static int id_7f0a07ec = 2131363820;
        public static int id_7f0a0824 = 2131363876;
        public static int id_7f0a086a = 2131363946;
        public static int id_7f0a08c2 = 2131364034;
        public static int id_7f0a093b = 2131364155;
        public static int id_7f0a0981 = 2131364225;
        public static int id_7f0a09b5 = 2131364277;
        public static int id_7f0a09ee = 2131364334;
        public static int id_7f0a0a22 = 2131364386;
        public static int id_7f0a0a55 = 2131364437;
        public static int id_7f0a0a8a = 2131364490;
        public static int id_7f0a0072 = 2131361906;
        public static int id_7f0a00c8 = 2131361992;
        public static int id_7f0a00fc = 2131362044;
        public static int id_7f0a014f = 2131362127;
        public static int id_7f0a0196 = 2131362198;
        public static int id_7f0a01ee = 2131362286;
        public static int id_7f0a0227 = 2131362343;
        public static int id_7f0a025b = 2131362395;
        public static int id_7f0a028f = 2131362447;
        public static int id_7f0a02c4 = 2131362500;
        public static int id_7f0a02f9 = 2131362553;
        public static int id_7f0a0abf = 2131364543;
        public static int id_7f0a0af3 = 2131364595;
        public static int id_7f0a0b27 = 2131364647;
        public static int id_7f0a0b6c = 2131364716;
        public static int id_7f0a032d = 2131362605;
        public static int id_7f0a0379 = 2131362681;
        public static int id_7f0a045f = 2131362911;
        public static int id_7f0a04a4 = 2131362980;
        public static int id_7f0a04dc = 2131363036;
        public static int id_7f0a0515 = 2131363093;
        public static int id_7f0a0557 = 2131363159;
        public static int id_7f0a0596 = 2131363222;
        public static int id_7f0a05ce = 2131363278;
        public static int id_7f0a061e = 2131363358;
        public static int id_7f0a0681 = 2131363457;
        public static int id_7f0a06fe = 2131363582;
        public static int id_7f0a0748 = 2131363656;
        public static int id_7f0a0783 = 2131363715;
        public static int id_7f0a07b9 = 2131363769;
        public static int id_7f0a07ed = 2131363821;
        public static int id_7f0a0825 = 2131363877;
        public static int id_7f0a086b = 2131363947;
        public static int id_7f0a08c3 = 2131364035;
        public static int id_7f0a093c = 2131364156;
        public static int id_7f0a0982 = 2131364226;
        public static int id_7f0a09b6 = 2131364278;
        public static int id_7f0a09ef = 2131364335;
        public static int id_7f0a0a23 = 2131364387;
        public static int id_7f0a0a56 = 2131364438;
        public static int id_7f0a0a8b = 2131364491;
        public static int id_7f0a0073 = 2131361907;
        public static int id_7f0a00c9 = 2131361993;
        public static int id_7f0a00fd = 2131362045;
        public static int id_7f0a0152 = 2131362130;
        public static int id_7f0a0197 = 2131362199;
        public static int id_7f0a01ef = 2131362287;
        public static int id_7f0a0228 = 2131362344;
        public static int id_7f0a025c = 2131362396;
        public static int id_7f0a0290 = 2131362448;
        public static int id_7f0a02c5 = 2131362501;
        public static int id_7f0a02fa = 2131362554;
        public static int id_7f0a0ac0 = 2131364544;
        public static int id_7f0a0af4 = 2131364596;
        public static int id_7f0a0b28 = 2131364648;
        public static int id_7f0a0b6d = 2131364717;
        public static int id_7f0a032e = 2131362606;
        public static int id_7f0a037a = 2131362682;
        public static int id_7f0a0460 = 2131362912;
        public static int id_7f0a04a5 = 2131362981;
        public static int id_7f0a04dd = 2131363037;
        public static int id_7f0a0516 = 2131363094;
        public static int id_7f0a0558 = 2131363160;
        public static int id_7f0a0598 = 2131363224;
        public static int id_7f0a05cf = 2131363279;
        public static int id_7f0a061f = 2131363359;
        public static int id_7f0a0683 = 2131363459;
        public static int id_7f0a06ff = 2131363583;
        public static int id_7f0a074a = 2131363658;
        public static int id_7f0a0784 = 2131363716;
        public static int id_7f0a07ba = 2131363770;
        public static int id_7f0a07ee = 2131363822;
        public static int id_7f0a0826 = 2131363878;
        public static int id_7f0a0870 = 2131363952;
        public static int id_7f0a08cc = 2131364044;
        public static int id_7f0a093d = 2131364157;
        public static int id_7f0a0983 = 2131364227;
        public static int id_7f0a09b7 = 2131364279;
        public static int id_7f0a09f0 = 2131364336;
        public static int id_7f0a0a24 = 2131364388;
        public static int id_7f0a0a57 = 2131364439;
        public static int id_7f0a0a8c = 2131364492;
        public static int id_7f0a0075 = 2131361909;
        public static int id_7f0a00ca = 2131361994;
        public static int id_7f0a00fe = 2131362046;
        public static int id_7f0a0153 = 2131362131;
        public static int id_7f0a0198 = 2131362200;
        public static int id_7f0a01f0 = 2131362288;
        public static int id_7f0a0229 = 2131362345;
        public static int id_7f0a025d = 2131362397;
        public static int id_7f0a0291 = 2131362449;
        public static int id_7f0a02c6 = 2131362502;
        public static int id_7f0a02fb = 2131362555;
        public static int id_7f0a0ac1 = 2131364545;
        public static int id_7f0a0af5 = 2131364597;
        public static int id_7f0a0b29 = 2131364649;
        public static int id_7f0a0b6e = 2131364718;
        public static int id_7f0a032f = 2131362607;
        public static int id_7f0a037b = 2131362683;
        public static int id_7f0a0461 = 2131362913;
        public static int id_7f0a04a6 = 2131362982;
        public static int id_7f0a04de = 2131363038;
        public static int id_7f0a0517 = 2131363095;
        public static int id_7f0a0559 = 2131363161;
        public static int id_7f0a0599 = 2131363225;
        public static int id_7f0a05d0 = 2131363280;
        public static int id_7f0a0620 = 2131363360;
        public static int id_7f0a0684 = 2131363460;
        public static int id_7f0a0706 = 2131363590;
        public static int id_7f0a074b = 2131363659;
        public static int id_7f0a0785 = 2131363717;
        public static int id_7f0a07bb = 2131363771;
        public static int id_7f0a07ef = 2131363823;
        public static int id_7f0a0827 = 2131363879;
        public static int id_7f0a0874 = 2131363956;
        public static int id_7f0a08cd = 2131364045;
        public static int id_7f0a093e = 2131364158;
        public static int id_7f0a0984 = 2131364228;
        public static int id_7f0a09b8 = 2131364280;
        public static int id_7f0a09f1 = 2131364337;
        public static int id_7f0a0a25 = 2131364389;
        public static int id_7f0a0a58 = 2131364440;
        public static int id_7f0a0a8d = 2131364493;
        public static int id_7f0a0079 = 2131361913;
        public static int id_7f0a00cb = 2131361995;
        public static int id_7f0a00ff = 2131362047;
        public static int id_7f0a0154 = 2131362132;
        public static int id_7f0a019c = 2131362204;
        public static int id_7f0a01f1 = 2131362289;
        public static int id_7f0a022a = 2131362346;
        public static int id_7f0a025e = 2131362398;
        public static int id_7f0a0292 = 2131362450;
        public static int id_7f0a02c7 = 2131362503;
        public static int id_7f0a02fc = 2131362556;
        public static int id_7f0a0ac2 = 2131364546;
        public static int id_7f0a0af6 = 2131364598;
        public static int id_7f0a0b2a = 2131364650;
        public static int id_7f0a0b6f = 2131364719;
        public static int id_7f0a0330 = 2131362608;
        public static int id_7f0a037c = 2131362684;
        public static int id_7f0a0462 = 2131362914;
        public static int id_7f0a04a7 = 2131362983;
        public static int id_7f0a04e1 = 2131363041;
        public static int id_7f0a0518 = 2131363096;
        public static int id_7f0a055a = 2131363162;
        public static int id_7f0a059a = 2131363226;
        public static int id_7f0a05d1 = 2131363281;
        public static int id_7f0a0621 = 2131363361;
        public static int id_7f0a0685 = 2131363461;
        public static int id_7f0a0709 = 2131363593;
        public static int id_7f0a074c = 2131363660;
        public static int id_7f0a0786 = 2131363718;
        public static int id_7f0a07bc = 2131363772;
        public static int id_7f0a07f0 = 2131363824;
        public static int id_7f0a0828 = 2131363880;
        public static int id_7f0a0879 = 2131363961;
        public static int id_7f0a08ce = 2131364046;
        public static int id_7f0a093f = 2131364159;
        public static int id_7f0a0985 = 2131364229;
        public static int id_7f0a09b9 = 2131364281;
        public static int id_7f0a09f2 = 2131364338;
        public static int id_7f0a0a26 = 2131364390;
        public static int id_7f0a0a59 = 2131364441;
        public static int id_7f0a0a8e = 2131364494;
        public static int id_7f0a007f = 2131361919;
        public static int id_7f0a00cc = 2131361996;
        public static int id_7f0a0100 = 2131362048;
        public static int id_7f0a0155 = 2131362133;
        public static int id_7f0a019d = 2131362205;
        public static int id_7f0a01f2 = 2131362290;
        public static int id_7f0a022b = 2131362347;
        public static int id_7f0a025f = 2131362399;
        public static int id_7f0a0293 = 2131362451;
        public static int id_7f0a02c8 = 2131362504;
        public static int id_7f0a02fd = 2131362557;
        public static int id_7f0a0ac3 = 2131364547;
        public static int id_7f0a0af7 = 2131364599;
        public static int id_7f0a0b2b = 2131364651;
        public static int id_7f0a0b70 = 2131364720;
        public static int id_7f0a0331 = 2131362609;
        public static int id_7f0a0381 = 2131362689;
        public static int id_7f0a0463 = 2131362915;
        public static int id_7f0a04a8 = 2131362984;
        public static int id_7f0a04e2 = 2131363042;
        public static int id_7f0a0526 = 2131363110;
        public static int id_7f0a055b = 2131363163;
        public static int id_7f0a059b = 2131363227;
        public static int id_7f0a05d2 = 2131363282;
        public static int id_7f0a0622 = 2131363362;
        public static int id_7f0a0686 = 2131363462;
        public static int id_7f0a070a = 2131363594;
        public static int id_7f0a074d = 2131363661;
        public static int id_7f0a0787 = 2131363719;
        public static int id_7f0a07bd = 2131363773;
        public static int id_7f0a07f1 = 2131363825;
        public static int id_7f0a0829 = 2131363881;
        public static int id_7f0a087d = 2131363965;
        public static int id_7f0a08cf = 2131364047;
        public static int id_7f0a0940 = 2131364160;
        public static int id_7f0a0986 = 2131364230;
        public static int id_7f0a09ba = 2131364282;
        public static int id_7f0a09f3 = 2131364339;
        public static int id_7f0a0a27 = 2131364391;
        public static int id_7f0a0a5a = 2131364442;
        public static int id_7f0a0a8f = 2131364495;
        public static int id_7f0a0081 = 2131361921;
        public static int id_7f0a00cd = 2131361997;
        public static int id_7f0a0101 = 2131362049;
        public static int id_7f0a0156 = 2131362134;
        public static int id_7f0a019e = 2131362206;
        public static int id_7f0a01f3 = 2131362291;
        public static int id_7f0a022c = 2131362348;
        public static int id_7f0a0260 = 2131362400;
        public static int id_7f0a0294 = 2131362452;
        public static int id_7f0a02c9 = 2131362505;
        public static int id_7f0a02fe = 2131362558;
        public static int id_7f0a0ac4 = 2131364548;
        public static int id_7f0a0af8 = 2131364600;
        public static int id_7f0a0b2c = 2131364652;
        public static int id_7f0a0b71 = 2131364721;
        public static int id_7f0a0332 = 2131362610;
        public static int id_7f0a0382 = 2131362690;
        public static int id_7f0a0464 = 2131362916;
        public static int id_7f0a04a9 = 2131362985;
        public static int id_7f0a04e3 = 2131363043;
        public static int id_7f0a0528 = 2131363112;
        public static int id_7f0a055c = 2131363164;
        public static int id_7f0a059c = 2131363228;
        public static int id_7f0a05d3 = 2131363283;
        public static int id_7f0a0623 = 2131363363;
        public static int id_7f0a0687 = 2131363463;
        public static int id_7f0a070b = 2131363595;
        public static int id_7f0a074e = 2131363662;
        public static int id_7f0a0789 = 2131363721;
        public static int id_7f0a07be = 2131363774;
        public static int id_7f0a07f2 = 2131363826;
        public static int id_7f0a082a = 2131363882;
        public static int id_7f0a087e = 2131363966;
        public static int id_7f0a08d0 = 2131364048;
        public static int id_7f0a0941 = 2131364161;
        public static int id_7f0a0987 = 2131364231;
        public static int id_7f0a09bb = 2131364283;
        public static int id_7f0a09f4 = 2131364340;
        public static int id_7f0a0a28 = 2131364392;
        public static int id_7f0a0a5b = 2131364443;
        public static int id_7f0a0a90 = 2131364496;
        public static int id_7f0a0084 = 2131361924;
        public static int id_7f0a00ce = 2131361998;
        public static int id_7f0a0103 = 2131362051;
        public static int id_7f0a0157 = 2131362135;
        public static int id_7f0a019f = 2131362207;
        public static int id_7f0a01f4 = 2131362292;
        public static int id_7f0a022d = 2131362349;
        public static int id_7f0a0261 = 2131362401;
        public static int id_7f0a0295 = 2131362453;
        public static int id_7f0a02ca = 2131362506;
        public static int id_7f0a02ff = 2131362559;
        public static int id_7f0a0ac5 = 2131364549;
        public static int id_7f0a0af9 = 2131364601;
        public static int id_7f0a0b2d = 2131364653;
        public static int id_7f0a0b72 = 2131364722;
        public static int id_7f0a0333 = 2131362611;
        public static int id_7f0a0389 = 2131362697;
        public static int id_7f0a0465 = 2131362917;
        public static int id_7f0a04aa = 2131362986;
        public static int id_7f0a04e4 = 2131363044;
        public static int id_7f0a0529 = 2131363113;
        public static int id_7f0a055d = 2131363165;
        public static int id_7f0a059d = 2131363229;
        public static int id_7f0a05d4 = 2131363284;
        public static int id_7f0a0624 = 2131363364;
        public static int id_7f0a0688 = 2131363464;
        public static int id_7f0a070c = 2131363596;
        public static int id_7f0a074f = 2131363663;
        public static int id_7f0a078a = 2131363722;
        public static int id_7f0a07bf = 2131363775;
        public static int id_7f0a07f3 = 2131363827;
        public static int id_7f0a082b = 2131363883;
        public static int id_7f0a087f = 2131363967;
        public static int id_7f0a08d1 = 2131364049;
        public static int id_7f0a0942 = 2131364162;
        public static int id_7f0a0988 = 2131364232;
        public static int id_7f0a09bc = 2131364284;
        public static int id_7f0a09f5 = 2131364341;
        public static int id_7f0a0a29 = 2131364393;
        public static int id_7f0a0a5c = 2131364444;
        public static int id_7f0a0a91 = 2131364497;
        public static int id_7f0a0088 = 2131361928;
        public static int id_7f0a00cf = 2131361999;
        public static int id_7f0a0104 = 2131362052;
        public static int id_7f0a0158 = 2131362136;
        public static int id_7f0a01a1 = 2131362209;
        public static int id_7f0a01f5 = 2131362293;
        public static int id_7f0a022e = 2131362350;
        /**
         * Last field of the table. Worked check: 0x0262 = 610, and 2131361792 + 610 = 2131362402,
         * which matches its name. A new field can go anywhere in the class, since order is not used.
         */
        public static int id_7f0a0262 = 2131362402;

    /**
     * Android resource integer IDs.
     */
    /**
     * View IDs.
     */
        /**
         * Each value splits into three parts in the usual Android resource ID layout. The top byte
         * 0x7f is the application package, the next byte 0x0a is the resource type shared by every
         * entry here, and the low 16 bits are the entry index. For example, 0x7f0a0018 is package
         * 0x7f, type 0x0a, entry 0x0018 (24). Any new entry must keep 0x7f0a in its top two bytes,
         * or it falls outside this type.
         */
        public static int id7f0a0018=0x7f0a0018;
        public static int id7f0a0296=0x7f0a0296;
        public static int id7f0a02cb=0x7f0a02cb;
        public static int id7f0a0300=0x7f0a0300;
        public static int id7f0a0ac6=0x7f0a0ac6;
        public static int id7f0a0afa=0x7f0a0afa;
        public static int id7f0a0b2e=0x7f0a0b2e;
        public static int id7f0a0b73=0x7f0a0b73;
        public static int id7f0a0334=0x7f0a0334;
        public static int id7f0a038a=0x7f0a038a;
        public static int id7f0a0466=0x7f0a0466;
        public static int id7f0a04ab=0x7f0a04ab;
        public static int id7f0a04e7=0x7f0a04e7;
        public static int id7f0a052a=0x7f0a052a;
        public static int id7f0a055e=0x7f0a055e;
        public static int id7f0a059e=0x7f0a059e;
        public static int id7f0a05d5=0x7f0a05d5;
        public static int id7f0a0625=0x7f0a0625;
        public static int id7f0a0689=0x7f0a0689;
        public static int id7f0a070d=0x7f0a070d;
        public static int id7f0a0750=0x7f0a0750;
        public static int id7f0a078b=0x7f0a078b;
        public static int id7f0a07c0=0x7f0a07c0;
        public static int id7f0a07f4=0x7f0a07f4;
        public static int id7f0a082c=0x7f0a082c;
        public static int id7f0a0880=0x7f0a0880;
        public static int id7f0a08d2=0x7f0a08d2;
        public static int id7f0a0943=0x7f0a0943;
        public static int id7f0a0989=0x7f0a0989;
        public static int id7f0a09bd=0x7f0a09bd;
        public static int id7f0a09f6=0x7f0a09f6;
        public static int id7f0a0a2a=0x7f0a0a2a;
        public static int id7f0a0a5d=0x7f0a0a5d;
        public static int id7f0a0a92=0x7f0a0a92;
        /**
         * The low 16 bits are not dense. This entry, 0x0089, follows a run that reached 0x0b73,
         * and gaps such as 0x0019 to 0x0088 are never defined here. Treat these numbers as opaque
         * keys rather than as array indexes or counts.
         */
        public static int id7f0a0089=0x7f0a0089;
        public static int id7f0a00d0=0x7f0a00d0;
        public static int id7f0a0105=0x7f0a0105;
        public static int id7f0a0159=0x7f0a0159;
        public static int id7f0a01a3=0x7f0a01a3;
        public static int id7f0a01f6=0x7f0a01f6;
        public static int id7f0a022f=0x7f0a022f;
        public static int id7f0a0263=0x7f0a0263;
        public static int id7f0a0297=0x7f0a0297;
        public static int id7f0a02cc=0x7f0a02cc;
        public static int id7f0a0301=0x7f0a0301;
        public static int id7f0a0ac7=0x7f0a0ac7;
        public static int id7f0a0afb=0x7f0a0afb;
        public static int id7f0a0b2f=0x7f0a0b2f;
        public static int id7f0a0b74=0x7f0a0b74;
        public static int id7f0a0335=0x7f0a0335;
        public static int id7f0a038b=0x7f0a038b;
        public static int id7f0a0467=0x7f0a0467;
        public static int id7f0a04ac=0x7f0a04ac;
        public static int id7f0a04e8=0x7f0a04e8;
        public static int id7f0a052b=0x7f0a052b;
        public static int id7f0a055f=0x7f0a055f;
        public static int id7f0a059f=0x7f0a059f;
        public static int id7f0a05d6=0x7f0a05d6;
        public static int id7f0a0626=0x7f0a0626;
        public static int id7f0a0695=0x7f0a0695;
        public static int id7f0a070e=0x7f0a070e;
        public static int id7f0a0751=0x7f0a0751;
        public static int id7f0a078c=0x7f0a078c;
        public static int id7f0a07c1=0x7f0a07c1;
        public static int id7f0a07f5=0x7f0a07f5;
        public static int id7f0a082e=0x7f0a082e;
        public static int id7f0a0881=0x7f0a0881;
        public static int id7f0a08d3=0x7f0a08d3;
        public static int id7f0a0944=0x7f0a0944;
        public static int id7f0a098a=0x7f0a098a;
        public static int id7f0a09be=0x7f0a09be;
        public static int id7f0a09f7=0x7f0a09f7;
        public static int id7f0a0a2b=0x7f0a0a2b;
        public static int id7f0a0a5e=0x7f0a0a5e;
        public static int id7f0a0a93=0x7f0a0a93;
        public static int id7f0a008b=0x7f0a008b;
        public static int id7f0a00d1=0x7f0a00d1;
        public static int id7f0a0106=0x7f0a0106;
        public static int id7f0a015a=0x7f0a015a;
        public static int id7f0a01a4=0x7f0a01a4;
        public static int id7f0a01f7=0x7f0a01f7;
        public static int id7f0a0230=0x7f0a0230;
        public static int id7f0a0264=0x7f0a0264;
        public static int id7f0a0298=0x7f0a0298;
        public static int id7f0a02cd=0x7f0a02cd;
        public static int id7f0a0302=0x7f0a0302;
        public static int id7f0a0ac8=0x7f0a0ac8;
        public static int id7f0a0afc=0x7f0a0afc;
        public static int id7f0a0b30=0x7f0a0b30;
        public static int id7f0a0b75=0x7f0a0b75;
        public static int id7f0a0336=0x7f0a0336;
        public static int id7f0a038c=0x7f0a038c;
        public static int id7f0a0468=0x7f0a0468;
        public static int id7f0a04ad=0x7f0a04ad;
        public static int id7f0a04e9=0x7f0a04e9;
        public static int id7f0a052c=0x7f0a052c;
        public static int id7f0a0560=0x7f0a0560;
        public static int id7f0a05a0=0x7f0a05a0;
        public static int id7f0a05d7=0x7f0a05d7;
        public static int id7f0a0627=0x7f0a0627;
        public static int id7f0a069a=0x7f0a069a;
        public static int id7f0a070f=0x7f0a070f;
        public static int id7f0a0752=0x7f0a0752;
        public static int id7f0a078e=0x7f0a078e;
        public static int id7f0a07c2=0x7f0a07c2;
        public static int id7f0a07f6=0x7f0a07f6;
        public static int id7f0a0831=0x7f0a0831;
        public static int id7f0a0882=0x7f0a0882;
        public static int id7f0a08d6=0x7f0a08d6;
        public static int id7f0a0945=0x7f0a0945;
        public static int id7f0a098b=0x7f0a098b;
        public static int id7f0a09bf=0x7f0a09bf;
        public static int id7f0a09f8=0x7f0a09f8;
        public static int id7f0a0a2c=0x7f0a0a2c;
        public static int id7f0a0a5f=0x7f0a0a5f;
        public static int id7f0a0a94=0x7f0a0a94;
        public static int id7f0a008c=0x7f0a008c;
        public static int id7f0a00d2=0x7f0a00d2;
        public static int id7f0a0107=0x7f0a0107;
        public static int id7f0a015d=0x7f0a015d;
        public static int id7f0a01a5=0x7f0a01a5;
        public static int id7f0a01f8=0x7f0a01f8;
        public static int id7f0a0231=0x7f0a0231;
        public static int id7f0a0265=0x7f0a0265;
        public static int id7f0a0299=0x7f0a0299;
        public static int id7f0a02ce=0x7f0a02ce;
        public static int id7f0a0303=0x7f0a0303;
        public static int id7f0a0ac9=0x7f0a0ac9;
        public static int id7f0a0afd=0x7f0a0afd;
        public static int id7f0a0b31=0x7f0a0b31;
        public static int id7f0a0b76=0x7f0a0b76;
        public static int id7f0a0337=0x7f0a0337;
        public static int id7f0a038d=0x7f0a038d;
        public static int id7f0a0469=0x7f0a0469;
        public static int id7f0a04ae=0x7f0a04ae;
        public static int id7f0a04ea=0x7f0a04ea;
        public static int id7f0a052d=0x7f0a052d;
        public static int id7f0a0561=0x7f0a0561;
        public static int id7f0a05a1=0x7f0a05a1;
        public static int id7f0a05d8=0x7f0a05d8;
        public static int id7f0a0628=0x7f0a0628;
        public static int id7f0a06a9=0x7f0a06a9;
        public static int id7f0a0710=0x7f0a0710;
        public static int id7f0a0753=0x7f0a0753;
        public static int id7f0a078f=0x7f0a078f;
        public static int id7f0a07c3=0x7f0a07c3;
        public static int id7f0a07f7=0x7f0a07f7;
        public static int id7f0a0832=0x7f0a0832;
        public static int id7f0a0886=0x7f0a0886;
        public static int id7f0a08df=0x7f0a08df;
        public static int id7f0a0946=0x7f0a0946;
        public static int id7f0a098c=0x7f0a098c;
        public static int id7f0a09c0=0x7f0a09c0;
        public static int id7f0a09f9=0x7f0a09f9;
        public static int id7f0a0a2d=0x7f0a0a2d;
        public static int id7f0a0a60=0x7f0a0a60;
        public static int id7f0a0a95=0x7f0a0a95;
        public static int id7f0a008d=0x7f0a008d;
        public static int id7f0a00d3=0x7f0a00d3;
        public static int id7f0a0108=0x7f0a0108;
        public static int id7f0a015f=0x7f0a015f;
        public static int id7f0a01a8=0x7f0a01a8;
        public static int id7f0a01f9=0x7f0a01f9;
        public static int id7f0a0232=0x7f0a0232;
        public static int id7f0a0266=0x7f0a0266;
        public static int id7f0a029a=0x7f0a029a;
        public static int id7f0a02cf=0x7f0a02cf;
        public static int id7f0a0304=0x7f0a0304;
        public static int id7f0a0aca=0x7f0a0aca;
        public static int id7f0a0afe=0x7f0a0afe;
        public static int id7f0a0b32=0x7f0a0b32;
        public static int id7f0a0b77=0x7f0a0b77;
        public static int id7f0a0338=0x7f0a0338;
        public static int id7f0a038e=0x7f0a038e;
        public static int id7f0a046a=0x7f0a046a;
        public static int id7f0a04af=0x7f0a04af;
        public static int id7f0a04eb=0x7f0a04eb;
        public static int id7f0a052e=0x7f0a052e;
        public static int id7f0a0562=0x7f0a0562;
        public static int id7f0a05a2=0x7f0a05a2;
        public static int id7f0a05d9=0x7f0a05d9;
        public static int id7f0a0629=0x7f0a0629;
        public static int id7f0a06aa=0x7f0a06aa;
        public static int id7f0a0711=0x7f0a0711;
        public static int id7f0a0754=0x7f0a0754;
        public static int id7f0a0790=0x7f0a0790;
        public static int id7f0a07c4=0x7f0a07c4;
        public static int id7f0a07f8=0x7f0a07f8;
        public static int id7f0a0833=0x7f0a0833;
        public static int id7f0a0887=0x7f0a0887;
        public static int id7f0a08e3=0x7f0a08e3;
        public static int id7f0a0948=0x7f0a0948;
        public static int id7f0a098d=0x7f0a098d;
        public static int id7f0a09c1=0x7f0a09c1;
        public static int id7f0a09fa=0x7f0a09fa;
        public static int id7f0a0a2e=0x7f0a0a2e;
        public static int id7f0a0a61=0x7f0a0a61;
        public static int id7f0a0a96=0x7f0a0a96;
        public static int id7f0a008f=0x7f0a008f;
        public static int id7f0a00d4=0x7f0a00d4;
        public static int id7f0a0109=0x7f0a0109;
        public static int id7f0a0160=0x7f0a0160;
        public static int id7f0a01a9=0x7f0a01a9;
        public static int id7f0a01fa=0x7f0a01fa;
        public static int id7f0a0233=0x7f0a0233;
        public static int id7f0a0267=0x7f0a0267;
        public static int id7f0a029b=0x7f0a029b;
        public static int id7f0a02d0=0x7f0a02d0;
        public static int id7f0a0305=0x7f0a0305;
        public static int id7f0a0acb=0x7f0a0acb;
        public static int id7f0a0aff=0x7f0a0aff;
        public static int id7f0a0b37=0x7f0a0b37;
        public static int id7f0a0b78=0x7f0a0b78;
        public static int id7f0a0339=0x7f0a0339;
        public static int id7f0a038f=0x7f0a038f;
        public static int id7f0a046c=0x7f0a046c;
        public static int id7f0a04b0=0x7f0a04b0;
        public static int id7f0a04ec=0x7f0a04ec;
        public static int id7f0a052f=0x7f0a052f;
        public static int id7f0a0563=0x7f0a0563;
        public static int id7f0a05a3=0x7f0a05a3;
        public static int id7f0a05da=0x7f0a05da;
        public static int id7f0a062a=0x7f0a062a;
        public static int id7f0a06ab=0x7f0a06ab;
        public static int id7f0a0712=0x7f0a0712;
        public static int id7f0a0755=0x7f0a0755;
        public static int id7f0a0791=0x7f0a0791;
        public static int id7f0a07c5=0x7f0a07c5;
        public static int id7f0a07f9=0x7f0a07f9;
        public static int id7f0a0834=0x7f0a0834;
        public static int id7f0a0889=0x7f0a0889;
        public static int id7f0a08eb=0x7f0a08eb;
        public static int id7f0a0949=0x7f0a0949;
        public static int id7f0a098e=0x7f0a098e;
        public static int id7f0a09c2=0x7f0a09c2;
        public static int id7f0a09fb=0x7f0a09fb;
        public static int id7f0a0a2f=0x7f0a0a2f;
        public static int id7f0a0a62=0x7f0a0a62;
        public static int id7f0a0a97=0x7f0a0a97;
        public static int id7f0a0091=0x7f0a0091;
        public static int id7f0a00d5=0x7f0a00d5;
        public static int id7f0a010a=0x7f0a010a;
        public static int id7f0a0161=0x7f0a0161;
        public static int id7f0a01aa=0x7f0a01aa;
        public static int id7f0a0200=0x7f0a0200;
        public static int id7f0a0234=0x7f0a0234;
        public static int id7f0a0268=0x7f0a0268;
        public static int id7f0a029c=0x7f0a029c;
        public static int id7f0a02d1=0x7f0a02d1;
        public static int id7f0a0306=0x7f0a0306;
        public static int id7f0a0acc=0x7f0a0acc;
        public static int id7f0a0b00=0x7f0a0b00;
        public static int id7f0a0b38=0x7f0a0b38;
        public static int id7f0a0b79=0x7f0a0b79;
        public static int id7f0a033a=0x7f0a033a;
        public static int id7f0a0394=0x7f0a0394;
        public static int id7f0a0471=0x7f0a0471;
        public static int id7f0a04b1=0x7f0a04b1;
        public static int id7f0a04ed=0x7f0a04ed;
        public static int id7f0a0530=0x7f0a0530;
        public static int id7f0a0564=0x7f0a0564;
        public static int id7f0a05a4=0x7f0a05a4;
        public static int id7f0a05db=0x7f0a05db;
        public static int id7f0a062b=0x7f0a062b;
        public static int id7f0a06c2=0x7f0a06c2;
        public static int id7f0a0713=0x7f0a0713;
        public static int id7f0a0756=0x7f0a0756;
        public static int id7f0a0792=0x7f0a0792;
        public static int id7f0a07c6=0x7f0a07c6;
        public static int id7f0a07fa=0x7f0a07fa;
        public static int id7f0a0835=0x7f0a0835;
        public static int id7f0a088a=0x7f0a088a;
        public static int id7f0a08ec=0x7f0a08ec;
        public static int id7f0a094a=0x7f0a094a;
        public static int id7f0a098f=0x7f0a098f;
        public static int id7f0a09c3=0x7f0a09c3;
        public static int id7f0a09fc=0x7f0a09fc;
        public static int id7f0a0a30=0x7f0a0a30;
        public static int id7f0a0a63=0x7f0a0a63;
        public static int id7f0a0a98=0x7f0a0a98;
        public static int id7f0a0092=0x7f0a0092;
        public static int id7f0a00d6=0x7f0a00d6;
        public static int id7f0a010b=0x7f0a010b;
        public static int id7f0a0162=0x7f0a0162;
        public static int id7f0a01ab=0x7f0a01ab;
        public static int id7f0a0201=0x7f0a0201;
        public static int id7f0a0235=0x7f0a0235;
        public static int id7f0a0269=0x7f0a0269;
        public static int id7f0a029d=0x7f0a029d;
        public static int id7f0a02d2=0x7f0a02d2;
        public static int id7f0a0307=0x7f0a0307;
        public static int id7f0a0acd=0x7f0a0acd;
        public static int id7f0a0b01=0x7f0a0b01;
        public static int id7f0a0b3b=0x7f0a0b3b;
        public static int id7f0a0b7a=0x7f0a0b7a;
        public static int id7f0a033b=0x7f0a033b;
        public static int id7f0a0396=0x7f0a0396;
        public static int id7f0a0474=0x7f0a0474;
        public static int id7f0a04b2=0x7f0a04b2;
        public static int id7f0a04ee=0x7f0a04ee;
        public static int id7f0a0531=0x7f0a0531;
        public static int id7f0a0565=0x7f0a0565;
        public static int id7f0a05a5=0x7f0a05a5;
        public static int id7f0a05dc=0x7f0a05dc;
        public static int id7f0a062c=0x7f0a062c;
        public static int id7f0a06c3=0x7f0a06c3;
        public static int id7f0a0714=0x7f0a0714;
        public static int id7f0a0757=0x7f0a0757;
        public static int id7f0a0793=0x7f0a0793;
        public static int id7f0a07c7=0x7f0a07c7;
        public static int id7f0a07fb=0x7f0a07fb;
        public static int id7f0a0836=0x7f0a0836;
        public static int id7f0a088b=0x7f0a088b;
        public static int id7f0a08ef=0x7f0a08ef;
        public static int id7f0a094b=0x7f0a094b;
        public static int id7f0a0990=0x7f0a0990;
        public static int id7f0a09c4=0x7f0a09c4;
        public static int id7f0a09fd=0x7f0a09fd;
        public static int id7f0a0a31=0x7f0a0a31;
        public static int id7f0a0a64=0x7f0a0a64;
        public static int id7f0a0a99=0x7f0a0a99;
        public static int id7f0a0093=0x7f0a0093;
        public static int id7f0a00d7=0x7f0a00d7;
        public static int id7f0a010c=0x7f0a010c;
        public static int id7f0a0163=0x7f0a0163;
        public static int id7f0a01ac=0x7f0a01ac;
        public static int id7f0a0202=0x7f0a0202;
        public static int id7f0a0236=0x7f0a0236;
        public static int id7f0a026a=0x7f0a026a;
        public static int id7f0a029e=0x7f0a029e;
        public static int id7f0a02d3=0x7f0a02d3;
        public static int id7f0a0308=0x7f0a0308;
        public static int id7f0a0ace=0x7f0a0ace;
        public static int id7f0a0b02=0x7f0a0b02;
        public static int id7f0a0b3c=0x7f0a0b3c;
        public static int id7f0a0b7b=0x7f0a0b7b;
        public static int id7f0a033c=0x7f0a033c;
        public static int id7f0a0397=0x7f0a0397;
        public static int id7f0a0475=0x7f0a0475;
        public static int id7f0a04b3=0x7f0a04b3;
        public static int id7f0a04ef=0x7f0a04ef;
        public static int id7f0a0532=0x7f0a0532;
        public static int id7f0a0566=0x7f0a0566;
        public static int id7f0a05a6=0x7f0a05a6;
        public static int id7f0a05dd=0x7f0a05dd;
        public static int id7f0a062d=0x7f0a062d;
        public static int id7f0a06c4=0x7f0a06c4;
        public static int id7f0a0715=0x7f0a0715;
        public static int id7f0a0758=0x7f0a0758;
        public static int id7f0a0794=0x7f0a0794;
        public static int id7f0a07c8=0x7f0a07c8;
        public static int id7f0a07fc=0x7f0a07fc;
        public static int id7f0a0837=0x7f0a0837;
        public static int id7f0a088c=0x7f0a088c;
        public static int id7f0a08f1=0x7f0a08f1;
        public static int id7f0a094e=0x7f0a094e;
        public static int id7f0a0991=0x7f0a0991;
        public static int id7f0a09c5=0x7f0a09c5;
        public static int id7f0a09fe=0x7f0a09fe;
        public static int id7f0a0a32=0x7f0a0a32;
        public static int id7f0a0a65=0x7f0a0a65;
        public static int id7f0a0a9a=0x7f0a0a9a;
        /**
         * Small entry indexes such as 0x0004 and 0x0005 appear late in the list. Their position
         * carries no meaning, so insertion order can change without affecting any value.
         */
        public static int id7f0a0004=0x7f0a0004;
        public static int id7f0a0094=0x7f0a0094;
        public static int id7f0a00d8=0x7f0a00d8;
        public static int id7f0a010d=0x7f0a010d;
        public static int id7f0a0164=0x7f0a0164;
        public static int id7f0a01ad=0x7f0a01ad;
        public static int id7f0a0203=0x7f0a0203;
        public static int id7f0a0237=0x7f0a0237;
        public static int id7f0a026b=0x7f0a026b;
        public static int id7f0a029f=0x7f0a029f;
        public static int id7f0a02d4=0x7f0a02d4;
        public static int id7f0a0a9b=0x7f0a0a9b;
        public static int id7f0a0acf=0x7f0a0acf;
        public static int id7f0a0b03=0x7f0a0b03;
        public static int id7f0a0b3d=0x7f0a0b3d;
        public static int id7f0a0b7c=0x7f0a0b7c;
        public static int id7f0a0309=0x7f0a0309;
        public static int id7f0a0342=0x7f0a0342;
        public static int id7f0a0399=0x7f0a0399;
        public static int id7f0a0476=0x7f0a0476;
        public static int id7f0a04b4=0x7f0a04b4;
        public static int id7f0a04f0=0x7f0a04f0;
        public static int id7f0a0533=0x7f0a0533;
        public static int id7f0a0567=0x7f0a0567;
        public static int id7f0a05a7=0x7f0a05a7;
        public static int id7f0a05de=0x7f0a05de;
        public static int id7f0a062e=0x7f0a062e;
        public static int id7f0a06c5=0x7f0a06c5;
        public static int id7f0a0716=0x7f0a0716;
        public static int id7f0a0759=0x7f0a0759;
        public static int id7f0a0795=0x7f0a0795;
        public static int id7f0a07c9=0x7f0a07c9;
        public static int id7f0a07fd=0x7f0a07fd;
        public static int id7f0a0838=0x7f0a0838;
        public static int id7f0a088d=0x7f0a088d;
        public static int id7f0a08f2=0x7f0a08f2;
        public static int id7f0a094f=0x7f0a094f;
        public static int id7f0a0992=0x7f0a0992;
        public static int id7f0a09c6=0x7f0a09c6;
        public static int id7f0a09ff=0x7f0a09ff;
        public static int id7f0a0a33=0x7f0a0a33;
        public static int id7f0a0a66=0x7f0a0a66;
        public static int id7f0a0005=0x7f0a0005;
        public static int id7f0a0095=0x7f0a0095;
        public static int id7f0a00d9=0x7f0a00d9;
        public static int id7f0a010e=0x7f0a010e;
        public static int id7f0a0165=0x7f0a0165;
        public static int id7f0a01ae=0x7f0a01ae;
        public static int id7f0a0204=0x7f0a0204;
        public static int id7f0a0238=0x7f0a0238;
        public static int id7f0a026c=0x7f0a026c;
        public static int id7f0a02a0=0x7f0a02a0;
        public static int id7f0a02d5=0x7f0a02d5;
        public static int id7f0a0a9c=0x7f0a0a9c;
        public static int id7f0a0ad0=0x7f0a0ad0;
        public static int id7f0a0b04=0x7f0a0b04;
        public static int id7f0a0b3e=0x7f0a0b3e;
        public static int id7f0a0b7d=0x7f0a0b7d;
        public static int id7f0a030a=0x7f0a030a;
        public static int id7f0a0348=0x7f0a0348;
        public static int id7f0a039c=0x7f0a039c;
        public static int id7f0a0479=0x7f0a0479;
        public static int id7f0a04b5=0x7f0a04b5;
        public static int id7f0a04f1=0x7f0a04f1;
        public static int id7f0a0534=0x7f0a0534;
        public static int id7f0a0568=0x7f0a0568;
        public static int id7f0a05a8=0x7f0a05a8;
        public static int id7f0a05df=0x7f0a05df;
        public static int id7f0a062f=0x7f0a062f;
        public static int id7f0a06c6=0x7f0a06c6;
        public static int id7f0a0717=0x7f0a0717;
        public static int id7f0a075a=0x7f0a075a;
        public static int id7f0a0796=0x7f0a0796;
        public static int id7f0a07ca=0x7f0a07ca;
        public static int id7f0a07fe=0x7f0a07fe;
        public static int id7f0a0839=0x7f0a0839;
        public static int id7f0a088e=0x7f0a088e;
        public static int id7f0a08f3=0x7f0a08f3;
        public static int id7f0a095f=0x7f0a095f;
        public static int id7f0a0993=0x7f0a0993;
        public static int id7f0a09c7=0x7f0a09c7;
        public static int id7f0a0a00=0x7f0a0a00;
        public static int id7f0a0a67=0x7f0a0a67;
        public static int id7f0a0010=0x7f0a0010;
        public static int id7f0a0096=0x7f0a0096;
        public static int id7f0a00da=0x7f0a00da;
        public static int id7f0a010f=0x7f0a010f;
        public static int id7f0a0166=0x7f0a0166;
        public static int id7f0a01b2=0x7f0a01b2;
        public static int id7f0a0205=0x7f0a0205;
        public static int id7f0a0239=0x7f0a0239;
        public static int id7f0a026d=0x7f0a026d;
        public static int id7f0a02a1=0x7f0a02a1;
        public static int id7f0a02d7=0x7f0a02d7;
        public static int id7f0a0a9d=0x7f0a0a9d;
        public static int id7f0a0ad1=0x7f0a0ad1;
        public static int id7f0a0b05=0x7f0a0b05;
        public static int id7f0a0b3f=0x7f0a0b3f;
        public static int id7f0a0b7e=0x7f0a0b7e;
        public static int id7f0a030b=0x7f0a030b;
        public static int id7f0a0349=0x7f0a0349;
        public static int id7f0a039d=0x7f0a039d;
        public static int id7f0a047a=0x7f0a047a;
        public static int id7f0a04b6=0x7f0a04b6;
        public static int id7f0a04f2=0x7f0a04f2;
        public static int id7f0a0535=0x7f0a0535;
        public static int id7f0a0569=0x7f0a0569;
        public static int id7f0a05a9=0x7f0a05a9;
        public static int id7f0a05e0=0x7f0a05e0;
        public static int id7f0a0630=0x7f0a0630;
        public static int id7f0a06c7=0x7f0a06c7;
        public static int id7f0a0718=0x7f0a0718;
        public static int id7f0a075b=0x7f0a075b;
        public static int id7f0a0797=0x7f0a0797;
        public static int id7f0a07cb=0x7f0a07cb;
        public static int id7f0a07ff=0x7f0a07ff;
        public static int id7f0a083a=0x7f0a083a;
        public static int id7f0a088f=0x7f0a088f;
        public static int id7f0a08f5=0x7f0a08f5;
        public static int id7f0a0960=0x7f0a0960;
        public static int id7f0a0994=0x7f0a0994;
        public static int id7f0a09c8=0x7f0a09c8;
        public static int id7f0a0a01=0x7f0a0a01;
        public static int id7f0a0a34=0x7f0a0a34;
        public static int id7f0a0a69=0x7f0a0a69;
        public static int id7f0a0013=0x7f0a0013;
        public static int id7f0a0097=0x7f0a0097;
        public static int id7f0a00db=0x7f0a00db;
        public static int id7f0a0110=0x7f0a0110;
        public static int id7f0a0167=0x7f0a0167;
        public static int id7f0a01b5=0x7f0a01b5;
        public static int id7f0a0206=0x7f0a0206;
        public static int id7f0a023a=0x7f0a023a;
        public static int id7f0a026e=0x7f0a026e;
        public static int id7f0a02a2=0x7f0a02a2;
        public static int id7f0a02d8=0x7f0a02d8;
        public static int id7f0a0a9e=0x7f0a0a9e;
        public static int id7f0a0ad2=0x7f0a0ad2;
        public static int id7f0a0b06=0x7f0a0b06;
        public static int id7f0a0b40=0x7f0a0b40;
        public static int id7f0a0b7f=0x7f0a0b7f;
        public static int id7f0a030c=0x7f0a030c;
        public static int id7f0a034b=0x7f0a034b;
        public static int id7f0a039e=0x7f0a039e;
        public static int id7f0a047d=0x7f0a047d;
        public static int id7f0a04b7=0x7f0a04b7;
        public static int id7f0a04f3=0x7f0a04f3;
        public static int id7f0a0536=0x7f0a0536;
        public static int id7f0a056a=0x7f0a056a;
        public static int id7f0a05aa=0x7f0a05aa;
        public static int id7f0a05e2=0x7f0a05e2;
        public static int id7f0a0631=0x7f0a0631;
        public static int id7f0a06c8=0x7f0a06c8;
        public static int id7f0a0719=0x7f0a0719;
        public static int id7f0a075c=0x7f0a075c;
        public static int id7f0a0798=0x7f0a0798;
        public static int id7f0a07cc=0x7f0a07cc;
        public static int id7f0a0800=0x7f0a0800;
        public static int id7f0a083b=0x7f0a083b;
        public static int id7f0a0890=0x7f0a0890;
        public static int id7f0a08f6=0x7f0a08f6;
        public static int id7f0a0961=0x7f0a0961;
        public static int id7f0a0995=0x7f0a0995;
        public static int id7f0a09c9=0x7f0a09c9;
        public static int id7f0a0a02=0x7f0a0a02;
        public static int id7f0a0a35=0x7f0a0a35;
        public static int id7f0a0a6a=0x7f0a0a6a;
        public static int id7f0a0014=0x7f0a0014;
        public static int id7f0a0098=0x7f0a0098;
        public static int id7f0a00dc=0x7f0a00dc;
        public static int id7f0a0111=0x7f0a0111;
        public static int id7f0a0168=0x7f0a0168;
        public static int id7f0a01b6=0x7f0a01b6;
        public static int id7f0a0207=0x7f0a0207;
        public static int id7f0a023b=0x7f0a023b;
        public static int id7f0a026f=0x7f0a026f;
        public static int id7f0a02a3=0x7f0a02a3;
        public static int id7f0a02d9=0x7f0a02d9;
        public static int id7f0a0a9f=0x7f0a0a9f;
        public static int id7f0a0ad3=0x7f0a0ad3;
        public static int id7f0a0b07=0x7f0a0b07;
        public static int id7f0a0b41=0x7f0a0b41;
        public static int id7f0a0b80=0x7f0a0b80;
        public static int id7f0a030d=0x7f0a030d;
        public static int id7f0a034c=0x7f0a034c;
        public static int id7f0a039f=0x7f0a039f;
        public static int id7f0a047e=0x7f0a047e;
        public static int id7f0a04b8=0x7f0a04b8;
        public static int id7f0a04f4=0x7f0a04f4;
        public static int id7f0a0537=0x7f0a0537;
        public static int id7f0a056b=0x7f0a056b;
        public static int id7f0a05ab=0x7f0a05ab;
        public static int id7f0a05e3=0x7f0a05e3;
        public static int id7f0a0632=0x7f0a0632;
        public static int id7f0a06c9=0x7f0a06c9;
        public static int id7f0a071a=0x7f0a071a;
        public static int id7f0a075d=0x7f0a075d;
        public static int id7f0a0799=0x7f0a0799;
        public static int id7f0a07cd=0x7f0a07cd;
        public static int id7f0a0801=0x7f0a0801;
        public static int id7f0a083c=0x7f0a083c;
        public static int id7f0a0891=0x7f0a0891;
        public static int id7f0a08f7=0x7f0a08f7;
        public static int id7f0a0962=0x7f0a0962;
        public static int id7f0a0996=0x7f0a0996;
        public static int id7f0a09ca=0x7f0a09ca;
        public static int id7f0a0a03=0x7f0a0a03;
        public static int id7f0a0a36=0x7f0a0a36;
        public static int id7f0a0a6b=0x7f0a0a6b;
        public static int id7f0a0015=0x7f0a0015;
        public static int id7f0a0099=0x7f0a0099;
        public static int id7f0a00dd=0x7f0a00dd;
        public static int id7f0a0117=0x7f0a0117;
        public static int id7f0a0169=0x7f0a0169;
        public static int id7f0a01b7=0x7f0a01b7;
        public static int id7f0a0208=0x7f0a0208;
        public static int id7f0a023c=0x7f0a023c;
        public static int id7f0a0270=0x7f0a0270;
        public static int id7f0a02a4=0x7f0a02a4;
        public static int id7f0a02da=0x7f0a02da;
        public static int id7f0a0aa0=0x7f0a0aa0;
        public static int id7f0a0ad4=0x7f0a0ad4;
        public static int id7f0a0b08=0x7f0a0b08;
        public static int id7f0a0b42=0x7f0a0b42;
        public static int id7f0a0b81=0x7f0a0b81;
        public static int id7f0a030e=0x7f0a030e;
        public static int id7f0a034d=0x7f0a034d;
        public static int id7f0a03a0=0x7f0a03a0;
        public static int id7f0a0480=0x7f0a0480;
        public static int id7f0a04b9=0x7f0a04b9;
        public static int id7f0a04f5=0x7f0a04f5;
        public static int id7f0a0538=0x7f0a0538;
        public static int id7f0a056c=0x7f0a056c;
        public static int id7f0a05ac=0x7f0a05ac;
        public static int id7f0a05e4=0x7f0a05e4;
        public static int id7f0a0634=0x7f0a0634;
        public static int id7f0a06ca=0x7f0a06ca;
        public static int id7f0a071b=0x7f0a071b;
        public static int id7f0a075e=0x7f0a075e;
        public static int id7f0a079a=0x7f0a079a;
        public static int id7f0a07ce=0x7f0a07ce;
        public static int id7f0a0802=0x7f0a0802;
        public static int id7f0a083d=0x7f0a083d;
        public static int id7f0a0892=0x7f0a0892;
        public static int id7f0a08f8=0x7f0a08f8;
        public static int id7f0a0963=0x7f0a0963;
        public static int id7f0a0997=0x7f0a0997;
        public static int id7f0a09cb=0x7f0a09cb;
        public static int id7f0a0a04=0x7f0a0a04;
        public static int id7f0a0a37=0x7f0a0a37;
        public static int id7f0a0a6c=0x7f0a0a6c;
        /**
         * No two fields shown share a value. A duplicate would let two names resolve to the same
         * view, so each new entry should be checked for uniqueness against the whole list.
         */
        public static int id7f0a0016=0x7f0a0016;

    /**
     * Holder for the Ids table only. It declares no members of its own.
     */
    /**
     * Integer resource identifiers.
     */
        /**
         * The fields are not in numeric order. Looking up a value needs a search by the exact
         * name, not a binary search over the declaration order.
         */
        public static int res2131361796 = 2131361796;
        public static int res2131361946 = 2131361946;
        public static int res2131362014 = 2131362014;
        public static int res2131362073 = 2131362073;
        public static int res2131362154 = 2131362154;
        public static int res2131362232 = 2131362232;
        public static int res2131362313 = 2131362313;
        public static int res2131362365 = 2131362365;
        public static int res2131362417 = 2131362417;
        public static int res2131362469 = 2131362469;
        public static int res2131362523 = 2131362523;
        /**
         * The values jump upward here, and the sequence drops back down at the field after this
         * group. Adding new entries after their nearest numeric neighbour will not keep the table
         * sorted.
         */
        public static int res2131364513 = 2131364513;
        public static int res2131364565 = 2131364565;
        public static int res2131364617 = 2131364617;
        public static int res2131364675 = 2131364675;
        public static int res2131364738 = 2131364738;
        /**
         * The values return to the lower range here and run upward again until the next jump.
         */
        public static int res2131362575 = 2131362575;
        public static int res2131362638 = 2131362638;
        public static int res2131362861 = 2131362861;
        public static int res2131362948 = 2131362948;
        public static int res2131363002 = 2131363002;
        public static int res2131363062 = 2131363062;
        public static int res2131363129 = 2131363129;
        public static int res2131363181 = 2131363181;
        public static int res2131363245 = 2131363245;
        public static int res2131363301 = 2131363301;
        public static int res2131363381 = 2131363381;
        public static int res2131363546 = 2131363546;
        public static int res2131363612 = 2131363612;
        public static int res2131363679 = 2131363679;
        public static int res2131363739 = 2131363739;
        public static int res2131363791 = 2131363791;
        public static int res2131363843 = 2131363843;
        public static int res2131363902 = 2131363902;
        public static int res2131363987 = 2131363987;
        public static int res2131364089 = 2131364089;
        public static int res2131364196 = 2131364196;
        public static int res2131364248 = 2131364248;
        public static int res2131364300 = 2131364300;
        public static int res2131364357 = 2131364357;
        public static int res2131364408 = 2131364408;
        public static int res2131364461 = 2131364461;
        /**
         * A new run begins here, and it mirrors the one above: most values are one to a few above
         * the matching field in the previous run. The gaps are uneven, so a field's position does
         * not give its value.
         */
        public static int res2131361815 = 2131361815;
        public static int res2131361952 = 2131361952;
        public static int res2131362015 = 2131362015;
        public static int res2131362074 = 2131362074;
        public static int res2131362155 = 2131362155;
        public static int res2131362233 = 2131362233;
        public static int res2131362314 = 2131362314;
        public static int res2131362366 = 2131362366;
        public static int res2131362418 = 2131362418;
        public static int res2131362470 = 2131362470;
        public static int res2131362524 = 2131362524;
        public static int res2131364514 = 2131364514;
        public static int res2131364566 = 2131364566;
        public static int res2131364618 = 2131364618;
        public static int res2131364676 = 2131364676;
        public static int res2131364748 = 2131364748;
        public static int res2131362576 = 2131362576;
        public static int res2131362639 = 2131362639;
        public static int res2131362862 = 2131362862;
        public static int res2131362949 = 2131362949;
        public static int res2131363004 = 2131363004;
        public static int res2131363063 = 2131363063;
        public static int res2131363130 = 2131363130;
        public static int res2131363182 = 2131363182;
        public static int res2131363246 = 2131363246;
        public static int res2131363302 = 2131363302;
        public static int res2131363382 = 2131363382;
        public static int res2131363547 = 2131363547;
        public static int res2131363614 = 2131363614;
        public static int res2131363680 = 2131363680;
        public static int res2131363740 = 2131363740;
        public static int res2131363792 = 2131363792;
        public static int res2131363844 = 2131363844;
        public static int res2131363903 = 2131363903;
        public static int res2131363988 = 2131363988;
        public static int res2131364104 = 2131364104;
        public static int res2131364197 = 2131364197;
        public static int res2131364249 = 2131364249;
        public static int res2131364301 = 2131364301;
        public static int res2131364358 = 2131364358;
        public static int res2131364409 = 2131364409;
        public static int res2131364462 = 2131364462;
        /**
         * Later runs follow the same pattern. A run's length is not fixed, because some runs have
         * an entry the others lack.
         */
        public static int res2131361816 = 2131361816;
        public static int res2131361953 = 2131361953;
        public static int res2131362016 = 2131362016;
        public static int res2131362075 = 2131362075;
        public static int res2131362156 = 2131362156;
        public static int res2131362234 = 2131362234;
        public static int res2131362315 = 2131362315;
        public static int res2131362367 = 2131362367;
        public static int res2131362419 = 2131362419;
        public static int res2131362471 = 2131362471;
        public static int res2131362525 = 2131362525;
        public static int res2131364515 = 2131364515;
        public static int res2131364567 = 2131364567;
        public static int res2131364619 = 2131364619;
        public static int res2131364678 = 2131364678;
        public static int res2131364749 = 2131364749;
        public static int res2131362577 = 2131362577;
        public static int res2131362640 = 2131362640;
        public static int res2131362863 = 2131362863;
        public static int res2131362951 = 2131362951;
        public static int res2131363005 = 2131363005;
        public static int res2131363064 = 2131363064;
        public static int res2131363131 = 2131363131;
        public static int res2131363183 = 2131363183;
        public static int res2131363247 = 2131363247;
        public static int res2131363303 = 2131363303;
        public static int res2131363383 = 2131363383;
        public static int res2131363548 = 2131363548;
        public static int res2131363619 = 2131363619;
        public static int res2131363681 = 2131363681;
        public static int res2131363741 = 2131363741;
        public static int res2131363793 = 2131363793;
        public static int res2131363845 = 2131363845;
        public static int res2131363904 = 2131363904;
        public static int res2131363989 = 2131363989;
        public static int res2131364198 = 2131364198;
        public static int res2131364250 = 2131364250;
        public static int res2131364302 = 2131364302;
        public static int res2131364359 = 2131364359;
        public static int res2131364410 = 2131364410;
        public static int res2131364463 = 2131364463;
        public static int res2131361817 = 2131361817;
        public static int res2131361954 = 2131361954;
        public static int res2131362017 = 2131362017;
        public static int res2131362076 = 2131362076;
        public static int res2131362157 = 2131362157;
        public static int res2131362235 = 2131362235;
        public static int res2131362316 = 2131362316;
        public static int res2131362368 = 2131362368;
        public static int res2131362420 = 2131362420;
        public static int res2131362472 = 2131362472;
        public static int res2131362526 = 2131362526;
        public static int res2131364516 = 2131364516;
        public static int res2131364568 = 2131364568;
        public static int res2131364620 = 2131364620;
        public static int res2131364679 = 2131364679;
        public static int res2131364750 = 2131364750;
        public static int res2131362578 = 2131362578;
        public static int res2131362641 = 2131362641;
        public static int res2131362867 = 2131362867;
        public static int res2131362953 = 2131362953;
        public static int res2131363006 = 2131363006;
        public static int res2131363065 = 2131363065;
        public static int res2131363132 = 2131363132;
        public static int res2131363184 = 2131363184;
        public static int res2131363248 = 2131363248;
        public static int res2131363304 = 2131363304;
        public static int res2131363384 = 2131363384;
        public static int res2131363549 = 2131363549;
        public static int res2131363620 = 2131363620;
        public static int res2131363682 = 2131363682;
        public static int res2131363742 = 2131363742;
        public static int res2131363794 = 2131363794;
        public static int res2131363846 = 2131363846;
        public static int res2131363905 = 2131363905;
        public static int res2131363990 = 2131363990;
        public static int res2131364105 = 2131364105;
        public static int res2131364199 = 2131364199;
        public static int res2131364251 = 2131364251;
        public static int res2131364303 = 2131364303;
        public static int res2131364360 = 2131364360;
        public static int res2131364411 = 2131364411;
        public static int res2131364464 = 2131364464;
        public static int res2131361818 = 2131361818;
        public static int res2131361955 = 2131361955;
        public static int res2131362018 = 2131362018;
        public static int res2131362079 = 2131362079;
        public static int res2131362158 = 2131362158;
        public static int res2131362242 = 2131362242;
        public static int res2131362317 = 2131362317;
        public static int res2131362369 = 2131362369;
        public static int res2131362421 = 2131362421;
        public static int res2131362473 = 2131362473;
        public static int res2131362527 = 2131362527;
        public static int res2131364517 = 2131364517;
        public static int res2131364569 = 2131364569;
        public static int res2131364621 = 2131364621;
        public static int res2131364681 = 2131364681;
        public static int res2131364752 = 2131364752;
        public static int res2131362579 = 2131362579;
        public static int res2131362642 = 2131362642;
        public static int res2131362868 = 2131362868;
        public static int res2131362954 = 2131362954;
        public static int res2131363007 = 2131363007;
        public static int res2131363066 = 2131363066;
        public static int res2131363133 = 2131363133;
        public static int res2131363185 = 2131363185;
        public static int res2131363249 = 2131363249;
        public static int res2131363305 = 2131363305;
        public static int res2131363385 = 2131363385;
        public static int res2131363550 = 2131363550;
        public static int res2131363621 = 2131363621;
        public static int res2131363683 = 2131363683;
        public static int res2131363743 = 2131363743;
        public static int res2131363795 = 2131363795;
        public static int res2131363847 = 2131363847;
        public static int res2131363906 = 2131363906;
        public static int res2131363991 = 2131363991;
        public static int res2131364109 = 2131364109;
        public static int res2131364200 = 2131364200;
        public static int res2131364252 = 2131364252;
        public static int res2131364304 = 2131364304;
        public static int res2131364361 = 2131364361;
        public static int res2131364412 = 2131364412;
        public static int res2131364465 = 2131364465;
        public static int res2131361819 = 2131361819;
        public static int res2131361956 = 2131361956;
        public static int res2131362019 = 2131362019;
        public static int res2131362080 = 2131362080;
        public static int res2131362159 = 2131362159;
        public static int res2131362249 = 2131362249;
        public static int res2131362318 = 2131362318;
        public static int res2131362370 = 2131362370;
        public static int res2131362422 = 2131362422;
        public static int res2131362474 = 2131362474;
        public static int res2131362528 = 2131362528;
        public static int res2131364518 = 2131364518;
        public static int res2131364570 = 2131364570;
        public static int res2131364622 = 2131364622;
        public static int res2131364682 = 2131364682;
        public static int res2131364755 = 2131364755;
        public static int res2131362580 = 2131362580;
        public static int res2131362643 = 2131362643;
        public static int res2131362869 = 2131362869;
        public static int res2131362955 = 2131362955;
        public static int res2131363008 = 2131363008;
        public static int res2131363067 = 2131363067;
        public static int res2131363134 = 2131363134;
        public static int res2131363186 = 2131363186;
        public static int res2131363251 = 2131363251;
        public static int res2131363306 = 2131363306;
        public static int res2131363386 = 2131363386;
        public static int res2131363552 = 2131363552;
        public static int res2131363622 = 2131363622;
        public static int res2131363684 = 2131363684;
        public static int res2131363744 = 2131363744;
        public static int res2131363796 = 2131363796;
        public static int res2131363848 = 2131363848;
        public static int res2131363907 = 2131363907;
        public static int res2131363992 = 2131363992;
        public static int res2131364117 = 2131364117;
        public static int res2131364201 = 2131364201;
        public static int res2131364253 = 2131364253;
        public static int res2131364305 = 2131364305;
        public static int res2131364362 = 2131364362;
        public static int res2131364413 = 2131364413;
        public static int res2131364466 = 2131364466;
        public static int res2131361820 = 2131361820;
        public static int res2131361957 = 2131361957;
        public static int res2131362020 = 2131362020;
        public static int res2131362081 = 2131362081;
        public static int res2131362160 = 2131362160;
        public static int res2131362251 = 2131362251;
        public static int res2131362319 = 2131362319;
        public static int res2131362371 = 2131362371;
        public static int res2131362423 = 2131362423;
        public static int res2131362475 = 2131362475;
        public static int res2131362529 = 2131362529;
        public static int res2131364519 = 2131364519;
        public static int res2131364571 = 2131364571;
        public static int res2131364623 = 2131364623;
        public static int res2131364683 = 2131364683;
        public static int res2131364764 = 2131364764;
        public static int res2131362581 = 2131362581;
        public static int res2131362644 = 2131362644;
        public static int res2131362870 = 2131362870;
        public static int res2131362956 = 2131362956;
        public static int res2131363010 = 2131363010;
        public static int res2131363068 = 2131363068;
        public static int res2131363135 = 2131363135;
        public static int res2131363187 = 2131363187;
        public static int res2131363252 = 2131363252;
        public static int res2131363307 = 2131363307;
        public static int res2131363387 = 2131363387;
        public static int res2131363555 = 2131363555;
        public static int res2131363623 = 2131363623;
        public static int res2131363685 = 2131363685;
        public static int res2131363745 = 2131363745;
        public static int res2131363797 = 2131363797;
        public static int res2131363849 = 2131363849;
        public static int res2131363908 = 2131363908;
        public static int res2131363993 = 2131363993;
        public static int res2131364118 = 2131364118;
        public static int res2131364202 = 2131364202;
        public static int res2131364254 = 2131364254;
        public static int res2131364306 = 2131364306;
        public static int res2131364363 = 2131364363;
        public static int res2131364414 = 2131364414;
        public static int res2131364467 = 2131364467;
        public static int res2131361821 = 2131361821;
        public static int res2131361958 = 2131361958;
        public static int res2131362021 = 2131362021;
        public static int res2131362082 = 2131362082;
        public static int res2131362161 = 2131362161;
        public static int res2131362252 = 2131362252;
        public static int res2131362320 = 2131362320;
        public static int res2131362372 = 2131362372;
        public static int res2131362424 = 2131362424;
        public static int res2131362476 = 2131362476;
        public static int res2131362530 = 2131362530;
        public static int res2131364520 = 2131364520;
        public static int res2131364572 = 2131364572;
        public static int res2131364624 = 2131364624;
        public static int res2131364685 = 2131364685;
        public static int res2131364767 = 2131364767;
        public static int res2131362582 = 2131362582;
        public static int res2131362645 = 2131362645;
        public static int res2131362871 = 2131362871;
        public static int res2131362957 = 2131362957;
        public static int res2131363013 = 2131363013;
        public static int res2131363069 = 2131363069;
        public static int res2131363136 = 2131363136;
        public static int res2131363188 = 2131363188;
        public static int res2131363253 = 2131363253;
        public static int res2131363308 = 2131363308;
        public static int res2131363388 = 2131363388;
        public static int res2131363559 = 2131363559;
        public static int res2131363624 = 2131363624;
        public static int res2131363686 = 2131363686;
        public static int res2131363746 = 2131363746;
        public static int res2131363798 = 2131363798;
        public static int res2131363850 = 2131363850;
        public static int res2131363909 = 2131363909;
        public static int res2131363994 = 2131363994;
        public static int res2131364119 = 2131364119;
        public static int res2131364203 = 2131364203;
        public static int res2131364255 = 2131364255;
        public static int res2131364307 = 2131364307;
        public static int res2131364364 = 2131364364;
        public static int res2131364415 = 2131364415;
        public static int res2131364468 = 2131364468;
        public static int res2131361822 = 2131361822;
        public static int res2131361959 = 2131361959;
        public static int res2131362022 = 2131362022;
        public static int res2131362083 = 2131362083;
        public static int res2131362162 = 2131362162;
        public static int res2131362253 = 2131362253;
        public static int res2131362321 = 2131362321;
        public static int res2131362373 = 2131362373;
        public static int res2131362425 = 2131362425;
        public static int res2131362477 = 2131362477;
        public static int res2131362531 = 2131362531;
        public static int res2131364521 = 2131364521;
        public static int res2131364573 = 2131364573;
        public static int res2131364625 = 2131364625;
        /**
         * This run has no counterpart to the larger value that ends the same group in earlier
         * runs. It goes straight from this field back to the lower range.
         */
        public static int res2131364686 = 2131364686;
        public static int res2131362583 = 2131362583;
        public static int res2131362646 = 2131362646;
        public static int res2131362872 = 2131362872;
        public static int res2131362958 = 2131362958;
        public static int res2131363014 = 2131363014;
        public static int res2131363070 = 2131363070;
        public static int res2131363137 = 2131363137;
        public static int res2131363189 = 2131363189;
        public static int res2131363254 = 2131363254;
        public static int res2131363309 = 2131363309;
        public static int res2131363389 = 2131363389;
        public static int res2131363560 = 2131363560;
        public static int res2131363625 = 2131363625;
        public static int res2131363687 = 2131363687;
        public static int res2131363747 = 2131363747;
        public static int res2131363799 = 2131363799;
        public static int res2131363851 = 2131363851;
        public static int res2131363910 = 2131363910;
        public static int res2131363995 = 2131363995;
        public static int res2131364120 = 2131364120;
        public static int res2131364204 = 2131364204;
        public static int res2131364256 = 2131364256;
        public static int res2131364308 = 2131364308;
        public static int res2131364365 = 2131364365;
        public static int res2131364416 = 2131364416;
        public static int res2131364469 = 2131364469;
        public static int res2131361823 = 2131361823;
        public static int res2131361960 = 2131361960;
        public static int res2131362023 = 2131362023;
        public static int res2131362084 = 2131362084;
        public static int res2131362164 = 2131362164;
        public static int res2131362254 = 2131362254;
        public static int res2131362322 = 2131362322;
        public static int res2131362374 = 2131362374;
        public static int res2131362426 = 2131362426;
        public static int res2131362478 = 2131362478;
        public static int res2131362532 = 2131362532;
        public static int res2131364522 = 2131364522;
        public static int res2131364574 = 2131364574;
        public static int res2131364626 = 2131364626;
        public static int res2131364687 = 2131364687;
        public static int res2131362584 = 2131362584;
        public static int res2131362647 = 2131362647;
        public static int res2131362873 = 2131362873;
        public static int res2131362959 = 2131362959;
        public static int res2131363015 = 2131363015;
        public static int res2131363071 = 2131363071;
        public static int res2131363138 = 2131363138;
        public static int res2131363190 = 2131363190;
        public static int res2131363255 = 2131363255;
        public static int res2131363310 = 2131363310;
        public static int res2131363396 = 2131363396;
        public static int res2131363561 = 2131363561;
        public static int res2131363626 = 2131363626;
        public static int res2131363688 = 2131363688;
        public static int res2131363748 = 2131363748;
        public static int res2131363800 = 2131363800;
        public static int res2131363852 = 2131363852;
        public static int res2131363911 = 2131363911;
        public static int res2131363999 = 2131363999;
        public static int res2131364121 = 2131364121;
        public static int res2131364205 = 2131364205;
        public static int res2131364257 = 2131364257;
        public static int res2131364309 = 2131364309;
        public static int res2131364366 = 2131364366;
        public static int res2131364417 = 2131364417;
        public static int res2131364470 = 2131364470;
        public static int res2131361824 = 2131361824;
        public static int res2131361961 = 2131361961;
        public static int res2131362024 = 2131362024;
        public static int res2131362086 = 2131362086;
        public static int res2131362165 = 2131362165;
        public static int res2131362255 = 2131362255;
        public static int res2131362323 = 2131362323;
        public static int res2131362375 = 2131362375;
        public static int res2131362427 = 2131362427;
        public static int res2131362479 = 2131362479;
        public static int res2131362533 = 2131362533;
        public static int res2131364523 = 2131364523;
        public static int res2131364575 = 2131364575;
        public static int res2131364627 = 2131364627;
        public static int res2131364688 = 2131364688;
        public static int res2131362585 = 2131362585;
        public static int res2131362648 = 2131362648;
        public static int res2131362882 = 2131362882;
        public static int res2131362960 = 2131362960;
        public static int res2131363016 = 2131363016;
        public static int res2131363072 = 2131363072;
        public static int res2131363139 = 2131363139;
        public static int res2131363191 = 2131363191;
        public static int res2131363256 = 2131363256;
        public static int res2131363311 = 2131363311;
        public static int res2131363398 = 2131363398;
        public static int res2131363562 = 2131363562;
        public static int res2131363627 = 2131363627;
        public static int res2131363689 = 2131363689;
        public static int res2131363749 = 2131363749;
        public static int res2131363801 = 2131363801;
        public static int res2131363853 = 2131363853;
        public static int res2131363913 = 2131363913;
        public static int res2131364000 = 2131364000;
        public static int res2131364122 = 2131364122;
        public static int res2131364206 = 2131364206;
        public static int res2131364258 = 2131364258;
        public static int res2131364310 = 2131364310;
        public static int res2131364367 = 2131364367;
        public static int res2131364418 = 2131364418;
        public static int res2131364471 = 2131364471;
        public static int res2131361825 = 2131361825;
        public static int res2131361962 = 2131361962;
        public static int res2131362025 = 2131362025;
        public static int res2131362087 = 2131362087;
        public static int res2131362166 = 2131362166;
        public static int res2131362256 = 2131362256;
        public static int res2131362324 = 2131362324;
        public static int res2131362376 = 2131362376;
        public static int res2131362428 = 2131362428;
        public static int res2131362480 = 2131362480;
        public static int res2131362534 = 2131362534;
        public static int res2131364524 = 2131364524;
        public static int res2131364576 = 2131364576;
        public static int res2131364628 = 2131364628;
        public static int res2131364689 = 2131364689;
        public static int res2131362586 = 2131362586;
        public static int res2131362649 = 2131362649;
        public static int res2131362883 = 2131362883;
        public static int res2131362961 = 2131362961;
        public static int res2131363017 = 2131363017;
        public static int res2131363073 = 2131363073;
        public static int res2131363140 = 2131363140;
        public static int res2131363192 = 2131363192;
        public static int res2131363257 = 2131363257;
        public static int res2131363312 = 2131363312;
        public static int res2131363399 = 2131363399;
        public static int res2131363563 = 2131363563;
        public static int res2131363628 = 2131363628;
        public static int res2131363690 = 2131363690;
        public static int res2131363750 = 2131363750;
        public static int res2131363802 = 2131363802;
        public static int res2131363854 = 2131363854;
        public static int res2131363914 = 2131363914;
        public static int res2131364001 = 2131364001;
        public static int res2131364134 = 2131364134;
        public static int res2131364207 = 2131364207;
        public static int res2131364259 = 2131364259;
        public static int res2131364311 = 2131364311;
        public static int res2131364368 = 2131364368;
        public static int res2131364419 = 2131364419;
        public static int res2131364472 = 2131364472;
        public static int res2131361826 = 2131361826;
        public static int res2131361963 = 2131361963;
        public static int res2131362026 = 2131362026;
        public static int res2131362088 = 2131362088;
        public static int res2131362167 = 2131362167;
        public static int res2131362257 = 2131362257;
        public static int res2131362325 = 2131362325;
        public static int res2131362377 = 2131362377;
        public static int res2131362429 = 2131362429;
        public static int res2131362481 = 2131362481;
        public static int res2131362535 = 2131362535;
        public static int res2131364525 = 2131364525;
        public static int res2131364577 = 2131364577;
        public static int res2131364629 = 2131364629;
        public static int res2131364690 = 2131364690;
        public static int res2131362587 = 2131362587;
        public static int res2131362650 = 2131362650;
        public static int res2131362884 = 2131362884;
        public static int res2131362962 = 2131362962;
        public static int res2131363018 = 2131363018;
        public static int res2131363074 = 2131363074;
        public static int res2131363141 = 2131363141;
        public static int res2131363193 = 2131363193;
        public static int res2131363258 = 2131363258;
        public static int res2131363313 = 2131363313;
        public static int res2131363400 = 2131363400;
        public static int res2131363564 = 2131363564;
        public static int res2131363629 = 2131363629;
        public static int res2131363691 = 2131363691;
        public static int res2131363751 = 2131363751;
        public static int res2131363803 = 2131363803;
        public static int res2131363855 = 2131363855;
        public static int res2131363915 = 2131363915;
        public static int res2131364003 = 2131364003;
        public static int res2131364135 = 2131364135;
        public static int res2131364208 = 2131364208;
        public static int res2131364260 = 2131364260;
        public static int res2131364312 = 2131364312;
        public static int res2131364369 = 2131364369;
        public static int res2131364420 = 2131364420;
        public static int res2131364473 = 2131364473;
        public static int res2131361827 = 2131361827;
        public static int res2131361964 = 2131361964;
        public static int res2131362027 = 2131362027;
        public static int res2131362097 = 2131362097;
        public static int res2131362168 = 2131362168;
        public static int res2131362258 = 2131362258;
        public static int res2131362326 = 2131362326;
        public static int res2131362378 = 2131362378;
        public static int res2131362430 = 2131362430;
        public static int res2131362482 = 2131362482;
        public static int res2131362536 = 2131362536;
        public static int res2131364526 = 2131364526;
        public static int res2131364578 = 2131364578;
        public static int res2131364630 = 2131364630;
        public static int res2131364691 = 2131364691;
        public static int res2131362588 = 2131362588;
        public static int res2131362651 = 2131362651;
        public static int res2131362885 = 2131362885;
        public static int res2131362963 = 2131362963;
        public static int res2131363019 = 2131363019;
        public static int res2131363075 = 2131363075;
        public static int res2131363142 = 2131363142;
        public static int res2131363194 = 2131363194;
        public static int res2131363260 = 2131363260;
        public static int res2131363315 = 2131363315;
        public static int res2131363401 = 2131363401;
        public static int res2131363565 = 2131363565;
        public static int res2131363630 = 2131363630;
        public static int res2131363692 = 2131363692;
        public static int res2131363752 = 2131363752;
        public static int res2131363804 = 2131363804;
        public static int res2131363856 = 2131363856;
        public static int res2131363916 = 2131363916;
        public static int res2131364004 = 2131364004;
        public static int res2131364136 = 2131364136;
        public static int res2131364209 = 2131364209;
        public static int res2131364261 = 2131364261;
        public static int res2131364313 = 2131364313;
        public static int res2131364370 = 2131364370;
        public static int res2131364421 = 2131364421;
        public static int res2131364474 = 2131364474;
        public static int res2131361828 = 2131361828;
        public static int res2131361966 = 2131361966;
        public static int res2131362028 = 2131362028;
        public static int res2131362098 = 2131362098;
        public static int res2131362169 = 2131362169;
        public static int res2131362259 = 2131362259;
        public static int res2131362327 = 2131362327;
        public static int res2131362379 = 2131362379;
        public static int res2131362431 = 2131362431;
        public static int res2131362484 = 2131362484;
        public static int res2131362537 = 2131362537;
        public static int res2131364527 = 2131364527;
        public static int res2131364579 = 2131364579;
        public static int res2131364631 = 2131364631;
        public static int res2131364692 = 2131364692;
        public static int res2131362589 = 2131362589;
        public static int res2131362652 = 2131362652;
        public static int res2131362886 = 2131362886;
        public static int res2131362964 = 2131362964;
        public static int res2131363020 = 2131363020;
        public static int res2131363076 = 2131363076;
        public static int res2131363143 = 2131363143;
        public static int res2131363195 = 2131363195;
        public static int res2131363262 = 2131363262;
        public static int res2131363316 = 2131363316;
        public static int res2131363402 = 2131363402;
        public static int res2131363566 = 2131363566;
        public static int res2131363631 = 2131363631;
        public static int res2131363693 = 2131363693;
        public static int res2131363753 = 2131363753;
        public static int res2131363805 = 2131363805;
        public static int res2131363857 = 2131363857;
        public static int res2131363917 = 2131363917;
        public static int res2131364005 = 2131364005;
        public static int res2131364137 = 2131364137;
        public static int res2131364210 = 2131364210;
        public static int res2131364262 = 2131364262;
        public static int res2131364314 = 2131364314;
        public static int res2131364371 = 2131364371;
        public static int res2131364422 = 2131364422;
        public static int res2131364475 = 2131364475;
        public static int res2131361829 = 2131361829;
        public static int res2131361967 = 2131361967;
        public static int res2131362029 = 2131362029;
        public static int res2131362099 = 2131362099;
        public static int res2131362170 = 2131362170;
        public static int res2131362260 = 2131362260;
        public static int res2131362328 = 2131362328;
        public static int res2131362380 = 2131362380;
        public static int res2131362432 = 2131362432;
        public static int res2131362485 = 2131362485;

    // Generated resource identifier tables, one nested class per resource type; each field is named after its id value.
    /**
     * Each value is a packed 32-bit Android resource id in the form 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. Every field name repeats that id in hex, so name and value
     * must always agree.
     */
        /**
         * Worked example: 0x7f0a0004 = 0x7f * 2^24 + 0x0a * 2^16 + 4 = 2130706432 + 655360 + 4 =
         * 2131361796. This is the value stored here.
         */
        public static int id7f0a0004_2 = 2131361796;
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
        public static int id7f0a0018_2 = 2131361816;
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

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int AMOUNT_DUE_TEXT = R.id.AMOUNT_DUE_TEXT;
        public static int ASSISTANCE_TEXT = R.id.ASSISTANCE_TEXT;
        public static int AXIS_BANK_VIEW = R.id.AXIS_BANK_VIEW;
        public static int BANK_INPUT_LAYOUT = R.id.BANK_INPUT_LAYOUT;
        public static int BANK_NAME_INPUT = R.id.BANK_NAME_INPUT;
        public static int CARD_LAYOUT = R.id.CARD_LAYOUT;
        public static int CARD_VIEW = R.id.CARD_VIEW;
        public static int HDFC_BANK_VIEW = R.id.HDFC_BANK_VIEW;
        public static int HIDDEN_VIEW = R.id.HIDDEN_VIEW;
        public static int ICICI_BANK_VIEW = R.id.ICICI_BANK_VIEW;
        public static int LIVE_CHAT_TEXT = R.id.LIVE_CHAT_TEXT;
        public static int PAY_BUTTON = R.id.PAY_BUTTON;
        public static int SBI_BANK_VIEW = R.id.SBI_BANK_VIEW;
        public static int TITLE_TEXT = R.id.TITLE_TEXT;
        public static int UPSELLING_LAYOUT = R.id.UPSELLING_LAYOUT;
        public static int actionButton = R.id.actionButton;
        public static int action_reset_filter = R.id.action_reset_filter;
        public static int actionsInclude = R.id.actionsInclude;
        public static int appBar = R.id.appBar;
        public static int appBarLayout = R.id.appBarLayout;
        public static int apply_button = R.id.apply_button;
        public static int arrow_icon = R.id.arrow_icon;
        public static int basicInfoInclude = R.id.basicInfoInclude;
        public static int benefitsRecycler = R.id.benefitsRecycler;
        public static int benefitsTitle = R.id.benefitsTitle;
        public static int branch_phone = R.id.branch_phone;
        public static int branch_subtitle = R.id.branch_subtitle;
        public static int branch_title = R.id.branch_title;
        public static int btnProceed = R.id.btnProceed;
        public static int btnRefineCancel = R.id.btnRefineCancel;
        public static int btnRefineDone = R.id.btnRefineDone;
        // ShortlistActionDialog's click branches (and publishButton / replyButton, which it routes on)
        // hold the ids of the layout controls they serve.
        public static int btn_cancel = R.id.btncancel;
        public static int btn_close = R.id.popupClose;
        public static int btn_confirm_shortlist = R.id.doller;
        public static int btn_confirm_shortlist_alt = R.id.permium;
        public static int btn_decline_confirm = R.id.btn_decline_ok;
        public static int btn_decline_skip = R.id.btn_decline_cancel;
        public static int btn_dialog_close = R.id.shortlist_icon;
        public static int btn_dismiss_tracked = R.id.mail_later;
        public static int btn_no_network = R.id.btn_no_network;
        public static int btn_ok = R.id.btn_ok;
        public static int btn_post_shortlist_action = R.id.popupActionButton;
        public static int btn_rate_us_dismiss = R.id.btn_rate_us_dismiss;
        public static int btn_reply_mail = R.id.btn_reply_mail;
        public static int btn_request_protected = R.id.tv_account_pwd_note;
        public static int btn_send_interest = R.id.mail_apply;
        public static int btn_send_mail = R.id.btn_send_mail;
        public static int btn_send_mail_reply = R.id.btn_send_mail_reply;
        public static int btn_send_mail_reply_dismiss = R.id.btn_send_mail_reply_dismiss;
        public static int btn_send_message = R.id.mail_send;
        public static int btn_submit = R.id.btn_submit;
        public static int btn_upgrade = R.id.close_popup;
        public static int button_appearance_one = R.id.button_appearance_one;
        public static int button_appearance_two = R.id.button_appearance_two;
        public static int button_bride = R.id.button_bride;
        public static int button_groom = R.id.button_groom;
        public static int button_login = R.id.button_login;
        public static int button_submit = R.id.button_submit;
        public static int buy_button = R.id.buy_button;
        public static int camera_layout = R.id.camera_layout;
        public static int camera_text = R.id.camera_text;
        public static int cancelButton = R.id.cancelButton;
        public static int captionText = R.id.captionText;
        public static int chatTyping = R.id.chatTyping;
        public static int children_living_edit = R.id.children_living_edit;
        public static int children_living_layout = R.id.children_living_layout;
        public static int chk_agree = R.id.chk_agree;
        public static int chk_mail = R.id.chk_delete_msg;
        public static int chk_view_profile = R.id.chk_delete_msg_vp;
        public static int choose_proof = R.id.choose_proof;
        public static int citizenship_edit = R.id.citizenship_edit;
        public static int citizenship_layout = R.id.citizenship_layout;
        public static int city_edit = R.id.city_edit;
        public static int city_layout = R.id.city_layout;
        public static int clear_layout = R.id.clear_layout;
        public static int close = R.id.close;
        public static int closeButton = R.id.closeButton;
        public static int close_button = R.id.close_button;
        public static int close_dialog_button = R.id.close_dialog_button;
        public static int close_image = R.id.close_image;
        public static int comboGroup = R.id.comboGroup;
        public static int comboRadioGroup = R.id.comboRadioGroup;
        public static int contact_filter_layout = R.id.contact_filter_layout;
        public static int container_layout = R.id.container_layout;
        public static int contentFrame = R.id.contentFrame;
        public static int contentLayout = R.id.contentLayout;
        public static int contentView = R.id.contentView;
        public static int coordinatorLayout = R.id.coordinatorLayout;
        public static int countdownLabel = R.id.countdownLabel;
        public static int countdownText = R.id.countdownText;
        public static int country_code_field = R.id.country_code_field;
        public static int country_edit = R.id.country_edit;
        public static int country_layout = R.id.country_layout;
        public static int customTextView1 = R.id.customTextView1;
        public static int customTextView10 = R.id.customTextView10;
        public static int customTextView11 = R.id.customTextView11;
        public static int customTextView12 = R.id.customTextView12;
        public static int customTextView13 = R.id.customTextView13;
        public static int customTextView2 = R.id.customTextView2;
        public static int customTextView3 = R.id.customTextView3;
        public static int customTextView4 = R.id.customTextView4;
        public static int customTextView5 = R.id.customTextView5;
        public static int customTextView6 = R.id.customTextView6;
        public static int customTextView7 = R.id.customTextView7;
        public static int customTextView8 = R.id.customTextView8;
        public static int customTextView9 = R.id.customTextView9;
        public static int degree_spinner = R.id.degree_spinner;
        public static int delete_button = R.id.delete_button;
        public static int descriptionText = R.id.descriptionText;
        public static int detailEdit1 = R.id.detailEdit1;
        public static int detailEdit2 = R.id.detailEdit2;
        public static int detailEdit3 = R.id.detailEdit3;
        public static int detailEdit4 = R.id.detailEdit4;
        public static int detailLayout2 = R.id.detailLayout2;
        public static int detailLayout3 = R.id.detailLayout3;
        public static int detailLayout4 = R.id.detailLayout4;
        public static int detailText = R.id.detailText;
        public static int detailsInclude = R.id.detailsInclude;
        public static int detailsLayout = R.id.detailsLayout;
        public static int dialog_close_image = R.id.dialog_close_image;
        public static int dialog_message_text = R.id.dialog_message_text;
        public static int dialog_proof_source_root = R.id.dialog_proof_source_root;
        public static int discountText = R.id.discountText;
        public static int dismissButton = R.id.dismissButton;
        public static int divider_view = R.id.divider_view;
        public static int domain_group = R.id.domain_group;
        public static int domain_header = R.id.domain_header;
        public static int domain_offer_rate = R.id.domain_offer_rate;
        public static int domain_original_rate = R.id.domain_original_rate;
        public static int domain_per_month = R.id.domain_per_month;
        public static int domain_text = R.id.domain_text;
        public static int doneButton = R.id.doneButton;
        public static int drawerAdContainer = R.id.drawerAdContainer;
        public static int drawerAgeText = R.id.drawerAgeText;
        public static int drawerAppBar = R.id.drawerAppBar;
        public static int drawerBottomBar = R.id.drawerBottomBar;
        public static int drawerClose = R.id.drawerClose;
        public static int drawerLocationText = R.id.drawerLocationText;
        public static int drawerNameText = R.id.drawerNameText;
        public static int drawerNavContainer = R.id.drawerNavContainer;
        public static int drawerStatusText = R.id.drawerStatusText;
        public static int drawerSubtitleText = R.id.drawerSubtitleText;
        public static int drawerTitle = R.id.drawerTitle;
        public static int drawer_frame = R.id.drawer_frame;
        public static int drawer_layout = R.id.drawer_layout;
        public static int editButton = R.id.edit_about_me;
        public static int edit_caste = R.id.edit_caste;
        public static int edit_community = R.id.edit_community;
        public static int edit_country_code = R.id.edit_country_code;
        public static int edit_denomination = R.id.edit_denomination;
        public static int edit_dob = R.id.edit_dob;
        public static int edit_email = R.id.edit_email;
        public static int edit_mobile = R.id.edit_mobile;
        public static int edit_mother_tongue = R.id.edit_mother_tongue;
        public static int edit_name = R.id.edit_name;
        public static int edit_other_caste = R.id.edit_other_caste;
        public static int edit_other_denomination = R.id.edit_other_denomination;
        public static int edit_other_sub_caste = R.id.edit_other_sub_caste;
        public static int edit_passcode = R.id.edit_passcode;
        public static int edit_religion = R.id.edit_religion;
        public static int edit_sub_caste = R.id.edit_sub_caste;
        public static int edit_test_web_path = R.id.edit_test_web_path;
        public static int enabled_layout = R.id.enabled_layout;
        public static int entryEdit = R.id.entryEdit;
        public static int entryLayout = R.id.entryLayout;
        public static int entryLayout2 = R.id.entryLayout2;
        public static int errorText = R.id.errorText;
        public static int exitPopupLaterButton = R.id.exitPopupLaterButton;
        public static int exitPopupReviewButton = R.id.exitPopupReviewButton;
        public static int exploreAppBar = R.id.exploreAppBar;
        public static int exploreProgressBar = R.id.exploreProgressBar;
        public static int exploreToolbar = R.id.exploreToolbar;
        public static int exploreWebView = R.id.exploreWebView;
        public static int extraEditText = R.id.extraEditText;
        public static int extraInputLayout = R.id.extraInputLayout;
        public static int feature_layout = R.id.feature_layout;
        public static int features = R.id.features;
        public static int fieldButton1 = R.id.fieldButton1;
        public static int fieldButton2 = R.id.fieldButton2;
        public static int fieldEdit1 = R.id.fieldEdit1;
        public static int fieldEdit10 = R.id.fieldEdit10;
        public static int fieldEdit11 = R.id.fieldEdit11;
        public static int fieldEdit12 = R.id.fieldEdit12;
        public static int fieldEdit13 = R.id.fieldEdit13;
        public static int fieldEdit14 = R.id.fieldEdit14;
        public static int fieldEdit15 = R.id.fieldEdit15;
        public static int fieldEdit2 = R.id.fieldEdit2;
        public static int fieldEdit3 = R.id.fieldEdit3;
        public static int fieldEdit4 = R.id.fieldEdit4;
        public static int fieldEdit5 = R.id.fieldEdit5;
        public static int fieldEdit6 = R.id.fieldEdit6;
        public static int fieldEdit7 = R.id.fieldEdit7;
        public static int fieldEdit8 = R.id.fieldEdit8;
        public static int fieldEdit9 = R.id.fieldEdit9;
        public static int fieldLayout1 = R.id.fieldLayout1;
        public static int fieldLayout10 = R.id.fieldLayout10;
        public static int fieldLayout11 = R.id.fieldLayout11;
        public static int fieldLayout12 = R.id.fieldLayout12;
        public static int fieldLayout13 = R.id.fieldLayout13;
        public static int fieldLayout14 = R.id.fieldLayout14;
        public static int fieldLayout2 = R.id.fieldLayout2;
        public static int fieldLayout3 = R.id.fieldLayout3;
        public static int fieldLayout4 = R.id.fieldLayout4;
        public static int fieldLayout5 = R.id.fieldLayout5;
        public static int fieldLayout6 = R.id.fieldLayout6;
        public static int fieldLayout7 = R.id.fieldLayout7;
        public static int fieldLayout8 = R.id.fieldLayout8;
        public static int fieldLayout9 = R.id.fieldLayout9;
        public static int fieldText1 = R.id.fieldText1;
        public static int fieldText2 = R.id.fieldText2;
        public static int filter_list = R.id.filter_list;
        public static int filtered_message_checkbox = R.id.filtered_message_checkbox;
        public static int filtered_message_layout = R.id.filtered_message_layout;
        public static int firstBenefitText = R.id.firstBenefitText;
        public static int footerInclude = R.id.footerInclude;
        public static int footerText1 = R.id.footerText1;
        public static int footerText2 = R.id.footerText2;
        public static int footer_text = R.id.footer_text;
        public static int forgot_password = R.id.forgot_password;
        public static int formFifthInput = R.id.formFifthInput;
        public static int formFifthInputLayout = R.id.formFifthInputLayout;
        public static int formFirstInput = R.id.formFirstInput;
        public static int formFirstInputLayout = R.id.formFirstInputLayout;
        public static int formFourthInput = R.id.formFourthInput;
        public static int formFourthInputLayout = R.id.formFourthInputLayout;
        public static int formIncluded = R.id.formIncluded;
        public static int formList = R.id.formList;
        public static int formScrollView = R.id.formScrollView;
        public static int formSecondInput = R.id.formSecondInput;
        public static int formSecondInputLayout = R.id.formSecondInputLayout;
        public static int formSeventhInput = R.id.formSeventhInput;
        public static int formSeventhInputLayout = R.id.formSeventhInputLayout;
        public static int formSixthInput = R.id.formSixthInput;
        public static int formSixthInputLayout = R.id.formSixthInputLayout;
        public static int formSubmitButton = R.id.formSubmitButton;
        public static int formSubtitle = R.id.formSubtitle;
        public static int formThirdInput = R.id.formThirdInput;
        public static int formThirdInputLayout = R.id.formThirdInputLayout;
        public static int formTitle = R.id.formTitle;
        public static int formToggle = R.id.formToggle;
        public static int fragmentContainer = R.id.fragmentContainer;
        public static int fragment_container = R.id.fragment_container;
        public static int frameContainer = R.id.frameContainer;
        public static int gallery_layout = R.id.gallery_layout;
        public static int gallery_text = R.id.gallery_text;
        public static int global_info_text = R.id.global_info_text;
        public static int headerText = R.id.headerText;
        public static int header_text = R.id.header_text;
        public static int hidden_section = R.id.hidden_section;
        public static int hint_label = R.id.hint_label;
        public static int imageIcon1 = R.id.imageIcon1;
        public static int imageIcon10 = R.id.imageIcon10;
        public static int imageIcon11 = R.id.imageIcon11;
        public static int imageIcon12 = R.id.imageIcon12;
        public static int imageIcon2 = R.id.imageIcon2;
        public static int imageIcon3 = R.id.imageIcon3;
        public static int imageIcon4 = R.id.imageIcon4;
        public static int imageIcon5 = R.id.imageIcon5;
        public static int imageIcon6 = R.id.imageIcon6;
        public static int imageIcon7 = R.id.imageIcon7;
        public static int imageIcon8 = R.id.imageIcon8;
        public static int imageIcon9 = R.id.imageIcon9;
        public static int image_passcode_toggle = R.id.image_passcode_toggle;
        public static int infoText1 = R.id.infoText1;
        public static int infoText2 = R.id.infoText2;
        public static int infoText3 = R.id.infoText3;
        public static int infoText4 = R.id.infoText4;
        public static int infoText5 = R.id.infoText5;
        public static int infoText6 = R.id.infoText6;
        public static int infoText7 = R.id.infoText7;
        public static int infoText8 = R.id.infoText8;
        public static int info_text = R.id.info_text;
        public static int innerContent = R.id.innerContent;
        public static int input1 = R.id.input1;
        public static int input2 = R.id.input2;
        public static int inputText = R.id.inputText;
        public static int itemText = R.id.itemText;
        public static int item_checkbox = R.id.item_checkbox;
        public static int label1 = R.id.label1;
        public static int label2 = R.id.label2;
        public static int label3 = R.id.label3;
        public static int label4 = R.id.label4;
        public static int label5 = R.id.label5;
        public static int label6 = R.id.label6;
        public static int label7 = R.id.label7;
        public static int label8 = R.id.label8;
        public static int label9 = R.id.label9;
        public static int labelText = R.id.labelText;
        public static int layoutRetry = R.id.layoutRetry;
        public static int layout_appearance = R.id.layout_appearance;
        public static int layout_caste = R.id.layout_caste;
        public static int layout_community = R.id.layout_community;
        public static int layout_country_code = R.id.layout_country_code;
        public static int layout_denomination = R.id.layout_denomination;
        public static int layout_dob = R.id.layout_dob;
        public static int layout_email = R.id.layout_email;
        public static int layout_mobile = R.id.layout_mobile;
        public static int layout_mother_tongue = R.id.layout_mother_tongue;
        public static int layout_name = R.id.layout_name;
        public static int layout_other_caste = R.id.layout_other_caste;
        public static int layout_other_denomination = R.id.layout_other_denomination;
        public static int layout_other_sub_caste = R.id.layout_other_sub_caste;
        public static int layout_passcode = R.id.layout_passcode;
        public static int layout_religion = R.id.layout_religion;
        public static int layout_sub_caste = R.id.layout_sub_caste;
        public static int layout_test_web_path = R.id.layout_test_web_path;
        public static int linearLayout1 = R.id.linearLayout1;
        public static int linearLayout2 = R.id.linearLayout2;
        public static int linearLayout3 = R.id.linearLayout3;
        public static int linearLayout4 = R.id.linearLayout4;
        public static int linearLayout5 = R.id.linearLayout5;
        public static int linearLayout6 = R.id.linearLayout6;
        public static int linearLayout7 = R.id.linearLayout7;
        public static int linearLayout8 = R.id.linearLayout8;
        public static int linearLayout9 = R.id.linearLayout9;
        public static int listView1 = R.id.listView1;
        public static int listView2 = R.id.listView2;
        public static int listView3 = R.id.listView3;
        public static int listView4 = R.id.listView4;
        public static int list_item_value = R.id.list_item_value;
        public static int loaderInclude = R.id.loaderInclude;
        public static int login = R.id.login;
        public static int login_button = R.id.login_button;
        public static int login_link_text = R.id.login_link_text;
        public static int login_via_otp = R.id.login_via_otp;
        public static int marital_status_hint = R.id.marital_status_hint;
        public static int menuInclude = R.id.menuInclude;
        public static int missed_call_link = R.id.missed_call_link;
        public static int missed_call_text = R.id.missed_call_text;
        public static int mobile_entry_layout = R.id.mobile_entry_layout;
        public static int mobile_number_field = R.id.mobile_number_field;
        public static int months_radio = R.id.months_radio;
        public static int needHelpText = R.id.needHelpText;
        public static int no_of_children_edit = R.id.no_of_children_edit;
        public static int no_of_children_layout = R.id.no_of_children_layout;
        public static int no_photo_text = R.id.no_photo_text;
        public static int note_text = R.id.note_text;
        public static int offerIcon = R.id.offerIcon;
        public static int offerLabel = R.id.offerLabel;
        public static int offerText = R.id.offerText;
        public static int offer_rate = R.id.offer_rate;
        public static int onlineStatus = R.id.onlineStatus;
        public static int onlineStatusIcon = R.id.onlineStatusIcon;
        public static int optionCheckBox = R.id.optionCheckBox;
        public static int option_recycler = R.id.option_recycler;
        public static int optional_layout = R.id.optional_layout;
        public static int options_layout = R.id.options_layout;
        public static int options_list = R.id.options_list;
        public static int original_rate = R.id.original_rate;
        public static int otp_box1 = R.id.otp_box1;
        public static int otp_box2 = R.id.otp_box2;
        public static int otp_box3 = R.id.otp_box3;
        public static int otp_box4 = R.id.otp_box4;
        public static int otp_box5 = R.id.otp_box5;
        public static int otp_box6 = R.id.otp_box6;
        public static int otp_digit1 = R.id.otp_digit1;
        public static int otp_digit2 = R.id.otp_digit2;
        public static int otp_digit3 = R.id.otp_digit3;
        public static int otp_digit4 = R.id.otp_digit4;
        public static int otp_digit5 = R.id.otp_digit5;
        public static int otp_digit6 = R.id.otp_digit6;
        public static int otp_entry_layout = R.id.otp_entry_layout;
        public static int package_name = R.id.package_name;
        public static int partner_pref_link = R.id.partner_pref_link;
        public static int per_month_text = R.id.per_month_text;
        public static int phone_count = R.id.phone_count;
        public static int phone_number_label = R.id.phone_number_label;
        public static int phone_number_text = R.id.phone_number_text;
        public static int photoContainer = R.id.photoContainer;
        public static int planDescriptionText = R.id.planDescriptionText;
        public static int planTypeText = R.id.planTypeText;
        public static int plan_benefits = R.id.plan_benefits;
        public static int plan_group = R.id.plan_group;
        public static int plan_pay_button = R.id.plan_pay_button;
        public static int plan_row_group = R.id.plan_row_group;
        public static int plan_title = R.id.plan_title;
        public static int plansRecycler = R.id.plansRecycler;
        public static int popupActionButton = R.id.popupActionButton;
        public static int popupClose = R.id.popupClose;
        public static int popupMessage = R.id.popupMessage;
        public static int popupOkButton = R.id.popupOkButton;
        public static int popupProfileImage = R.id.popupProfileImage;
        public static int popupTitle = R.id.popupTitle;
        public static int priceText = R.id.priceText;
        public static int primaryButton = R.id.primaryButton;
        public static int primePackagesLink = R.id.primePackagesLink;
        public static int prime_text = R.id.prime_text;
        public static int printHoroscope = R.id.printHoroscope;
        public static int profileImage = R.id.profileImage;
        public static int progressBar = R.id.progressBar;
        public static int progressBar1 = R.id.progressBar1;
        public static int progressBar10 = R.id.progressBar10;
        public static int progressBar11 = R.id.progressBar11;
        public static int progressBar12 = R.id.progressBar12;
        public static int progressBar2 = R.id.progressBar2;
        public static int progressBar3 = R.id.progressBar3;
        public static int progressBar4 = R.id.progressBar4;
        public static int progressBar5 = R.id.progressBar5;
        public static int progressBar6 = R.id.progressBar6;
        public static int progressBar7 = R.id.progressBar7;
        public static int progressBar8 = R.id.progressBar8;
        public static int progressBar9 = R.id.progressBar9;
        public static int progress_bar = R.id.progress_bar;
        public static int promoBannerLayout = R.id.promoBannerLayout;
        public static int promoBannerPhoto = R.id.promoBannerPhoto;
        public static int promoBannerText = R.id.promoBannerText;
        public static int proof_frame = R.id.proof_frame;
        public static int proof_image = R.id.proof_image;
        public static int proof_spinner = R.id.proof_spinner;
        public static int publishButton = R.id.btn_decline_ok;
        public static int reason_edit_text = R.id.reason_edit_text;
        public static int receiverName = R.id.receiverName;
        public static int recycler_chips = R.id.recycler_chips;
        public static int regListView = R.id.regListView;
        public static int regSearchEditText = R.id.regSearchEditText;
        public static int register = R.id.register;
        public static int renewalNoteText = R.id.renewalNoteText;
        public static int renewal_text = R.id.renewal_text;
        public static int renewal_till_text = R.id.renewal_till_text;
        public static int replyButton = R.id.mail_send;
        public static int resend_otp_button = R.id.resend_otp_button;
        public static int resend_otp_text = R.id.resend_otp_text;
        public static int resident_status_edit = R.id.resident_status_edit;
        public static int resident_status_layout = R.id.resident_status_layout;
        public static int retryLayout = R.id.retryLayout;
        public static int retry_button = R.id.retry_button;
        public static int retry_view = R.id.retry_view;
        public static int root_layout = R.id.root_layout;
        public static int rowDivider1 = R.id.rowDivider1;
        public static int rowDivider10 = R.id.rowDivider10;
        public static int rowDivider11 = R.id.rowDivider11;
        public static int rowDivider12 = R.id.rowDivider12;
        public static int rowDivider13 = R.id.rowDivider13;
        public static int rowDivider14 = R.id.rowDivider14;
        public static int rowDivider15 = R.id.rowDivider15;
        public static int rowDivider16 = R.id.rowDivider16;
        public static int rowDivider17 = R.id.rowDivider17;
        public static int rowDivider2 = R.id.rowDivider2;
        public static int rowDivider3 = R.id.rowDivider3;
        public static int rowDivider4 = R.id.rowDivider4;
        public static int rowDivider5 = R.id.rowDivider5;
        public static int rowDivider6 = R.id.rowDivider6;
        public static int rowDivider7 = R.id.rowDivider7;
        public static int rowDivider8 = R.id.rowDivider8;
        public static int rowDivider9 = R.id.rowDivider9;
        public static int rowLayout1 = R.id.rowLayout1;
        public static int rowLayout10 = R.id.rowLayout10;
        public static int rowLayout11 = R.id.rowLayout11;
        public static int rowLayout12 = R.id.rowLayout12;
        public static int rowLayout13 = R.id.rowLayout13;
        public static int rowLayout14 = R.id.rowLayout14;
        public static int rowLayout15 = R.id.rowLayout15;
        public static int rowLayout16 = R.id.rowLayout16;
        public static int rowLayout17 = R.id.rowLayout17;
        public static int rowLayout2 = R.id.rowLayout2;
        public static int rowLayout3 = R.id.rowLayout3;
        public static int rowLayout4 = R.id.rowLayout4;
        public static int rowLayout5 = R.id.rowLayout5;
        public static int rowLayout6 = R.id.rowLayout6;
        public static int rowLayout7 = R.id.rowLayout7;
        public static int rowLayout8 = R.id.rowLayout8;
        public static int rowLayout9 = R.id.rowLayout9;
        public static int scrollContainer = R.id.scrollContainer;
        public static int scrollView = R.id.scrollView;
        public static int scroll_view = R.id.scroll_view;
        public static int search_edit = R.id.search_edit;
        public static int secondProfile = R.id.secondProfile;
        public static int second_country_code_field = R.id.second_country_code_field;
        public static int second_entry_layout = R.id.second_entry_layout;
        public static int second_mobile_number_field = R.id.second_mobile_number_field;
        public static int secondaryButton = R.id.secondaryButton;
        public static int secondary_spinner = R.id.secondary_spinner;
        public static int sectionInclude = R.id.sectionInclude;
        public static int sectionLayout1 = R.id.sectionLayout1;
        public static int sectionLayout2 = R.id.sectionLayout2;
        public static int section_header_text = R.id.section_header_text;
        public static int select_layout = R.id.select_layout;
        public static int sendButton = R.id.sendButton;
        public static int separatorFour = R.id.separatorFour;
        public static int separatorOne = R.id.separatorOne;
        public static int separatorThree = R.id.separatorThree;
        public static int separatorTwo = R.id.separatorTwo;
        public static int show_password_toggle = R.id.show_password_toggle;
        public static int six_month_btn = R.id.six_month_btn;
        public static int six_month_offer_rate = R.id.six_month_offer_rate;
        public static int six_month_rate = R.id.six_month_rate;
        public static int six_month_validity = R.id.six_month_validity;
        public static int sms_count = R.id.sms_count;
        public static int snackbar_anchor = R.id.snackbar_anchor;
        public static int spinnerItemText = R.id.spinnerItemText;
        public static int spinner_text = R.id.spinner_text;
        public static int state_edit = R.id.state_edit;
        public static int state_layout = R.id.state_layout;
        public static int subHeaderText = R.id.subHeaderText;
        public static int submitRatingButton = R.id.submitRatingButton;
        public static int submit_button = R.id.submit_button;
        public static int submit_mobile_button = R.id.submit_mobile_button;
        public static int submit_otp_button = R.id.submit_otp_button;
        public static int submit_reason_button = R.id.submit_reason_button;
        public static int submit_second_number_button = R.id.submit_second_number_button;
        public static int subtitleText = R.id.subtitleText;
        public static int subtitle_text = R.id.subtitle_text;
        public static int success_layout = R.id.success_layout;
        public static int switch1 = R.id.switch1;
        public static int switch2 = R.id.switch2;
        public static int switch3 = R.id.switch3;
        public static int switch4 = R.id.switch4;
        public static int tabFirstLabel = R.id.tabFirstLabel;
        public static int tabFirstLayout = R.id.tabFirstLayout;
        public static int tabFirstTitle = R.id.tabFirstTitle;
        public static int tabSecondLabel = R.id.tabSecondLabel;
        public static int tabSecondLayout = R.id.tabSecondLayout;
        public static int tabSecondTitle = R.id.tabSecondTitle;
        public static int tabThirdLabel = R.id.tabThirdLabel;
        public static int tabThirdLayout = R.id.tabThirdLayout;
        public static int tabThirdTitle = R.id.tabThirdTitle;
        public static int tabsInclude = R.id.tabsInclude;
        public static int tabsRecycler = R.id.tabsRecycler;
        public static int tag_text = R.id.tag_text;
        public static int tertiaryButton = R.id.tertiaryButton;
        public static int textLabel1 = R.id.textLabel1;
        public static int textLabel10 = R.id.textLabel10;
        public static int textLabel11 = R.id.textLabel11;
        public static int textLabel12 = R.id.textLabel12;
        public static int textLabel13 = R.id.textLabel13;
        public static int textLabel14 = R.id.textLabel14;
        public static int textLabel15 = R.id.textLabel15;
        public static int textLabel16 = R.id.textLabel16;
        public static int textLabel17 = R.id.textLabel17;
        public static int textLabel18 = R.id.textLabel18;
        public static int textLabel19 = R.id.textLabel19;
        public static int textLabel2 = R.id.textLabel2;
        public static int textLabel20 = R.id.textLabel20;
        public static int textLabel21 = R.id.textLabel21;
        public static int textLabel22 = R.id.textLabel22;
        public static int textLabel23 = R.id.textLabel23;
        public static int textLabel24 = R.id.textLabel24;
        public static int textLabel25 = R.id.textLabel25;
        public static int textLabel26 = R.id.textLabel26;
        public static int textLabel27 = R.id.textLabel27;
        public static int textLabel28 = R.id.textLabel28;
        public static int textLabel29 = R.id.textLabel29;
        public static int textLabel3 = R.id.textLabel3;
        public static int textLabel4 = R.id.textLabel4;
        public static int textLabel5 = R.id.textLabel5;
        public static int textLabel6 = R.id.textLabel6;
        public static int textLabel7 = R.id.textLabel7;
        public static int textLabel8 = R.id.textLabel8;
        public static int textLabel9 = R.id.textLabel9;
        public static int textValue1 = R.id.textValue1;
        public static int textValue2 = R.id.textValue2;
        public static int textView1 = R.id.textView1;
        public static int textView10 = R.id.textView10;
        public static int textView11 = R.id.textView11;
        public static int textView12 = R.id.textView12;
        public static int textView13 = R.id.textView13;
        public static int textView14 = R.id.textView14;
        public static int textView15 = R.id.textView15;
        public static int textView16 = R.id.textView16;
        public static int textView17 = R.id.textView17;
        public static int textView18 = R.id.textView18;
        public static int textView19 = R.id.textView19;
        public static int textView2 = R.id.textView2;
        public static int textView20 = R.id.textView20;
        public static int textView3 = R.id.textView3;
        public static int textView4 = R.id.textView4;
        public static int textView5 = R.id.textView5;
        public static int textView6 = R.id.textView6;
        public static int textView7 = R.id.textView7;
        public static int textView8 = R.id.textView8;
        public static int textView9 = R.id.textView9;
        public static int text_error = R.id.text_error;
        public static int text_footer = R.id.text_footer;
        public static int text_gender = R.id.text_gender;
        public static int text_gender_hint = R.id.text_gender_hint;
        public static int text_header = R.id.text_header;
        public static int text_help = R.id.text_help;
        public static int text_profile_created_by = R.id.text_profile_created_by;
        public static int text_profile_created_by_hint = R.id.text_profile_created_by_hint;
        public static int thirdProfile = R.id.thirdProfile;
        public static int three_month_btn = R.id.three_month_btn;
        public static int three_month_offer_rate = R.id.three_month_offer_rate;
        public static int three_month_rate = R.id.three_month_rate;
        public static int three_month_validity = R.id.three_month_validity;
        public static int timeoutLayout = R.id.timeoutLayout;
        public static int titleText = R.id.titleText;
        public static int title_text = R.id.title_text;
        public static int tmeOfferText = R.id.tmeOfferText;
        public static int toolbar = R.id.toolbar;
        public static int toolbarSkipText = R.id.toolbarSkipText;
        public static int toolbarTitle = R.id.toolbarTitle;
        public static int trust_badge_button = R.id.trust_badge_button;
        public static int tvAdvancedOptions = R.id.tvAdvancedOptions;
        public static int tvChartFormat = R.id.tvChartFormat;
        public static int tvLanguage = R.id.tvLanguage;
        public static int tvMethod = R.id.tvMethod;
        public static int upgradeLayout = R.id.upgradeLayout;
        public static int upgradeNowButton = R.id.upgradeNowButton;
        public static int upload_button = R.id.upload_button;
        public static int upload_layout = R.id.upload_layout;
        public static int verification_code_field = R.id.verification_code_field;
        public static int verify_button = R.id.verify_button;
        public static int viewProfile = R.id.viewProfile;
        public static int webView = R.id.webView;
        public static int willing_to_marry_switch = R.id.willing_to_marry_switch;
        public static int wrong_number_text = R.id.wrong_number_text;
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

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int NET_BANKING_LAYOUT = R.layout.NET_BANKING_LAYOUT;
        public static int activityAstroMatch = R.layout.activityAstroMatch;
        public static int activityExplore = R.layout.activityExplore;
        public static int activityPaymentOffersNew = R.layout.activityPaymentOffersNew;
        public static int activityWebView = R.layout.activityWebView;
        public static int activity_add_photo_screen = R.layout.activity_add_photo_screen;
        public static int activity_communication_history = R.layout.activity_communication_history;
        public static int activity_communication_history_reply_message_new = R.layout.activity_communication_history_reply_message_new;
        public static int activity_edit_mobile_no = R.layout.activity_edit_mobile_no;
        public static int activity_id_verification = R.layout.activity_id_verification;
        public static int activity_intermediatepopup = R.layout.activity_intermediatepopup;
        public static int activity_log_via_otp = R.layout.activity_log_via_otp;
        public static int activity_mail_filter = R.layout.activity_mail_filter;
        public static int activity_member_ship_info = R.layout.activity_member_ship_info;
        public static int activity_mvvm_chat_screen = R.layout.activity_mvvm_chat_screen;
        public static int activity_on_boarding = R.layout.activity_on_boarding;
        public static int activity_our_branches = R.layout.activity_our_branches;
        public static int activity_set_password = R.layout.activity_set_password;
        public static int activity_verify_mobile = R.layout.activity_verify_mobile;
        public static int activity_web_view_new = R.layout.activity_web_view_new;
        public static int alert_del_photo = R.layout.alert_del_photo;
        public static int app_toolbar = R.layout.app_toolbar;
        public static int astroResultWebview = R.layout.astroResultWebview;
        public static int b_m_login = R.layout.b_m_login;
        public static int bindingLayout = R.layout.bindingLayout;
        public static int bottom_sheet_gallery = R.layout.bottom_sheet_gallery;
        public static int branch_list_item = R.layout.branch_list_item;
        public static int camera_activity = R.layout.camera_activity;
        public static int camera_view_v19 = R.layout.camera_view_v19;
        public static int camera_view_v21 = R.layout.camera_view_v21;
        public static int chatActionBar = R.layout.chatActionBar;
        public static int chatScreen = R.layout.chatScreen;
        public static int chat_interest = R.layout.chat_interest;
        public static int chat_interest_accept = R.layout.chat_interest_accept;
        public static int chat_interest_decline = R.layout.chat_interest_decline;
        public static int chat_list_item_message = R.layout.chat_list_item_message;
        public static int chat_prev_date = R.layout.chat_prev_date;
        public static int commonRightNavigation = R.layout.commonRightNavigation;
        public static int common_webview = R.layout.common_webview;
        public static int communication_history_custom_actionbar = R.layout.communication_history_custom_actionbar;
        public static int communication_setting_enable_all = R.layout.communication_setting_enable_all;
        public static int connection_timeout = R.layout.connection_timeout;
        public static int connection_timeout_new = R.layout.connection_timeout_new;
        public static int dash_adapter_loading = R.layout.dash_adapter_loading;
        public static int dashboard_list_item = R.layout.dashboard_list_item;
        public static int dialog_proof_source = R.layout.dialog_proof_source;
        public static int dialog_registration_info = R.layout.dialog_registration_info;
        public static int drawerLayout = R.layout.drawerLayout;
        public static int dummuy_layout = R.layout.dummuy_layout;
        public static int eefc_list = R.layout.eefc_list;
        public static int eefc_list_global = R.layout.eefc_list_global;
        public static int exitPopupDialog = R.layout.exitPopupDialog;
        public static int forgotpassword = R.layout.forgotpassword;
        public static int formLayout = R.layout.formLayout;
        public static int fragment_branch_locator = R.layout.fragment_branch_locator;
        public static int fragment_branch_map = R.layout.fragment_branch_map;
        public static int fragment_common_rightmenu = R.layout.fragment_common_rightmenu;
        public static int fragment_e_e_f_c_new = R.layout.fragment_e_e_f_c_new;
        public static int fragment_horoscope_right_menu = R.layout.fragment_horoscope_right_menu;
        public static int fragment_login = R.layout.fragment_login;
        public static int fragment_payment_mode_fragment_new = R.layout.fragment_payment_mode_fragment_new;
        public static int fragment_recent_chat = R.layout.fragment_recent_chat;
        public static int fragment_registration_first_page = R.layout.fragment_registration_first_page;
        public static int fragment_registration_second_page = R.layout.fragment_registration_second_page;
        public static int gallery_item = R.layout.gallery_item;
        public static int home_profile_list_item = R.layout.home_profile_list_item;
        public static int horoscope_generation_revamp = R.layout.horoscope_generation_revamp;
        public static int innstall_popup = R.layout.innstall_popup;
        public static int layout_payment_footer = R.layout.layout_payment_footer;
        public static int listLayout = R.layout.listLayout;
        public static int list_help_center = R.layout.list_help_center;
        public static int list_item_assited = R.layout.list_item_assited;
        public static int list_item_day_zero = R.layout.list_item_day_zero;
        public static int list_item_discover = R.layout.list_item_discover;
        public static int list_item_explore_service = R.layout.list_item_explore_service;
        public static int list_item_pcs = R.layout.list_item_pcs;
        public static int list_item_quick_data = R.layout.list_item_quick_data;
        public static int list_item_row = R.layout.list_item_row;
        public static int list_item_wedding_service = R.layout.list_item_wedding_service;
        public static int list_section_header = R.layout.list_section_header;
        public static int login = R.layout.login;
        public static int login_via_bm = R.layout.login_via_bm;
        public static int mail_filter_list_item = R.layout.mail_filter_list_item;
        public static int main_login = R.layout.main_login;
        public static int manage_photo_item = R.layout.manage_photo_item;
        public static int messageDialog = R.layout.messageDialog;
        public static int mobile_verification = R.layout.mobile_verification;
        public static int multi_login = R.layout.multi_login;
        public static int multi_login_list_item = R.layout.multi_login_list_item;
        public static int mvvm_activity_intermediate = R.layout.mvvm_activity_intermediate;
        public static int mvvm_astro_desc = R.layout.mvvm_astro_desc;
        public static int mvvm_astro_match = R.layout.mvvm_astro_match;
        public static int mvvm_door_step = R.layout.mvvm_door_step;
        public static int mvvm_edit_email = R.layout.mvvm_edit_email;
        public static int mvvm_edit_profile = R.layout.mvvm_edit_profile;
        public static int mvvm_edit_profile_new = R.layout.mvvm_edit_profile_new;
        public static int mvvm_membership_info = R.layout.mvvm_membership_info;
        public static int mvvm_membership_renew = R.layout.mvvm_membership_renew;
        public static int mvvm_payment_intermediate = R.layout.mvvm_payment_intermediate;
        public static int mvvm_photo_gallery = R.layout.mvvm_photo_gallery;
        public static int mvvm_registration_payment = R.layout.mvvm_registration_payment;
        public static int our_branches = R.layout.our_branches;
        public static int payment_benefits_list_item = R.layout.payment_benefits_list_item;
        public static int payment_domain_item = R.layout.payment_domain_item;
        public static int payment_domain_package = R.layout.payment_domain_package;
        public static int payment_memberpacks_footer = R.layout.payment_memberpacks_footer;
        public static int payment_option_header = R.layout.payment_option_header;
        public static int payment_package_item = R.layout.payment_package_item;
        public static int payment_plan_item = R.layout.payment_plan_item;
        public static int payment_tab_list_item = R.layout.payment_tab_list_item;
        public static int phone_makecall_popup = R.layout.phone_makecall_popup;
        public static int phone_view_popup = R.layout.phone_view_popup;
        public static int phonecall_report_abuse = R.layout.phonecall_report_abuse;
        public static int photo_item_layout = R.layout.photo_item_layout;
        public static int popupDialog = R.layout.popupDialog;
        public static int profileForm = R.layout.profileForm;
        public static int profile_detail = R.layout.profile_detail;
        public static int rateUsDialog = R.layout.rateUsDialog;
        public static int rate_app_experience = R.layout.rate_app_experience;
        public static int recent_chat_item = R.layout.recent_chat_item;
        public static int refine_search_fragment = R.layout.refine_search_fragment;
        public static int registration_home_layout = R.layout.registration_home_layout;
        public static int registration_pay_option = R.layout.registration_pay_option;
        public static int removeShortlistDialog = R.layout.removeShortlistDialog;
        public static int remove_photo_dialog = R.layout.remove_photo_dialog;
        public static int screen = R.layout.screen;
        public static int set_password = R.layout.set_password;
        public static int shortlistPopupLayout = R.layout.shortlistPopupLayout;
        public static int spinnerItem = R.layout.spinnerItem;
        public static int spinnerItemLayout = R.layout.spinnerItemLayout;
        public static int spinner_item = R.layout.spinner_item;
        public static int top_recycler_row = R.layout.top_recycler_row;
        public static int trust_badge_activity = R.layout.trust_badge_activity;
        public static int trust_child_badge = R.layout.trust_child_badge;
        public static int trust_imgpreview_activity = R.layout.trust_imgpreview_activity;
        public static int upgradeMessageDialog = R.layout.upgradeMessageDialog;
        public static int view_more_vertical = R.layout.view_more_vertical;
        public static int viewmore_list = R.layout.viewmore_list;
        public static int viewprofile_header = R.layout.viewprofile_header;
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

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int chatMenu = R.menu.chatMenu;
        public static int mail_filter_menu = R.menu.mail_filter_menu;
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

    /**
     * Holder for integer identifiers only, with no behaviour. Being final, it cannot be subclassed, so
     * every lookup goes through this exact nesting.
     */
    /**
     * A static nested class, so its fields are read as ResourceIds.StringIds.name with no instance
     * of either class. Code elsewhere refers to these members by name, so renaming or moving one
     * breaks those references at compile time.
     */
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

    /**
     * Holds integer identifiers grouped by kind in nested classes. It is final, so it cannot be
     * subclassed, but its fields stay open to change.
     */
    /**
     * Each field maps a numbered name to an int identifier. The fields are static but not final, so
     * they are not compile-time constants. Callers read the current value when they run rather than
     * having it copied into their own code, and any code can reassign a field at run time.
     */
        /**
         * The numbers in the names do not follow the order of the values. string_15 is 2131953764, but
         * string_16 drops back to 2131951653. Code must not assume the values are sorted or can be
         * found by stepping from one field to the next.
         */
        public static int string_1 = 2131951616;
        public static int string_2 = 2131951629;
        public static int string_3 = 2131952945;
        public static int string_4 = 2131952997;
        public static int string_5 = 2131953049;
        public static int string_6 = 2131953112;
        public static int string_7 = 2131953183;
        public static int string_8 = 2131953238;
        public static int string_9 = 2131953289;
        public static int string_10 = 2131953342;
        public static int string_11 = 2131953395;
        public static int string_12 = 2131953450;
        public static int string_13 = 2131953594;
        public static int string_14 = 2131953711;
        public static int string_15 = 2131953764;
        /**
         * From here the values jump between distant ranges. string_17 is 2131951705 and string_18 is
         * 2131955303. Neighbouring names can therefore be far apart in value, and no gap between
         * fields can be relied on.
         */
        public static int string_16 = 2131951653;
        public static int string_17 = 2131951705;
        public static int string_18 = 2131955303;
        public static int string_19 = 2131951757;
        public static int string_20 = 2131955355;
        public static int string_21 = 2131951809;
        public static int string_22 = 2131955409;
        public static int string_23 = 2131951861;
        public static int string_24 = 2131955461;
        public static int string_25 = 2131951913;
        public static int string_26 = 2131955513;
        public static int string_27 = 2131951965;
        public static int string_28 = 2131955567;
        public static int string_29 = 2131952017;
        public static int string_30 = 2131952069;
        public static int string_31 = 2131952121;
        public static int string_32 = 2131952173;
        public static int string_33 = 2131953817;
        public static int string_34 = 2131953874;
        public static int string_35 = 2131953926;
        public static int string_36 = 2131953978;
        public static int string_37 = 2131954030;
        public static int string_38 = 2131954082;
        public static int string_39 = 2131954135;
        public static int string_40 = 2131954187;
        public static int string_41 = 2131954239;
        public static int string_42 = 2131954292;
        public static int string_43 = 2131954360;
        public static int string_44 = 2131954434;
        public static int string_45 = 2131954548;
        public static int string_46 = 2131954600;
        public static int string_47 = 2131954659;
        public static int string_48 = 2131954714;
        public static int string_49 = 2131954766;
        public static int string_50 = 2131954818;
        public static int string_51 = 2131954870;
        public static int string_52 = 2131954922;
        public static int string_53 = 2131954975;
        public static int string_54 = 2131955027;
        public static int string_55 = 2131955085;
        public static int string_56 = 2131955139;
        public static int string_57 = 2131955195;
        public static int string_58 = 2131955250;
        public static int string_59 = 2131952225;
        public static int string_60 = 2131952277;
        public static int string_61 = 2131952329;
        public static int string_62 = 2131952381;
        public static int string_63 = 2131952461;
        public static int string_64 = 2131952513;
        public static int string_65 = 2131952565;
        public static int string_66 = 2131952617;
        public static int string_67 = 2131952669;
        public static int string_68 = 2131952721;
        public static int string_69 = 2131952773;
        public static int string_70 = 2131952828;
        public static int string_71 = 2131952894;
        public static int string_72 = 2131952946;
        public static int string_73 = 2131952998;
        public static int string_74 = 2131953050;
        public static int string_75 = 2131953113;
        public static int string_76 = 2131953184;
        public static int string_77 = 2131953239;
        public static int string_78 = 2131953290;
        public static int string_79 = 2131953343;
        public static int string_80 = 2131953396;
        public static int string_81 = 2131953451;
        public static int string_82 = 2131953620;
        public static int string_83 = 2131953712;
        public static int string_84 = 2131953765;
        /**
         * Parts of the list repeat the layout of the block above, with each value one higher.
         * string_16 is 2131951653 and string_85 is 2131951654. Any code that relies on this spacing
         * must be checked against every block, because the spacing does not always hold. string_20 is
         * 2131955355, but string_89 is 2131955358.
         */
        public static int string_85 = 2131951654;
        public static int string_86 = 2131951706;
        public static int string_87 = 2131955304;
        public static int string_88 = 2131951758;
        public static int string_89 = 2131955358;
        public static int string_90 = 2131951810;
        public static int string_91 = 2131955410;
        public static int string_92 = 2131951862;
        public static int string_93 = 2131955462;
        public static int string_94 = 2131951914;
        public static int string_95 = 2131955514;
        public static int string_96 = 2131951966;
        public static int string_97 = 2131955568;
        public static int string_98 = 2131952018;
        public static int string_99 = 2131952070;
        public static int string_100 = 2131952122;
        public static int string_101 = 2131952174;
        public static int string_102 = 2131953818;
        public static int string_103 = 2131953875;
        public static int string_104 = 2131953927;
        public static int string_105 = 2131953979;
        public static int string_106 = 2131954031;
        public static int string_107 = 2131954083;
        public static int string_108 = 2131954136;
        public static int string_109 = 2131954188;
        public static int string_110 = 2131954240;
        public static int string_111 = 2131954309;
        public static int string_112 = 2131954361;
        public static int string_113 = 2131954435;
        public static int string_114 = 2131954549;
        public static int string_115 = 2131954601;
        public static int string_116 = 2131954660;
        public static int string_117 = 2131954715;
        public static int string_118 = 2131954767;
        public static int string_119 = 2131954819;
        public static int string_120 = 2131954871;
        public static int string_121 = 2131954923;
        public static int string_122 = 2131954976;
        public static int string_123 = 2131955028;
        public static int string_124 = 2131955088;
        public static int string_125 = 2131955140;
        public static int string_126 = 2131955196;
        public static int string_127 = 2131955251;
        public static int string_128 = 2131952226;
        public static int string_129 = 2131952278;
        public static int string_130 = 2131952330;
        public static int string_131 = 2131952382;
        public static int string_132 = 2131952462;
        public static int string_133 = 2131952514;
        public static int string_134 = 2131952566;
        public static int string_135 = 2131952618;
        public static int string_136 = 2131952670;
        public static int string_137 = 2131952722;
        public static int string_138 = 2131952774;
        public static int string_139 = 2131952829;
        public static int string_140 = 2131952895;
        public static int string_141 = 2131952947;
        public static int string_142 = 2131952999;
        public static int string_143 = 2131953051;
        public static int string_144 = 2131953114;
        public static int string_145 = 2131953185;
        public static int string_146 = 2131953240;
        public static int string_147 = 2131953291;
        public static int string_148 = 2131953344;
        public static int string_149 = 2131953397;
        public static int string_150 = 2131953453;
        public static int string_151 = 2131953659;
        public static int string_152 = 2131953713;
        public static int string_153 = 2131953766;
        public static int string_154 = 2131951655;
        public static int string_155 = 2131951707;
        public static int string_156 = 2131955305;
        public static int string_157 = 2131951759;
        public static int string_158 = 2131955359;
        public static int string_159 = 2131951811;
        public static int string_160 = 2131955411;
        public static int string_161 = 2131951863;
        public static int string_162 = 2131955463;
        public static int string_163 = 2131951915;
        public static int string_164 = 2131955515;
        public static int string_165 = 2131951967;
        public static int string_166 = 2131955569;
        public static int string_167 = 2131952019;
        public static int string_168 = 2131952071;
        public static int string_169 = 2131952123;
        public static int string_170 = 2131952175;
        public static int string_171 = 2131953819;
        public static int string_172 = 2131953876;
        public static int string_173 = 2131953928;
        public static int string_174 = 2131953980;
        public static int string_175 = 2131954032;
        public static int string_176 = 2131954084;
        public static int string_177 = 2131954137;
        public static int string_178 = 2131954189;
        public static int string_179 = 2131954241;
        public static int string_180 = 2131954310;
        public static int string_181 = 2131954362;
        public static int string_182 = 2131954436;
        public static int string_183 = 2131954550;
        public static int string_184 = 2131954602;
        public static int string_185 = 2131954661;
        public static int string_186 = 2131954716;
        public static int string_187 = 2131954768;
        public static int string_188 = 2131954820;
        public static int string_189 = 2131954872;
        public static int string_190 = 2131954924;
        public static int string_191 = 2131954977;
        public static int string_192 = 2131955029;
        public static int string_193 = 2131955089;
        public static int string_194 = 2131955141;
        public static int string_195 = 2131955197;
        public static int string_196 = 2131955252;
        public static int string_197 = 2131952227;
        public static int string_198 = 2131952279;
        public static int string_199 = 2131952331;
        public static int string_200 = 2131952383;
        public static int string_201 = 2131952463;
        public static int string_202 = 2131952515;
        public static int string_203 = 2131952567;
        public static int string_204 = 2131952619;
        public static int string_205 = 2131952671;
        public static int string_206 = 2131952723;
        public static int string_207 = 2131952775;
        public static int string_208 = 2131952830;
        public static int string_209 = 2131952896;
        public static int string_210 = 2131952948;
        public static int string_211 = 2131953000;
        public static int string_212 = 2131953052;
        public static int string_213 = 2131953115;
        public static int string_214 = 2131953186;
        public static int string_215 = 2131953241;
        public static int string_216 = 2131953292;
        public static int string_217 = 2131953346;
        public static int string_218 = 2131953398;
        public static int string_219 = 2131953454;
        public static int string_220 = 2131953660;
        public static int string_221 = 2131953714;
        public static int string_222 = 2131953767;
        public static int string_223 = 2131951656;
        public static int string_224 = 2131951708;
        public static int string_225 = 2131955306;
        public static int string_226 = 2131951760;
        public static int string_227 = 2131955360;
        public static int string_228 = 2131951812;
        public static int string_229 = 2131955412;
        public static int string_230 = 2131951864;
        public static int string_231 = 2131955464;
        public static int string_232 = 2131951916;
        public static int string_233 = 2131955516;
        public static int string_234 = 2131951968;
        public static int string_235 = 2131955570;
        public static int string_236 = 2131952020;
        public static int string_237 = 2131952072;
        public static int string_238 = 2131952124;
        public static int string_239 = 2131952176;
        public static int string_240 = 2131953820;
        public static int string_241 = 2131953877;
        public static int string_242 = 2131953929;
        public static int string_243 = 2131953981;
        public static int string_244 = 2131954033;
        public static int string_245 = 2131954085;
        public static int string_246 = 2131954138;
        public static int string_247 = 2131954190;
        public static int string_248 = 2131954242;
        public static int string_249 = 2131954311;
        public static int string_250 = 2131954363;
        public static int string_251 = 2131954437;
        public static int string_252 = 2131954551;
        public static int string_253 = 2131954603;
        public static int string_254 = 2131954662;
        public static int string_255 = 2131954717;
        public static int string_256 = 2131954769;
        public static int string_257 = 2131954821;
        public static int string_258 = 2131954873;
        public static int string_259 = 2131954925;
        public static int string_260 = 2131954978;
        public static int string_261 = 2131955030;
        public static int string_262 = 2131955090;
        public static int string_263 = 2131955142;
        public static int string_264 = 2131955198;
        public static int string_265 = 2131955253;
        public static int string_266 = 2131952228;
        public static int string_267 = 2131952280;
        public static int string_268 = 2131952332;
        public static int string_269 = 2131952384;
        public static int string_270 = 2131952464;
        public static int string_271 = 2131952516;
        public static int string_272 = 2131952568;
        public static int string_273 = 2131952620;
        public static int string_274 = 2131952672;
        public static int string_275 = 2131952724;
        public static int string_276 = 2131952776;
        public static int string_277 = 2131952831;
        public static int string_278 = 2131952897;
        public static int string_279 = 2131952949;
        public static int string_280 = 2131953001;
        public static int string_281 = 2131953053;
        public static int string_282 = 2131953117;
        public static int string_283 = 2131953187;
        public static int string_284 = 2131953242;
        public static int string_285 = 2131953293;
        public static int string_286 = 2131953347;
        public static int string_287 = 2131953399;
        public static int string_288 = 2131953456;
        public static int string_289 = 2131953661;
        public static int string_290 = 2131953715;
        public static int string_291 = 2131953768;
        public static int string_292 = 2131951657;
        public static int string_293 = 2131951709;
        public static int string_294 = 2131955307;
        public static int string_295 = 2131951761;
        public static int string_296 = 2131955361;
        public static int string_297 = 2131951813;
        public static int string_298 = 2131955413;
        public static int string_299 = 2131951865;
        public static int string_300 = 2131955465;
        public static int string_301 = 2131951917;
        public static int string_302 = 2131955517;
        public static int string_303 = 2131951969;
        public static int string_304 = 2131955571;
        public static int string_305 = 2131952021;
        public static int string_306 = 2131952073;
        public static int string_307 = 2131952125;
        public static int string_308 = 2131952177;
        public static int string_309 = 2131953821;
        public static int string_310 = 2131953878;
        public static int string_311 = 2131953930;
        public static int string_312 = 2131953982;
        public static int string_313 = 2131954034;
        public static int string_314 = 2131954086;
        public static int string_315 = 2131954139;
        public static int string_316 = 2131954191;
        public static int string_317 = 2131954243;
        public static int string_318 = 2131954312;
        public static int string_319 = 2131954364;
        public static int string_320 = 2131954438;
        public static int string_321 = 2131954552;
        public static int string_322 = 2131954604;
        public static int string_323 = 2131954663;
        public static int string_324 = 2131954718;
        public static int string_325 = 2131954770;
        public static int string_326 = 2131954822;
        public static int string_327 = 2131954874;
        public static int string_328 = 2131954926;
        public static int string_329 = 2131954979;
        public static int string_330 = 2131955031;
        public static int string_331 = 2131955091;
        public static int string_332 = 2131955143;
        public static int string_333 = 2131955199;
        public static int string_334 = 2131955254;
        public static int string_335 = 2131952229;
        public static int string_336 = 2131952281;
        public static int string_337 = 2131952333;
        public static int string_338 = 2131952385;
        public static int string_339 = 2131952465;
        public static int string_340 = 2131952517;
        public static int string_341 = 2131952569;
        public static int string_342 = 2131952621;
        public static int string_343 = 2131952673;
        public static int string_344 = 2131952725;
        public static int string_345 = 2131952777;
        public static int string_346 = 2131952832;
        public static int string_347 = 2131952898;
        public static int string_348 = 2131952950;
        public static int string_349 = 2131953002;
        public static int string_350 = 2131953054;
        public static int string_351 = 2131953118;
        public static int string_352 = 2131953188;
        public static int string_353 = 2131953243;
        public static int string_354 = 2131953294;
        public static int string_355 = 2131953348;
        public static int string_356 = 2131953400;
        public static int string_357 = 2131953457;
        public static int string_358 = 2131953662;
        public static int string_359 = 2131953716;
        public static int string_360 = 2131953769;
        public static int string_361 = 2131951658;
        public static int string_362 = 2131951710;
        public static int string_363 = 2131955308;
        public static int string_364 = 2131951762;
        public static int string_365 = 2131955362;
        public static int string_366 = 2131951814;
        public static int string_367 = 2131955414;
        public static int string_368 = 2131951866;
        public static int string_369 = 2131955466;
        public static int string_370 = 2131951918;
        public static int string_371 = 2131955518;
        public static int string_372 = 2131951970;
        public static int string_373 = 2131955572;
        public static int string_374 = 2131952022;
        public static int string_375 = 2131952074;
        public static int string_376 = 2131952126;
        public static int string_377 = 2131952178;
        public static int string_378 = 2131953822;
        public static int string_379 = 2131953879;
        public static int string_380 = 2131953931;
        public static int string_381 = 2131953983;
        public static int string_382 = 2131954035;
        public static int string_383 = 2131954087;
        public static int string_384 = 2131954140;
        public static int string_385 = 2131954192;
        public static int string_386 = 2131954244;
        public static int string_387 = 2131954313;
        public static int string_388 = 2131954365;
        public static int string_389 = 2131954439;
        public static int string_390 = 2131954553;
        public static int string_391 = 2131954605;
        public static int string_392 = 2131954664;
        public static int string_393 = 2131954719;
        public static int string_394 = 2131954771;
        public static int string_395 = 2131954823;
        public static int string_396 = 2131954875;
        public static int string_397 = 2131954927;
        public static int string_398 = 2131954980;
        public static int string_399 = 2131955032;
        public static int string_400 = 2131955092;
        public static int string_401 = 2131955144;
        public static int string_402 = 2131955200;
        public static int string_403 = 2131955255;
        public static int string_404 = 2131952230;
        public static int string_405 = 2131952282;
        public static int string_406 = 2131952334;
        public static int string_407 = 2131952386;
        public static int string_408 = 2131952466;
        public static int string_409 = 2131952518;
        public static int string_410 = 2131952570;
        public static int string_411 = 2131952622;
        public static int string_412 = 2131952674;
        public static int string_413 = 2131952726;
        public static int string_414 = 2131952778;
        public static int string_415 = 2131952833;
        public static int string_416 = 2131952899;
        public static int string_417 = 2131952951;
        public static int string_418 = 2131953003;
        public static int string_419 = 2131953055;
        public static int string_420 = 2131953119;
        public static int string_421 = 2131953189;
        public static int string_422 = 2131953244;
        public static int string_423 = 2131953295;
        public static int string_424 = 2131953349;
        public static int string_425 = 2131953401;
        public static int string_426 = 2131953458;
        public static int string_427 = 2131953663;
        public static int string_428 = 2131953717;
        public static int string_429 = 2131953770;
        public static int string_430 = 2131951659;
        public static int string_431 = 2131951711;
        public static int string_432 = 2131955309;
        public static int string_433 = 2131951763;
        public static int string_434 = 2131955363;
        public static int string_435 = 2131951815;
        public static int string_436 = 2131955415;
        public static int string_437 = 2131951867;
        public static int string_438 = 2131955467;
        public static int string_439 = 2131951919;
        public static int string_440 = 2131955519;
        public static int string_441 = 2131951971;
        public static int string_442 = 2131955573;
        public static int string_443 = 2131952023;
        public static int string_444 = 2131952075;
        public static int string_445 = 2131952127;
        public static int string_446 = 2131952179;
        public static int string_447 = 2131953823;
        public static int string_448 = 2131953880;
        public static int string_449 = 2131953932;
        public static int string_450 = 2131953984;
        public static int string_451 = 2131954036;
        public static int string_452 = 2131954088;
        public static int string_453 = 2131954141;
        public static int string_454 = 2131954193;
        public static int string_455 = 2131954245;
        public static int string_456 = 2131954314;
        public static int string_457 = 2131954366;
        public static int string_458 = 2131954440;
        public static int string_459 = 2131954554;
        public static int string_460 = 2131954606;
        public static int string_461 = 2131954665;
        public static int string_462 = 2131954720;
        public static int string_463 = 2131954772;
        public static int string_464 = 2131954824;
        public static int string_465 = 2131954876;
        public static int string_466 = 2131954928;
        public static int string_467 = 2131954981;
        public static int string_468 = 2131955033;
        public static int string_469 = 2131955093;
        public static int string_470 = 2131955145;
        public static int string_471 = 2131955202;
        public static int string_472 = 2131955256;
        public static int string_473 = 2131952231;
        public static int string_474 = 2131952283;
        public static int string_475 = 2131952335;
        public static int string_476 = 2131952387;
        public static int string_477 = 2131952467;
        public static int string_478 = 2131952519;
        public static int string_479 = 2131952571;
        public static int string_480 = 2131952623;
        public static int string_481 = 2131952675;
        public static int string_482 = 2131952727;
        public static int string_483 = 2131952779;
        public static int string_484 = 2131952834;
        public static int string_485 = 2131952900;
        public static int string_486 = 2131952952;
        public static int string_487 = 2131953004;
        public static int string_488 = 2131953056;
        public static int string_489 = 2131953120;
        public static int string_490 = 2131953190;
        public static int string_491 = 2131953245;
        public static int string_492 = 2131953296;
        public static int string_493 = 2131953350;
        public static int string_494 = 2131953402;
        public static int string_495 = 2131953459;
        public static int string_496 = 2131953664;
        public static int string_497 = 2131953718;
        public static int string_498 = 2131953771;
        public static int string_499 = 2131951660;
        public static int string_500 = 2131951712;
        public static int string_501 = 2131955310;
        public static int string_502 = 2131951764;
        public static int string_503 = 2131955364;
        public static int string_504 = 2131951816;
        public static int string_505 = 2131955416;
        public static int string_506 = 2131951868;
        public static int string_507 = 2131955468;
        public static int string_508 = 2131951920;
        public static int string_509 = 2131955520;
        public static int string_510 = 2131951972;
        public static int string_511 = 2131955574;
        public static int string_512 = 2131952024;
        public static int string_513 = 2131952076;
        public static int string_514 = 2131952128;
        public static int string_515 = 2131952180;
        public static int string_516 = 2131953824;
        public static int string_517 = 2131953881;
        public static int string_518 = 2131953933;
        public static int string_519 = 2131953985;
        public static int string_520 = 2131954037;
        public static int string_521 = 2131954089;
        public static int string_522 = 2131954142;
        public static int string_523 = 2131954194;
        public static int string_524 = 2131954246;
        public static int string_525 = 2131954315;
        public static int string_526 = 2131954389;
        public static int string_527 = 2131954441;
        public static int string_528 = 2131954555;
        public static int string_529 = 2131954607;
        public static int string_530 = 2131954666;
        public static int string_531 = 2131954721;
        public static int string_532 = 2131954773;
        public static int string_533 = 2131954825;
        public static int string_534 = 2131954877;
        public static int string_535 = 2131954929;
        public static int string_536 = 2131954982;
        public static int string_537 = 2131955034;
        public static int string_538 = 2131955094;
        public static int string_539 = 2131955146;
        public static int string_540 = 2131955203;
        public static int string_541 = 2131955257;
        public static int string_542 = 2131952232;
        public static int string_543 = 2131952284;
        public static int string_544 = 2131952336;
        public static int string_545 = 2131952388;
        public static int string_546 = 2131952468;
        public static int string_547 = 2131952520;
        public static int string_548 = 2131952572;
        public static int string_549 = 2131952624;
        public static int string_550 = 2131952676;
        public static int string_551 = 2131952728;
        public static int string_552 = 2131952781;
        public static int string_553 = 2131952835;
        public static int string_554 = 2131952901;
        public static int string_555 = 2131952953;
        public static int string_556 = 2131953005;
        public static int string_557 = 2131953057;
        public static int string_558 = 2131953122;
        public static int string_559 = 2131953191;
        public static int string_560 = 2131953246;
        public static int string_561 = 2131953297;
        public static int string_562 = 2131953351;
        public static int string_563 = 2131953403;
        public static int string_564 = 2131953460;
        public static int string_565 = 2131953665;
        public static int string_566 = 2131953719;
        public static int string_567 = 2131953772;
        public static int string_568 = 2131951661;
        public static int string_569 = 2131951713;
        public static int string_570 = 2131955311;
        public static int string_571 = 2131951765;
        public static int string_572 = 2131955365;
        public static int string_573 = 2131951817;
        public static int string_574 = 2131955417;
        public static int string_575 = 2131951869;
        public static int string_576 = 2131955469;
        public static int string_577 = 2131951921;
        public static int string_578 = 2131955521;
        public static int string_579 = 2131951973;
        public static int string_580 = 2131955575;
        public static int string_581 = 2131952025;
        public static int string_582 = 2131952077;
        public static int string_583 = 2131952129;
        public static int string_584 = 2131952181;
        public static int string_585 = 2131953825;
        public static int string_586 = 2131953882;
        public static int string_587 = 2131953934;
        public static int string_588 = 2131953986;
        public static int string_589 = 2131954038;
        public static int string_590 = 2131954090;
        public static int string_591 = 2131954143;
        public static int string_592 = 2131954195;
        public static int string_593 = 2131954247;
        public static int string_594 = 2131954316;
        public static int string_595 = 2131954390;
        public static int string_596 = 2131954442;
        public static int string_597 = 2131954556;
        public static int string_598 = 2131954608;
        public static int string_599 = 2131954667;
        public static int string_600 = 2131954722;
        public static int string_601 = 2131954774;
        public static int string_602 = 2131954826;
        public static int string_603 = 2131954878;
        public static int string_604 = 2131954930;
        public static int string_605 = 2131954983;
        public static int string_606 = 2131955035;
        public static int string_607 = 2131955095;
        public static int string_608 = 2131955147;
        public static int string_609 = 2131955204;
        public static int string_610 = 2131955258;
        /**
         * The list ends at string_612. Adding or removing a field changes nothing else here, because
         * no array or count in this class depends on the number of fields.
         */
        public static int string_611 = 2131952233;
        public static int string_612 = 2131952285;

    /**
     * Holds integer ids for string resources as plain static fields, so code can refer to each string
     * by a named member instead of a bare number.
     */
    /**
     * The fields are public, static and not final. That makes them mutable, and they are not
     * compile-time constants. Every reader loads the current value at run time rather than having
     * the number inlined. A change made here, or an assignment made elsewhere, is seen by every
     * caller. Because the fields are not constants, none of them can be used as a case label in a
     * switch statement.
     */
        /**
         * Each value is meant to be handed to an API that takes a resource id. A number with no
         * matching entry would fail only when it is looked up, not when the code compiles. The
         * numeric order of the values does not follow the numbering of the field names. For
         * example, string25 is 2131953773 and string26 is 2131951662. Code must not step from one
         * field to the next by adding one, or assume the ids are sorted by name.
         */
        public static int string1 = 2131951629;

        public static int string2 = 2131952337;

        public static int string3 = 2131952389;

        public static int string4 = 2131952469;

        public static int string5 = 2131952521;

        public static int string6 = 2131952573;

        public static int string7 = 2131952625;

        public static int string8 = 2131952677;

        public static int string9 = 2131952729;

        public static int string10 = 2131952782;

        public static int string11 = 2131952836;

        public static int string12 = 2131952902;

        public static int string13 = 2131952954;

        public static int string14 = 2131953006;

        public static int string15 = 2131953058;

        public static int string16 = 2131953123;

        public static int string17 = 2131953192;

        public static int string18 = 2131953247;

        public static int string19 = 2131953298;

        public static int string20 = 2131953352;

        public static int string21 = 2131953404;

        public static int string22 = 2131953461;

        public static int string23 = 2131953666;

        public static int string24 = 2131953720;

        public static int string25 = 2131953773;

        /**
         * The values jump back down here, and again at string28, which is 2131955312. Neighbouring
         * names can be far apart as ids, so any loop or range check has to list the fields
         * explicitly.
         */
        public static int string26 = 2131951662;

        public static int string27 = 2131951714;

        public static int string28 = 2131955312;

        public static int string29 = 2131951766;

        public static int string30 = 2131955366;

        public static int string31 = 2131951818;

        public static int string32 = 2131955418;

        public static int string33 = 2131951870;

        public static int string34 = 2131955470;

        public static int string35 = 2131951922;

        public static int string36 = 2131955522;

        public static int string37 = 2131951974;

        public static int string38 = 2131955576;

        public static int string39 = 2131952026;

        public static int string40 = 2131952078;

        public static int string41 = 2131952130;

        public static int string42 = 2131952182;

        public static int string43 = 2131953826;

        public static int string44 = 2131953883;

        public static int string45 = 2131953935;

        public static int string46 = 2131953987;

        public static int string47 = 2131954039;

        public static int string48 = 2131954091;

        public static int string49 = 2131954144;

        public static int string50 = 2131954196;

        public static int string51 = 2131954248;

        public static int string52 = 2131954317;

        public static int string53 = 2131954391;

        public static int string54 = 2131954443;

        public static int string55 = 2131954557;

        public static int string56 = 2131954609;

        public static int string57 = 2131954668;

        public static int string58 = 2131954723;

        public static int string59 = 2131954775;

        public static int string60 = 2131954827;

        public static int string61 = 2131954879;

        public static int string62 = 2131954931;

        public static int string63 = 2131954984;

        public static int string64 = 2131955036;

        public static int string65 = 2131955096;

        public static int string66 = 2131955148;

        public static int string67 = 2131955205;

        public static int string68 = 2131955259;

        /**
         * From here on, the table repeats the earlier pattern of values with each id raised by
         * about one. For example, string2 is 2131952337 and string71 is 2131952338. Two fields
         * with similar values are still separate ids; mixing up a pair selects a different
         * resource.
         */
        public static int string69 = 2131952234;

        public static int string70 = 2131952286;

        public static int string71 = 2131952338;

        public static int string72 = 2131952390;

        public static int string73 = 2131952470;

        public static int string74 = 2131952522;

        public static int string75 = 2131952574;

        public static int string76 = 2131952626;

        public static int string77 = 2131952678;

        public static int string78 = 2131952730;

        public static int string79 = 2131952783;

        public static int string80 = 2131952837;

        public static int string81 = 2131952903;

        public static int string82 = 2131952955;

        public static int string83 = 2131953007;

        public static int string84 = 2131953059;

        public static int string85 = 2131953121;

        public static int string86 = 2131953193;

        public static int string87 = 2131953248;

        public static int string88 = 2131953299;

        public static int string89 = 2131953353;

        public static int string90 = 2131953405;

        public static int string91 = 2131953462;

        public static int string92 = 2131953667;

        public static int string93 = 2131953721;

        public static int string94 = 2131953774;

        public static int string95 = 2131951663;

        public static int string96 = 2131951715;

        public static int string97 = 2131955313;

        public static int string98 = 2131951767;

        public static int string99 = 2131955367;

        public static int string100 = 2131951819;

        public static int string101 = 2131955419;

        public static int string102 = 2131951871;

        public static int string103 = 2131955471;

        public static int string104 = 2131951923;

        public static int string105 = 2131955523;

        public static int string106 = 2131951975;

        public static int string107 = 2131952027;

        public static int string108 = 2131952079;

        public static int string109 = 2131952131;

        public static int string110 = 2131952183;

        public static int string111 = 2131953827;

        public static int string112 = 2131953884;

        public static int string113 = 2131953936;

        public static int string114 = 2131953988;

        public static int string115 = 2131954040;

        public static int string116 = 2131954092;

        public static int string117 = 2131954145;

        public static int string118 = 2131954197;

        public static int string119 = 2131954249;

        public static int string120 = 2131954318;

        public static int string121 = 2131954392;

        public static int string122 = 2131954444;

        public static int string123 = 2131954558;

        public static int string124 = 2131954610;

        public static int string125 = 2131954669;

        public static int string126 = 2131954724;

        public static int string127 = 2131954776;

        public static int string128 = 2131954828;

        public static int string129 = 2131954880;

        public static int string130 = 2131954932;

        public static int string131 = 2131954985;

        public static int string132 = 2131955037;

        public static int string133 = 2131955097;

        public static int string134 = 2131955149;

        public static int string135 = 2131955206;

        public static int string136 = 2131955260;

        public static int string137 = 2131952235;

        public static int string138 = 2131952287;

        public static int string139 = 2131952339;

        public static int string140 = 2131952391;

        public static int string141 = 2131952471;

        public static int string142 = 2131952523;

        public static int string143 = 2131952575;

        public static int string144 = 2131952627;

        public static int string145 = 2131952679;

        public static int string146 = 2131952731;

        public static int string147 = 2131952784;

        public static int string148 = 2131952844;

        public static int string149 = 2131952904;

        public static int string150 = 2131952956;

        public static int string151 = 2131953008;

        public static int string152 = 2131953060;

        public static int string153 = 2131953124;

        public static int string154 = 2131953196;

        public static int string155 = 2131953249;

        public static int string156 = 2131953300;

        public static int string157 = 2131953354;

        public static int string158 = 2131953406;

        public static int string159 = 2131953463;

        public static int string160 = 2131953668;

        public static int string161 = 2131953722;

        public static int string162 = 2131953775;

        public static int string163 = 2131951664;

        public static int string164 = 2131951716;

        public static int string165 = 2131955314;

        public static int string166 = 2131951768;

        public static int string167 = 2131955368;

        public static int string168 = 2131951820;

        public static int string169 = 2131955420;

        public static int string170 = 2131951872;

        public static int string171 = 2131955472;

        public static int string172 = 2131951924;

        public static int string173 = 2131955524;

        public static int string174 = 2131951976;

        public static int string175 = 2131952028;

        public static int string176 = 2131952080;

        public static int string177 = 2131952132;

        public static int string178 = 2131952184;

        public static int string179 = 2131953828;

        public static int string180 = 2131953885;

        public static int string181 = 2131953937;

        public static int string182 = 2131953989;

        public static int string183 = 2131954041;

        public static int string184 = 2131954093;

        public static int string185 = 2131954146;

        public static int string186 = 2131954198;

        public static int string187 = 2131954250;

        public static int string188 = 2131954319;

        public static int string189 = 2131954393;

        public static int string190 = 2131954445;

        public static int string191 = 2131954559;

        public static int string192 = 2131954611;

        public static int string193 = 2131954670;

        public static int string194 = 2131954725;

        public static int string195 = 2131954777;

        public static int string196 = 2131954829;

        public static int string197 = 2131954881;

        public static int string198 = 2131954933;

        public static int string199 = 2131954986;

        public static int string200 = 2131955038;

        public static int string201 = 2131955098;

        public static int string202 = 2131955150;

        public static int string203 = 2131955207;

        public static int string204 = 2131955261;

        public static int string205 = 2131952236;

        public static int string206 = 2131952288;

        public static int string207 = 2131952340;

        public static int string208 = 2131952392;

        public static int string209 = 2131952472;

        public static int string210 = 2131952524;

        public static int string211 = 2131952576;

        public static int string212 = 2131952628;

        public static int string213 = 2131952680;

        public static int string214 = 2131952732;

        /**
         * This is the smallest value in the table so far, 2131951616, and it comes after much
         * larger ones. No field position can be trusted to hold the lowest or highest id.
         */
        public static int string215 = 2131952785;

        public static int string216 = 2131952845;

        public static int string217 = 2131952905;

        public static int string218 = 2131952957;

        public static int string219 = 2131953009;

        public static int string220 = 2131953061;

        public static int string221 = 2131953125;

        public static int string222 = 2131953197;

        public static int string223 = 2131953250;

        public static int string224 = 2131953301;

        public static int string225 = 2131953355;

        public static int string226 = 2131953407;

        public static int string227 = 2131953464;

        public static int string228 = 2131953669;

        public static int string229 = 2131953723;

        public static int string230 = 2131953776;

        public static int string231 = 2131951665;

        public static int string232 = 2131951717;

        public static int string233 = 2131955315;

        public static int string234 = 2131951769;

        public static int string235 = 2131955369;

        public static int string236 = 2131951821;

        public static int string237 = 2131955421;

        public static int string238 = 2131951873;

        public static int string239 = 2131955473;

        public static int string240 = 2131951925;

        public static int string241 = 2131955525;

        public static int string242 = 2131951977;

        public static int string243 = 2131952029;

        public static int string244 = 2131952081;

        public static int string245 = 2131952133;

        public static int string246 = 2131952185;

        public static int string247 = 2131953829;

        public static int string248 = 2131953886;

        public static int string249 = 2131953938;

        public static int string250 = 2131953990;

        public static int string251 = 2131954042;

        public static int string252 = 2131954094;

        public static int string253 = 2131954147;

        public static int string254 = 2131954199;

        public static int string255 = 2131954251;

        public static int string256 = 2131954320;

        public static int string257 = 2131954394;

        public static int string258 = 2131954446;

        public static int string259 = 2131954560;

        public static int string260 = 2131954612;

        public static int string261 = 2131954671;

        public static int string262 = 2131954726;

        public static int string263 = 2131954778;

        public static int string264 = 2131954830;

        public static int string265 = 2131954882;

        public static int string266 = 2131954934;

        public static int string267 = 2131954987;

        public static int string268 = 2131955039;

        public static int string269 = 2131955099;

        public static int string270 = 2131955151;

        public static int string271 = 2131955208;

        public static int string272 = 2131955262;

        public static int string273 = 2131952237;

        public static int string274 = 2131952289;

        public static int string275 = 2131952341;

        public static int string276 = 2131952393;

        public static int string277 = 2131952473;

        public static int string278 = 2131952525;

        public static int string279 = 2131952577;

        public static int string280 = 2131952629;

        public static int string281 = 2131952681;

        public static int string282 = 2131952733;

        public static int string283 = 2131952786;

        public static int string284 = 2131952846;

        public static int string285 = 2131952906;

        public static int string286 = 2131952958;

        public static int string287 = 2131953010;

        public static int string288 = 2131953062;

        public static int string289 = 2131953126;

        public static int string290 = 2131953198;

        public static int string291 = 2131953251;

        public static int string292 = 2131953302;

        public static int string293 = 2131953356;

        public static int string294 = 2131953408;

        public static int string295 = 2131953465;

        public static int string296 = 2131953670;

        public static int string297 = 2131953724;

        public static int string298 = 2131953777;

        public static int string299 = 2131951666;

        public static int string300 = 2131951718;

        public static int string301 = 2131955316;

        public static int string302 = 2131951770;

        public static int string303 = 2131955370;

        public static int string304 = 2131951822;

        public static int string305 = 2131955422;

        public static int string306 = 2131951874;

        public static int string307 = 2131955474;

        public static int string308 = 2131951926;

        public static int string309 = 2131955526;

        public static int string310 = 2131951978;

        public static int string311 = 2131952030;

        public static int string312 = 2131952082;

        public static int string313 = 2131952134;

        public static int string314 = 2131952186;

        public static int string315 = 2131953830;

        public static int string316 = 2131953887;

        public static int string317 = 2131953939;

        public static int string318 = 2131953991;

        public static int string319 = 2131954043;

        public static int string320 = 2131954095;

        public static int string321 = 2131954148;

        public static int string322 = 2131954200;

        public static int string323 = 2131954252;

        public static int string324 = 2131954321;

        public static int string325 = 2131954395;

        public static int string326 = 2131954447;

        public static int string327 = 2131954561;

        public static int string328 = 2131954614;

        public static int string329 = 2131954672;

        public static int string330 = 2131954727;

        public static int string331 = 2131954779;

        public static int string332 = 2131954831;

        public static int string333 = 2131954883;

        public static int string334 = 2131954935;

        public static int string335 = 2131954988;

        public static int string336 = 2131955040;

        public static int string337 = 2131955100;

        public static int string338 = 2131955154;

        public static int string339 = 2131955209;

        public static int string340 = 2131955263;

        public static int string341 = 2131952238;

        public static int string342 = 2131952290;

        public static int string343 = 2131952342;

        public static int string344 = 2131952394;

        public static int string345 = 2131952474;

        public static int string346 = 2131952526;

        public static int string347 = 2131952578;

        public static int string348 = 2131952630;

        public static int string349 = 2131952682;

        public static int string350 = 2131952734;

        public static int string351 = 2131952787;

        public static int string352 = 2131952847;

        public static int string353 = 2131952907;

        public static int string354 = 2131952959;

        public static int string355 = 2131953011;

        public static int string356 = 2131953063;

        public static int string357 = 2131953127;

        public static int string358 = 2131953199;

        public static int string359 = 2131953252;

        public static int string360 = 2131953303;

        public static int string361 = 2131953357;

        public static int string362 = 2131953409;

        public static int string363 = 2131953466;

        public static int string364 = 2131953671;

        public static int string365 = 2131953725;

        public static int string366 = 2131953778;

        public static int string367 = 2131951667;

        public static int string368 = 2131951719;

        public static int string369 = 2131955317;

        public static int string370 = 2131951771;

        public static int string371 = 2131955371;

        public static int string372 = 2131951823;

        public static int string373 = 2131955423;

        public static int string374 = 2131951875;

        public static int string375 = 2131955475;

        public static int string376 = 2131951927;

        public static int string377 = 2131955527;

        public static int string378 = 2131951979;

        public static int string379 = 2131952031;

        public static int string380 = 2131952083;

        public static int string381 = 2131952135;

        public static int string382 = 2131952187;

        public static int string383 = 2131953831;

        public static int string384 = 2131953888;

        public static int string385 = 2131953940;

        public static int string386 = 2131953992;

        public static int string387 = 2131954044;

        public static int string388 = 2131954096;

        public static int string389 = 2131954149;

        public static int string390 = 2131954201;

        public static int string391 = 2131954253;

        public static int string392 = 2131954322;

        public static int string393 = 2131954396;

        public static int string394 = 2131954448;

        public static int string395 = 2131954562;

        public static int string396 = 2131954615;

        public static int string397 = 2131954673;

        public static int string398 = 2131954728;

        public static int string399 = 2131954780;

        public static int string400 = 2131954832;

        public static int string401 = 2131954884;

        public static int string402 = 2131954936;

        public static int string403 = 2131954989;

        public static int string404 = 2131955041;

        public static int string405 = 2131955101;

        public static int string406 = 2131955155;

        public static int string407 = 2131955210;

        public static int string408 = 2131955264;

        public static int string409 = 2131952239;

        public static int string410 = 2131952291;

        public static int string411 = 2131952343;

        public static int string412 = 2131952395;

        public static int string413 = 2131952475;

        public static int string414 = 2131952527;

        public static int string415 = 2131952579;

        public static int string416 = 2131952631;

        public static int string417 = 2131952683;

        public static int string418 = 2131952735;

        public static int string419 = 2131952788;

        public static int string420 = 2131952848;

        public static int string421 = 2131952908;

        public static int string422 = 2131952960;

        public static int string423 = 2131953012;

        public static int string424 = 2131953064;

        public static int string425 = 2131953128;

        public static int string426 = 2131953200;

        public static int string427 = 2131953253;

        public static int string428 = 2131953304;

        public static int string429 = 2131953358;

        public static int string430 = 2131953410;

        public static int string431 = 2131953467;

        public static int string432 = 2131953672;

        public static int string433 = 2131953726;

        public static int string434 = 2131953779;

        public static int string435 = 2131951616;

        public static int string436 = 2131951668;

        public static int string437 = 2131955265;

        public static int string438 = 2131951720;

        public static int string439 = 2131955318;

        public static int string440 = 2131951772;

        public static int string441 = 2131955372;

        public static int string442 = 2131951824;

        public static int string443 = 2131955424;

        public static int string444 = 2131951876;

        public static int string445 = 2131955476;

        public static int string446 = 2131951928;

        public static int string447 = 2131955528;

        public static int string448 = 2131951980;

        public static int string449 = 2131952032;

        public static int string450 = 2131952084;

        public static int string451 = 2131952136;

        public static int string452 = 2131953780;

        public static int string453 = 2131953832;

        public static int string454 = 2131953889;

        public static int string455 = 2131953941;

        public static int string456 = 2131953993;

        public static int string457 = 2131954045;

        public static int string458 = 2131954097;

        public static int string459 = 2131954150;

        public static int string460 = 2131954202;

        public static int string461 = 2131954254;

        public static int string462 = 2131954323;

        public static int string463 = 2131954397;

        public static int string464 = 2131954449;

        public static int string465 = 2131954563;

        public static int string466 = 2131954616;

        public static int string467 = 2131954674;

        public static int string468 = 2131954729;

        public static int string469 = 2131954781;

        public static int string470 = 2131954833;

        public static int string471 = 2131954885;

        public static int string472 = 2131954937;

        public static int string473 = 2131954990;

        public static int string474 = 2131955042;

        public static int string475 = 2131955102;

        public static int string476 = 2131955156;

        public static int string477 = 2131955211;

        public static int string478 = 2131952188;

        public static int string479 = 2131952240;

        public static int string480 = 2131952292;

        public static int string481 = 2131952344;

        public static int string482 = 2131952396;

        public static int string483 = 2131952476;

        public static int string484 = 2131952528;

        public static int string485 = 2131952580;

        public static int string486 = 2131952632;

        public static int string487 = 2131952684;

        public static int string488 = 2131952736;

        public static int string489 = 2131952789;

        public static int string490 = 2131952850;

        public static int string491 = 2131952909;

        public static int string492 = 2131952961;

        public static int string493 = 2131953013;

        public static int string494 = 2131953065;

        public static int string495 = 2131953129;

        public static int string496 = 2131953202;

        public static int string497 = 2131953254;

        public static int string498 = 2131953305;

        public static int string499 = 2131953359;

        public static int string500 = 2131953411;

        public static int string501 = 2131953468;

        public static int string502 = 2131953673;

        public static int string503 = 2131953727;

        public static int string504 = 2131951617;

        public static int string505 = 2131951669;

        public static int string506 = 2131955266;

        public static int string507 = 2131951721;

        public static int string508 = 2131955319;

        public static int string509 = 2131951773;

        public static int string510 = 2131955373;

        public static int string511 = 2131951825;

        public static int string512 = 2131955425;

        public static int string513 = 2131951877;

        public static int string514 = 2131955477;

        public static int string515 = 2131951929;

        public static int string516 = 2131955529;

        public static int string517 = 2131951981;

        public static int string518 = 2131952033;

        public static int string519 = 2131952085;

        public static int string520 = 2131952137;

        public static int string521 = 2131953781;

        public static int string522 = 2131953833;

        public static int string523 = 2131953890;

        public static int string524 = 2131953942;

        public static int string525 = 2131953994;

        public static int string526 = 2131954046;

        public static int string527 = 2131954098;

        public static int string528 = 2131954151;

        public static int string529 = 2131954203;

        public static int string530 = 2131954255;

        public static int string531 = 2131954324;

        public static int string532 = 2131954398;

        public static int string533 = 2131954450;

        public static int string534 = 2131954564;

        public static int string535 = 2131954617;

        public static int string536 = 2131954675;

        public static int string537 = 2131954730;

        public static int string538 = 2131954782;

        public static int string539 = 2131954834;

        public static int string540 = 2131954886;

        public static int string541 = 2131954938;

        public static int string542 = 2131954991;

        public static int string543 = 2131955043;

        public static int string544 = 2131955103;

        public static int string545 = 2131955157;

        public static int string546 = 2131955212;

        public static int string547 = 2131952189;

        public static int string548 = 2131952241;

        public static int string549 = 2131952293;

        public static int string550 = 2131952345;

        public static int string551 = 2131952397;

        public static int string552 = 2131952477;

        public static int string553 = 2131952529;

        public static int string554 = 2131952581;

        public static int string555 = 2131952633;

        public static int string556 = 2131952685;

        public static int string557 = 2131952737;

        public static int string558 = 2131952791;

        public static int string559 = 2131952851;

        public static int string560 = 2131952910;

        public static int string561 = 2131952962;

        public static int string562 = 2131953014;

        public static int string563 = 2131953066;

        public static int string564 = 2131953130;

        public static int string565 = 2131953203;

        public static int string566 = 2131953255;

        public static int string567 = 2131953306;

        public static int string568 = 2131953360;

        public static int string569 = 2131953412;

        public static int string570 = 2131953469;

        public static int string571 = 2131953728;

        public static int string572 = 2131951618;

        public static int string573 = 2131951670;

        public static int string574 = 2131955267;

        public static int string575 = 2131951722;

        public static int string576 = 2131955320;

        public static int string577 = 2131951774;

        public static int string578 = 2131955374;

        public static int string579 = 2131951826;

        public static int string580 = 2131955426;

        public static int string581 = 2131951878;

        public static int string582 = 2131955478;

        public static int string583 = 2131951930;

        public static int string584 = 2131955530;

        public static int string585 = 2131951982;

        public static int string586 = 2131952034;

        public static int string587 = 2131952086;

        public static int string588 = 2131952138;

        public static int string589 = 2131953782;

        public static int string590 = 2131953834;

        public static int string591 = 2131953891;

        public static int string592 = 2131953943;

        public static int string593 = 2131953995;

        public static int string594 = 2131954047;

        public static int string595 = 2131954099;

        public static int string596 = 2131954152;

        public static int string597 = 2131954204;

        public static int string598 = 2131954256;

        public static int string599 = 2131954325;

        public static int string600 = 2131954399;

        public static int string601 = 2131954451;

        public static int string602 = 2131954565;

        public static int string603 = 2131954618;

        public static int string604 = 2131954676;

        public static int string605 = 2131954731;

        public static int string606 = 2131954783;

        public static int string607 = 2131954835;

        public static int string608 = 2131954887;

        public static int string609 = 2131954939;

        public static int string610 = 2131954992;

        public static int string611 = 2131955044;

        /**
         * This is the last id in the table. Any new field added after it keeps the same public
         * static int form, so existing callers that read the fields at run time stay compatible.
         */
        public static int string612 = 2131955104;

    /**
     * Holds integer resource IDs in the 32-bit Android resource ID layout: the top byte is the
     * package, the next byte is the type, and the low 16 bits are the entry index. For example,
     * string1 = 2131951616 = 0x7F130000, which is package 0x7F, type 0x13, entry 0. Every value in
     * this table falls inside the same 0x7F13 block, so any ID added here must keep that prefix or it
     * will point at another type's table.
     */
    /**
     * The fields are public static but not final, so javac does not inline them as compile-time
     * constants. Callers read the current value at run time, and any class can overwrite an entry,
     * which changes what every later lookup resolves to. The values cannot appear in switch case
     * labels because they are not constants.
     */
        /**
         * Fields are listed in string order of their names (string1, string10, string100,
         * string101, ...), not numeric order. A new field should be placed by that ordering, and
         * the numeric suffix says nothing about the ID's position.
         */
        public static int string1_2 = 2131951616;
        /**
         * The name suffix does not track the ID. string10 is 2131952478, while string100 is
         * 2131951620, which is lower. Do not compute one ID from another by adding to the suffix.
         */
        public static int string10_2 = 2131952478;
        public static int string100_2 = 2131951620;
        public static int string101_2 = 2131951672;
        public static int string102_2 = 2131955269;
        public static int string103_2 = 2131951724;
        public static int string104_2 = 2131955322;
        public static int string105_2 = 2131951776;
        public static int string106_2 = 2131955376;
        public static int string107_2 = 2131951828;
        public static int string108_2 = 2131955428;
        public static int string109_2 = 2131951880;
        public static int string11_2 = 2131952530;
        public static int string110_2 = 2131955480;
        public static int string111_2 = 2131951932;
        public static int string112_2 = 2131955532;
        public static int string113_2 = 2131951984;
        /**
         * IDs for names that are consecutive here are often not adjacent. string113 is 2131951984
         * and string114 is 2131952036, a gap of 52 entries, so the entry indices between them
         * belong to names elsewhere in the table.
         */
        public static int string114_2 = 2131952036;
        public static int string115_2 = 2131952088;
        public static int string116_2 = 2131952140;
        public static int string117_2 = 2131953784;
        public static int string118_2 = 2131953836;
        public static int string119_2 = 2131953893;
        public static int string12_2 = 2131952582;
        public static int string120_2 = 2131953945;
        public static int string121_2 = 2131953997;
        public static int string122_2 = 2131954049;
        public static int string123_2 = 2131954101;
        public static int string124_2 = 2131954154;
        public static int string125_2 = 2131954206;
        public static int string126_2 = 2131954258;
        public static int string127_2 = 2131954327;
        public static int string128_2 = 2131954401;
        public static int string129_2 = 2131954453;
        public static int string13_2 = 2131952634;
        public static int string130_2 = 2131954567;
        public static int string131_2 = 2131954620;
        public static int string132_2 = 2131954678;
        public static int string133_2 = 2131954733;
        public static int string134_2 = 2131954785;
        public static int string135_2 = 2131954837;
        public static int string136_2 = 2131954889;
        public static int string137_2 = 2131954941;
        public static int string138_2 = 2131954994;
        public static int string139_2 = 2131955046;
        public static int string14_2 = 2131952686;
        public static int string140_2 = 2131955106;
        public static int string141_2 = 2131955160;
        public static int string142_2 = 2131955215;
        public static int string143_2 = 2131952192;
        public static int string144_2 = 2131952244;
        public static int string145_2 = 2131952296;
        public static int string146_2 = 2131952348;
        public static int string147_2 = 2131952400;
        public static int string148_2 = 2131952480;
        public static int string149_2 = 2131952532;
        public static int string15_2 = 2131952738;
        public static int string150_2 = 2131952584;
        public static int string151_2 = 2131952636;
        public static int string152_2 = 2131952688;
        public static int string153_2 = 2131952740;
        public static int string154_2 = 2131952794;
        public static int string155_2 = 2131952854;
        public static int string156_2 = 2131952913;
        public static int string157_2 = 2131952965;
        public static int string158_2 = 2131953017;
        public static int string159_2 = 2131953069;
        public static int string16_2 = 2131952792;
        public static int string160_2 = 2131953133;
        public static int string161_2 = 2131953206;
        public static int string162_2 = 2131953258;
        public static int string163_2 = 2131953310;
        public static int string164_2 = 2131953363;
        public static int string165_2 = 2131953415;
        public static int string166_2 = 2131953472;
        public static int string167_2 = 2131953676;
        public static int string168_2 = 2131953731;
        /**
         * Runs of names step the ID by one from an earlier run. string169 = 2131951621 is one past
         * string100 = 2131951620, and string238 = 2131951622 is one past that. Inserting or
         * removing an ID inside such a block shifts the neighbouring entries.
         */
        public static int string169_2 = 2131951621;
        public static int string17_2 = 2131952852;
        public static int string170_2 = 2131951673;
        public static int string171_2 = 2131955270;
        public static int string172_2 = 2131951725;
        public static int string173_2 = 2131955323;
        public static int string174_2 = 2131951777;
        public static int string175_2 = 2131955377;
        public static int string176_2 = 2131951829;
        public static int string177_2 = 2131955429;
        public static int string178_2 = 2131951881;
        public static int string179_2 = 2131955481;
        public static int string18_2 = 2131952911;
        public static int string180_2 = 2131951933;
        public static int string181_2 = 2131955533;
        public static int string182_2 = 2131951985;
        public static int string183_2 = 2131952037;
        public static int string184_2 = 2131952089;
        public static int string185_2 = 2131952141;
        public static int string186_2 = 2131953785;
        public static int string187_2 = 2131953837;
        public static int string188_2 = 2131953894;
        public static int string189_2 = 2131953946;
        public static int string19_2 = 2131952963;
        public static int string190_2 = 2131953998;
        public static int string191_2 = 2131954050;
        public static int string192_2 = 2131954102;
        public static int string193_2 = 2131954155;
        public static int string194_2 = 2131954207;
        public static int string195_2 = 2131954259;
        public static int string196_2 = 2131954328;
        public static int string197_2 = 2131954402;
        public static int string198_2 = 2131954454;
        public static int string199_2 = 2131954568;
        /**
         * Each value should appear only once. Two names sharing an ID would silently resolve to
         * the same resource, and nothing in this class detects such a clash.
         */
        public static int string2_2 = 2131951629;
        public static int string20_2 = 2131953015;
        public static int string200_2 = 2131954621;
        public static int string201_2 = 2131954679;
        public static int string202_2 = 2131954734;
        public static int string203_2 = 2131954786;
        public static int string204_2 = 2131954838;
        public static int string205_2 = 2131954890;
        public static int string206_2 = 2131954942;
        public static int string207_2 = 2131954995;
        public static int string208_2 = 2131955047;
        public static int string209_2 = 2131955107;
        public static int string21_2 = 2131953067;
        public static int string210_2 = 2131955161;
        public static int string211_2 = 2131955216;
        public static int string212_2 = 2131952193;
        public static int string213_2 = 2131952245;
        public static int string214_2 = 2131952297;
        public static int string215_2 = 2131952349;
        public static int string216_2 = 2131952401;
        public static int string217_2 = 2131952481;
        public static int string218_2 = 2131952533;
        public static int string219_2 = 2131952585;
        public static int string22_2 = 2131953131;
        public static int string220_2 = 2131952637;
        public static int string221_2 = 2131952689;
        public static int string222_2 = 2131952741;
        public static int string223_2 = 2131952795;
        public static int string224_2 = 2131952855;
        public static int string225_2 = 2131952914;
        public static int string226_2 = 2131952966;
        public static int string227_2 = 2131953018;
        public static int string228_2 = 2131953070;
        public static int string229_2 = 2131953134;
        public static int string23_2 = 2131953204;
        public static int string230_2 = 2131953207;
        public static int string231_2 = 2131953259;
        public static int string232_2 = 2131953311;
        public static int string233_2 = 2131953364;
        public static int string234_2 = 2131953416;
        public static int string235_2 = 2131953474;
        public static int string236_2 = 2131953677;
        public static int string237_2 = 2131953732;
        public static int string238_2 = 2131951622;
        public static int string239_2 = 2131951674;
        public static int string24_2 = 2131953256;
        public static int string240_2 = 2131955271;
        public static int string241_2 = 2131951726;
        public static int string242_2 = 2131955324;
        public static int string243_2 = 2131951778;
        public static int string244_2 = 2131955378;
        public static int string245_2 = 2131951830;
        public static int string246_2 = 2131955430;
        public static int string247_2 = 2131951882;
        public static int string248_2 = 2131955482;
        public static int string249_2 = 2131951934;
        public static int string25_2 = 2131953307;
        public static int string250_2 = 2131955534;
        public static int string251_2 = 2131951986;
        public static int string252_2 = 2131952038;
        public static int string253_2 = 2131952090;
        public static int string254_2 = 2131952142;
        public static int string255_2 = 2131953786;
        public static int string256_2 = 2131953838;
        public static int string257_2 = 2131953895;
        public static int string258_2 = 2131953947;
        public static int string259_2 = 2131953999;
        public static int string26_2 = 2131953361;
        public static int string260_2 = 2131954051;
        public static int string261_2 = 2131954103;
        public static int string262_2 = 2131954156;
        public static int string263_2 = 2131954208;
        public static int string264_2 = 2131954260;
        public static int string265_2 = 2131954329;
        public static int string266_2 = 2131954403;
        public static int string267_2 = 2131954455;
        public static int string268_2 = 2131954569;
        public static int string269_2 = 2131954622;
        public static int string27_2 = 2131953413;
        public static int string270_2 = 2131954680;
        public static int string271_2 = 2131954735;
        public static int string272_2 = 2131954787;
        public static int string273_2 = 2131954839;
        public static int string274_2 = 2131954891;
        public static int string275_2 = 2131954943;
        public static int string276_2 = 2131954996;
        public static int string277_2 = 2131955048;
        public static int string278_2 = 2131955108;
        public static int string279_2 = 2131955162;
        public static int string28_2 = 2131953470;
        public static int string280_2 = 2131955217;
        public static int string281_2 = 2131952194;
        public static int string282_2 = 2131952246;
        public static int string283_2 = 2131952298;
        public static int string284_2 = 2131952350;
        public static int string285_2 = 2131952402;
        public static int string286_2 = 2131952482;
        public static int string287_2 = 2131952534;
        public static int string288_2 = 2131952586;
        public static int string289_2 = 2131952638;
        public static int string29_2 = 2131953674;
        public static int string290_2 = 2131952690;
        public static int string291_2 = 2131952742;
        public static int string292_2 = 2131952796;
        public static int string293_2 = 2131952856;
        public static int string294_2 = 2131952915;
        public static int string295_2 = 2131952967;
        public static int string296_2 = 2131953019;
        public static int string297_2 = 2131953071;
        public static int string298_2 = 2131953135;
        public static int string299_2 = 2131953208;
        /**
         * string3 = 2131955158 sits near the top of the block while string2 = 2131951629 sits near
         * the bottom. Consumers cannot assume that smaller suffixes mean smaller IDs.
         */
        public static int string3_2 = 2131955158;
        public static int string30_2 = 2131953729;
        public static int string300_2 = 2131953260;
        public static int string301_2 = 2131953312;
        public static int string302_2 = 2131953365;
        public static int string303_2 = 2131953417;
        public static int string304_2 = 2131953475;
        public static int string305_2 = 2131953680;
        public static int string306_2 = 2131953733;
        public static int string307_2 = 2131951623;
        public static int string308_2 = 2131951675;
        public static int string309_2 = 2131955272;
        public static int string31_2 = 2131951619;
        public static int string310_2 = 2131951727;
        public static int string311_2 = 2131955325;
        public static int string312_2 = 2131951779;
        public static int string313_2 = 2131955379;
        public static int string314_2 = 2131951831;
        public static int string315_2 = 2131955431;
        public static int string316_2 = 2131951883;
        public static int string317_2 = 2131955483;
        public static int string318_2 = 2131951935;
        public static int string319_2 = 2131955535;
        public static int string32_2 = 2131951671;
        public static int string320_2 = 2131951987;
        public static int string321_2 = 2131952039;
        public static int string322_2 = 2131952091;
        public static int string323_2 = 2131952143;
        public static int string324_2 = 2131953787;
        public static int string325_2 = 2131953840;
        public static int string326_2 = 2131953896;
        public static int string327_2 = 2131953948;
        public static int string328_2 = 2131954000;
        public static int string329_2 = 2131954052;
        public static int string33_2 = 2131955268;
        public static int string330_2 = 2131954104;
        public static int string331_2 = 2131954157;
        public static int string332_2 = 2131954209;
        public static int string333_2 = 2131954261;
        public static int string334_2 = 2131954330;
        public static int string335_2 = 2131954404;
        public static int string336_2 = 2131954456;
        public static int string337_2 = 2131954570;
        public static int string338_2 = 2131954623;
        public static int string339_2 = 2131954684;
        public static int string34_2 = 2131951723;
        public static int string340_2 = 2131954736;
        public static int string341_2 = 2131954788;
        public static int string342_2 = 2131954840;
        public static int string343_2 = 2131954892;
        public static int string344_2 = 2131954944;
        public static int string345_2 = 2131954997;
        public static int string346_2 = 2131955049;
        public static int string347_2 = 2131955109;
        public static int string348_2 = 2131955163;
        public static int string349_2 = 2131955218;
        public static int string35_2 = 2131955321;
        public static int string350_2 = 2131952195;
        public static int string351_2 = 2131952247;
        public static int string352_2 = 2131952299;
        public static int string353_2 = 2131952351;
        public static int string354_2 = 2131952403;
        public static int string355_2 = 2131952483;
        public static int string356_2 = 2131952535;
        public static int string357_2 = 2131952587;
        public static int string358_2 = 2131952639;
        public static int string359_2 = 2131952691;
        public static int string36_2 = 2131951775;
        public static int string360_2 = 2131952743;
        public static int string361_2 = 2131952797;
        /**
         * Not every step within a run is one. string361 = 2131952797 is followed by string362 =
         * 2131952864, a jump of 67, so a gap in a run is not a sign of a missing field.
         */
        public static int string362_2 = 2131952864;
        public static int string363_2 = 2131952916;
        public static int string364_2 = 2131952968;
        public static int string365_2 = 2131953020;
        public static int string366_2 = 2131953072;
        public static int string367_2 = 2131953136;
        public static int string368_2 = 2131953209;
        public static int string369_2 = 2131953261;
        public static int string37_2 = 2131955375;
        public static int string370_2 = 2131953313;
        public static int string371_2 = 2131953366;
        public static int string372_2 = 2131953418;
        public static int string373_2 = 2131953476;
        public static int string374_2 = 2131953681;
        public static int string375_2 = 2131953734;
        public static int string376_2 = 2131951624;
        public static int string377_2 = 2131951676;
        public static int string378_2 = 2131955273;
        public static int string379_2 = 2131951728;
        public static int string38_2 = 2131951827;
        public static int string380_2 = 2131955326;
        public static int string381_2 = 2131951780;
        public static int string382_2 = 2131955380;
        public static int string383_2 = 2131951832;
        public static int string384_2 = 2131955432;
        public static int string385_2 = 2131951884;
        public static int string386_2 = 2131955484;
        public static int string387_2 = 2131951936;
        public static int string388_2 = 2131955536;
        public static int string389_2 = 2131951988;
        public static int string39_2 = 2131955427;
        public static int string390_2 = 2131952040;
        public static int string391_2 = 2131952092;
        public static int string392_2 = 2131952144;
        public static int string393_2 = 2131953788;
        public static int string394_2 = 2131953845;
        public static int string395_2 = 2131953897;
        public static int string396_2 = 2131953949;
        public static int string397_2 = 2131954001;
        public static int string398_2 = 2131954053;
        public static int string399_2 = 2131954105;
        public static int string4_2 = 2131955213;
        public static int string40_2 = 2131951879;
        public static int string400_2 = 2131954158;
        public static int string401_2 = 2131954210;
        public static int string402_2 = 2131954262;
        public static int string403_2 = 2131954331;
        public static int string404_2 = 2131954405;
        public static int string405_2 = 2131954457;
        public static int string406_2 = 2131954571;
        public static int string407_2 = 2131954624;
        public static int string408_2 = 2131954685;
        public static int string409_2 = 2131954737;
        public static int string41_2 = 2131955479;
        public static int string410_2 = 2131954789;
        public static int string411_2 = 2131954841;
        public static int string412_2 = 2131954893;
        public static int string413_2 = 2131954945;
        public static int string414_2 = 2131954998;
        public static int string415_2 = 2131955050;
        public static int string416_2 = 2131955110;
        public static int string417_2 = 2131955164;
        public static int string418_2 = 2131955219;
        public static int string419_2 = 2131952196;
        public static int string42_2 = 2131951931;
        public static int string420_2 = 2131952248;
        public static int string421_2 = 2131952300;
        public static int string422_2 = 2131952352;
        public static int string423_2 = 2131952404;
        public static int string424_2 = 2131952484;
        public static int string425_2 = 2131952536;
        public static int string426_2 = 2131952588;
        public static int string427_2 = 2131952640;
        public static int string428_2 = 2131952692;
        public static int string429_2 = 2131952744;
        public static int string43_2 = 2131955531;
        public static int string430_2 = 2131952798;
        public static int string431_2 = 2131952865;
        public static int string432_2 = 2131952917;
        public static int string433_2 = 2131952969;
        public static int string434_2 = 2131953021;
        public static int string435_2 = 2131953073;
        public static int string436_2 = 2131953137;
        public static int string437_2 = 2131953210;
        public static int string438_2 = 2131953314;
        public static int string439_2 = 2131953367;
        public static int string44_2 = 2131951983;
        public static int string440_2 = 2131953419;
        public static int string441_2 = 2131953477;
        public static int string442_2 = 2131953682;
        public static int string443_2 = 2131953735;
        public static int string444_2 = 2131951625;
        public static int string445_2 = 2131951677;
        public static int string446_2 = 2131955274;
        public static int string447_2 = 2131951729;
        public static int string448_2 = 2131955327;
        public static int string449_2 = 2131951781;
        public static int string45_2 = 2131952035;
        public static int string450_2 = 2131955381;
        public static int string451_2 = 2131951833;
        public static int string452_2 = 2131955433;
        public static int string453_2 = 2131951885;
        public static int string454_2 = 2131955485;
        public static int string455_2 = 2131951937;
        public static int string456_2 = 2131955537;
        public static int string457_2 = 2131951989;
        public static int string458_2 = 2131952041;
        public static int string459_2 = 2131952093;
        public static int string46_2 = 2131952087;
        public static int string460_2 = 2131952145;
        public static int string461_2 = 2131953789;
        public static int string462_2 = 2131953846;
        public static int string463_2 = 2131953898;
        public static int string464_2 = 2131953950;
        public static int string465_2 = 2131954002;
        public static int string466_2 = 2131954054;
        public static int string467_2 = 2131954106;
        public static int string468_2 = 2131954159;
        public static int string469_2 = 2131954211;
        public static int string47_2 = 2131952139;
        public static int string470_2 = 2131954263;
        public static int string471_2 = 2131954332;
        public static int string472_2 = 2131954406;
        public static int string473_2 = 2131954458;
        public static int string474_2 = 2131954572;
        public static int string475_2 = 2131954625;
        public static int string476_2 = 2131954686;
        public static int string477_2 = 2131954738;
        public static int string478_2 = 2131954790;
        public static int string479_2 = 2131954842;
        public static int string48_2 = 2131953783;
        public static int string480_2 = 2131954894;
        public static int string481_2 = 2131954946;
        public static int string482_2 = 2131954999;
        public static int string483_2 = 2131955051;
        public static int string484_2 = 2131955111;
        public static int string485_2 = 2131955165;
        public static int string486_2 = 2131955220;
        public static int string487_2 = 2131952197;
        public static int string488_2 = 2131952249;
        public static int string489_2 = 2131952301;
        public static int string49_2 = 2131953835;
        public static int string490_2 = 2131952353;
        public static int string491_2 = 2131952405;
        public static int string492_2 = 2131952485;
        public static int string493_2 = 2131952537;
        public static int string494_2 = 2131952589;
        public static int string495_2 = 2131952641;
        public static int string496_2 = 2131952693;
        public static int string497_2 = 2131952745;
        public static int string498_2 = 2131952799;
        public static int string499_2 = 2131952866;
        public static int string5_2 = 2131952190;
        public static int string50_2 = 2131953892;
        public static int string500_2 = 2131952918;
        public static int string501_2 = 2131952970;
        public static int string502_2 = 2131953022;
        public static int string503_2 = 2131953074;
        public static int string504_2 = 2131953138;
        public static int string505_2 = 2131953211;
        public static int string506_2 = 2131953262;
        public static int string507_2 = 2131953315;
        public static int string508_2 = 2131953368;
        public static int string509_2 = 2131953420;
        public static int string51_2 = 2131953944;
        public static int string510_2 = 2131953480;
        public static int string511_2 = 2131953683;
        public static int string512_2 = 2131953736;
        public static int string513_2 = 2131951626;
        public static int string514_2 = 2131951678;
        public static int string515_2 = 2131955275;
        public static int string516_2 = 2131951730;
        public static int string517_2 = 2131955328;
        public static int string518_2 = 2131951782;
        public static int string519_2 = 2131955382;
        public static int string52_2 = 2131953996;
        public static int string520_2 = 2131951834;
        public static int string521_2 = 2131955434;
        public static int string522_2 = 2131951886;
        public static int string523_2 = 2131955486;
        public static int string524_2 = 2131951938;
        public static int string525_2 = 2131955538;
        public static int string526_2 = 2131951990;
        public static int string527_2 = 2131952042;
        public static int string528_2 = 2131952094;
        public static int string529_2 = 2131952146;
        public static int string53_2 = 2131954048;
        public static int string530_2 = 2131953790;
        public static int string531_2 = 2131953847;
        public static int string532_2 = 2131953899;
        public static int string533_2 = 2131953951;
        public static int string534_2 = 2131954003;
        public static int string535_2 = 2131954055;
        public static int string536_2 = 2131954107;
        public static int string537_2 = 2131954160;
        public static int string538_2 = 2131954212;
        public static int string539_2 = 2131954264;
        public static int string54_2 = 2131954100;
        public static int string540_2 = 2131954333;
        public static int string541_2 = 2131954407;
        public static int string542_2 = 2131954459;
        public static int string543_2 = 2131954573;
        public static int string544_2 = 2131954626;
        public static int string545_2 = 2131954687;
        public static int string546_2 = 2131954739;
        public static int string547_2 = 2131954791;
        public static int string548_2 = 2131954843;
        public static int string549_2 = 2131954895;
        public static int string55_2 = 2131954153;
        public static int string550_2 = 2131954947;
        public static int string551_2 = 2131955000;
        public static int string552_2 = 2131955052;
        public static int string553_2 = 2131955112;
        public static int string554_2 = 2131955166;
        public static int string555_2 = 2131955221;
        public static int string556_2 = 2131952198;
        public static int string557_2 = 2131952250;
        public static int string558_2 = 2131952302;
        public static int string559_2 = 2131952354;
        public static int string56_2 = 2131954205;
        public static int string560_2 = 2131952406;
        public static int string561_2 = 2131952486;
        public static int string562_2 = 2131952538;
        public static int string563_2 = 2131952590;
        public static int string564_2 = 2131952642;
        public static int string565_2 = 2131952694;
        public static int string566_2 = 2131952746;
        public static int string567_2 = 2131952800;
        public static int string568_2 = 2131952867;
        public static int string569_2 = 2131952919;
        public static int string57_2 = 2131954257;
        public static int string570_2 = 2131952971;
        public static int string571_2 = 2131953023;
        public static int string572_2 = 2131953082;
        public static int string573_2 = 2131953139;
        public static int string574_2 = 2131953212;
        public static int string575_2 = 2131953263;
        public static int string576_2 = 2131953316;
        public static int string577_2 = 2131953369;
        public static int string578_2 = 2131953421;
        public static int string579_2 = 2131953481;
        public static int string58_2 = 2131954326;
        public static int string580_2 = 2131953684;
        public static int string581_2 = 2131953737;
        public static int string582_2 = 2131951627;
        public static int string583_2 = 2131951679;
        public static int string584_2 = 2131955276;
        public static int string585_2 = 2131951731;
        public static int string586_2 = 2131955329;
        public static int string587_2 = 2131951783;
        public static int string588_2 = 2131955383;
        public static int string589_2 = 2131951835;
        public static int string59_2 = 2131954400;
        public static int string590_2 = 2131955435;
        public static int string591_2 = 2131951887;
        public static int string592_2 = 2131955487;
        public static int string593_2 = 2131951939;
        public static int string594_2 = 2131955539;
        public static int string595_2 = 2131951991;
        public static int string596_2 = 2131952043;
        public static int string597_2 = 2131952095;
        public static int string598_2 = 2131952147;
        public static int string599_2 = 2131953791;
        public static int string6_2 = 2131952242;
        public static int string60_2 = 2131954452;
        public static int string600_2 = 2131953848;
        public static int string601_2 = 2131953900;
        public static int string602_2 = 2131953952;
        public static int string603_2 = 2131954004;
        public static int string604_2 = 2131954056;
        public static int string605_2 = 2131954109;
        public static int string606_2 = 2131954161;
        public static int string607_2 = 2131954213;
        public static int string608_2 = 2131954265;
        public static int string609_2 = 2131954334;
        public static int string61_2 = 2131954566;
        public static int string610_2 = 2131954408;
        public static int string611_2 = 2131954460;
        public static int string612_2 = 2131954574;
        public static int string613 = 2131954627;
        public static int string614 = 2131954688;
        public static int string615 = 2131954740;
        public static int string616 = 2131954792;
        public static int string617 = 2131954844;
        public static int string618 = 2131954896;
        public static int string619 = 2131954948;
        public static int string62_2 = 2131954619;
        public static int string620 = 2131955001;
        public static int string621 = 2131955053;
        public static int string622 = 2131955113;
        public static int string623 = 2131955167;
        public static int string624 = 2131955222;
        public static int string625 = 2131952199;
        public static int string626 = 2131952251;
        public static int string627 = 2131952303;
        public static int string628 = 2131952355;
        /**
         * string629 = 2131952434 is the highest suffix in the table. A field for a new name would
         * need an entry index not already taken by any value listed here.
         */
        public static int string629 = 2131952434;
        public static int string63_2 = 2131954677;
        public static int string64_2 = 2131954732;
        public static int string65_2 = 2131954784;
        public static int string66_2 = 2131954836;
        public static int string67_2 = 2131954888;
        public static int string68_2 = 2131954940;
        public static int string69_2 = 2131954993;
        public static int string7_2 = 2131952294;
        public static int string70_2 = 2131955045;
        public static int string71_2 = 2131955105;
        public static int string72_2 = 2131955159;
        public static int string73_2 = 2131955214;
        public static int string74_2 = 2131952191;
        public static int string75_2 = 2131952243;
        public static int string76_2 = 2131952295;
        public static int string77_2 = 2131952347;
        public static int string78_2 = 2131952399;
        public static int string79_2 = 2131952479;
        public static int string8_2 = 2131952346;
        public static int string80_2 = 2131952531;
        public static int string81_2 = 2131952583;
        public static int string82_2 = 2131952635;
        public static int string83_2 = 2131952687;
        public static int string84_2 = 2131952739;
        public static int string85_2 = 2131952793;
        public static int string86_2 = 2131952853;
        public static int string87_2 = 2131952912;
        public static int string88_2 = 2131952964;
        public static int string89_2 = 2131953016;
        public static int string9_2 = 2131952398;
        public static int string90_2 = 2131953068;
        public static int string91_2 = 2131953132;
        public static int string92_2 = 2131953205;
        public static int string93_2 = 2131953257;
        public static int string94_2 = 2131953308;
        public static int string95_2 = 2131953362;
        public static int string96_2 = 2131953414;
        public static int string97_2 = 2131953471;
        public static int string98_2 = 2131953675;
        public static int string99_2 = 2131953730;

    /**
     * Integer resource identifiers.
     */
    /**
     * Each field's name is the hexadecimal form of its own value, so every entry keeps the prefix
     * id_7f13 and its value stays between 0x7f130000 and 0x7f13ffff. For example, id_7f130367 =
     * 0x7f130000 + 0x367 = 2131951616 + 871 = 2131952487. If a value is changed without renaming
     * its field, the name no longer tells the reader the number.
     */
        /**
         * This entry has the lowest value in the table, 0x7f130000, whose low 16 bits are zero.
         * Every other entry can be read as this value plus the low four hex digits of its own
         * name.
         */
        public static int id_7f130000 = 2131951616;
        public static int id_7f130367 = 2131952487;
        public static int id_7f13039b = 2131952539;
        public static int id_7f1303cf = 2131952591;
        public static int id_7f130403 = 2131952643;
        public static int id_7f130437 = 2131952695;
        public static int id_7f13046b = 2131952747;
        public static int id_7f1304a1 = 2131952801;
        public static int id_7f1304e4 = 2131952868;
        public static int id_7f130518 = 2131952920;
        public static int id_7f13054c = 2131952972;
        public static int id_7f130580 = 2131953024;
        public static int id_7f1305bb = 2131953083;
        public static int id_7f1305f4 = 2131953140;
        public static int id_7f13063d = 2131953213;
        public static int id_7f130670 = 2131953264;
        public static int id_7f1306a5 = 2131953317;
        public static int id_7f1306da = 2131953370;
        public static int id_7f13070e = 2131953422;
        public static int id_7f13074a = 2131953482;
        public static int id_7f130815 = 2131953685;
        public static int id_7f13084a = 2131953738;
        /**
         * The fields are not in numeric order. From here on, small and large offsets alternate,
         * such as 0x000c and then 0x0040 and 0x0e4d. Code that walks this table must not assume
         * the values rise from one field to the next.
         */
        public static int id_7f13000c = 2131951628;
        public static int id_7f130040 = 2131951680;
        /**
         * The values go up to 0x7f130f5e (2131955550), so the offset part stays well under 0xffff.
         * Every value also fits in a signed int, because 0x7f130f5e is less than 0x7fffffff.
         */
        public static int id_7f130e4d = 2131955277;
        public static int id_7f130074 = 2131951732;
        public static int id_7f130e82 = 2131955330;
        public static int id_7f1300a8 = 2131951784;
        public static int id_7f130eb8 = 2131955384;
        public static int id_7f1300dc = 2131951836;
        public static int id_7f130eec = 2131955436;
        public static int id_7f130110 = 2131951888;
        public static int id_7f130f20 = 2131955488;
        public static int id_7f130144 = 2131951940;
        public static int id_7f130f54 = 2131955540;
        public static int id_7f130178 = 2131951992;
        public static int id_7f1301ac = 2131952044;
        public static int id_7f1301e0 = 2131952096;
        public static int id_7f130214 = 2131952148;
        public static int id_7f130880 = 2131953792;
        public static int id_7f1308b9 = 2131953849;
        public static int id_7f1308ed = 2131953901;
        public static int id_7f130921 = 2131953953;
        public static int id_7f130955 = 2131954005;
        public static int id_7f130989 = 2131954057;
        public static int id_7f1309be = 2131954110;
        public static int id_7f1309f2 = 2131954162;
        public static int id_7f130a26 = 2131954214;
        public static int id_7f130a5a = 2131954266;
        public static int id_7f130a9f = 2131954335;
        public static int id_7f130ae9 = 2131954409;
        public static int id_7f130b1d = 2131954461;
        public static int id_7f130b8f = 2131954575;
        public static int id_7f130bc4 = 2131954628;
        public static int id_7f130c01 = 2131954689;
        public static int id_7f130c35 = 2131954741;
        public static int id_7f130c69 = 2131954793;
        public static int id_7f130c9d = 2131954845;
        public static int id_7f130cd1 = 2131954897;
        public static int id_7f130d05 = 2131954949;
        public static int id_7f130d3a = 2131955002;
        public static int id_7f130d6e = 2131955054;
        public static int id_7f130daa = 2131955114;
        public static int id_7f130de0 = 2131955168;
        public static int id_7f130e17 = 2131955223;
        public static int id_7f130248 = 2131952200;
        public static int id_7f13027c = 2131952252;
        public static int id_7f1302b0 = 2131952304;
        public static int id_7f1302e4 = 2131952356;
        public static int id_7f130333 = 2131952435;
        public static int id_7f130368 = 2131952488;
        public static int id_7f13039c = 2131952540;
        public static int id_7f1303d0 = 2131952592;
        public static int id_7f130404 = 2131952644;
        public static int id_7f130438 = 2131952696;
        public static int id_7f13046c = 2131952748;
        public static int id_7f1304a2 = 2131952802;
        public static int id_7f1304e5 = 2131952869;
        public static int id_7f130519 = 2131952921;
        public static int id_7f13054d = 2131952973;
        public static int id_7f130581 = 2131953025;
        public static int id_7f1305bc = 2131953084;
        public static int id_7f1305f5 = 2131953141;
        public static int id_7f13063e = 2131953214;
        public static int id_7f130671 = 2131953265;
        public static int id_7f1306a6 = 2131953318;
        public static int id_7f1306db = 2131953371;
        public static int id_7f13070f = 2131953423;
        public static int id_7f13074b = 2131953483;
        public static int id_7f130816 = 2131953686;
        public static int id_7f13084b = 2131953739;
        public static int id_7f13000d = 2131951629;
        public static int id_7f130041 = 2131951681;
        public static int id_7f130e4e = 2131955278;
        public static int id_7f130075 = 2131951733;
        public static int id_7f130e83 = 2131955331;
        public static int id_7f1300a9 = 2131951785;
        public static int id_7f130eb9 = 2131955385;
        public static int id_7f1300dd = 2131951837;
        public static int id_7f130eed = 2131955437;
        public static int id_7f130111 = 2131951889;
        public static int id_7f130f21 = 2131955489;
        public static int id_7f130145 = 2131951941;
        public static int id_7f130f57 = 2131955543;
        public static int id_7f130179 = 2131951993;
        public static int id_7f1301ad = 2131952045;
        public static int id_7f1301e1 = 2131952097;
        public static int id_7f130215 = 2131952149;
        public static int id_7f130881 = 2131953793;
        public static int id_7f1308ba = 2131953850;
        public static int id_7f1308ee = 2131953902;
        public static int id_7f130922 = 2131953954;
        public static int id_7f130956 = 2131954006;
        public static int id_7f13098a = 2131954058;
        public static int id_7f1309bf = 2131954111;
        public static int id_7f1309f3 = 2131954163;
        public static int id_7f130a27 = 2131954215;
        public static int id_7f130a5b = 2131954267;
        public static int id_7f130aa0 = 2131954336;
        public static int id_7f130aea = 2131954410;
        public static int id_7f130b1e = 2131954462;
        public static int id_7f130b90 = 2131954576;
        public static int id_7f130bc5 = 2131954629;
        public static int id_7f130c02 = 2131954690;
        public static int id_7f130c36 = 2131954742;
        public static int id_7f130c6a = 2131954794;
        public static int id_7f130c9e = 2131954846;
        public static int id_7f130cd2 = 2131954898;
        public static int id_7f130d06 = 2131954950;
        public static int id_7f130d3b = 2131955003;
        public static int id_7f130d6f = 2131955055;
        public static int id_7f130dab = 2131955115;
        public static int id_7f130de1 = 2131955169;
        public static int id_7f130e18 = 2131955224;
        public static int id_7f130249 = 2131952201;
        public static int id_7f13027d = 2131952253;
        public static int id_7f1302b1 = 2131952305;
        public static int id_7f1302e5 = 2131952357;
        public static int id_7f130334 = 2131952436;
        public static int id_7f130369 = 2131952489;
        public static int id_7f13039d = 2131952541;
        public static int id_7f1303d1 = 2131952593;
        public static int id_7f130405 = 2131952645;
        public static int id_7f130439 = 2131952697;
        public static int id_7f13046d = 2131952749;
        public static int id_7f1304a3 = 2131952803;
        public static int id_7f1304e6 = 2131952870;
        public static int id_7f13051a = 2131952922;
        public static int id_7f13054e = 2131952974;
        public static int id_7f130582 = 2131953026;
        public static int id_7f1305bd = 2131953085;
        /**
         * The value here is 0x7f130608, not 0x7f1305f6. The fields follow runs that step by one in
         * each column, but a run can skip offsets. Derive a value from its own name, never from
         * the field beside it.
         */
        public static int id_7f130608 = 2131953160;
        public static int id_7f13063f = 2131953215;
        public static int id_7f130672 = 2131953266;
        public static int id_7f1306a7 = 2131953319;
        public static int id_7f1306dc = 2131953372;
        public static int id_7f130710 = 2131953424;
        public static int id_7f13074c = 2131953484;
        public static int id_7f130817 = 2131953687;
        public static int id_7f13084c = 2131953740;
        public static int id_7f13000e = 2131951630;
        public static int id_7f130042 = 2131951682;
        public static int id_7f130e4f = 2131955279;
        public static int id_7f130076 = 2131951734;
        public static int id_7f130e84 = 2131955332;
        public static int id_7f1300aa = 2131951786;
        public static int id_7f130eba = 2131955386;
        public static int id_7f1300de = 2131951838;
        public static int id_7f130eee = 2131955438;
        public static int id_7f130112 = 2131951890;
        public static int id_7f130f22 = 2131955490;
        public static int id_7f130146 = 2131951942;
        public static int id_7f130f58 = 2131955544;
        public static int id_7f13017a = 2131951994;
        public static int id_7f1301ae = 2131952046;
        public static int id_7f1301e2 = 2131952098;
        public static int id_7f130216 = 2131952150;
        public static int id_7f130882 = 2131953794;
        public static int id_7f1308bb = 2131953851;
        public static int id_7f1308ef = 2131953903;
        public static int id_7f130923 = 2131953955;
        public static int id_7f130957 = 2131954007;
        public static int id_7f13098b = 2131954059;
        public static int id_7f1309c0 = 2131954112;
        public static int id_7f1309f4 = 2131954164;
        public static int id_7f130a28 = 2131954216;
        public static int id_7f130a5c = 2131954268;
        public static int id_7f130aa1 = 2131954337;
        public static int id_7f130aeb = 2131954411;
        public static int id_7f130b1f = 2131954463;
        public static int id_7f130b91 = 2131954577;
        public static int id_7f130bc6 = 2131954630;
        public static int id_7f130c03 = 2131954691;
        public static int id_7f130c37 = 2131954743;
        public static int id_7f130c6b = 2131954795;
        public static int id_7f130c9f = 2131954847;
        public static int id_7f130cd3 = 2131954899;
        public static int id_7f130d07 = 2131954951;
        public static int id_7f130d3c = 2131955004;
        public static int id_7f130d70 = 2131955056;
        public static int id_7f130dac = 2131955116;
        public static int id_7f130de2 = 2131955170;
        public static int id_7f130e19 = 2131955225;
        public static int id_7f13024a = 2131952202;
        public static int id_7f13027e = 2131952254;
        public static int id_7f1302b2 = 2131952306;
        public static int id_7f1302e6 = 2131952358;
        public static int id_7f130335 = 2131952437;
        public static int id_7f13036a = 2131952490;
        public static int id_7f13039e = 2131952542;
        public static int id_7f1303d2 = 2131952594;
        public static int id_7f130406 = 2131952646;
        public static int id_7f13043a = 2131952698;
        public static int id_7f13046e = 2131952750;
        public static int id_7f1304a4 = 2131952804;
        public static int id_7f1304e7 = 2131952871;
        public static int id_7f13051b = 2131952923;
        public static int id_7f13054f = 2131952975;
        public static int id_7f130583 = 2131953027;
        public static int id_7f1305be = 2131953086;
        public static int id_7f130609 = 2131953161;
        public static int id_7f130640 = 2131953216;
        public static int id_7f130673 = 2131953267;
        public static int id_7f1306a8 = 2131953320;
        public static int id_7f1306dd = 2131953373;
        public static int id_7f130711 = 2131953425;
        public static int id_7f13074d = 2131953485;
        public static int id_7f130818 = 2131953688;
        public static int id_7f13084d = 2131953741;
        public static int id_7f13000f = 2131951631;
        public static int id_7f130043 = 2131951683;
        public static int id_7f130e50 = 2131955280;
        public static int id_7f130077 = 2131951735;
        public static int id_7f130e85 = 2131955333;
        public static int id_7f1300ab = 2131951787;
        public static int id_7f130ebb = 2131955387;
        public static int id_7f1300df = 2131951839;
        public static int id_7f130eef = 2131955439;
        public static int id_7f130113 = 2131951891;
        public static int id_7f130f23 = 2131955491;
        public static int id_7f130147 = 2131951943;
        public static int id_7f130f59 = 2131955545;
        public static int id_7f13017b = 2131951995;
        public static int id_7f1301af = 2131952047;
        public static int id_7f1301e3 = 2131952099;
        public static int id_7f130217 = 2131952151;
        public static int id_7f130883 = 2131953795;
        public static int id_7f1308bc = 2131953852;
        public static int id_7f1308f0 = 2131953904;
        public static int id_7f130924 = 2131953956;
        public static int id_7f130958 = 2131954008;
        public static int id_7f13098c = 2131954060;
        public static int id_7f1309c1 = 2131954113;
        public static int id_7f1309f5 = 2131954165;
        public static int id_7f130a29 = 2131954217;
        public static int id_7f130a5d = 2131954269;
        public static int id_7f130aa2 = 2131954338;
        public static int id_7f130aec = 2131954412;
        public static int id_7f130b20 = 2131954464;
        public static int id_7f130b92 = 2131954578;
        public static int id_7f130bc7 = 2131954631;
        public static int id_7f130c04 = 2131954692;
        public static int id_7f130c38 = 2131954744;
        public static int id_7f130c6c = 2131954796;
        public static int id_7f130ca0 = 2131954848;
        public static int id_7f130cd4 = 2131954900;
        public static int id_7f130d08 = 2131954952;
        public static int id_7f130d3d = 2131955005;
        public static int id_7f130d71 = 2131955057;
        public static int id_7f130dad = 2131955117;
        public static int id_7f130de3 = 2131955171;
        public static int id_7f130e1a = 2131955226;
        public static int id_7f13024b = 2131952203;
        public static int id_7f13027f = 2131952255;
        public static int id_7f1302b3 = 2131952307;
        public static int id_7f1302e7 = 2131952359;
        public static int id_7f130336 = 2131952438;
        public static int id_7f13036b = 2131952491;
        public static int id_7f13039f = 2131952543;
        public static int id_7f1303d3 = 2131952595;
        public static int id_7f130407 = 2131952647;
        public static int id_7f13043b = 2131952699;
        public static int id_7f13046f = 2131952751;
        public static int id_7f1304a5 = 2131952805;
        public static int id_7f1304e8 = 2131952872;
        public static int id_7f13051c = 2131952924;
        public static int id_7f130550 = 2131952976;
        public static int id_7f130584 = 2131953028;
        public static int id_7f1305bf = 2131953087;
        public static int id_7f13060a = 2131953162;
        public static int id_7f130641 = 2131953217;
        public static int id_7f130674 = 2131953268;
        public static int id_7f1306a9 = 2131953321;
        public static int id_7f1306de = 2131953374;
        public static int id_7f130712 = 2131953426;
        public static int id_7f13074f = 2131953487;
        public static int id_7f130819 = 2131953689;
        public static int id_7f13084e = 2131953742;
        public static int id_7f130010 = 2131951632;
        public static int id_7f130044 = 2131951684;
        public static int id_7f130e51 = 2131955281;
        public static int id_7f130078 = 2131951736;
        public static int id_7f130e86 = 2131955334;
        public static int id_7f1300ac = 2131951788;
        public static int id_7f130ebc = 2131955388;
        public static int id_7f1300e0 = 2131951840;
        public static int id_7f130ef0 = 2131955440;
        public static int id_7f130114 = 2131951892;
        public static int id_7f130f24 = 2131955492;
        public static int id_7f130148 = 2131951944;
        public static int id_7f130f5a = 2131955546;
        public static int id_7f13017c = 2131951996;
        public static int id_7f1301b0 = 2131952048;
        public static int id_7f1301e4 = 2131952100;
        public static int id_7f130218 = 2131952152;
        public static int id_7f130884 = 2131953796;
        public static int id_7f1308bd = 2131953853;
        public static int id_7f1308f1 = 2131953905;
        public static int id_7f130925 = 2131953957;
        public static int id_7f130959 = 2131954009;
        public static int id_7f13098d = 2131954061;
        public static int id_7f1309c2 = 2131954114;
        public static int id_7f1309f6 = 2131954166;
        public static int id_7f130a2a = 2131954218;
        public static int id_7f130a5e = 2131954270;
        public static int id_7f130aa3 = 2131954339;
        public static int id_7f130aed = 2131954413;
        public static int id_7f130b21 = 2131954465;
        public static int id_7f130b93 = 2131954579;
        public static int id_7f130bc9 = 2131954633;
        public static int id_7f130c05 = 2131954693;
        public static int id_7f130c39 = 2131954745;
        public static int id_7f130c6d = 2131954797;
        public static int id_7f130ca1 = 2131954849;
        public static int id_7f130cd5 = 2131954901;
        public static int id_7f130d09 = 2131954953;
        public static int id_7f130d3e = 2131955006;
        public static int id_7f130d72 = 2131955058;
        public static int id_7f130dae = 2131955118;
        public static int id_7f130de4 = 2131955172;
        public static int id_7f130e1b = 2131955227;
        public static int id_7f13024c = 2131952204;
        public static int id_7f130280 = 2131952256;
        public static int id_7f1302b4 = 2131952308;
        public static int id_7f1302e8 = 2131952360;
        public static int id_7f130337 = 2131952439;
        public static int id_7f13036c = 2131952492;
        public static int id_7f1303a0 = 2131952544;
        public static int id_7f1303d4 = 2131952596;
        public static int id_7f130408 = 2131952648;
        public static int id_7f13043c = 2131952700;
        public static int id_7f130470 = 2131952752;
        public static int id_7f1304a6 = 2131952806;
        public static int id_7f1304e9 = 2131952873;
        public static int id_7f13051d = 2131952925;
        public static int id_7f130551 = 2131952977;
        public static int id_7f130585 = 2131953029;
        public static int id_7f1305c0 = 2131953088;
        public static int id_7f13060b = 2131953163;
        public static int id_7f130642 = 2131953218;
        public static int id_7f130675 = 2131953269;
        public static int id_7f1306aa = 2131953322;
        public static int id_7f1306df = 2131953375;
        public static int id_7f130715 = 2131953429;
        public static int id_7f130750 = 2131953488;
        public static int id_7f13081a = 2131953690;
        public static int id_7f130850 = 2131953744;
        public static int id_7f130011 = 2131951633;
        public static int id_7f130045 = 2131951685;
        public static int id_7f130e52 = 2131955282;
        public static int id_7f130079 = 2131951737;
        public static int id_7f130e87 = 2131955335;
        public static int id_7f1300ad = 2131951789;
        public static int id_7f130ebd = 2131955389;
        public static int id_7f1300e1 = 2131951841;
        public static int id_7f130ef1 = 2131955441;
        public static int id_7f130115 = 2131951893;
        public static int id_7f130f25 = 2131955493;
        public static int id_7f130149 = 2131951945;
        public static int id_7f130f5b = 2131955547;
        public static int id_7f13017d = 2131951997;
        public static int id_7f1301b1 = 2131952049;
        public static int id_7f1301e5 = 2131952101;
        public static int id_7f130219 = 2131952153;
        public static int id_7f130885 = 2131953797;
        public static int id_7f1308be = 2131953854;
        public static int id_7f1308f2 = 2131953906;
        public static int id_7f130926 = 2131953958;
        public static int id_7f13095a = 2131954010;
        public static int id_7f13098e = 2131954062;
        public static int id_7f1309c3 = 2131954115;
        public static int id_7f1309f7 = 2131954167;
        public static int id_7f130a2b = 2131954219;
        public static int id_7f130a5f = 2131954271;
        public static int id_7f130aa4 = 2131954340;
        public static int id_7f130aee = 2131954414;
        public static int id_7f130b22 = 2131954466;
        public static int id_7f130b94 = 2131954580;
        public static int id_7f130bca = 2131954634;
        public static int id_7f130c06 = 2131954694;
        public static int id_7f130c3a = 2131954746;
        public static int id_7f130c6e = 2131954798;
        public static int id_7f130ca2 = 2131954850;
        public static int id_7f130cd6 = 2131954902;
        public static int id_7f130d0a = 2131954954;
        public static int id_7f130d3f = 2131955007;
        public static int id_7f130d73 = 2131955059;
        public static int id_7f130daf = 2131955119;
        public static int id_7f130de5 = 2131955173;
        public static int id_7f130e1c = 2131955228;
        public static int id_7f13024d = 2131952205;
        public static int id_7f130281 = 2131952257;
        public static int id_7f1302b5 = 2131952309;
        public static int id_7f1302e9 = 2131952361;
        public static int id_7f130338 = 2131952440;
        public static int id_7f13036d = 2131952493;
        public static int id_7f1303a1 = 2131952545;
        public static int id_7f1303d5 = 2131952597;
        public static int id_7f130409 = 2131952649;
        public static int id_7f13043d = 2131952701;
        public static int id_7f130471 = 2131952753;
        public static int id_7f1304a7 = 2131952807;
        public static int id_7f1304ea = 2131952874;
        public static int id_7f13051e = 2131952926;
        public static int id_7f130552 = 2131952978;
        public static int id_7f130586 = 2131953030;
        public static int id_7f1305c4 = 2131953092;
        public static int id_7f13060c = 2131953164;
        public static int id_7f130643 = 2131953219;
        public static int id_7f130676 = 2131953270;
        public static int id_7f1306ab = 2131953323;
        public static int id_7f1306e0 = 2131953376;
        public static int id_7f130716 = 2131953430;
        public static int id_7f130751 = 2131953489;
        public static int id_7f13081b = 2131953691;
        public static int id_7f130851 = 2131953745;
        public static int id_7f130012 = 2131951634;
        public static int id_7f130046 = 2131951686;
        public static int id_7f130e53 = 2131955283;
        public static int id_7f13007a = 2131951738;
        public static int id_7f130e88 = 2131955336;
        public static int id_7f1300ae = 2131951790;
        public static int id_7f130ebe = 2131955390;
        public static int id_7f1300e2 = 2131951842;
        public static int id_7f130ef2 = 2131955442;
        public static int id_7f130116 = 2131951894;
        public static int id_7f130f26 = 2131955494;
        public static int id_7f13014a = 2131951946;
        public static int id_7f130f5c = 2131955548;
        public static int id_7f13017e = 2131951998;
        public static int id_7f1301b2 = 2131952050;
        public static int id_7f1301e6 = 2131952102;
        public static int id_7f13021a = 2131952154;
        public static int id_7f130886 = 2131953798;
        public static int id_7f1308bf = 2131953855;
        public static int id_7f1308f3 = 2131953907;
        public static int id_7f130927 = 2131953959;
        public static int id_7f13095b = 2131954011;
        public static int id_7f13098f = 2131954063;
        public static int id_7f1309c4 = 2131954116;
        public static int id_7f1309f8 = 2131954168;
        public static int id_7f130a2c = 2131954220;
        public static int id_7f130a60 = 2131954272;
        public static int id_7f130aa5 = 2131954341;
        public static int id_7f130aef = 2131954415;
        public static int id_7f130b23 = 2131954467;
        public static int id_7f130b95 = 2131954581;
        public static int id_7f130bcb = 2131954635;
        public static int id_7f130c07 = 2131954695;
        public static int id_7f130c3b = 2131954747;
        public static int id_7f130c6f = 2131954799;
        public static int id_7f130ca3 = 2131954851;
        public static int id_7f130cd7 = 2131954903;
        public static int id_7f130d0b = 2131954955;
        public static int id_7f130d40 = 2131955008;
        public static int id_7f130d74 = 2131955060;
        public static int id_7f130db0 = 2131955120;
        public static int id_7f130de6 = 2131955174;
        public static int id_7f130e1d = 2131955229;
        public static int id_7f13024e = 2131952206;
        public static int id_7f130282 = 2131952258;
        public static int id_7f1302b6 = 2131952310;
        public static int id_7f1302ea = 2131952362;
        public static int id_7f130339 = 2131952441;
        public static int id_7f13036e = 2131952494;
        public static int id_7f1303a2 = 2131952546;
        public static int id_7f1303d6 = 2131952598;
        public static int id_7f13040a = 2131952650;
        public static int id_7f13043e = 2131952702;
        public static int id_7f130472 = 2131952754;
        public static int id_7f1304a8 = 2131952808;
        public static int id_7f1304eb = 2131952875;
        public static int id_7f13051f = 2131952927;
        public static int id_7f130553 = 2131952979;
        public static int id_7f130587 = 2131953031;
        public static int id_7f1305c5 = 2131953093;
        public static int id_7f13060d = 2131953165;
        public static int id_7f130644 = 2131953220;
        public static int id_7f130677 = 2131953271;
        public static int id_7f1306ac = 2131953324;
        public static int id_7f1306e1 = 2131953377;
        public static int id_7f130717 = 2131953431;
        public static int id_7f130752 = 2131953490;
        public static int id_7f13081c = 2131953692;
        public static int id_7f130852 = 2131953746;
        public static int id_7f130013 = 2131951635;
        public static int id_7f130047 = 2131951687;
        public static int id_7f130e54 = 2131955284;
        public static int id_7f13007b = 2131951739;
        public static int id_7f130e89 = 2131955337;
        public static int id_7f1300af = 2131951791;
        public static int id_7f130ebf = 2131955391;
        public static int id_7f1300e3 = 2131951843;
        public static int id_7f130ef3 = 2131955443;
        public static int id_7f130117 = 2131951895;
        public static int id_7f130f27 = 2131955495;
        public static int id_7f13014b = 2131951947;
        public static int id_7f130f5d = 2131955549;
        public static int id_7f13017f = 2131951999;
        public static int id_7f1301b3 = 2131952051;
        public static int id_7f1301e7 = 2131952103;
        public static int id_7f13021b = 2131952155;
        public static int id_7f130887 = 2131953799;
        public static int id_7f1308c0 = 2131953856;
        public static int id_7f1308f4 = 2131953908;
        public static int id_7f130928 = 2131953960;
        public static int id_7f13095c = 2131954012;
        public static int id_7f130990 = 2131954064;
        public static int id_7f1309c5 = 2131954117;
        public static int id_7f1309f9 = 2131954169;
        public static int id_7f130a2d = 2131954221;
        public static int id_7f130a61 = 2131954273;
        public static int id_7f130aa6 = 2131954342;
        public static int id_7f130af0 = 2131954416;
        /**
         * This field starts a run at 0x7f130b62 where the neighbouring runs use 0x7f130b1d to
         * 0x7f130b20. The runs do not share one fixed spacing, so nothing can be worked out from
         * the position of a field.
         */
        public static int id_7f130b62 = 2131954530;
        public static int id_7f130b96 = 2131954582;
        public static int id_7f130bcc = 2131954636;
        public static int id_7f130c08 = 2131954696;
        public static int id_7f130c3c = 2131954748;
        public static int id_7f130c70 = 2131954800;
        public static int id_7f130ca4 = 2131954852;
        public static int id_7f130cd8 = 2131954904;
        public static int id_7f130d0c = 2131954956;
        public static int id_7f130d41 = 2131955009;
        public static int id_7f130d75 = 2131955061;
        public static int id_7f130db1 = 2131955121;
        public static int id_7f130de7 = 2131955175;
        public static int id_7f130e1e = 2131955230;
        public static int id_7f13024f = 2131952207;
        public static int id_7f130283 = 2131952259;
        public static int id_7f1302b7 = 2131952311;
        public static int id_7f1302eb = 2131952363;
        public static int id_7f13033a = 2131952442;
        public static int id_7f13036f = 2131952495;
        public static int id_7f1303a3 = 2131952547;
        public static int id_7f1303d7 = 2131952599;
        public static int id_7f13040b = 2131952651;
        public static int id_7f13043f = 2131952703;
        public static int id_7f130473 = 2131952755;
        public static int id_7f1304a9 = 2131952809;
        public static int id_7f1304ec = 2131952876;
        public static int id_7f130520 = 2131952928;
        public static int id_7f130554 = 2131952980;
        public static int id_7f130588 = 2131953032;
        public static int id_7f1305c6 = 2131953094;
        public static int id_7f13060e = 2131953166;
        public static int id_7f130645 = 2131953221;
        public static int id_7f130678 = 2131953272;
        public static int id_7f1306ad = 2131953325;
        public static int id_7f1306e2 = 2131953378;
        public static int id_7f130718 = 2131953432;
        public static int id_7f130753 = 2131953491;
        public static int id_7f13081d = 2131953693;
        public static int id_7f130853 = 2131953747;
        public static int id_7f130014 = 2131951636;
        public static int id_7f130048 = 2131951688;
        public static int id_7f130e55 = 2131955285;
        public static int id_7f13007c = 2131951740;
        public static int id_7f130e8a = 2131955338;
        public static int id_7f1300b0 = 2131951792;
        public static int id_7f130ec0 = 2131955392;
        public static int id_7f1300e4 = 2131951844;
        public static int id_7f130ef4 = 2131955444;
        public static int id_7f130118 = 2131951896;
        public static int id_7f130f28 = 2131955496;
        public static int id_7f13014c = 2131951948;
        public static int id_7f130f5e = 2131955550;
        public static int id_7f130180 = 2131952000;
        public static int id_7f1301b4 = 2131952052;
        public static int id_7f1301e8 = 2131952104;
        public static int id_7f13021c = 2131952156;
        public static int id_7f130888 = 2131953800;
        public static int id_7f1308c1 = 2131953857;
        public static int id_7f1308f5 = 2131953909;
        public static int id_7f130929 = 2131953961;
        public static int id_7f13095d = 2131954013;
        public static int id_7f130991 = 2131954065;
        public static int id_7f1309c6 = 2131954118;
        public static int id_7f1309fa = 2131954170;
        public static int id_7f130a2e = 2131954222;
        public static int id_7f130a63 = 2131954275;
        public static int id_7f130aa7 = 2131954343;
        public static int id_7f130af1 = 2131954417;
        public static int id_7f130b63 = 2131954531;
        public static int id_7f130b97 = 2131954583;
        public static int id_7f130bcd = 2131954637;
        public static int id_7f130c09 = 2131954697;
        public static int id_7f130c3d = 2131954749;
        public static int id_7f130c71 = 2131954801;
        public static int id_7f130ca5 = 2131954853;
        public static int id_7f130cd9 = 2131954905;
        public static int id_7f130d0d = 2131954957;
        public static int id_7f130d42 = 2131955010;
        public static int id_7f130d76 = 2131955062;
        public static int id_7f130db2 = 2131955122;
        public static int id_7f130de8 = 2131955176;
        /**
         * The value is 0x7f130e20, which skips 0x7f130e1f, so this run does not move up by exactly
         * one from the run before it.
         */
        public static int id_7f130e20 = 2131955232;
        public static int id_7f130250 = 2131952208;
        public static int id_7f130284 = 2131952260;
        public static int id_7f1302b8 = 2131952312;
        public static int id_7f1302ec = 2131952364;
        public static int id_7f13033b = 2131952443;
        public static int id_7f130370 = 2131952496;
        public static int id_7f1303a4 = 2131952548;
        public static int id_7f1303d8 = 2131952600;
        public static int id_7f13040c = 2131952652;
        public static int id_7f130440 = 2131952704;
        public static int id_7f130474 = 2131952756;
        public static int id_7f1304aa = 2131952810;

    // This file is an excerpt of one large class: the final part of its resource id constants,
    // covering the string, style, attribute and array id groups.
    /**
     * String resource ids. Each value follows the usual Android packed layout: package byte, type
     * byte, then a 16-bit entry index. For example, 2131951616 is 0x7F130000, which is package
     * 0x7F, type 0x13, entry 0. Every value in this group shares the 0x7F13 prefix, so a value
     * outside 2131951616..2132017151 cannot belong here.
     */
        /**
         * This is the lowest id in the group, entry 0. Values are unique per field, and
         * declaration order is alphabetical by name, not by id.
         */
        public static int a = 2131951616;
        public static int n = 2131951629;
        public static int um = 2131952877;
        public static int un = 2131952929;
        public static int uo = 2131952981;
        public static int up = 2131953033;
        public static int uq = 2131953095;
        public static int ur = 2131953167;
        public static int us = 2131953222;
        public static int ut = 2131953273;
        public static int uu = 2131953326;
        public static int uv = 2131953379;
        public static int uw = 2131953433;
        public static int ux = 2131953492;
        public static int uy = 2131953694;
        public static int uz = 2131953748;
        public static int v = 2131951637;
        public static int v0 = 2131951689;
        /**
         * The names do not follow numeric order. v00, v10 … v50 sit far above v0 … v9, so neither
         * the name nor the position in the file predicts the id value.
         */
        public static int v00 = 2131955286;
        public static int v1 = 2131951741;
        public static int v10 = 2131955339;
        public static int v2 = 2131951793;
        public static int v20 = 2131955393;
        public static int v3 = 2131951845;
        public static int v30 = 2131955445;
        public static int v4 = 2131951897;
        public static int v40 = 2131955497;
        public static int v5 = 2131951949;
        public static int v50 = 2131955551;
        public static int v6 = 2131952001;
        public static int v7 = 2131952053;
        public static int v8 = 2131952105;
        public static int v9 = 2131952157;
        /**
         * Within a prefix letter, the ids of consecutive names usually step by about 52. The gaps
         * vary, for example 2131954344 to 2131954418, so never compute a neighbour's id by adding
         * an offset. Always reference the field itself.
         */
        public static int vA = 2131953801;
        public static int vB = 2131953858;
        public static int vC = 2131953910;
        public static int vD = 2131953962;
        public static int vE = 2131954014;
        public static int vF = 2131954066;
        public static int vG = 2131954119;
        public static int vH = 2131954171;
        public static int vI = 2131954223;
        public static int vJ = 2131954276;
        public static int vK = 2131954344;
        public static int vL = 2131954418;
        public static int vM = 2131954532;
        public static int vN = 2131954584;
        public static int vO = 2131954638;
        public static int vP = 2131954698;
        public static int vQ = 2131954750;
        public static int vR = 2131954802;
        public static int vS = 2131954854;
        public static int vT = 2131954906;
        public static int vU = 2131954958;
        public static int vV = 2131955011;
        public static int vW = 2131955063;
        public static int vX = 2131955123;
        public static int vY = 2131955177;
        public static int vZ = 2131955233;
        /**
         * Neighbouring prefixes line up entry by entry. va is 2131952209, wa is 2131952210 and xa
         * is 2131952211, so adjacent letters usually differ by exactly one. The rule breaks in
         * places: xY is 2131955181 while wY is 2131955178. Treat each value as independent.
         */
        public static int va = 2131952209;
        public static int vb = 2131952261;
        public static int vc = 2131952313;
        public static int vd = 2131952365;
        public static int ve = 2131952444;
        public static int vf = 2131952497;
        public static int vg = 2131952549;
        public static int vh = 2131952601;
        public static int vi = 2131952653;
        public static int vj = 2131952705;
        public static int vk = 2131952757;
        public static int vl = 2131952811;
        public static int vm = 2131952878;
        public static int vn = 2131952930;
        public static int vo = 2131952982;
        public static int vp = 2131953034;
        public static int vq = 2131953096;
        public static int vr = 2131953168;
        public static int vs = 2131953223;
        public static int vt = 2131953274;
        public static int vu = 2131953327;
        public static int vv = 2131953380;
        public static int vw = 2131953434;
        public static int vx = 2131953493;
        public static int vy = 2131953695;
        public static int vz = 2131953749;
        public static int w = 2131951638;
        public static int w0 = 2131951690;
        public static int w00 = 2131955287;
        public static int w1 = 2131951742;
        public static int w10 = 2131955340;
        public static int w2 = 2131951794;
        public static int w20 = 2131955394;
        public static int w3 = 2131951846;
        public static int w30 = 2131955446;
        public static int w4 = 2131951898;
        public static int w40 = 2131955498;
        public static int w5 = 2131951950;
        public static int w50 = 2131955552;
        public static int w6 = 2131952002;
        public static int w7 = 2131952054;
        public static int w8 = 2131952106;
        public static int w9 = 2131952158;
        public static int wA = 2131953802;
        public static int wB = 2131953859;
        public static int wC = 2131953911;
        public static int wD = 2131953963;
        public static int wE = 2131954015;
        public static int wF = 2131954067;
        public static int wG = 2131954120;
        public static int wH = 2131954172;
        public static int wI = 2131954224;
        public static int wJ = 2131954277;
        public static int wK = 2131954345;
        public static int wL = 2131954419;
        public static int wM = 2131954533;
        public static int wN = 2131954585;
        public static int wO = 2131954639;
        public static int wP = 2131954699;
        public static int wQ = 2131954751;
        public static int wR = 2131954803;
        public static int wS = 2131954855;
        public static int wT = 2131954907;
        public static int wU = 2131954959;
        public static int wV = 2131955012;
        public static int wW = 2131955064;
        public static int wX = 2131955124;
        public static int wY = 2131955178;
        public static int wZ = 2131955234;
        public static int wa = 2131952210;
        public static int wb = 2131952262;
        public static int wc = 2131952314;
        public static int wd = 2131952366;
        public static int we = 2131952445;
        public static int wf = 2131952498;
        public static int wg = 2131952550;
        public static int wh = 2131952602;
        public static int wi = 2131952654;
        public static int wj = 2131952706;
        public static int wk = 2131952758;
        public static int wl = 2131952812;
        public static int wm = 2131952879;
        public static int wn = 2131952931;
        public static int wo = 2131952983;
        public static int wp = 2131953035;
        public static int wq = 2131953097;
        public static int wr = 2131953169;
        public static int ws = 2131953224;
        public static int wt = 2131953275;
        public static int wu = 2131953328;
        public static int wv = 2131953381;
        public static int ww = 2131953435;
        public static int wx = 2131953494;
        public static int wy = 2131953696;
        public static int wz = 2131953750;
        public static int x = 2131951639;
        public static int x0 = 2131951691;
        public static int x00 = 2131955288;
        public static int x1 = 2131951743;
        public static int x10 = 2131955341;
        public static int x2 = 2131951795;
        public static int x20 = 2131955395;
        public static int x3 = 2131951847;
        public static int x30 = 2131955447;
        public static int x4 = 2131951899;
        public static int x40 = 2131955499;
        public static int x5 = 2131951951;
        public static int x50 = 2131955553;
        public static int x6 = 2131952003;
        public static int x7 = 2131952055;
        public static int x8 = 2131952107;
        public static int x9 = 2131952159;
        public static int xA = 2131953803;
        public static int xB = 2131953860;
        public static int xC = 2131953912;
        public static int xD = 2131953964;
        public static int xE = 2131954016;
        public static int xF = 2131954068;
        public static int xG = 2131954121;
        public static int xH = 2131954173;
        public static int xI = 2131954225;
        public static int xJ = 2131954278;
        public static int xK = 2131954346;
        public static int xL = 2131954420;
        public static int xM = 2131954534;
        public static int xN = 2131954586;
        public static int xO = 2131954640;
        public static int xP = 2131954700;
        public static int xQ = 2131954752;
        public static int xR = 2131954804;
        public static int xS = 2131954856;
        public static int xT = 2131954908;
        public static int xU = 2131954960;
        public static int xV = 2131955013;
        public static int xW = 2131955065;
        public static int xX = 2131955125;
        public static int xY = 2131955181;
        public static int xZ = 2131955236;
        public static int xa = 2131952211;
        public static int xb = 2131952263;
        public static int xc = 2131952315;
        public static int xd = 2131952367;
        public static int xe = 2131952446;
        public static int xf = 2131952499;
        public static int xg = 2131952551;
        public static int xh = 2131952603;
        public static int xi = 2131952655;
        public static int xj = 2131952707;
        public static int xk = 2131952759;
        public static int xl = 2131952813;
        public static int xm = 2131952880;
        public static int xn = 2131952932;
        public static int xo = 2131952984;
        public static int xp = 2131953036;
        public static int xq = 2131953098;
        public static int xr = 2131953170;
        public static int xs = 2131953225;
        public static int xt = 2131953276;
        public static int xu = 2131953329;
        public static int xv = 2131953382;
        /**
         * This breaks the one-apart pattern: xw is 2131953437 while ww is 2131953435. A value that
         * looks off by one is not evidence of an error in either field.
         */
        public static int xw = 2131953437;
        public static int xx = 2131953495;
        public static int xy = 2131953697;
        public static int xz = 2131953751;
        public static int y = 2131951640;
        public static int y0 = 2131951692;
        public static int y00 = 2131955289;
        public static int y1 = 2131951744;
        public static int y10 = 2131955342;
        public static int y2 = 2131951796;
        public static int y20 = 2131955396;
        public static int y3 = 2131951848;
        public static int y30 = 2131955448;
        public static int y4 = 2131951900;
        public static int y40 = 2131955500;
        public static int y5 = 2131951952;
        public static int y50 = 2131955554;
        public static int y6 = 2131952004;
        public static int y7 = 2131952056;
        public static int y8 = 2131952108;
        public static int y9 = 2131952160;
        public static int yA = 2131953804;
        public static int yB = 2131953861;
        public static int yC = 2131953913;
        public static int yD = 2131953965;
        public static int yE = 2131954017;
        public static int yF = 2131954069;
        public static int yG = 2131954122;
        public static int yH = 2131954174;
        public static int yI = 2131954226;
        public static int yJ = 2131954279;
        public static int yK = 2131954347;
        public static int yL = 2131954421;
        public static int yM = 2131954535;
        public static int yN = 2131954587;
        public static int yO = 2131954641;
        public static int yP = 2131954701;
        public static int yQ = 2131954753;
        public static int yR = 2131954805;
        public static int yS = 2131954857;
        public static int yT = 2131954909;
        public static int yU = 2131954961;
        public static int yV = 2131955014;
        public static int yW = 2131955066;
        public static int yX = 2131955126;
        public static int yY = 2131955182;
        public static int yZ = 2131955237;
        public static int ya = 2131952212;
        public static int yb = 2131952264;
        public static int yc = 2131952316;
        public static int yd = 2131952368;
        /**
         * Here ye is 2131952448, two above xe at 2131952446. This is another place where the
         * entry-by-entry pattern does not hold.
         */
        public static int ye = 2131952448;
        public static int yf = 2131952500;
        public static int yg = 2131952552;
        public static int yh = 2131952604;
        public static int yi = 2131952656;
        public static int yj = 2131952708;
        public static int yk = 2131952760;
        public static int yl = 2131952814;
        public static int ym = 2131952881;
        public static int yn = 2131952933;
        public static int yo = 2131952985;
        public static int yp = 2131953037;
        public static int yq = 2131953099;
        public static int yr = 2131953171;
        public static int ys = 2131953226;
        public static int yt = 2131953277;
        public static int yu = 2131953330;
        public static int yv = 2131953383;
        public static int yw = 2131953438;
        public static int yx = 2131953496;
        public static int yy = 2131953698;
        public static int yz = 2131953752;
        public static int z = 2131951641;
        public static int z0 = 2131951693;
        public static int z00 = 2131955290;
        public static int z1 = 2131951745;
        public static int z10 = 2131955343;
        public static int z2 = 2131951797;
        public static int z20 = 2131955397;
        public static int z3 = 2131951849;
        public static int z30 = 2131955449;
        public static int z4 = 2131951901;
        public static int z40 = 2131955501;
        public static int z5 = 2131951953;
        public static int z50 = 2131955555;
        public static int z6 = 2131952005;
        public static int z7 = 2131952057;
        public static int z8 = 2131952109;
        public static int z9 = 2131952161;
        public static int zA = 2131953805;
        public static int zB = 2131953862;
        public static int zC = 2131953914;
        public static int zD = 2131953966;
        public static int zE = 2131954018;
        public static int zF = 2131954070;
        public static int zG = 2131954123;
        public static int zH = 2131954175;
        public static int zI = 2131954227;
        public static int zJ = 2131954280;
        public static int zK = 2131954348;
        public static int zL = 2131954422;
        public static int zM = 2131954536;
        public static int zN = 2131954588;
        public static int zO = 2131954642;
        public static int zP = 2131954702;
        public static int zQ = 2131954754;
        public static int zR = 2131954806;
        public static int zS = 2131954858;
        public static int zT = 2131954910;
        public static int zU = 2131954962;
        public static int zV = 2131955015;
        public static int zW = 2131955067;
        public static int zX = 2131955127;
        public static int zY = 2131955183;
        public static int zZ = 2131955238;
        public static int za = 2131952213;
        public static int zb = 2131952265;
        public static int zc = 2131952317;
        public static int zd = 2131952369;
        public static int ze = 2131952449;
        public static int zf = 2131952501;
        public static int zg = 2131952553;
        public static int zh = 2131952605;
        public static int zi = 2131952657;
        public static int zj = 2131952709;
        public static int zk = 2131952761;
        public static int zl = 2131952815;
        public static int zm = 2131952882;
        public static int zn = 2131952934;
        public static int zo = 2131952986;
        public static int zp = 2131953038;
        public static int zq = 2131953100;
        public static int zr = 2131953172;
        public static int zs = 2131953227;
        public static int zt = 2131953278;
        public static int zu = 2131953331;
        public static int zv = 2131953384;
        public static int zw = 2131953439;
        public static int zx = 2131953497;
        public static int zy = 2131953699;
        public static int zz = 2131953753;

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int AstroCheckHeader = R.string.AstroCheckHeader;
        public static int CONTINUE_BUTTON_TEXT = R.string.CONTINUE_BUTTON_TEXT;
        public static int DEFAULT_SOURCE = R.string.DEFAULT_SOURCE;
        public static int GENERIC_ERROR_MESSAGE = R.string.GENERIC_ERROR_MESSAGE;
        public static int PAYMENT_CATEGORY = R.string.PAYMENT_CATEGORY;
        public static int PAYMENT_CHANNEL = R.string.PAYMENT_CHANNEL;
        public static int PAYMENT_REFERRER = R.string.PAYMENT_REFERRER;
        public static int PAY_ACTION = R.string.PAY_ACTION;
        public static int PRODUCT_TYPE = R.string.PRODUCT_TYPE;
        public static int REGISTRATION_PAYMENT_CATEGORY = R.string.REGISTRATION_PAYMENT_CATEGORY;
        public static int UPSELLING_REFERRER = R.string.UPSELLING_REFERRER;
        public static int acceptTrackCategory = R.string.acceptTrackCategory;
        public static int actionInApp = R.string.actionInApp;
        public static int actionMsgType100 = R.string.actionMsgType100;
        public static int actionMsgType6 = R.string.actionMsgType6;
        public static int actionMsgType7 = R.string.actionMsgType7;
        public static int actionMsgType9 = R.string.actionMsgType9;
        public static int actionPayment = R.string.actionPayment;
        public static int actionReceived = R.string.actionReceived;
        public static int addPhotoLabel = R.string.addPhotoLabel;
        public static int addon_button_text = R.string.addon_button_text;
        public static int ageGapExceeds20 = R.string.ageGapExceeds20;
        public static int ageGapExceeds22 = R.string.ageGapExceeds22;
        public static int ageGapTwentyError = R.string.ageGapTwentyError;
        public static int ageGapTwentyTwoError = R.string.ageGapTwentyTwoError;
        public static int alert_dialog_title = R.string.alert_dialog_title;
        public static int alreadyShortlistedMessage = R.string.alreadyShortlistedMessage;
        public static int analyticsAction = R.string.analyticsAction;
        public static int analyticsActionClosed = R.string.analyticsActionClosed;
        public static int analyticsActionShown = R.string.analyticsActionShown;
        public static int analyticsCategory = R.string.analyticsCategory;
        public static int analyticsLabelClosed = R.string.analyticsLabelClosed;
        public static int analyticsLabelShown = R.string.analyticsLabelShown;
        public static int analytics_action = R.string.analytics_action;
        public static int analytics_action_submit = R.string.analytics_action_submit;
        public static int analytics_action_view = R.string.analytics_action_view;
        public static int analytics_category = R.string.analytics_category;
        public static int analytics_forgot_password = R.string.analytics_forgot_password;
        public static int analytics_label = R.string.analytics_label;
        public static int analytics_label_open = R.string.analytics_label_open;
        public static int analytics_label_upload = R.string.analytics_label_upload;
        public static int analytics_login_category = R.string.analytics_login_category;
        public static int analytics_login_submit = R.string.analytics_login_submit;
        public static int analytics_login_via_otp = R.string.analytics_login_via_otp;
        public static int analytics_register = R.string.analytics_register;
        public static int appName = R.string.appName;
        public static int app_source = R.string.app_source;
        public static int app_source_extra = R.string.app_source_extra;
        public static int appearance_error = R.string.appearance_error;
        public static int astroMatchTitle = R.string.astroMatchTitle;
        public static int astroResultTitle = R.string.astroResultTitle;
        public static int back_press_message = R.string.back_press_message;
        public static int branch_locator_message = R.string.branch_locator_message;
        public static int bride_age_error = R.string.bride_age_error;
        public static int callNeverPrimaryText = R.string.callNeverPrimaryText;
        public static int callNeverSecondaryText = R.string.callNeverSecondaryText;
        public static int callOtherLabel = R.string.callOtherLabel;
        public static int callType81Label = R.string.callType81Label;
        public static int callType82Label = R.string.callType82Label;
        public static int channelNameGeneral = R.string.channelNameGeneral;
        public static int channelNamePayment = R.string.channelNamePayment;
        public static int channelNameProfile = R.string.channelNameProfile;
        public static int chatAcceptedMessage = R.string.chatAcceptedMessage;
        public static int chatDeclinedMessage = R.string.chatDeclinedMessage;
        public static int chatErrorText = R.string.chatErrorText;
        public static int chatModule = R.string.chatModule;
        public static int chatNotificationMessage = R.string.chatNotificationMessage;
        public static int chatRequestMessage = R.string.chatRequestMessage;
        public static int chatUpgradeAction = R.string.chatUpgradeAction;
        public static int chatUpgradeCategory = R.string.chatUpgradeCategory;
        public static int chatUpgradeLabel = R.string.chatUpgradeLabel;
        public static int citizenship_hint_format = R.string.citizenship_hint_format;
        public static int city_field_name = R.string.city_field_name;
        public static int city_hint_format = R.string.city_hint_format;
        public static int commonErrorMessage = R.string.commonErrorMessage;
        public static int common_error = R.string.common_error;
        public static int communication_tab_eight = R.string.communication_tab_eight;
        public static int communication_tab_five = R.string.communication_tab_five;
        public static int communication_tab_four = R.string.communication_tab_four;
        public static int communication_tab_one = R.string.communication_tab_one;
        public static int communication_tab_seven = R.string.communication_tab_seven;
        public static int communication_tab_six = R.string.communication_tab_six;
        public static int communication_tab_three = R.string.communication_tab_three;
        public static int communication_tab_two = R.string.communication_tab_two;
        public static int community_error = R.string.community_error;
        public static int community_helper = R.string.community_helper;
        public static int connectionErrorMessage = R.string.connectionErrorMessage;
        public static int contactMemberMessage = R.string.contactMemberMessage;
        public static int countryLabel = R.string.countryLabel;
        public static int country_code_error = R.string.country_code_error;
        public static int country_code_helper = R.string.country_code_helper;
        public static int country_hint_format = R.string.country_hint_format;
        public static int dasaSandhiTag = R.string.dasaSandhiTag;
        public static int declineActionSource = R.string.declineActionSource;
        public static int declineTrackCategory = R.string.declineTrackCategory;
        public static int defaultChannelIdGeneral = R.string.defaultChannelIdGeneral;
        public static int defaultChannelIdPayment = R.string.defaultChannelIdPayment;
        public static int defaultChannelIdProfile = R.string.defaultChannelIdProfile;
        public static int delete_photo_cancel = R.string.delete_photo_cancel;
        public static int delete_photo_confirm = R.string.delete_photo_confirm;
        public static int delete_photo_message = R.string.delete_photo_message;
        public static int delete_progress_message = R.string.delete_progress_message;
        public static int dob_error = R.string.dob_error;
        public static int dob_helper = R.string.dob_helper;
        public static int domain_format = R.string.domain_format;
        public static int dot_error_prefix = R.string.dot_error_prefix;
        public static int dot_error_suffix = R.string.dot_error_suffix;
        public static int edit_number_event_label = R.string.edit_number_event_label;
        public static int edit_partner_pref_label = R.string.edit_partner_pref_label;
        public static int email_empty = R.string.email_empty;
        public static int email_helper = R.string.email_helper;
        public static int email_invalid = R.string.email_invalid;
        public static int enter_otp_message = R.string.enter_otp_message;
        public static int errorMessage = R.string.errorMessage;
        public static int error_children_living = R.string.error_children_living;
        public static int error_citizenship = R.string.error_citizenship;
        public static int error_city_select = R.string.error_city_select;
        public static int error_city_text = R.string.error_city_text;
        public static int error_common = R.string.error_common;
        public static int error_confirm_password_empty = R.string.error_confirm_password_empty;
        public static int error_confirm_password_length = R.string.error_confirm_password_length;
        public static int error_country = R.string.error_country;
        public static int error_empty_login_id = R.string.error_empty_login_id;
        public static int error_empty_password = R.string.error_empty_password;
        public static int error_invalid_prefix = R.string.error_invalid_prefix;
        public static int error_invalid_suffix = R.string.error_invalid_suffix;
        public static int error_marital_status = R.string.error_marital_status;
        public static int error_min_length = R.string.error_min_length;
        public static int error_no_network = R.string.error_no_network;
        public static int error_no_of_children = R.string.error_no_of_children;
        public static int error_password_empty = R.string.error_password_empty;
        public static int error_password_length = R.string.error_password_length;
        public static int error_password_mismatch = R.string.error_password_mismatch;
        public static int error_resident_status = R.string.error_resident_status;
        public static int error_state_select = R.string.error_state_select;
        public static int error_state_text = R.string.error_state_text;
        public static int fa_category = R.string.fa_category;
        public static int fa_edit_number_click = R.string.fa_edit_number_click;
        public static int fa_missed_call_click = R.string.fa_missed_call_click;
        public static int fa_no_photo_click = R.string.fa_no_photo_click;
        public static int fa_registration = R.string.fa_registration;
        public static int fa_resend_otp_click = R.string.fa_resend_otp_click;
        public static int fa_second_page = R.string.fa_second_page;
        public static int fa_submit_event = R.string.fa_submit_event;
        public static int fa_verify_click = R.string.fa_verify_click;
        public static int fa_wrong_number_click = R.string.fa_wrong_number_click;
        public static int feedbackEmpty = R.string.feedbackEmpty;
        public static int flagArgumentKey = R.string.flagArgumentKey;
        public static int font_name = R.string.font_name;
        public static int forgot_password_title = R.string.forgot_password_title;
        public static int gaActionMsgType7 = R.string.gaActionMsgType7;
        public static int gaAll = R.string.gaAll;
        public static int gaCategoryMsgType7 = R.string.gaCategoryMsgType7;
        public static int gaCommHistory = R.string.gaCommHistory;
        public static int gaCv = R.string.gaCv;
        public static int gaDashboardAwaitingResponse = R.string.gaDashboardAwaitingResponse;
        public static int gaDashboardCompatibleMatches = R.string.gaDashboardCompatibleMatches;
        public static int gaDashboardHandPicked = R.string.gaDashboardHandPicked;
        public static int gaDashboardJustJoined = R.string.gaDashboardJustJoined;
        public static int gaDashboardPremium = R.string.gaDashboardPremium;
        public static int gaDashboardViewedMyProfile = R.string.gaDashboardViewedMyProfile;
        public static int gaDashboardWhoShortlistedMe = R.string.gaDashboardWhoShortlistedMe;
        public static int gaDashboardYetToRespond = R.string.gaDashboardYetToRespond;
        public static int gaExpressInterestCategory = R.string.gaExpressInterestCategory;
        public static int gaExtMatchesInLatestMatches = R.string.gaExtMatchesInLatestMatches;
        public static int gaExtMatchesInMatches = R.string.gaExtMatchesInMatches;
        public static int gaExtendedLatestMatchesViewProfile = R.string.gaExtendedLatestMatchesViewProfile;
        public static int gaExtendedMatchesViewProfile = R.string.gaExtendedMatchesViewProfile;
        public static int gaFromDialogAction = R.string.gaFromDialogAction;
        public static int gaGallery = R.string.gaGallery;
        public static int gaLm = R.string.gaLm;
        public static int gaNearbyMatches = R.string.gaNearbyMatches;
        public static int gaNearbyViewProfile = R.string.gaNearbyViewProfile;
        public static int gaPaymentAction = R.string.gaPaymentAction;
        public static int gaPaymentCategory = R.string.gaPaymentCategory;
        public static int gaPaymentLabel = R.string.gaPaymentLabel;
        public static int gaPersonalMessageCategory = R.string.gaPersonalMessageCategory;
        public static int gaRequestTypeFourLabel = R.string.gaRequestTypeFourLabel;
        public static int gaRequestTypeSixLabel = R.string.gaRequestTypeSixLabel;
        public static int gaSendMailCategory = R.string.gaSendMailCategory;
        public static int gaSendMailNoLabel = R.string.gaSendMailNoLabel;
        public static int gaSendMailWithLabel = R.string.gaSendMailWithLabel;
        public static int gaShortlistRequestCategory = R.string.gaShortlistRequestCategory;
        public static int gaSp = R.string.gaSp;
        public static int gaToday = R.string.gaToday;
        public static int gaVc = R.string.gaVc;
        public static int gaViewProfile = R.string.gaViewProfile;
        public static int gaVn = R.string.gaVn;
        public static int gaWhoShortlisted = R.string.gaWhoShortlisted;
        public static int gaWhoViewed = R.string.gaWhoViewed;
        public static int ga_action = R.string.ga_action;
        public static int ga_action_verify_mobile = R.string.ga_action_verify_mobile;
        public static int ga_all_matches = R.string.ga_all_matches;
        public static int ga_category_verify_mobile = R.string.ga_category_verify_mobile;
        public static int ga_checkbox_category = R.string.ga_checkbox_category;
        public static int ga_checkbox_label = R.string.ga_checkbox_label;
        public static int ga_click_action = R.string.ga_click_action;
        public static int ga_cv = R.string.ga_cv;
        public static int ga_default_action = R.string.ga_default_action;
        public static int ga_dismiss_label = R.string.ga_dismiss_label;
        public static int ga_ext_matches_in_latest_matches = R.string.ga_ext_matches_in_latest_matches;
        public static int ga_ext_matches_in_matches = R.string.ga_ext_matches_in_matches;
        public static int ga_extended_latest_matches = R.string.ga_extended_latest_matches;
        public static int ga_extended_matches = R.string.ga_extended_matches;
        public static int ga_field_action = R.string.ga_field_action;
        public static int ga_field_category = R.string.ga_field_category;
        public static int ga_gallery = R.string.ga_gallery;
        public static int ga_interest_category = R.string.ga_interest_category;
        public static int ga_interest_label_free = R.string.ga_interest_label_free;
        public static int ga_interest_label_paid = R.string.ga_interest_label_paid;
        public static int ga_interest_popup_label = R.string.ga_interest_popup_label;
        public static int ga_label_children_living = R.string.ga_label_children_living;
        public static int ga_label_citizenship = R.string.ga_label_citizenship;
        public static int ga_label_city = R.string.ga_label_city;
        public static int ga_label_city_list = R.string.ga_label_city_list;
        public static int ga_label_country = R.string.ga_label_country;
        public static int ga_label_marital_status = R.string.ga_label_marital_status;
        public static int ga_label_no_of_children = R.string.ga_label_no_of_children;
        public static int ga_label_resident_status = R.string.ga_label_resident_status;
        public static int ga_label_state = R.string.ga_label_state;
        public static int ga_label_verify_otp = R.string.ga_label_verify_otp;
        public static int ga_label_willing_to_marry = R.string.ga_label_willing_to_marry;
        public static int ga_label_wrong_number = R.string.ga_label_wrong_number;
        public static int ga_latest_matches = R.string.ga_latest_matches;
        public static int ga_login_action = R.string.ga_login_action;
        public static int ga_login_category = R.string.ga_login_category;
        public static int ga_login_label = R.string.ga_login_label;
        public static int ga_nearby_matches = R.string.ga_nearby_matches;
        public static int ga_nearby_profile = R.string.ga_nearby_profile;
        public static int ga_passcode_category = R.string.ga_passcode_category;
        public static int ga_passcode_label = R.string.ga_passcode_label;
        public static int ga_popup_category = R.string.ga_popup_category;
        public static int ga_post_shortlist_prefix = R.string.ga_post_shortlist_prefix;
        public static int ga_register_category = R.string.ga_register_category;
        public static int ga_register_label = R.string.ga_register_label;
        public static int ga_shortlist_label_free = R.string.ga_shortlist_label_free;
        public static int ga_shortlist_label_paid = R.string.ga_shortlist_label_paid;
        public static int ga_show_password_category = R.string.ga_show_password_category;
        public static int ga_show_password_label = R.string.ga_show_password_label;
        public static int ga_sp_source = R.string.ga_sp_source;
        public static int ga_submit_action = R.string.ga_submit_action;
        public static int ga_submit_label = R.string.ga_submit_label;
        public static int ga_today_matches = R.string.ga_today_matches;
        public static int ga_vc = R.string.ga_vc;
        public static int ga_view_profile = R.string.ga_view_profile;
        public static int ga_vn = R.string.ga_vn;
        public static int ga_who_shortlisted = R.string.ga_who_shortlisted;
        public static int ga_who_viewed = R.string.ga_who_viewed;
        public static int galleryErrorMessage = R.string.galleryErrorMessage;
        public static int gender = R.string.gender;
        public static int gender_error = R.string.gender_error;
        public static int genericError = R.string.genericError;
        public static int generic_error = R.string.generic_error;
        public static int gothramLabel = R.string.gothramLabel;
        public static int groom_age_error = R.string.groom_age_error;
        public static int groupedSearchHint = R.string.groupedSearchHint;
        public static int highPriorityChannelIdGeneral = R.string.highPriorityChannelIdGeneral;
        public static int highPriorityChannelIdPayment = R.string.highPriorityChannelIdPayment;
        public static int highPriorityChannelIdProfile = R.string.highPriorityChannelIdProfile;
        public static int highRatingActionText = R.string.highRatingActionText;
        public static int highRatingMessage = R.string.highRatingMessage;
        public static int highRatingTitle = R.string.highRatingTitle;
        public static int inputModeLabel = R.string.inputModeLabel;
        public static int interestCode616Message = R.string.interestCode616Message;
        public static int interestCode627Message = R.string.interestCode627Message;
        public static int interestDeclinedMessage = R.string.interestDeclinedMessage;
        public static int interestErrorMessage = R.string.interestErrorMessage;
        public static int interest_source_tab = R.string.interest_source_tab;
        public static int kujaDoshaTag = R.string.kujaDoshaTag;
        public static int labelMailerEip = R.string.labelMailerEip;
        public static int labelMailerPmp = R.string.labelMailerPmp;
        public static int labelMessageType1 = R.string.labelMessageType1;
        public static int labelMessageType10 = R.string.labelMessageType10;
        public static int labelMessageType2 = R.string.labelMessageType2;
        public static int labelMessageType5 = R.string.labelMessageType5;
        public static int labelMessageType6 = R.string.labelMessageType6;
        public static int labelMessageType9 = R.string.labelMessageType9;
        public static int labelMsgType100 = R.string.labelMsgType100;
        public static int labelMsgType104 = R.string.labelMsgType104;
        public static int labelMsgType105 = R.string.labelMsgType105;
        public static int labelMsgType106 = R.string.labelMsgType106;
        public static int labelMsgType110 = R.string.labelMsgType110;
        public static int labelMsgType111 = R.string.labelMsgType111;
        public static int labelMsgType3 = R.string.labelMsgType3;
        public static int labelMsgType57 = R.string.labelMsgType57;
        public static int labelMsgType58 = R.string.labelMsgType58;
        public static int labelMsgType6 = R.string.labelMsgType6;
        public static int labelMsgType66 = R.string.labelMsgType66;
        public static int labelMsgType67 = R.string.labelMsgType67;
        public static int labelMsgType68 = R.string.labelMsgType68;
        public static int labelMsgType7 = R.string.labelMsgType7;
        public static int labelMsgType70 = R.string.labelMsgType70;
        public static int labelMsgType8 = R.string.labelMsgType8;
        public static int labelMsgType81 = R.string.labelMsgType81;
        public static int labelMsgType82 = R.string.labelMsgType82;
        public static int labelMsgType9 = R.string.labelMsgType9;
        public static int labelMsgType91 = R.string.labelMsgType91;
        public static int labelMsgType92 = R.string.labelMsgType92;
        public static int labelMsgType94 = R.string.labelMsgType94;
        public static int labelMsgType95 = R.string.labelMsgType95;
        public static int labelMsgType96 = R.string.labelMsgType96;
        public static int labelMsgType97 = R.string.labelMsgType97;
        public static int labelMsgType98 = R.string.labelMsgType98;
        public static int labelMsgType99 = R.string.labelMsgType99;
        public static int label_send_interest = R.string.label_send_interest;
        public static int list_source_excluded = R.string.list_source_excluded;
        public static int list_source_octonary = R.string.list_source_octonary;
        public static int list_source_primary = R.string.list_source_primary;
        public static int list_source_quaternary = R.string.list_source_quaternary;
        public static int list_source_quinary = R.string.list_source_quinary;
        public static int list_source_secondary = R.string.list_source_secondary;
        public static int list_source_senary = R.string.list_source_senary;
        public static int list_source_septenary = R.string.list_source_septenary;
        public static int list_source_tertiary = R.string.list_source_tertiary;
        public static int loading = R.string.loading;
        public static int loadingMessage = R.string.loadingMessage;
        public static int loadingText = R.string.loadingText;
        public static int loading_message = R.string.loading_message;
        public static int loginSourceKey = R.string.loginSourceKey;
        public static int loginSourceMsgType110 = R.string.loginSourceMsgType110;
        public static int login_event_action = R.string.login_event_action;
        public static int login_event_category = R.string.login_event_category;
        public static int login_event_label = R.string.login_event_label;
        public static int login_failure_message = R.string.login_failure_message;
        public static int login_header_title = R.string.login_header_title;
        public static int login_link_message = R.string.login_link_message;
        public static int login_page_name = R.string.login_page_name;
        public static int login_screen_name = R.string.login_screen_name;
        public static int login_status_default_message = R.string.login_status_default_message;
        public static int login_status_five_message = R.string.login_status_five_message;
        public static int login_status_four_message = R.string.login_status_four_message;
        public static int login_track_action = R.string.login_track_action;
        public static int login_track_page = R.string.login_track_page;
        public static int mailSentMessage = R.string.mailSentMessage;
        public static int mail_filter_category = R.string.mail_filter_category;
        public static int mail_filter_screen = R.string.mail_filter_screen;
        public static int marital_status_hint_format = R.string.marital_status_hint_format;
        public static int membership_info_title = R.string.membership_info_title;
        public static int messageDeclinedMessage = R.string.messageDeclinedMessage;
        public static int messageSentNotice = R.string.messageSentNotice;
        public static int min_chars = R.string.min_chars;
        public static int mobile_empty = R.string.mobile_empty;
        public static int mobile_helper = R.string.mobile_helper;
        public static int mobile_invalid = R.string.mobile_invalid;
        public static int motherTongueLabel = R.string.motherTongueLabel;
        public static int mother_tongue_error = R.string.mother_tongue_error;
        public static int mother_tongue_helper = R.string.mother_tongue_helper;
        public static int msg_no_network = R.string.msg_no_network;
        public static int multiple_accounts_title = R.string.multiple_accounts_title;
        public static int name_error = R.string.name_error;
        public static int name_helper = R.string.name_helper;
        public static int name_invalid = R.string.name_invalid;
        public static int name_label = R.string.name_label;
        public static int networkError = R.string.networkError;
        public static int networkErrorMessage = R.string.networkErrorMessage;
        public static int network_error = R.string.network_error;
        public static int noInternet = R.string.noInternet;
        public static int noInternetMessage = R.string.noInternetMessage;
        public static int noNetworkMessage = R.string.noNetworkMessage;
        public static int no_internet_message = R.string.no_internet_message;
        public static int no_network = R.string.no_network;
        public static int no_network_message = R.string.no_network_message;
        public static int no_photos_message = R.string.no_photos_message;
        public static int offline = R.string.offline;
        public static int online = R.string.online;
        public static int other_sub_caste = R.string.other_sub_caste;
        public static int otpModeLabel = R.string.otpModeLabel;
        public static int pageUnavailable = R.string.pageUnavailable;
        public static int papaSamyaTag = R.string.papaSamyaTag;
        public static int passcode_empty = R.string.passcode_empty;
        public static int passcode_helper = R.string.passcode_helper;
        public static int passcode_length = R.string.passcode_length;
        public static int password_updated = R.string.password_updated;
        public static int paymentFailedMessage = R.string.paymentFailedMessage;
        public static int paymentOffersScreen = R.string.paymentOffersScreen;
        public static int paymentOffersTitle = R.string.paymentOffersTitle;
        public static int paymentTrackSuccess = R.string.paymentTrackSuccess;
        public static int pcs_promo_source = R.string.pcs_promo_source;
        public static int photoUploadError718 = R.string.photoUploadError718;
        public static int photoUploadError719 = R.string.photoUploadError719;
        public static int photoUploadError720 = R.string.photoUploadError720;
        public static int photoUploadError721 = R.string.photoUploadError721;
        public static int photoUploadSuccess = R.string.photoUploadSuccess;
        public static int photoUploadTrackName = R.string.photoUploadTrackName;
        public static int photo_error_alternate_action = R.string.photo_error_alternate_action;
        public static int photo_order_saved_message = R.string.photo_order_saved_message;
        public static int picker_id_key = R.string.picker_id_key;
        public static int planRequestPlatform = R.string.planRequestPlatform;
        public static int planRequestSource = R.string.planRequestSource;
        public static int planRequestVersion = R.string.planRequestVersion;
        public static int pref_caste_mode_key = R.string.pref_caste_mode_key;
        public static int pref_caste_visibility = R.string.pref_caste_visibility;
        public static int pref_reg_step = R.string.pref_reg_step;
        public static int pref_registration_page_key = R.string.pref_registration_page_key;
        public static int premiumContactMessage = R.string.premiumContactMessage;
        public static int printHoroscope = R.string.printHoroscope;
        public static int profileActionSuccessMessage = R.string.profileActionSuccessMessage;
        public static int profile_created_by = R.string.profile_created_by;
        public static int profile_created_by_error = R.string.profile_created_by_error;
        public static int progressMessage = R.string.progressMessage;
        public static int progress_loading = R.string.progress_loading;
        public static int promoSuffix = R.string.promoSuffix;
        public static int promoTitle = R.string.promoTitle;
        public static int proof_pick_track = R.string.proof_pick_track;
        public static int rateUsScreenName = R.string.rateUsScreenName;
        public static int rateUsTitle = R.string.rateUsTitle;
        public static int reason_request_source = R.string.reason_request_source;
        public static int reason_request_type = R.string.reason_request_type;
        public static int received_all_title = R.string.received_all_title;
        public static int received_interest_message_title = R.string.received_interest_message_title;
        public static int received_interest_title = R.string.received_interest_title;
        public static int received_message_request_title = R.string.received_message_request_title;
        public static int referrer_key = R.string.referrer_key;
        public static int refineFilterKey1 = R.string.refineFilterKey1;
        public static int refineFilterKey10 = R.string.refineFilterKey10;
        public static int refineFilterKey11 = R.string.refineFilterKey11;
        public static int refineFilterKey12 = R.string.refineFilterKey12;
        public static int refineFilterKey13 = R.string.refineFilterKey13;
        public static int refineFilterKey14 = R.string.refineFilterKey14;
        public static int refineFilterKey15 = R.string.refineFilterKey15;
        public static int refineFilterKey16 = R.string.refineFilterKey16;
        public static int refineFilterKey17 = R.string.refineFilterKey17;
        public static int refineFilterKey18 = R.string.refineFilterKey18;
        public static int refineFilterKey19 = R.string.refineFilterKey19;
        public static int refineFilterKey2 = R.string.refineFilterKey2;
        public static int refineFilterKey20 = R.string.refineFilterKey20;
        public static int refineFilterKey3 = R.string.refineFilterKey3;
        public static int refineFilterKey4 = R.string.refineFilterKey4;
        public static int refineFilterKey5 = R.string.refineFilterKey5;
        public static int refineFilterKey6 = R.string.refineFilterKey6;
        public static int refineFilterKey7 = R.string.refineFilterKey7;
        public static int refineFilterKey8 = R.string.refineFilterKey8;
        public static int refineFilterKey9 = R.string.refineFilterKey9;
        public static int refineType101Label = R.string.refineType101Label;
        public static int refineType102Label = R.string.refineType102Label;
        public static int refineType103Label = R.string.refineType103Label;
        public static int refineType104Label = R.string.refineType104Label;
        public static int refineType105Label = R.string.refineType105Label;
        public static int refineType106Label = R.string.refineType106Label;
        public static int refineType107Label = R.string.refineType107Label;
        public static int refineType108Label = R.string.refineType108Label;
        public static int refineType109Label = R.string.refineType109Label;
        public static int refineType10Label = R.string.refineType10Label;
        public static int refineType110Label = R.string.refineType110Label;
        public static int refineType111Label = R.string.refineType111Label;
        public static int refineType112Label = R.string.refineType112Label;
        public static int refineType113Label = R.string.refineType113Label;
        public static int refineType114Label = R.string.refineType114Label;
        public static int refineType115Label = R.string.refineType115Label;
        public static int refineType115LabelCountry162 = R.string.refineType115LabelCountry162;
        public static int refineType115LabelCountry18 = R.string.refineType115LabelCountry18;
        public static int refineType115LabelCountry195 = R.string.refineType115LabelCountry195;
        public static int refineType116Label = R.string.refineType116Label;
        public static int refineType117Label = R.string.refineType117Label;
        public static int refineType119Label = R.string.refineType119Label;
        public static int refineType11Label = R.string.refineType11Label;
        public static int refineType120Label = R.string.refineType120Label;
        public static int refineType121Label = R.string.refineType121Label;
        public static int refineType122Label = R.string.refineType122Label;
        public static int refineType123Label = R.string.refineType123Label;
        public static int refineType124Label = R.string.refineType124Label;
        public static int refineType125Label = R.string.refineType125Label;
        public static int refineType126Label = R.string.refineType126Label;
        public static int refineType127Label = R.string.refineType127Label;
        public static int refineType129Label = R.string.refineType129Label;
        public static int refineType12Label = R.string.refineType12Label;
        public static int refineType130Label = R.string.refineType130Label;
        public static int refineType132Label = R.string.refineType132Label;
        public static int refineType135Label = R.string.refineType135Label;
        public static int refineType136Label = R.string.refineType136Label;
        public static int refineType137Label = R.string.refineType137Label;
        public static int refineType139Label = R.string.refineType139Label;
        public static int refineType140Label = R.string.refineType140Label;
        public static int refineType141Label = R.string.refineType141Label;
        public static int refineType142Label = R.string.refineType142Label;
        public static int refineType143Label = R.string.refineType143Label;
        public static int refineType144Label = R.string.refineType144Label;
        public static int refineType145Label = R.string.refineType145Label;
        public static int refineType146Label = R.string.refineType146Label;
        public static int refineType147Label = R.string.refineType147Label;
        public static int refineType148Label = R.string.refineType148Label;
        public static int refineType149Label = R.string.refineType149Label;
        public static int refineType151Label = R.string.refineType151Label;
        public static int refineType3Label = R.string.refineType3Label;
        public static int refineType6Label = R.string.refineType6Label;
        public static int refineType9Label = R.string.refineType9Label;
        public static int reg_track_action = R.string.reg_track_action;
        public static int reg_track_category = R.string.reg_track_category;
        public static int reg_track_no_photo = R.string.reg_track_no_photo;
        public static int reg_track_verify_mobile = R.string.reg_track_verify_mobile;
        public static int registration_category = R.string.registration_category;
        public static int registration_info_app_format = R.string.registration_info_app_format;
        public static int registration_info_format = R.string.registration_info_format;
        public static int registration_track_category = R.string.registration_track_category;
        public static int registration_track_label = R.string.registration_track_label;
        public static int registration_track_name = R.string.registration_track_name;
        public static int registration_verify_info = R.string.registration_verify_info;
        public static int reminderFailedMessage = R.string.reminderFailedMessage;
        public static int reminderSentMessage = R.string.reminderSentMessage;
        public static int reminderWithin24HoursMessage = R.string.reminderWithin24HoursMessage;
        public static int remove_photo_confirm = R.string.remove_photo_confirm;
        public static int remove_photo_dismiss = R.string.remove_photo_dismiss;
        public static int remove_photo_message = R.string.remove_photo_message;
        public static int removedFromShortlist = R.string.removedFromShortlist;
        public static int replyLabel = R.string.replyLabel;
        public static int replyMailSentMessage = R.string.replyMailSentMessage;
        public static int reportTypeTag = R.string.reportTypeTag;
        public static int requestErrorMessage = R.string.requestErrorMessage;
        public static int resend_otp_event_label = R.string.resend_otp_event_label;
        public static int resident_status_hint_format = R.string.resident_status_hint_format;
        public static int residingCityLabel = R.string.residingCityLabel;
        public static int residingStateLabel = R.string.residingStateLabel;
        public static int responseCode616Message = R.string.responseCode616Message;
        public static int response_error_message = R.string.response_error_message;
        public static int safetyPageTitle = R.string.safetyPageTitle;
        public static int saveNotificationsPrefKey = R.string.saveNotificationsPrefKey;
        public static int screen_no_photo = R.string.screen_no_photo;
        public static int screen_registration_second_page = R.string.screen_registration_second_page;
        public static int screen_registration_third_page = R.string.screen_registration_third_page;
        public static int screen_verify_mobile = R.string.screen_verify_mobile;
        public static int selectRatingMessage = R.string.selectRatingMessage;
        public static int select_helper = R.string.select_helper;
        public static int sendInterestFailedMessage = R.string.sendInterestFailedMessage;
        public static int sendInterestLabel = R.string.sendInterestLabel;
        public static int sendMailLabel = R.string.sendMailLabel;
        public static int sendMessageLabel = R.string.sendMessageLabel;
        public static int sent_all_title = R.string.sent_all_title;
        public static int sent_interest_message_title = R.string.sent_interest_message_title;
        public static int sent_interest_title = R.string.sent_interest_title;
        public static int sent_message_request_title = R.string.sent_message_request_title;
        public static int serverErrorMessage = R.string.serverErrorMessage;
        public static int server_error_message = R.string.server_error_message;
        public static int serviceErrorMessage = R.string.serviceErrorMessage;
        public static int set_password_header = R.string.set_password_header;
        public static int set_password_title = R.string.set_password_title;
        public static int shortlistLabel = R.string.shortlistLabel;
        public static int sixMonthPlanScreen = R.string.sixMonthPlanScreen;
        public static int special_package_button = R.string.special_package_button;
        public static int starLabel = R.string.starLabel;
        public static int state_field_name = R.string.state_field_name;
        public static int state_hint_format = R.string.state_hint_format;
        public static int step_count_format = R.string.step_count_format;
        public static int sub_caste_helper = R.string.sub_caste_helper;
        public static int submit_number_event_label = R.string.submit_number_event_label;
        public static int suthajatakamLabel = R.string.suthajatakamLabel;
        public static int terms_html = R.string.terms_html;
        public static int threeMonthPlanScreen = R.string.threeMonthPlanScreen;
        public static int time_elapse_verify_mobile = R.string.time_elapse_verify_mobile;
        public static int time_track_category = R.string.time_track_category;
        public static int time_track_children_living = R.string.time_track_children_living;
        public static int time_track_citizenship = R.string.time_track_citizenship;
        public static int time_track_city = R.string.time_track_city;
        public static int time_track_country = R.string.time_track_country;
        public static int time_track_no_of_children = R.string.time_track_no_of_children;
        public static int time_track_resident_status = R.string.time_track_resident_status;
        public static int time_track_selection = R.string.time_track_selection;
        public static int time_track_state = R.string.time_track_state;
        public static int time_track_submit = R.string.time_track_submit;
        public static int time_track_submit_label = R.string.time_track_submit_label;
        public static int track_caste = R.string.track_caste;
        public static int track_category = R.string.track_category;
        public static int track_community = R.string.track_community;
        public static int track_country_code = R.string.track_country_code;
        public static int track_denomination = R.string.track_denomination;
        public static int track_event_name = R.string.track_event_name;
        public static int track_forgot_password_action = R.string.track_forgot_password_action;
        public static int track_label = R.string.track_label;
        public static int track_login_action = R.string.track_login_action;
        public static int track_mother_tongue = R.string.track_mother_tongue;
        public static int track_registration = R.string.track_registration;
        public static int track_religion = R.string.track_religion;
        public static int track_selection = R.string.track_selection;
        public static int track_source_name = R.string.track_source_name;
        public static int track_sub_caste = R.string.track_sub_caste;
        public static int track_submit = R.string.track_submit;
        public static int tracking_referrer = R.string.tracking_referrer;
        public static int tracking_referrer_extra = R.string.tracking_referrer_extra;
        public static int trust_badge_action = R.string.trust_badge_action;
        public static int trust_badge_message = R.string.trust_badge_message;
        public static int twelveMonthPlanScreen = R.string.twelveMonthPlanScreen;
        public static int unableToOpenLink = R.string.unableToOpenLink;
        public static int undoInterestMessage = R.string.undoInterestMessage;
        public static int undoShortlistMessage = R.string.undoShortlistMessage;
        public static int upgradeNowCategory = R.string.upgradeNowCategory;
        public static int upgradeOtherLabel = R.string.upgradeOtherLabel;
        public static int upgradeReferrer = R.string.upgradeReferrer;
        public static int upgradeToChatFormat = R.string.upgradeToChatFormat;
        public static int upgradeType81Label = R.string.upgradeType81Label;
        public static int upgradeType82Label = R.string.upgradeType82Label;
        public static int upgrade_event_action = R.string.upgrade_event_action;
        public static int upgrade_event_category = R.string.upgrade_event_category;
        public static int upgrade_event_label = R.string.upgrade_event_label;
        public static int verify_event_action = R.string.verify_event_action;
        public static int verify_event_category = R.string.verify_event_category;
        public static int verify_otp_event_label = R.string.verify_otp_event_label;
        public static int viewProfileLabel = R.string.viewProfileLabel;
        public static int viewProfileOtherLabel = R.string.viewProfileOtherLabel;
        public static int viewProfileType57Label = R.string.viewProfileType57Label;
        public static int viewProfileType58Label = R.string.viewProfileType58Label;
        public static int willing_to_marry_format = R.string.willing_to_marry_format;
        public static int wrong_number_message = R.string.wrong_number_message;
        public static int yesLabel = R.string.yesLabel;
        public static int yesOtherLabel = R.string.yesOtherLabel;
        public static int yesType57Label = R.string.yesType57Label;
        public static int yesType58Label = R.string.yesType58Label;
    }

    /**
     * Style resource ids share the 0x7F14 prefix. For example, 2132017163 is 0x7F14000B, which is
     * entry 11. Upper-case names are declared first but carry higher ids than the lower-case ones.
     * Within each case the ids are not strictly ordered by name: F is 2132017752, which falls
     * between C and D.
     */
    public static final class StyleIds {
        public static int A = 2132017590;
        public static int B = 2132017661;
        public static int C = 2132017664;
        public static int D = 2132017945;
        public static int E = 2132017946;
        /**
         * F is declared between E and G but holds a much lower id than either. Do not assume E < F
         * < G when comparing or sorting these values.
         */
        public static int F = 2132017752;
        public static int G = 2132017947;
        public static int H = 2132018037;
        public static int I = 2132018039;
        public static int J = 2132018040;
        public static int K = 2132018088;
        public static int L = 2132018102;
        public static int M = 2132018448;
        public static int N = 2132018449;
        public static int O = 2132018450;
        public static int P = 2132018451;
        public static int Q = 2132018452;
        public static int R = 2132018454;
        public static int a = 2132017163;
        public static int b = 2132017164;
        public static int c = 2132017442;
        public static int d = 2132017443;
        public static int e = 2132017447;
        public static int f = 2132017448;
        public static int g = 2132017449;
        public static int h = 2132017450;
        public static int i = 2132017452;
        public static int j = 2132017457;
        public static int k = 2132017458;
        public static int l = 2132017480;
        public static int m = 2132017481;
        public static int n = 2132017482;
        public static int o = 2132017483;
        public static int p = 2132017500;
        public static int q = 2132017501;
        public static int r = 2132017502;
        public static int s = 2132017503;
        public static int t = 2132017504;
        public static int u = 2132017505;
        public static int v = 2132017506;
        public static int w = 2132017524;
        public static int x = 2132017525;
        public static int y = 2132017588;
        public static int z = 2132017589;

        // Ids the app code reads by name, taken from the resources of the same name.
        public static int addon_text_style = com.brinora.R.style.addon_text_style;
        public static int dialogAnimation = com.brinora.R.style.dialogAnimation;
    }

    /**
     * Xml resource ids share the 0x7F16 prefix. For example, 2132148225 is 0x7F160001, which is
     * entry 1.
     */
    public static final class XmlIds {
        public static int a = 2132148225;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class ColorIds {
        public static int hint_text_color = R.color.hint_text_color;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class color {
        public static int linkColor = R.color.linkColor;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class DrawableIds {
        public static int AXIS_ICON = R.drawable.AXIS_ICON;
        public static int HDFC_ICON = R.drawable.HDFC_ICON;
        public static int ICICI_ICON = R.drawable.ICICI_ICON;
        public static int SBI_ICON = R.drawable.SBI_ICON;
        public static int addPhotoIcon = R.drawable.addPhotoIcon;
        public static int add_photo_placeholder = R.drawable.add_photo_placeholder;
        public static int addon_button_background = R.drawable.addon_button_background;
        public static int benefitContactIcon = R.drawable.benefitContactIcon;
        public static int benefitExpectationIcon = R.drawable.benefitExpectationIcon;
        public static int benefitFupIcon = R.drawable.benefitFupIcon;
        public static int benefitHandpicksIcon = R.drawable.benefitHandpicksIcon;
        public static int benefitHoroIcon = R.drawable.benefitHoroIcon;
        public static int benefitMeetingIcon = R.drawable.benefitMeetingIcon;
        public static int benefitMessageIcon = R.drawable.benefitMessageIcon;
        public static int benefitNumberIcon = R.drawable.benefitNumberIcon;
        public static int benefitTagIcon = R.drawable.benefitTagIcon;
        public static int bg_selected = R.drawable.bg_selected;
        public static int bg_unselected = R.drawable.bg_unselected;
        public static int defaultPhotoForGenderOne = R.drawable.defaultPhotoForGenderOne;
        public static int defaultPhotoForOtherGender = R.drawable.defaultPhotoForOtherGender;
        public static int dropdown_arrow = R.drawable.dropdown_arrow;
        public static int error_icon = R.drawable.error_icon;
        public static int femalePlaceholder = R.drawable.femalePlaceholder;
        public static int horoscopeIcon = R.drawable.horoscopeIcon;
        public static int icCollapse = R.drawable.icCollapse;
        public static int icExpand = R.drawable.icExpand;
        public static int ic_astro = R.drawable.ic_astro;
        public static int ic_back_arrow = R.drawable.ic_back_arrow;
        public static int ic_calendar = R.drawable.ic_calendar;
        public static int ic_dropdown = R.drawable.ic_dropdown;
        public static int ic_error = R.drawable.ic_error;
        public static int ic_eye_closed = R.drawable.ic_eye_closed;
        public static int ic_eye_open = R.drawable.ic_eye_open;
        public static int ic_features = R.drawable.ic_features;
        public static int ic_password_hidden = R.drawable.ic_password_hidden;
        public static int ic_password_visible = R.drawable.ic_password_visible;
        public static int ic_product_features = R.drawable.ic_product_features;
        public static int ic_product_phone = R.drawable.ic_product_phone;
        public static int ic_product_sms = R.drawable.ic_product_sms;
        public static int interestIcon = R.drawable.interestIcon;
        public static int mailIcon = R.drawable.mailIcon;
        public static int malePlaceholder = R.drawable.malePlaceholder;
        public static int mobileIcon = R.drawable.mobileIcon;
        public static int notificationIcon = R.drawable.notificationIcon;
        public static int notificationLargeIcon = R.drawable.notificationLargeIcon;
        public static int notificationSmallIcon = R.drawable.notificationSmallIcon;
        public static int offlineIndicator = R.drawable.offlineIndicator;
        public static int onlineIndicator = R.drawable.onlineIndicator;
        public static int photoPlaceholder = R.drawable.photoPlaceholder;
        public static int placeholder_female = R.drawable.placeholder_female;
        public static int placeholder_gender_one = R.drawable.placeholder_gender_one;
        public static int placeholder_gender_other = R.drawable.placeholder_gender_other;
        public static int placeholder_male = R.drawable.placeholder_male;
        public static int popupBackground = R.drawable.popupBackground;
        public static int primaryButtonBackground = R.drawable.primaryButtonBackground;
        public static int primaryButtonIcon = R.drawable.primaryButtonIcon;
        public static int primary_photo_background = R.drawable.primary_photo_background;
        public static int printIcon = R.drawable.printIcon;
        public static int profilePlaceholder = R.drawable.profilePlaceholder;
        public static int profilePlaceholderAlt = R.drawable.profilePlaceholderAlt;
        public static int ratingImage1 = R.drawable.ratingImage1;
        public static int ratingImage2 = R.drawable.ratingImage2;
        public static int ratingImage3 = R.drawable.ratingImage3;
        public static int ratingImage4 = R.drawable.ratingImage4;
        public static int ratingImage5 = R.drawable.ratingImage5;
        public static int ratingImageDefault = R.drawable.ratingImageDefault;
        public static int replyIcon = R.drawable.replyIcon;
        public static int secondaryButtonBackground = R.drawable.secondaryButtonBackground;
        public static int sendDisabled = R.drawable.sendDisabled;
        public static int sendEnabled = R.drawable.sendEnabled;
        public static int shortlistIcon = R.drawable.shortlistIcon;
        public static int tabSelectedBackground = R.drawable.tabSelectedBackground;
        public static int tabUnselectedBackground = R.drawable.tabUnselectedBackground;
        public static int viewProfileIcon = R.drawable.viewProfileIcon;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class FontIds {
        public static int app_font = R.font.app_font;
        public static int input_font = R.font.input_font;
        public static int list_font = R.font.list_font;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class ViewIds {
        public static int closeButton = R.id.closeButton;
        public static int closeImage = R.id.closeImage;
        public static int iconImage = R.id.iconImage;
        public static int messageText = R.id.messageText;
        public static int popupCancel = R.id.popupCancel;
        public static int popupHeader = R.id.popupHeader;
        public static int popupOk = R.id.popupOk;
        public static int popupSubHeader = R.id.popupSubHeader;
        public static int profileImage = R.id.profileImage;
        public static int upgradeButton = R.id.upgradeButton;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class id {
        public static int refine_spinner_text = R.id.refine_spinner_text;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class layout {
        public static int refine_spinner_item = R.layout.refine_spinner_item;
    }

    // Ids the app code reads by name, taken from the resources of the same name.
    public static final class string {
        public static int autoRenewOffNote = R.string.autoRenewOffNote;
        public static int autoRenewOnNote = R.string.autoRenewOnNote;
        public static int default_hint = R.string.default_hint;
        public static int doorStepOption = R.string.doorStepOption;
        public static int doorStepRequestValue = R.string.doorStepRequestValue;
        public static int errorMessage = R.string.errorMessage;
        public static int noInternetMessage = R.string.noInternetMessage;
        public static int progressMessage = R.string.progressMessage;
        public static int trackingReferrer = R.string.trackingReferrer;
    }
}
