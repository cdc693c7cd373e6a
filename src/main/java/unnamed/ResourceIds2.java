/*
 * Holds a large fixed table of named int values in thirteen static nested classes, with no
 * methods: callers read fields such as ResourceIds2.Anim.a directly, and nothing here computes,
 * checks or looks up a value. Each nested class keeps its numbers in a band of its own (Attr near
 * 2130771968, Anim from 2130968578, Text from 2132017152 and so on), and most classes contain long
 * runs that rise by exactly one per field. Styleable ties the rest together: its int[] arrays
 * repeat many Anim values as literal copies, and its small int fields hold positions 0, 1, 2 …
 * into those arrays. Every field is static and non-final, so the whole table is shared, mutable
 * program-wide state.
 */
package unnamed;

/**
 * Declared final and given no constructor, so Java supplies a public no-argument one that no
 * subclass can reach; an instance would carry no state, because every member is a static nested
 * class reached as ResourceIds2.Attr.a and the like.
 */
public final class ResourceIds2
{
    /**
     * Java initializes each nested class on its own, running its field initializers the first time
     * one of its static fields is read or written, so touching Attr never initializes Anim or
     * Styleable. Attr holds the lowest values in the file, and none of them occurs in any
     * Styleable array.
     */
    public static final class Attr
    {


        /**
         * Like every field in this file, a is public static but not final, so it is not a
         * compile-time constant: each read fetches the current value at run time, a switch
         * statement cannot use it as a case label, and an assignment from any class changes what
         * all later readers see.
         */
        public static int a = 2130771968;
        public static int b = 2130771969;
        public static int c = 2130771970;
        public static int d = 2130771971;
        public static int e = 2130771972;
        public static int f = 2130771973;
        public static int g = 2130771974;
        public static int h = 2130771975;
        public static int i = 2130771976;
        public static int j = 2130771977;
        public static int k = 2130771978;
        public static int l = 2130771979;
        public static int m = 2130771980;
        public static int n = 2130771981;
        public static int o = 2130771982;
        public static int p = 2130771983;
        public static int q = 2130771984;
        public static int r = 2130771985;
        public static int s = 2130771986;
        public static int t = 2130771987;
        public static int u = 2130771988;
        public static int v = 2130771989;
        public static int w = 2130771990;
        /**
         * x = a + 23 (2130771968 + 23 = 2130771991), which confirms that a through x are 24
         * consecutive values with none skipped or repeated.
         */
        public static int x = 2130771991;


    }

    /**
     * Anim spans 2130968578 (a) to 2130970171 (m4), and each value is strictly above the one
     * declared before it. Only a through H form a gap-free run; after H the step varies, so a
     * field's value cannot be worked out from where its name falls. Many Anim values reappear as
     * literal elements of the Styleable arrays.
     */
    public static final class Anim
    {



