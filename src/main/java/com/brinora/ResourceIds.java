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
}
