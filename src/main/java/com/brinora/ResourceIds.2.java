package com.brinora;

/**
 * Every value here is a packed Android resource id of the form 0xPPTTEEEE: package byte 0x7f, a
 * type byte, then a 16-bit entry index. For example, 2131230865 is 0x7f080091: type 0x08, entry
 * 0x91 = 145.
 */
public final class ResourceIds {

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
    }
}