        /**
         * a = 2130968578 is element 2 of Styleable.S0, right after that array's two values below
         * the Anim band, and elements 3 through 14 of S0 equal b through m in the same order.
         */
        public static int a = 2130968578;
        public static int b = 2130968579;
        public static int c = 2130968580;
        public static int d = 2130968581;
        public static int e = 2130968582;
        public static int f = 2130968583;
        public static int g = 2130968584;
        public static int h = 2130968585;
        public static int i = 2130968586;
        public static int j = 2130968587;
        public static int k = 2130968588;
        public static int l = 2130968589;
        public static int m = 2130968590;
        /**
         * n = 2130968591 is one of only two values in the a..H run that Styleable.S0 leaves out;
         * S0 goes straight from m's 2130968590 to o's 2130968592, and n shows up in Styleable.k4
         * instead.
         */
        public static int n = 2130968591;
        public static int o = 2130968592;
        public static int p = 2130968593;
        public static int q = 2130968594;
        public static int r = 2130968595;
        public static int s = 2130968596;
        public static int t = 2130968597;
        public static int u = 2130968598;
        public static int v = 2130968599;
        public static int w = 2130968600;
        public static int x = 2130968601;
        public static int y = 2130968602;
        public static int z = 2130968603;
        public static int A = 2130968604;
        public static int B = 2130968605;
        public static int C = 2130968606;
        public static int D = 2130968607;
        public static int E = 2130968608;
        public static int F = 2130968609;
        public static int G = 2130968610;
        /**
         * H = 2130968611 closes the gap-free run (2130968578 + 33) and is the other a..H value
         * missing from Styleable.S0; n and H sit side by side at positions 13 and 14 of
         * Styleable.k4, after its thirteen values below the Anim band.
         */
        public static int H = 2130968611;
        public static int I = 2130968613;
        public static int J = 2130968615;
        public static int K = 2130968621;
        public static int L = 2130968622;
        public static int M = 2130968623;
        public static int N = 2130968624;
        /**
         * O = 2130968627 is the sole element of Styleable.q3, and Styleable.r3, declared without a
         * value and so 0, is the one position that array has.
         */
        public static int O = 2130968627;
        public static int P = 2130968629;
        public static int Q = 2130968641;
        public static int R = 2130968642;
        public static int S = 2130968646;
        public static int T = 2130968648;
        public static int U = 2130968649;
        public static int V = 2130968650;
        public static int W = 2130968651;
        public static int X = 2130968652;
        /**
         * Y, Z and a0 (2130968655, 2130968662, 2130968663) are elements 0, 1 and 2 of Styleable.a,
         * and Y and Z are also elements 0 and 1 of Styleable.J. The arrays hold these numbers as
         * separate literals, not as reads of these fields, so assigning Y a new value at run time
         * leaves both arrays as they were.
         */
        public static int Y = 2130968655;
        public static int Z = 2130968662;
        public static int a0 = 2130968663;
        /**
         * b0 = 2130968664 appears twice, as element 1 of Styleable.c7 and as element 11 of
         * Styleable.b5, so one Anim value can sit at different positions in different arrays; c0,
         * just after it, is element 2 of c7.
         */
        public static int b0 = 2130968664;
        public static int c0 = 2130968665;
        public static int d0 = 2130968683;
        public static int e0 = 2130968706;
        public static int f0 = 2130968725;
        public static int g0 = 2130968726;
        public static int h0 = 2130968727;
        public static int i0 = 2130968728;
        public static int j0 = 2130968729;
        public static int k0 = 2130968730;
        public static int l0 = 2130968731;
        /**
         * m0 and n0 (2130968733, 2130968736) are elements 1 and 2 of Styleable.T, after its single
         * value below the Anim band.
         */
        public static int m0 = 2130968733;
        public static int n0 = 2130968736;
        public static int o0 = 2130968738;
        public static int p0 = 2130968739;
        public static int q0 = 2130968740;
        public static int r0 = 2130968741;
        /**
         * s0, t0 and u0 are three consecutive values that fill positions 1 to 3 of Styleable.s3;
         * position 0 there holds 16843016, a number that no field in this file holds.
         */
        public static int s0 = 2130968772;
        public static int t0 = 2130968773;
        public static int u0 = 2130968774;
        public static int v0 = 2130968775;
        public static int w0 = 2130968786;
        public static int x0 = 2130968826;
        /**
         * y0 = 2130968833 is element 2 of Styleable.J, between Z and C1; z0 and A0, the next two
         * fields, are elements 3 and 4 of Styleable.r6.
         */
        public static int y0 = 2130968833;
        public static int z0 = 2130968835;
        public static int A0 = 2130968836;
        public static int B0 = 2130968847;
        public static int C0 = 2130968848;
        public static int D0 = 2130968849;
        public static int E0 = 2130968850;
        public static int F0 = 2130968852;
        public static int G0 = 2130968853;
        public static int H0 = 2130968854;
        public static int I0 = 2130968855;
        public static int J0 = 2130968880;
        public static int K0 = 2130968882;
        public static int L0 = 2130968904;
        public static int M0 = 2130968909;
        public static int N0 = 2130968919;
        /**
         * O0 to T0 (2130968920 to 2130968925) are six consecutive values that appear, in the same
         * order, as elements 3 to 8 of Styleable.a and as elements 5 to 10 of Styleable.r6.
         */
        public static int O0 = 2130968920;
        public static int P0 = 2130968921;
        public static int Q0 = 2130968922;
        public static int R0 = 2130968923;
        public static int S0 = 2130968924;
        public static int T0 = 2130968925;
        public static int U0 = 2130968935;
        /**
         * V0 = 2130968966 is element 9 of Styleable.a, and the next two values in that array,
         * 2130968988 and 2130968989, are a1 and b1 below.
         */
        public static int V0 = 2130968966;
        public static int W0 = 2130968979;
        public static int X0 = 2130968985;
        public static int Y0 = 2130968986;
        public static int Z0 = 2130968987;
        public static int a1 = 2130968988;
        /**
         * b1 = 2130968989 belongs to two arrays: element 11 of Styleable.a and element 5 of
         * Styleable.L3, where d1 (2130968997) follows it as element 6.
         */
        public static int b1 = 2130968989;
        public static int c1 = 2130968994;
        public static int d1 = 2130968997;
        public static int e1 = 2130968999;
        /**
         * f1 through n1 are all elements of Styleable.v0 except j1 (2130969009), which instead is
         * element 4 of Styleable.C3; o1 (2130969014), though adjacent in value, is in neither
         * array.
         */
        public static int f1 = 2130969005;
        public static int g1 = 2130969006;
        public static int h1 = 2130969007;
        public static int i1 = 2130969008;
        public static int j1 = 2130969009;
        public static int k1 = 2130969010;
        public static int l1 = 2130969011;
        public static int m1 = 2130969012;
        public static int n1 = 2130969013;
        public static int o1 = 2130969014;
        public static int p1 = 2130969018;
        public static int q1 = 2130969019;
        public static int r1 = 2130969022;
        public static int s1 = 2130969023;
        public static int t1 = 2130969024;
        /**
         * u1 = 2130969025 is element 12 of Styleable.a; the next five elements there, 13 to 17,
         * are C1, D1, E1, F1 and G1.
         */
        public static int u1 = 2130969025;
        public static int v1 = 2130969029;
        public static int w1 = 2130969052;
        public static int x1 = 2130969108;
        public static int y1 = 2130969146;
        public static int z1 = 2130969155;
        public static int A1 = 2130969294;
        public static int B1 = 2130969296;
        public static int C1 = 2130969303;
        public static int D1 = 2130969311;
        /**
         * E1 = 2130969317 is in both Styleable.a (position 15) and Styleable.S0, while its
         * neighbour F1 (2130969318) is only in Styleable.a.
         */
        public static int E1 = 2130969317;
        public static int F1 = 2130969318;
        public static int G1 = 2130969322;
        public static int H1 = 2130969328;
        public static int I1 = 2130969329;
        public static int J1 = 2130969330;
        public static int K1 = 2130969335;
        public static int L1 = 2130969341;
        public static int M1 = 2130969349;
        public static int N1 = 2130969351;
        public static int O1 = 2130969365;
        public static int P1 = 2130969396;
        public static int Q1 = 2130969402;
        public static int R1 = 2130969490;
        /**
         * S1 through g2 (2130969493 to 2130969507) run without gaps, and Styleable.S0 holds every
         * one of them except W1 and X1 (2130969497, 2130969498), which are elements 3 and 4 of
         * Styleable.T instead.
         */
        public static int S1 = 2130969493;
        public static int T1 = 2130969494;
        public static int U1 = 2130969495;
        public static int V1 = 2130969496;
        public static int W1 = 2130969497;
        public static int X1 = 2130969498;
        public static int Y1 = 2130969499;
        public static int Z1 = 2130969500;
        public static int a2 = 2130969501;
        public static int b2 = 2130969502;
        public static int c2 = 2130969503;
        public static int d2 = 2130969504;
        public static int e2 = 2130969505;
        public static int f2 = 2130969506;
        public static int g2 = 2130969507;
        /**
         * h2 = 2130969509 is element 20 of Styleable.a and element 11 of Styleable.r6; i2
         * (2130969511) and j2 (2130969569) follow it in r6 only.
         */
        public static int h2 = 2130969509;
        public static int i2 = 2130969511;
        public static int j2 = 2130969569;
        public static int k2 = 2130969578;
        public static int l2 = 2130969579;
        public static int m2 = 2130969678;
        public static int n2 = 2130969679;
        public static int o2 = 2130969680;
        public static int p2 = 2130969682;
        public static int q2 = 2130969689;
        public static int r2 = 2130969700;
        public static int s2 = 2130969702;
        public static int t2 = 2130969704;
        public static int u2 = 2130969707;
        public static int v2 = 2130969709;
        public static int w2 = 2130969711;
        public static int x2 = 2130969712;
        public static int y2 = 2130969713;
        public static int z2 = 2130969733;
        /**
         * A2 = 2130969734 sits in three arrays: Styleable.a at position 22, Styleable.r6 at
         * position 17, and the last place (4) of Styleable.F5.
         */
        public static int A2 = 2130969734;
        public static int B2 = 2130969735;
        /**
         * C2 = 2130969739 is element 7 of Styleable.I4, and c3 (2130969927) is element 8, its
         * last; the seven values before them there lie below the Anim band.
         */
        public static int C2 = 2130969739;
        public static int D2 = 2130969741;
        public static int E2 = 2130969742;
        public static int F2 = 2130969760;
        public static int G2 = 2130969761;
        public static int H2 = 2130969763;
        public static int I2 = 2130969765;
        public static int J2 = 2130969766;
        public static int K2 = 2130969767;
        public static int L2 = 2130969842;
        public static int M2 = 2130969843;
        public static int N2 = 2130969845;
        public static int O2 = 2130969846;
        public static int P2 = 2130969847;
        public static int Q2 = 2130969848;
        public static int R2 = 2130969866;
        public static int S2 = 2130969871;
        public static int T2 = 2130969875;
        public static int U2 = 2130969876;
        public static int V2 = 2130969884;
        public static int W2 = 2130969893;
        public static int X2 = 2130969894;
        public static int Y2 = 2130969895;
        public static int Z2 = 2130969896;
        public static int a3 = 2130969902;
        public static int b3 = 2130969912;
        public static int c3 = 2130969927;
        public static int d3 = 2130969932;
        public static int e3 = 2130969933;
        public static int f3 = 2130969935;
        public static int g3 = 2130969936;
        public static int h3 = 2130969937;
        public static int i3 = 2130969941;
        public static int j3 = 2130969942;
        public static int k3 = 2130969943;
        public static int l3 = 2130969944;
        public static int m3 = 2130969945;
        /**
         * n3 = 2130969979 is shared by Styleable.v0 and Styleable.a6, which also share y1, z1 and
         * y3; these four are the last four elements of both arrays.
         */
        public static int n3 = 2130969979;
        public static int o3 = 2130970002;
        public static int p3 = 2130970004;
        public static int q3 = 2130970005;
        public static int r3 = 2130970006;
        public static int s3 = 2130970008;
        public static int t3 = 2130970009;
        public static int u3 = 2130970010;
        public static int v3 = 2130970011;
        public static int w3 = 2130970022;
        public static int x3 = 2130970023;
        public static int y3 = 2130970034;
        public static int z3 = 2130970045;
        public static int A3 = 2130970046;
        public static int B3 = 2130970060;
        public static int C3 = 2130970061;
        public static int D3 = 2130970062;
        public static int E3 = 2130970068;
        public static int F3 = 2130970069;
        public static int G3 = 2130970070;
        public static int H3 = 2130970074;
        public static int I3 = 2130970075;
        public static int J3 = 2130970077;
        public static int K3 = 2130970081;
        public static int L3 = 2130970082;
        public static int M3 = 2130970083;
        public static int N3 = 2130970084;
        public static int O3 = 2130970085;
        public static int P3 = 2130970086;
        public static int Q3 = 2130970088;
        public static int R3 = 2130970089;
        public static int S3 = 2130970091;
        public static int T3 = 2130970094;
        public static int U3 = 2130970095;
        public static int V3 = 2130970097;
        public static int W3 = 2130970098;
        public static int X3 = 2130970100;
        public static int Y3 = 2130970106;
        public static int Z3 = 2130970118;
        public static int a4 = 2130970119;
        public static int b4 = 2130970148;
        public static int c4 = 2130970154;
        public static int d4 = 2130970162;
        public static int e4 = 2130970163;
        public static int f4 = 2130970164;
        public static int g4 = 2130970165;
        public static int h4 = 2130970166;
        public static int i4 = 2130970167;
        public static int j4 = 2130970168;
        public static int k4 = 2130970169;
        public static int l4 = 2130970170;
        /**
         * m4 = 2130970171 is the largest Anim value and the last element of Styleable.S0, at
         * position 126, the value of Styleable.p3.
         */
        public static int m4 = 2130970171;


    }

    /**
     * Drawable's a through z0 are 78 consecutive values, 2131230760 to 2131230837 (a + 77); after
     * that the fields come in small groups, and none of Drawable's values appears in a Styleable
     * array.
     */
    public static final class Drawable
    {


