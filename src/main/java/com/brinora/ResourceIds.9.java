package com.brinora;

/**
 * Holds integer ids for string resources as plain static fields, so code can refer to each string
 * by a named member instead of a bare number.
 */
public final class ResourceIds {

    /**
     * The fields are public, static and not final. That makes them mutable, and they are not
     * compile-time constants. Every reader loads the current value at run time rather than having
     * the number inlined. A change made here, or an assignment made elsewhere, is seen by every
     * caller. Because the fields are not constants, none of them can be used as a case label in a
     * switch statement.
     */
    public static final class StringIds {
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
    }
}
