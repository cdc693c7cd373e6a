package com.brinora;

// This file is an excerpt of one large class: the final part of its resource id constants,
// covering the string, style, attribute and array id groups.
public final class ResourceIds {

    /**
     * String resource ids. Each value follows the usual Android packed layout: package byte, type
     * byte, then a 16-bit entry index. For example, 2131951616 is 0x7F130000, which is package
     * 0x7F, type 0x13, entry 0. Every value in this group shares the 0x7F13 prefix, so a value
     * outside 2131951616..2132017151 cannot belong here.
     */
    public static final class StringIds {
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
    }

    /**
     * This group mixes two kinds of fields: int[] arrays of attribute resource ids, and plain
     * ints. The plain ints are small, mostly ascending within a suffix family (A, B, C … then A0,
     * B0 … then C1, D1 …), which fits their use as positions into one of the arrays below. Which
     * array each int indexes is not shown, so do not reorder any array without checking every
     * index field that may point into it.
     */
    public static final class AttrIds {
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
     * Xml resource ids share the 0x7F16 prefix. For example, 2132148225 is 0x7F160001, which is
     * entry 1.
     */
    public static final class XmlIds {
        public static int a = 2132148225;
    }
}