        public static int a = 2131230760;
        public static int b = 2131230761;
        public static int c = 2131230762;
        public static int d = 2131230763;
        public static int e = 2131230764;
        public static int f = 2131230765;
        public static int g = 2131230766;
        public static int h = 2131230767;
        public static int i = 2131230768;
        public static int j = 2131230769;
        public static int k = 2131230770;
        public static int l = 2131230771;
        public static int m = 2131230772;
        public static int n = 2131230773;
        public static int o = 2131230774;
        public static int p = 2131230775;
        public static int q = 2131230776;
        public static int r = 2131230777;
        public static int s = 2131230778;
        public static int t = 2131230779;
        public static int u = 2131230780;
        public static int v = 2131230781;
        public static int w = 2131230782;
        public static int x = 2131230783;
        public static int y = 2131230784;
        public static int z = 2131230785;
        public static int A = 2131230786;
        public static int B = 2131230787;
        public static int C = 2131230788;
        public static int D = 2131230789;
        public static int E = 2131230790;
        public static int F = 2131230791;
        public static int G = 2131230792;
        public static int H = 2131230793;
        public static int I = 2131230794;
        public static int J = 2131230795;
        public static int K = 2131230796;
        public static int L = 2131230797;
        public static int M = 2131230798;
        public static int N = 2131230799;
        public static int O = 2131230800;
        public static int P = 2131230801;
        public static int Q = 2131230802;
        public static int R = 2131230803;
        public static int S = 2131230804;
        public static int T = 2131230805;
        public static int U = 2131230806;
        public static int V = 2131230807;
        public static int W = 2131230808;
        public static int X = 2131230809;
        public static int Y = 2131230810;
        public static int Z = 2131230811;
        public static int a0 = 2131230812;
        public static int b0 = 2131230813;
        public static int c0 = 2131230814;
        public static int d0 = 2131230815;
        public static int e0 = 2131230816;
        public static int f0 = 2131230817;
        public static int g0 = 2131230818;
        public static int h0 = 2131230819;
        public static int i0 = 2131230820;
        public static int j0 = 2131230821;
        public static int k0 = 2131230822;
        public static int l0 = 2131230823;
        public static int m0 = 2131230824;
        public static int n0 = 2131230825;
        public static int o0 = 2131230826;
        public static int p0 = 2131230827;
        public static int q0 = 2131230828;
        public static int r0 = 2131230829;
        public static int s0 = 2131230830;
        public static int t0 = 2131230831;
        public static int u0 = 2131230832;
        public static int v0 = 2131230833;
        public static int w0 = 2131230834;
        public static int x0 = 2131230835;
        public static int y0 = 2131230836;
        public static int z0 = 2131230837;
        /**
         * A0 to D0 (2131230886 to 2131230889) and E0 to H0 (2131230892 to 2131230895) form two
         * runs of four, with 2131230890 and 2131230891 held by no field between them.
         */
        public static int A0 = 2131230886;
        public static int B0 = 2131230887;
        public static int C0 = 2131230888;
        public static int D0 = 2131230889;
        public static int E0 = 2131230892;
        public static int F0 = 2131230893;
        public static int G0 = 2131230894;
        public static int H0 = 2131230895;
        /**
         * I0 = 2131231519 starts the highest group in Drawable; J0 and K0 follow at 2131231522 and
         * 2131231523, so 2131231520 and 2131231521 are held by no field here.
         */
        public static int I0 = 2131231519;
        public static int J0 = 2131231522;
        public static int K0 = 2131231523;


    }

    /**
     * Id's 78 fields run from 2131361874 (a) to 2131364761 (z0), each above the one declared
     * before it, but only a to g are consecutive; from h onward the gaps are irregular, as from p
     * (2131361914) to q (2131362068).
     */
    public static final class Id
    {



        public static int a = 2131361874;
        public static int b = 2131361875;
        public static int c = 2131361876;
        public static int d = 2131361877;
        public static int e = 2131361878;
        public static int f = 2131361879;
        public static int g = 2131361880;
        public static int h = 2131361882;
        public static int i = 2131361885;
        public static int j = 2131361886;
        public static int k = 2131361887;
        public static int l = 2131361888;
        public static int m = 2131361889;
        public static int n = 2131361892;
        public static int o = 2131361895;
        public static int p = 2131361914;
        public static int q = 2131362068;
        public static int r = 2131362108;
        public static int s = 2131362109;
        public static int t = 2131362171;
        public static int u = 2131362175;
        public static int v = 2131362191;
        public static int w = 2131362192;
        public static int x = 2131362223;
        public static int y = 2131362224;
        public static int z = 2131362483;
        public static int A = 2131362656;
        public static int B = 2131362657;
        public static int C = 2131362903;
        public static int D = 2131362935;
        public static int E = 2131362945;
        public static int F = 2131362955;
        public static int G = 2131363217;
        public static int H = 2131363221;
        public static int I = 2131363376;
        public static int J = 2131363428;
        public static int K = 2131363455;
        public static int L = 2131363456;
        public static int M = 2131363470;
        public static int N = 2131363478;
        public static int O = 2131363556;
        public static int P = 2131363703;
        public static int Q = 2131363704;
        public static int R = 2131363712;
        public static int S = 2131363941;
        public static int T = 2131363943;
        public static int U = 2131363944;
        public static int V = 2131363946;
        public static int W = 2131363949;
        public static int X = 2131363950;
        public static int Y = 2131363951;
        public static int Z = 2131363953;
        public static int a0 = 2131363957;
        public static int b0 = 2131363959;
        public static int c0 = 2131363960;
        public static int d0 = 2131363962;
        public static int e0 = 2131363963;
        public static int f0 = 2131363964;
        public static int g0 = 2131363971;
        public static int h0 = 2131364002;
        public static int i0 = 2131364042;
        public static int j0 = 2131364053;
        public static int k0 = 2131364059;
        public static int l0 = 2131364060;
        public static int m0 = 2131364061;
        public static int n0 = 2131364077;
        public static int o0 = 2131364078;
        public static int p0 = 2131364090;
        public static int q0 = 2131364113;
        public static int r0 = 2131364114;
        public static int s0 = 2131364148;
        public static int t0 = 2131364149;
        public static int u0 = 2131364151;
        public static int v0 = 2131364173;
        public static int w0 = 2131364662;
        public static int x0 = 2131364665;
        public static int y0 = 2131364667;
        public static int z0 = 2131364761;
    }

    /**
     * Layout holds four ascending values with gaps: a and b are adjacent, c skips two to
     * 2131427332 and d skips one more to 2131427334.
     */
    public static final class Layout
    {


        public static int a = 2131427328;
        public static int b = 2131427329;
        public static int c = 2131427332;
        public static int d = 2131427334;
    }

    /**
     * Menu's seven fields are consecutive, from a = 2131492864 to g = a + 6 = 2131492870.
     */
    public static final class Menu
    {

        public static int a = 2131492864;
        public static int b = 2131492865;
        public static int c = 2131492866;
        public static int d = 2131492867;
        public static int e = 2131492868;
        public static int f = 2131492869;
        public static int g = 2131492870;
    }

    /**
     * Array declares A to F before a to z, but by value a to z come first; A and B then carry on
     * the same run, while C, D and E (2131558859 to 2131558861) and F (2131558874) lie well above
     * it.
     */
    public static final class Array
    {
        public static int A = 2131558426;
        public static int B = 2131558427;
        public static int C = 2131558859;
        public static int D = 2131558860;
        public static int E = 2131558861;
        public static int F = 2131558874;

        /**
         * a is the lowest value in Array, and a + 25 = 2131558425 = z, a + 26 = A and a + 27 = B,
         * so the 28 values from a through B have no gaps even though they are declared in two
         * places.
         */
        public static int a = 2131558400;
        public static int b = 2131558401;
        public static int c = 2131558402;
        public static int d = 2131558403;
        public static int e = 2131558404;
        public static int f = 2131558405;
        public static int g = 2131558406;
        public static int h = 2131558407;
        public static int i = 2131558408;
        public static int j = 2131558409;
        public static int k = 2131558410;
        public static int l = 2131558411;
        public static int m = 2131558412;
        public static int n = 2131558413;
        public static int o = 2131558414;
        public static int p = 2131558415;
        public static int q = 2131558416;
        public static int r = 2131558417;
        public static int s = 2131558418;
        public static int t = 2131558419;
        public static int u = 2131558420;
        public static int v = 2131558421;
        public static int w = 2131558422;
        public static int x = 2131558423;
        public static int y = 2131558424;
        public static int z = 2131558425;
    }

    /**
     * Bool holds just two adjacent values, with b = a + 1.
     */
    public static final class Bool
    {
        public static int a = 2131034112;
        public static int b = 2131034113;
    }

    /**
     * Color runs from 2131099648 (a) to 2131100699 (E0) in ascending declaration order. a through
     * A are 27 consecutive values (a + 26 = 2131099674); after that the fields come in short runs,
     * such as B to E (2131099690 to 2131099693) and F to K (2131099709 to 2131099714).
     */
    public static final class Color
    {


        public static int a = 2131099648;
        public static int b = 2131099649;
        public static int c = 2131099650;
        public static int d = 2131099651;
        public static int e = 2131099652;
        public static int f = 2131099653;
        public static int g = 2131099654;
        public static int h = 2131099655;
        public static int i = 2131099656;
        public static int j = 2131099657;
        public static int k = 2131099658;
        public static int l = 2131099659;
        public static int m = 2131099660;
        public static int n = 2131099661;
        public static int o = 2131099662;
        public static int p = 2131099663;
        public static int q = 2131099664;
        public static int r = 2131099665;
        public static int s = 2131099666;
        public static int t = 2131099667;
        public static int u = 2131099668;
        public static int v = 2131099669;
        public static int w = 2131099670;
        public static int x = 2131099671;
        public static int y = 2131099672;
        public static int z = 2131099673;
        public static int A = 2131099674;
        public static int B = 2131099690;
        public static int C = 2131099691;
        public static int D = 2131099692;
        public static int E = 2131099693;
        public static int F = 2131099709;
        public static int G = 2131099710;
        public static int H = 2131099711;
        public static int I = 2131099712;
        public static int J = 2131099713;
        public static int K = 2131099714;
        public static int L = 2131099722;
        public static int M = 2131099723;
        public static int N = 2131099797;
        public static int O = 2131099798;
        public static int P = 2131099799;
        public static int Q = 2131099800;
        public static int R = 2131099806;
        public static int S = 2131099807;
        public static int T = 2131099811;
        public static int U = 2131099812;
        public static int V = 2131099924;
        public static int W = 2131099925;
        /**
         * X marks the widest step in Color, from W's 2131099925 to 2131100391; inside the run that
         * follows, a0 skips 2131100394.
         */
        public static int X = 2131100391;
        public static int Y = 2131100392;
        public static int Z = 2131100393;
        public static int a0 = 2131100395;
        public static int b0 = 2131100396;
        public static int c0 = 2131100471;
        public static int d0 = 2131100472;
        public static int e0 = 2131100473;
        public static int f0 = 2131100474;
        public static int g0 = 2131100475;
        public static int h0 = 2131100476;
        public static int i0 = 2131100477;
        public static int j0 = 2131100639;
        public static int k0 = 2131100640;
        public static int l0 = 2131100641;
        public static int m0 = 2131100642;
        public static int n0 = 2131100643;
        public static int o0 = 2131100644;
        public static int p0 = 2131100645;
        public static int q0 = 2131100646;
        public static int r0 = 2131100656;
        public static int s0 = 2131100657;
        public static int t0 = 2131100669;
        public static int u0 = 2131100670;
        public static int v0 = 2131100671;
        public static int w0 = 2131100672;
        public static int x0 = 2131100680;
        public static int y0 = 2131100681;
        public static int z0 = 2131100682;
        public static int A0 = 2131100683;
        public static int B0 = 2131100684;
        public static int C0 = 2131100685;
        public static int D0 = 2131100698;
        public static int E0 = 2131100699;


    }

    /**
     * Dimen's a through C0 are 81 consecutive values, 2131165844 to 2131165924 (a + 80); the
     * remaining fields, D0 to T0, form three short runs that start at 2131165999, 2131166088 and
     * 2131166851.
     */
    public static final class Dimen
    {



        public static int a = 2131165844;
        public static int b = 2131165845;
        public static int c = 2131165846;
        public static int d = 2131165847;
        public static int e = 2131165848;
        public static int f = 2131165849;
        public static int g = 2131165850;
        public static int h = 2131165851;
        public static int i = 2131165852;
        public static int j = 2131165853;
        public static int k = 2131165854;
        public static int l = 2131165855;
        public static int m = 2131165856;
        public static int n = 2131165857;
        public static int o = 2131165858;
        public static int p = 2131165859;
        public static int q = 2131165860;
        public static int r = 2131165861;
        public static int s = 2131165862;
        public static int t = 2131165863;
        public static int u = 2131165864;
        public static int v = 2131165865;
        public static int w = 2131165866;
        public static int x = 2131165867;
        public static int y = 2131165868;
        public static int z = 2131165869;
        public static int A = 2131165870;
        public static int B = 2131165871;
        public static int C = 2131165872;
        public static int D = 2131165873;
        public static int E = 2131165874;
        public static int F = 2131165875;
        public static int G = 2131165876;
        public static int H = 2131165877;
        public static int I = 2131165878;
        public static int J = 2131165879;
        public static int K = 2131165880;
        public static int L = 2131165881;
        public static int M = 2131165882;
        public static int N = 2131165883;
        public static int O = 2131165884;
        public static int P = 2131165885;
        public static int Q = 2131165886;
        public static int R = 2131165887;
        public static int S = 2131165888;
        public static int T = 2131165889;
        public static int U = 2131165890;
        public static int V = 2131165891;
        public static int W = 2131165892;
        public static int X = 2131165893;
        public static int Y = 2131165894;
        public static int Z = 2131165895;
        public static int a0 = 2131165896;
        public static int b0 = 2131165897;
        public static int c0 = 2131165898;
        public static int d0 = 2131165899;
        public static int e0 = 2131165900;
        public static int f0 = 2131165901;
        public static int g0 = 2131165902;
        public static int h0 = 2131165903;
        public static int i0 = 2131165904;
        public static int j0 = 2131165905;
        public static int k0 = 2131165906;
        public static int l0 = 2131165907;
        public static int m0 = 2131165908;
        public static int n0 = 2131165909;
        public static int o0 = 2131165910;
        public static int p0 = 2131165911;
        public static int q0 = 2131165912;
        public static int r0 = 2131165913;
        public static int s0 = 2131165914;
        public static int t0 = 2131165915;
        public static int u0 = 2131165916;
        public static int v0 = 2131165917;
        public static int w0 = 2131165918;
        public static int x0 = 2131165919;
        public static int y0 = 2131165920;
        public static int z0 = 2131165921;
        public static int A0 = 2131165922;
        public static int B0 = 2131165923;
        public static int C0 = 2131165924;
        /**
         * D0 and E0 (2131165999, 2131166000) stand alone between the long run above and the run F0
         * to L0 (2131166088 to 2131166094).
         */
        public static int D0 = 2131165999;
        public static int E0 = 2131166000;
        public static int F0 = 2131166088;
        public static int G0 = 2131166089;
        public static int H0 = 2131166090;
        public static int I0 = 2131166091;
        public static int J0 = 2131166092;
        public static int K0 = 2131166093;
        public static int L0 = 2131166094;
        /**
         * M0 to T0 are eight consecutive values starting at 2131166851, the highest in Dimen.
         */
        public static int M0 = 2131166851;
        public static int N0 = 2131166852;
        public static int O0 = 2131166853;
        public static int P0 = 2131166854;
        public static int Q0 = 2131166855;
        public static int R0 = 2131166856;
        public static int S0 = 2131166857;
        public static int T0 = 2131166858;


    }

    /**
     * Style's a through A are 27 consecutive values (a + 26 = 2131952433); B alone sits far above
     * them.
     */
    public static final class Style
    {


        public static int a = 2131952407;
        public static int b = 2131952408;
        public static int c = 2131952409;
        public static int d = 2131952410;
        public static int e = 2131952411;
        public static int f = 2131952412;
        public static int g = 2131952413;
        public static int h = 2131952414;
        public static int i = 2131952415;
        public static int j = 2131952416;
        public static int k = 2131952417;
        public static int l = 2131952418;
        public static int m = 2131952419;
        public static int n = 2131952420;
        public static int o = 2131952421;
        public static int p = 2131952422;
        public static int q = 2131952423;
        public static int r = 2131952424;
        public static int s = 2131952425;
        public static int t = 2131952426;
        public static int u = 2131952427;
        public static int v = 2131952428;
        public static int w = 2131952429;
        public static int x = 2131952430;
        public static int y = 2131952431;
        public static int z = 2131952432;
        public static int A = 2131952433;
        public static int B = 2131955079;
    }

    /**
     * Text holds the highest values in the file, from 2132017152 (a) up to 2132018024 (E5). Unlike
     * most classes here, declaration order is not value order: A to Z are declared first yet lie
     * above z, the plain and 0-suffixed names are interleaved, and several neighbours are swapped,
     * so a field's value cannot be inferred from where it is declared or from its name.
     */
    public static final class Text{
        /**
         * A to Z are 26 consecutive values from 2132017190, directly after z's 2132017189, and a0
         * (2132017216) carries on from Z's 2132017215.
         */
        public static int A = 2132017190;
        public static int B = 2132017191;
        public static int C = 2132017192;
        public static int D = 2132017193;
        public static int E = 2132017194;
        public static int F = 2132017195;
        public static int G = 2132017196;
        public static int H = 2132017197;
        public static int I = 2132017198;
        public static int J = 2132017199;
        public static int K = 2132017200;
        public static int L = 2132017201;
        public static int M = 2132017202;
        public static int N = 2132017203;
        public static int O = 2132017204;
        public static int P = 2132017205;
        public static int Q = 2132017206;
        public static int R = 2132017207;
        public static int S = 2132017208;
        public static int T = 2132017209;
        public static int U = 2132017210;
        public static int V = 2132017211;
        public static int W = 2132017212;
        public static int X = 2132017213;
        public static int Y = 2132017214;
        public static int Z = 2132017215;
        /**
         * a = 2132017152 is the lowest Text value; a to e run to 2132017156, then f jumps to
         * 2132017165, leaving 2132017157 to 2132017164 held by no field.
         */
        public static int a = 2132017152;
        public static int a0 = 2132017216;
        public static int b = 2132017153;
        public static int b0 = 2132017217;
        public static int c = 2132017154;
        public static int c0 = 2132017218;
        public static int d = 2132017155;
        public static int d0 = 2132017219;
        public static int e = 2132017156;
        public static int e0 = 2132017220;
        public static int f = 2132017165;
        public static int f0 = 2132017226;
        public static int g = 2132017166;
        public static int g0 = 2132017227;
        public static int h = 2132017167;
        public static int h0 = 2132017228;
        public static int i = 2132017168;
        public static int i0 = 2132017274;
        public static int j = 2132017169;
        public static int j0 = 2132017275;
        /**
         * k and l are out of letter order, with k = 2132017172 above l = 2132017171, while
         * 2132017170 belongs to no field; m then jumps to 2132017176.
         */
        public static int k = 2132017172;
        public static int k0 = 2132017276;
        public static int l = 2132017171;
        public static int l0 = 2132017277;
        public static int m = 2132017176;
        public static int m0 = 2132017278;
        public static int n = 2132017177;
        public static int n0 = 2132017279;
        public static int o = 2132017178;
        public static int o0 = 2132017280;
        public static int p = 2132017179;
        /**
         * p0 = 2132017229 comes right after h0's 2132017228, while i0 to o0 (2132017274 to
         * 2132017280) lie far above, so the 0-suffixed names do not rise in letter order: between
         * 2132017216 and 2132017242 the value order is a0..e0, f0..h0, p0..r0, t0..v0, s0, w0..y0,
         * A0..C0, z0.
         */
        public static int p0 = 2132017229;
        public static int q = 2132017180;
        public static int q0 = 2132017230;
        public static int r = 2132017181;
        public static int r0 = 2132017231;
        public static int s = 2132017182;
        /**
         * s0 = 2132017235 is one above v0 (2132017234) and one below w0 (2132017236), although by
         * letter it comes before t0, u0 and v0.
         */
        public static int s0 = 2132017235;
        public static int t = 2132017183;
        public static int t0 = 2132017232;
        public static int u = 2132017184;
        public static int u0 = 2132017233;
        public static int v = 2132017185;
        public static int v0 = 2132017234;
        public static int w = 2132017186;
        public static int w0 = 2132017236;
        public static int x = 2132017187;
        public static int x0 = 2132017237;
        public static int y = 2132017188;
        public static int y0 = 2132017238;
        public static int z = 2132017189;
        /**
         * z0 = 2132017242 lies above A0, B0 and C0 (2132017239 to 2132017241), which are declared
         * after it.
         */
        public static int z0 = 2132017242;
        public static int A0 = 2132017239;
        public static int B0 = 2132017240;
        public static int C0 = 2132017241;
        /**
         * D0 = 2132017323 sits above E0 to H0 (2132017315 to 2132017318) and below I0
         * (2132017327), so the four values 2132017319 to 2132017322 and the three after D0 are
         * held by no field.
         */
        public static int D0 = 2132017323;
        public static int E0 = 2132017315;
        public static int F0 = 2132017316;
        public static int G0 = 2132017317;
        public static int H0 = 2132017318;
        public static int I0 = 2132017327;
        public static int J0 = 2132017328;
        public static int K0 = 2132017329;
        public static int L0 = 2132017330;
        public static int M0 = 2132017335;
        public static int N0 = 2132017336;
        public static int O0 = 2132017337;
        public static int P0 = 2132017338;
        public static int Q0 = 2132017339;
        /**
         * R0 = 2132017344 is above S0 to V0 (2132017340 to 2132017343), which are declared after
         * it, and one below W0.
         */
        public static int R0 = 2132017344;
        public static int S0 = 2132017340;
        public static int T0 = 2132017341;
        public static int U0 = 2132017342;
        public static int V0 = 2132017343;
        public static int W0 = 2132017345;
        public static int X0 = 2132017346;
        public static int Y0 = 2132017347;
        public static int Z0 = 2132017348;
        public static int a1 = 2132017349;
        public static int b1 = 2132017350;
        public static int c1 = 2132017351;
        public static int d1 = 2132017352;
        public static int e1 = 2132017353;
        public static int f1 = 2132017354;
        public static int g1 = 2132017355;
        public static int h1 = 2132017356;
        public static int i1 = 2132017357;
        public static int j1 = 2132017358;
        public static int k1 = 2132017359;
        /**
         * l1 and m1 (2132017365, 2132017366) lie above n1 to r1 (2132017360 to 2132017364), which
         * are declared after them; s1 then resumes at 2132017367.
         */
        public static int l1 = 2132017365;
        public static int m1 = 2132017366;
        public static int n1 = 2132017360;
        public static int o1 = 2132017361;
        public static int p1 = 2132017362;
        public static int q1 = 2132017363;
        public static int r1 = 2132017364;
        public static int s1 = 2132017367;
        public static int t1 = 2132017368;
        public static int u1 = 2132017369;
        public static int v1 = 2132017370;
        public static int w1 = 2132017371;
        public static int x1 = 2132017372;
        public static int y1 = 2132017373;
        public static int z1 = 2132017374;
        public static int A1 = 2132017375;
        public static int B1 = 2132017376;
        public static int C1 = 2132017377;
        public static int D1 = 2132017378;
        public static int E1 = 2132017379;
        public static int F1 = 2132017380;
        public static int G1 = 2132017381;
        public static int H1 = 2132017382;
        public static int I1 = 2132017383;
        public static int J1 = 2132017384;
        public static int K1 = 2132017385;
        public static int L1 = 2132017386;
        public static int M1 = 2132017387;
        public static int N1 = 2132017388;
        public static int O1 = 2132017389;
        public static int P1 = 2132017390;
        public static int Q1 = 2132017391;
        public static int R1 = 2132017392;
        public static int S1 = 2132017393;
        public static int T1 = 2132017394;
        public static int U1 = 2132017395;
        public static int V1 = 2132017396;
        public static int W1 = 2132017397;
        public static int X1 = 2132017398;
        public static int Y1 = 2132017399;
        public static int Z1 = 2132017400;
        public static int a2 = 2132017401;
        public static int b2 = 2132017402;
        public static int c2 = 2132017403;
        public static int d2 = 2132017404;
        public static int e2 = 2132017405;
        /**
         * f2 = 2132017486 jumps 81 above e2's 2132017405, and h2, p2 and G2 start further jumps in
         * the same way.
         */
        public static int f2 = 2132017486;
        public static int g2 = 2132017487;
        public static int h2 = 2132017492;
        public static int i2 = 2132017493;
        public static int j2 = 2132017494;
        public static int k2 = 2132017495;
        public static int l2 = 2132017496;
        public static int m2 = 2132017497;
        public static int n2 = 2132017498;
        public static int o2 = 2132017499;
        public static int p2 = 2132017507;
        public static int q2 = 2132017508;
        public static int r2 = 2132017509;
        public static int s2 = 2132017510;
        public static int t2 = 2132017511;
        public static int u2 = 2132017512;
        public static int v2 = 2132017513;
        public static int w2 = 2132017514;
        public static int x2 = 2132017515;
        /**
         * y2 = 2132017521 sits above z2 to D2 (2132017516 to 2132017520) and one below E2, so by
         * value y2 comes between D2 and E2.
         */
        public static int y2 = 2132017521;
        public static int z2 = 2132017516;
        public static int A2 = 2132017517;
        public static int B2 = 2132017518;
        public static int C2 = 2132017519;
        public static int D2 = 2132017520;
        public static int E2 = 2132017522;
        public static int F2 = 2132017523;
        public static int G2 = 2132017591;
        public static int H2 = 2132017592;
        public static int I2 = 2132017593;
        public static int J2 = 2132017594;
        public static int K2 = 2132017595;
        public static int L2 = 2132017596;
        public static int M2 = 2132017597;
        public static int N2 = 2132017598;
        public static int O2 = 2132017599;
        public static int P2 = 2132017600;
        public static int Q2 = 2132017601;
        public static int R2 = 2132017602;
        public static int S2 = 2132017603;
        public static int T2 = 2132017604;
        public static int U2 = 2132017605;
        public static int V2 = 2132017606;
        public static int W2 = 2132017607;
        public static int X2 = 2132017608;
        public static int Y2 = 2132017609;
        public static int Z2 = 2132017610;
        public static int a3 = 2132017611;
        public static int b3 = 2132017612;
        public static int c3 = 2132017613;
        public static int d3 = 2132017614;
        public static int e3 = 2132017615;
        public static int f3 = 2132017616;
        public static int g3 = 2132017617;
        public static int h3 = 2132017618;
        public static int i3 = 2132017619;
        public static int j3 = 2132017620;
        public static int k3 = 2132017621;
        public static int l3 = 2132017622;
        public static int m3 = 2132017623;
        public static int n3 = 2132017624;
        public static int o3 = 2132017625;
        public static int p3 = 2132017626;
        public static int q3 = 2132017627;
        public static int r3 = 2132017628;
        public static int s3 = 2132017629;
        public static int t3 = 2132017630;
        public static int u3 = 2132017631;
        public static int v3 = 2132017632;
        public static int w3 = 2132017633;
        public static int x3 = 2132017634;
        public static int y3 = 2132017635;
        public static int z3 = 2132017636;
        public static int A3 = 2132017637;
        public static int B3 = 2132017638;
        /**
         * C3 to E3 (2132017719 to 2132017721) are followed in the source by F3 to N3 at 2132017831
         * to 2132017839, while O3 resumes the lower run at 2132017722; within that run T3 lies
         * above U3 and V3, Y3 above Z3 and a4, and f4 above g4 and h4.
         */
        public static int C3 = 2132017719;
        public static int D3 = 2132017720;
        public static int E3 = 2132017721;
        public static int F3 = 2132017831;
        public static int G3 = 2132017832;
        public static int H3 = 2132017833;
        public static int I3 = 2132017834;
        public static int J3 = 2132017835;
        public static int K3 = 2132017836;
        public static int L3 = 2132017837;
        public static int M3 = 2132017838;
        public static int N3 = 2132017839;
        public static int O3 = 2132017722;
        public static int P3 = 2132017723;
        public static int Q3 = 2132017724;
        public static int R3 = 2132017725;
        public static int S3 = 2132017726;
        public static int T3 = 2132017729;
        public static int U3 = 2132017727;
        public static int V3 = 2132017728;
        public static int W3 = 2132017730;
        public static int X3 = 2132017731;
        public static int Y3 = 2132017734;
        public static int Z3 = 2132017732;
        public static int a4 = 2132017733;
        public static int b4 = 2132017735;
        public static int c4 = 2132017736;
        public static int d4 = 2132017737;
        public static int e4 = 2132017738;
        public static int f4 = 2132017741;
        public static int g4 = 2132017739;
        public static int h4 = 2132017740;
        public static int i4 = 2132017742;
        public static int j4 = 2132017743;
        /**
         * k4 = 2132017952 opens the last block of Text, which runs up to E5 with two swaps: w4 and
         * x4 (2132017969, 2132017970) lie above y4 to C4 (2132017964 to 2132017968).
         */
        public static int k4 = 2132017952;
        public static int l4 = 2132017953;
        public static int m4 = 2132017954;
        public static int n4 = 2132017955;
        public static int o4 = 2132017956;
        public static int p4 = 2132017957;
        public static int q4 = 2132017958;
        public static int r4 = 2132017959;
        public static int s4 = 2132017960;
        public static int t4 = 2132017961;
        public static int u4 = 2132017962;
        public static int v4 = 2132017963;
        public static int w4 = 2132017969;
        public static int x4 = 2132017970;
        public static int y4 = 2132017964;
        public static int z4 = 2132017965;
        public static int A4 = 2132017966;
        public static int B4 = 2132017967;
        public static int C4 = 2132017968;
        /**
         * D4 to E5 are 54 consecutive values, 2132017971 to 2132018024 (D4 + 53), and E5 is the
         * largest value in the file.
         */
        public static int D4 = 2132017971;
        public static int E4 = 2132017972;
        public static int F4 = 2132017973;
        public static int G4 = 2132017974;
        public static int H4 = 2132017975;
        public static int I4 = 2132017976;
        public static int J4 = 2132017977;
        public static int K4 = 2132017978;
        public static int L4 = 2132017979;
        public static int M4 = 2132017980;
        public static int N4 = 2132017981;
        public static int O4 = 2132017982;
        public static int P4 = 2132017983;
        public static int Q4 = 2132017984;
        public static int R4 = 2132017985;
        public static int S4 = 2132017986;
        public static int T4 = 2132017987;
        public static int U4 = 2132017988;
        public static int V4 = 2132017989;
        public static int W4 = 2132017990;
        public static int X4 = 2132017991;
        public static int Y4 = 2132017992;
        public static int Z4 = 2132017993;
        public static int a5 = 2132017994;
        public static int b5 = 2132017995;
        public static int c5 = 2132017996;
        public static int d5 = 2132017997;
        public static int e5 = 2132017998;
        public static int f5 = 2132017999;
        public static int g5 = 2132018000;
        public static int h5 = 2132018001;
        public static int i5 = 2132018002;
        public static int j5 = 2132018003;
        public static int k5 = 2132018004;
        public static int l5 = 2132018005;
        public static int m5 = 2132018006;
        public static int n5 = 2132018007;
        public static int o5 = 2132018008;
        public static int p5 = 2132018009;
        public static int q5 = 2132018010;
        public static int r5 = 2132018011;
        public static int s5 = 2132018012;
        public static int t5 = 2132018013;
        public static int u5 = 2132018014;
        public static int v5 = 2132018015;
        public static int w5 = 2132018016;
        public static int x5 = 2132018017;
        public static int y5 = 2132018018;
        public static int z5 = 2132018019;
        public static int A5 = 2132018020;
        public static int B5 = 2132018021;
        public static int C5 = 2132018022;
        public static int D5 = 2132018023;
        public static int E5 = 2132018024;
    }

    /**
     * Styleable holds int[] arrays, whose elements lie in the Anim band, sometimes after values
     * from 16842752 to 16844165 that match no field here, and int fields from 0 to 126. Taking all
     * names in the order a…z, A…Z, a0…z0, A0…Z0, a1 and so on, each array name is followed by int
     * fields holding 0, 1, 2 … up to that array's length minus one, so each such field is a valid
     * position in the array named just before it. The source groups names by suffix, which hides
     * this pairing.
     */
    public static final class Styleable{
        /**
         * A = 25 is a position in Styleable.a, whose positions run from b = 0 to D = 28; a[25] =
         * 2130969933, the value of Anim.e3. B5 and R6 also hold 25, but as positions in b5 and r6,
         * so equal numbers here do not name the same element.
         */
        public static int A = 25;
        public static int A0 = 4;
        /**
         * a1 to Z1 (7 to 58), a2 to Z2 (59 to 110) and a3 to p3 (111 to 126) rise by one per name,
         * continuing S0's positions from T0 = 0 and U0 to Z0 = 1 to 6. For example A1 = 33, and
         * S0[33] = 2130968610, the value of Anim.G.
         */
        public static int A1 = 33;
        public static int A2 = 85;
        public static int A3 = 2;
        public static int A4 = 15;
        public static int A5 = 24;
        public static int A6 = 8;
        public static int B = 26;
        public static int B0 = 5;
        public static int B1 = 34;
        public static int B2 = 86;
        public static int B3 = 3;
        public static int B4 = 16;
        public static int B5 = 25;
        public static int B6 = 9;
        public static int C = 27;
        public static int C0 = 6;
        public static int C1 = 35;
        public static int C2 = 87;
        public static int C4 = 17;
        public static int C5 = 26;
        public static int C6 = 10;
        public static int D = 28;
        public static int D0 = 7;
        public static int D1 = 36;
        public static int D2 = 88;
        /**
         * D3 has no initializer, so Java sets it to 0 when Styleable is initialized; it is
         * position 0 of C3, whose element there is 2130968641 (Anim.Q). Every int field here
         * written without "=" is, in the same way, position 0 of the array named just before it,
         * as F is for E and b is for a.
         */
        public static int D3;
        public static int D4 = 18;
        public static int D5 = 27;
        public static int D6 = 11;
        public static int E0 = 8;
        public static int E1 = 37;
        public static int E2 = 89;
        public static int E3 = 1;
        public static int E4 = 19;
        public static int E5 = 28;
        public static int E6 = 12;
        /**
         * F = 0 is the only position of E, whose single element 16842931 is also the first element
         * of V3.
         */
        public static int F;
        public static int F0 = 9;
        public static int F1 = 38;
        public static int F2 = 90;
        public static int F3 = 2;
        public static int F4 = 20;
        public static int F6 = 13;
        public static int G0 = 10;
        public static int G1 = 39;
        public static int G2 = 91;
        public static int G3 = 3;
        public static int G4 = 21;
        public static int G5;
        public static int G6 = 14;
        public static int H;
        public static int H0 = 11;
        public static int H1 = 40;
        public static int H2 = 92;
        public static int H3 = 4;
        public static int H4 = 22;
        public static int H5 = 1;
        public static int H6 = 15;
        public static int I0 = 12;
        public static int I1 = 41;
        public static int I2 = 93;
        public static int I3 = 5;
        public static int I5 = 2;
        public static int I6 = 16;
        public static int J0 = 13;
        public static int J1 = 42;
        public static int J2 = 94;
        public static int J3 = 6;
        public static int J4;
        public static int J5 = 3;
        public static int J6 = 17;
        /**
         * K to P hold 0 to 5, the positions of J's six elements; J[P] = J[5] = 2130970091, the
         * same value as a[D] = a[28] and as Anim.S3, so the last element of both arrays is the
         * same number.
         */
        public static int K;
        public static int K0 = 14;
        public static int K1 = 43;
        public static int K2 = 95;
        public static int K3 = 7;
        public static int K4 = 1;
        public static int K5 = 4;
        public static int K6 = 18;
        public static int L = 1;
        public static int L0 = 15;
        public static int L1 = 44;
        public static int L2 = 96;
        public static int L4 = 2;
        public static int L6 = 19;
        public static int M = 2;
        public static int M0 = 16;
        public static int M1 = 45;
        public static int M2 = 97;
        public static int M3;
        public static int M4 = 3;
        public static int M5;
        public static int M6 = 20;
        public static int N = 3;
        public static int N0 = 17;
        public static int N1 = 46;
        public static int N2 = 98;
        public static int N3 = 1;
        public static int N4 = 4;
        public static int N5 = 1;
        public static int N6 = 21;
        public static int O = 4;
        public static int O0 = 18;
        public static int O1 = 47;
        public static int O2 = 99;
        public static int O3 = 2;
        public static int O4 = 5;
        public static int O5 = 2;
        public static int O6 = 22;
        public static int P = 5;
        public static int P0 = 19;
        public static int P1 = 48;
        public static int P2 = 100;
        public static int P3 = 3;
        public static int P4 = 6;
        public static int P5 = 3;
        public static int P6 = 23;
        public static int Q0 = 20;
        public static int Q1 = 49;
        public static int Q2 = 101;
        public static int Q3 = 4;
        public static int Q4 = 7;
        public static int Q5 = 4;
        public static int Q6 = 24;
        /**
         * R and S are the two positions of Q; Q[S] = Q[1] = 2130969349, the value of Anim.M1.
         */
        public static int R;
        public static int R0 = 21;
        public static int R1 = 50;
        public static int R2 = 102;
        public static int R3 = 5;
        public static int R4 = 8;
        public static int R5 = 5;
        public static int R6 = 25;
        public static int S = 1;
        public static int S1 = 51;
        public static int S2 = 103;
        public static int S3 = 6;
        public static int S5 = 6;
        public static int S6 = 26;
        /**
         * T0 = 0 opens the 127 positions of S0, the longest array here, which run through p3 =
         * 126; S0[p3] = 2130970171 is Anim.m4, the last and largest element.
         */
        public static int T0;
        public static int T1 = 52;
        public static int T2 = 104;
        public static int T3 = 7;
        public static int T4;
        public static int T5 = 7;
        public static int T6 = 27;
        /**
         * U to Z, a0 and b0 hold 0 to 7, the positions of T's eight elements; T[b0] = T[7] =
         * 2130969884, the value of Anim.V2.
         */
        public static int U;
        public static int U0 = 1;
        public static int U1 = 53;
        public static int U2 = 105;
        public static int U3 = 8;
        public static int U4 = 1;
        public static int U5 = 8;
        public static int U6 = 28;
        public static int V = 1;
        public static int V0 = 2;
        public static int V1 = 54;
        public static int V2 = 106;
        public static int V4 = 2;
        public static int V5 = 9;
        public static int V6 = 29;
        public static int W = 2;
        public static int W0 = 3;
        public static int W1 = 55;
        public static int W2 = 107;
        public static int W3;
        public static int W5 = 10;
        public static int X = 3;
        public static int X0 = 4;
        public static int X1 = 56;
        public static int X2 = 108;
        public static int X3 = 1;
        public static int X4;
        public static int X5 = 11;
        public static int X6;
        public static int Y = 4;
        public static int Y0 = 5;
        public static int Y1 = 57;
        public static int Y2 = 109;
        public static int Y3 = 2;
        public static int Y5 = 12;
        public static int Y6 = 1;
        public static int Z = 5;
        public static int Z0 = 6;
        public static int Z1 = 58;
        public static int Z2 = 110;
        public static int Z3 = 3;
        public static int Z4;
        public static int Z5 = 13;
        public static int Z6 = 2;
        public static int a0 = 6;
        public static int a1 = 7;
        public static int a2 = 59;
        public static int a3 = 111;
        public static int a5 = 1;
        public static int a7 = 3;
        public static int b;
        public static int b0 = 7;
        public static int b1 = 8;
        public static int b2 = 60;
        public static int b3 = 112;
        public static int b4;
        public static int b6;
        public static int b7 = 4;
        public static int c = 1;
        public static int c1 = 9;
        public static int c2 = 61;
        public static int c3 = 113;
        public static int c4 = 1;
        public static int c5;
        public static int c6 = 1;
        public static int d = 2;
        public static int d1 = 10;
        public static int d2 = 62;
        public static int d3 = 114;
        public static int d5 = 1;
        public static int d6 = 2;
        public static int d7;
        public static int e = 3;
        public static int e0;
        public static int e1 = 11;
        public static int e2 = 63;
        public static int e3 = 115;
        public static int e4;
        public static int e5 = 2;
        public static int e6 = 3;
        public static int e7 = 1;
        public static int f = 4;
        public static int f0 = 1;
        public static int f1 = 12;
        public static int f2 = 64;
        public static int f3 = 116;
        public static int f4 = 1;
        public static int f5 = 3;
        public static int f6 = 4;
        public static int f7 = 2;
        public static int g = 5;
        public static int g0 = 2;
        public static int g1 = 13;
        public static int g2 = 65;
        public static int g3 = 117;
        public static int g4 = 2;
        public static int g5 = 4;
        public static int g6 = 5;
        public static int h = 6;
        public static int h0 = 3;
        public static int h1 = 14;
        public static int h2 = 66;
        public static int h3 = 118;
        public static int h4 = 3;
        public static int h5 = 5;
        public static int h6 = 6;
        public static int h7;
        public static int i = 7;
        public static int i1 = 15;
        public static int i2 = 67;
        public static int i3 = 119;
        public static int i4 = 4;
        public static int i5 = 6;
        public static int i6 = 7;
        public static int i7 = 1;
        public static int j = 8;
        public static int j0;
        public static int j1 = 16;
        public static int j2 = 68;
        public static int j3 = 120;
        public static int j4 = 5;
        public static int j5 = 7;
        public static int j6 = 8;
        public static int j7 = 2;
        public static int k = 9;
        public static int k0 = 1;
        public static int k1 = 17;
        public static int k2 = 69;
        public static int k3 = 121;
        public static int k5 = 8;
        public static int k6 = 9;
        public static int l = 10;
        public static int l0 = 2;
        public static int l1 = 18;
        public static int l2 = 70;
        public static int l3 = 122;
        public static int l4;
        public static int l5 = 9;
        public static int l6 = 10;
        public static int m = 11;
        public static int m0 = 3;
        public static int m1 = 19;
        public static int m2 = 71;
        public static int m3 = 123;
        public static int m4 = 1;
        public static int m5 = 10;
        public static int m6 = 11;
        public static int n = 12;
        public static int n1 = 20;
        public static int n2 = 72;
        public static int n3 = 124;
        public static int n4 = 2;
        public static int n5 = 11;
        public static int n6 = 12;
        public static int o = 13;
        public static int o0;
        public static int o1 = 21;
        public static int o2 = 73;
        public static int o3 = 125;
        public static int o4 = 3;
        public static int o5 = 12;
        public static int o6 = 13;
        public static int p = 14;
        public static int p0 = 1;
        public static int p1 = 22;
        public static int p2 = 74;
        public static int p3 = 126;
        public static int p4 = 4;
        public static int p5 = 13;
        public static int p6 = 14;
        public static int q = 15;
        public static int q0 = 2;
        public static int q1 = 23;
        public static int q2 = 75;
        public static int q4 = 5;
        public static int q5 = 14;
        public static int q6 = 15;
        public static int r = 16;
        public static int r0 = 3;
        public static int r1 = 24;
        public static int r2 = 76;
        public static int r3;
        public static int r4 = 6;
        public static int r5 = 15;
        public static int s = 17;
        public static int s0 = 4;
        public static int s1 = 25;
        public static int s2 = 77;
        public static int s4 = 7;
        public static int s5 = 16;
        public static int s6;
        public static int t = 18;
        public static int t0 = 5;
        public static int t1 = 26;
        public static int t2 = 78;
        public static int t3;
        public static int t4 = 8;
        public static int t5 = 17;
        public static int t6 = 1;
        public static int u = 19;
        public static int u0 = 6;
        public static int u1 = 27;
        public static int u2 = 79;
        public static int u3 = 1;
        public static int u4 = 9;
        public static int u5 = 18;
        public static int u6 = 2;
        public static int v = 20;
        public static int v1 = 28;
        public static int v2 = 80;
        public static int v3 = 2;
        public static int v4 = 10;
        public static int v5 = 19;
        public static int v6 = 3;
        public static int w = 21;
        public static int w0;
        public static int w1 = 29;
        public static int w2 = 81;
        public static int w3 = 3;
        public static int w4 = 11;
        public static int w5 = 20;
        public static int w6 = 4;
        public static int x = 22;
        public static int x0 = 1;
        public static int x1 = 30;
        public static int x2 = 82;
        public static int x4 = 12;
        public static int x5 = 21;
        public static int x6 = 5;
        public static int y = 23;
        public static int y0 = 2;
        public static int y1 = 31;
        public static int y2 = 83;
        public static int y3;
        public static int y4 = 13;
        public static int y5 = 22;
        public static int y6 = 6;
        public static int z = 24;
        public static int z0 = 3;
        public static int z1 = 32;
        public static int z2 = 84;
        public static int z3 = 1;
        public static int z4 = 14;
        public static int z5 = 23;
        public static int z6 = 7;
        /**
         * a has 29 elements, each equal to some Anim field from Y up to S3, listed in strictly
         * ascending order like every array in this class. The elements are literals, so changing
         * an Anim field does not change them, and because the arrays are shared objects, writing
         * an element through any reference changes it for every reader.
         */
        public static int[] a = new int[] {2130968655, 2130968662, 2130968663, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968966, 2130968988, 2130968989, 2130969025, 2130969303, 2130969311, 2130969317, 2130969318, 2130969322, 2130969341, 2130969365, 2130969509, 2130969682, 2130969734, 2130969741, 2130969742, 2130969933, 2130969937, 2130970077, 2130970091};
        public static int[] E = {16842931};
        public static int[] G = {16843071};
        public static int[] I = new int[0];
        public static int[] J = {2130968655, 2130968662, 2130968833, 2130969303, 2130969937, 2130970091};
        public static int[] Q = {2130969052, 2130969349};
        /**
         * T starts with one value below the Anim band, 16842994, which g7 also holds as its middle
         * element, followed by seven Anim values whose positions 1 to 7 are V through b0.
         */
        public static int[] T = {16842994, 2130968733, 2130968736, 2130969497, 2130969498, 2130969678, 2130969876, 2130969884};
        public static int[] c0 = new int[0];
        public static int[] d0 = {16843033, 2130969902, 2130970074, 2130970075};
        public static int[] i0 = {16843074, 2130970068, 2130970069, 2130970070};
        /**
         * n0, like E, G, V3, a4, d4 and g7, holds only values below the Anim band; its seven
         * positions are o0 = 0 through u0 = 6.
         */
        public static int[] n0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * v0 has 22 elements, positions w0 = 0 through R0 = 21; its first value, 16842804, also
         * opens n0 and b5.
         */
        public static int[] v0 = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969029, 2130969108, 2130969146, 2130969155, 2130969396, 2130969490, 2130969979, 2130970034};
        /**
         * S0 lists both a..m and o..G of the consecutive Anim run in order, which fixes positions
         * 2 to 33 to those fields; inserting an element anywhere would shift every later element,
         * and the int fields that name later positions would then select a different value.
         */
        public static int[] S0 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968646, 2130968706, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739, 2130968775, 2130968786, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968880, 2130968882, 2130968904, 2130968935, 2130968985, 2130968986, 2130968987, 2130968994, 2130968999, 2130969018, 2130969019, 2130969022, 2130969023, 2130969024, 2130969317, 2130969335, 2130969493, 2130969494, 2130969495, 2130969496, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969711, 2130969712, 2130969713, 2130969733, 2130969735, 2130969763, 2130969765, 2130969766, 2130969767, 2130969845, 2130969846, 2130969847, 2130969848, 2130969894, 2130969895, 2130969944, 2130970002, 2130970004, 2130970005, 2130970006, 2130970008, 2130970009, 2130970010, 2130970011, 2130970022, 2130970023, 2130970094, 2130970095, 2130970097, 2130970098, 2130970148, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171};
        public static int[] q3 = {2130968627};
        public static int[] s3 = {16843016, 2130968772, 2130968773, 2130968774};
        public static int[] x3 = {16843015, 2130968730, 2130968740, 2130968741};
        public static int[] C3 = {2130968641, 2130968642, 2130968683, 2130968847, 2130969009, 2130969294, 2130969893, 2130970046};
        public static int[] L3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968989, 2130968997, 2130969578, 2130969871};
        public static int[] V3 = {16842931, 16842996, 16842997, 16843137};
        public static int[] a4 = {16843436, 16843437};
        public static int[] d4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * k4 has 23 elements, positions l4 = 0 through H4 = 22: thirteen values below the Anim
         * band, then ten Anim values starting with Anim.n and Anim.H.
         */
        public static int[] k4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968919, 2130969328, 2130969329, 2130969689, 2130969866, 2130970100};
        public static int[] I4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969739, 2130969927};
        public static int[] S4 = {16843126, 16843465, 2130969700};
        public static int[] W4 = {2130969912};
        public static int[] Y4 = {2130969702, 2130969709};
        /**
         * b5 mixes Anim values with numbers such as 2130968633, 2130968634 and 2130969844 that lie
         * in the Anim band but match no Anim field, so array elements are not limited to the
         * values declared above; its 29 positions run from c5 = 0 to E5 = 28.
         */
        public static int[] b5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968647, 2130968654, 2130968664, 2130968826, 2130968909, 2130968979, 2130969296, 2130969302, 2130969310, 2130969330, 2130969402, 2130969760, 2130969761, 2130969842, 2130969843, 2130969844, 2130969932, 2130969941, 2130970142, 2130970154};
        /**
         * F5 has five elements, positions G5 = 0 through K5 = 4, and F5[K5] = 2130969734, the
         * value of Anim.A2.
         */
        public static int[] F5 = {16842930, 16843126, 16843131, 16843362, 2130969734};
        public static int[] L5 = {16843044, 16843045, 16843074, 2130969875, 2130969896, 2130969942, 2130969943, 2130969945, 2130970060, 2130970061, 2130970062, 2130970106, 2130970118, 2130970119};
        public static int[] a6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969146, 2130969155, 2130969979, 2130970034};
        /**
         * r6 has 30 elements, positions s6 = 0 through V6 = 29; elements 5 to 10 repeat Anim.O0 to
         * T0, as Styleable.a does at 3 to 8.
         */
        public static int[] r6 = {16842927, 16843072, 2130968731, 2130968835, 2130968836, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969509, 2130969511, 2130969569, 2130969579, 2130969679, 2130969680, 2130969734, 2130969933, 2130969935, 2130969936, 2130970077, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970088, 2130970089};
        public static int[] W6 = {16842752, 16842970, 2130969704, 2130969707, 2130970045};
        public static int[] c7 = {16842964, 2130968664, 2130968665};
        /**
         * g7 is the last array and, like the other arrays that hold only values below the Anim
         * band, matches no field in this file; its three positions are h7 = 0, i7 = 1 and j7 = 2.
         */
        public static int[] g7 = {16842960, 16842994, 16842995};
    }


}
