/*
 * Holds integer resource ids in one nested class per kind, plus attribute arrays and positions in
 * StyleableIds. No method reads or checks them. The tables are tied together only because several
 * StyleableIds arrays repeat values from AttrIds, so an id changed in one place must be changed in
 * its copies too.
 */
package unnamed;

public final class AppResources {

    /**
     * Fields here are static but not final, so Java does not fold them into callers as constants:
     * each read fetches the current value at run time, and any code may reassign it.
     */
    public static final class AttrIds {
        /**
         * attr_c through attr_l are consecutive values, and attr_c to attr_i reappear in the same
         * order as attrsCompound.
         */
        public static int attr_a = 2130968628, attr_b = 2130969145, attr_c = 2130969147, attr_d = 2130969148, attr_e = 2130969149;
        public static int attr_f = 2130969150, attr_g = 2130969151, attr_h = 2130969152, attr_i = 2130969153, attr_j = 2130969154;
        /**
         * attr_m is copied into attrsBorder, attr_o and attr_p into attrsLayout, and attr_k and
         * attr_l into attrsPreference.
         */
        public static int attr_k = 2130969155, attr_l = 2130969156, attr_m = 2130969391, attr_n = 2130969686, attr_o = 2130969762;
        /**
         * attr_q, like attr_b and attr_j, is also listed in attrsPreference.
         */
        public static int attr_p = 2130969863, attr_q = 2130970129;
    }

    public static final class BoolIds {
        public static int bool_a = 2131099682;
        public static int bool_b = 2131099683;
        public static int bool_c = 2131099725;
        public static int bool_d = 2131099726;
        public static int bool_e = 2131100614;
        public static int bool_f = 2131100616;
    }

    public static final class DimenIds {
        public static int dimen_a = 2131165941, dimen_b = 2131165942, dimen_c = 2131165943, dimen_d = 2131165944, dimen_e = 2131165945,
                dimen_f = 2131165946, dimen_g = 2131165947, dimen_h = 2131166761, dimen_i = 2131166762, dimen_j = 2131166763, dimen_k = 2131166764,
                dimen_l = 2131166765, dimen_m = 2131166766, dimen_n = 2131166767, dimen_o = 2131166768, dimen_p = 2131166769, dimen_q = 2131166770,
                dimen_r = 2131166771, dimen_s = 2131166772, dimen_t = 2131166773, dimen_u = 2131166774, dimen_v = 2131166775;
    }

    public static final class DrawableIds {
        public static int drawable_a = 2131231112, drawable_b = 2131231113, drawable_c = 2131231114, drawable_d = 2131231115,
                drawable_e = 2131231116, drawable_f = 2131231117, drawable_g = 2131231371, drawable_h = 2131231372, drawable_i = 2131231373,
                drawable_j = 2131231374, drawable_k = 2131231375, drawable_l = 2131231376, drawable_m = 2131231377, drawable_n = 2131231379,
                drawable_o = 2131231380, drawable_p = 2131231381, drawable_q = 2131231382, drawable_r = 2131231383, drawable_s = 2131231384;
    }

    public static final class IdIds {
        /**
         * Names are not in value order: id_a to id_z followed by id_A to id_G form one unbroken
         * run of values, while the names with a trailing 0 sit much higher.
         */
        public static int id_A = 2131361861, id_B = 2131361862, id_C = 2131361863, id_D = 2131361864, id_E = 2131361865, id_F = 2131361866,
                id_G = 2131361867, id_H = 2131361881, id_I = 2131361883, id_J = 2131361884, id_K = 2131361890, id_L = 2131361891, id_M = 2131361947,
                id_N = 2131361975, id_O = 2131362114, id_P = 2131362241, id_Q = 2131362518, id_R = 2131362712, id_S = 2131362930, id_T = 2131362945,
                id_U = 2131362946, id_V = 2131363012, id_W = 2131363045, id_X = 2131363211, id_Y = 2131363212, id_Z = 2131363456, id_a = 2131361835,
                id_a0 = 2131363466, id_b = 2131361836, id_b0 = 2131363467, id_c = 2131361837, id_c0 = 2131363468, id_d = 2131361838, id_d0 = 2131363887,
                id_e = 2131361839, id_e0 = 2131363888, id_f = 2131361840, id_f0 = 2131364091, id_g = 2131361841, id_g0 = 2131364092, id_h = 2131361842,
                id_h0 = 2131364093, id_i = 2131361843, id_i0 = 2131364094, id_j = 2131361844, id_j0 = 2131364095, id_k = 2131361845, id_k0 = 2131364096,
                id_l = 2131361846, id_l0 = 2131364097, id_m = 2131361847, id_m0 = 2131364098, id_n = 2131361848, id_n0 = 2131364099, id_o = 2131361849,
                id_o0 = 2131364100, id_p = 2131361850, id_p0 = 2131364101, id_q = 2131361851, id_q0 = 2131364102, id_r = 2131361852, id_r0 = 2131364103,
                id_s = 2131361853, id_s0 = 2131364107, id_t = 2131361854, id_t0 = 2131364108, id_u = 2131361855, id_u0 = 2131364146, id_v = 2131361856,
                id_v0 = 2131364148, id_w = 2131361857, id_x = 2131361858, id_y = 2131361859, id_z = 2131361860;
    }

    public static final class LayoutIds {
        public static int layout_a = 2131427404;
    }

    public static final class RawIds {
        public static int raw_a = 2131558495, raw_b = 2131558647, raw_c = 2131558648, raw_d = 2131558784, raw_e = 2131558785,
                raw_f = 2131558792, raw_g = 2131558793, raw_h = 2131558797, raw_i = 2131558798;
    }

    public static final class StringIds {
        /**
         * string_a to string_g are consecutive values, and string_h stands apart from that run.
         */
        public static int string_a = 2131952857;
        public static int string_b = 2131952858;
        public static int string_c = 2131952859;
        public static int string_d = 2131952860;
        public static int string_e = 2131952861;
        public static int string_f = 2131952862;
        public static int string_g = 2131952863;
        public static int string_h = 2131955201;
    }

    public static final class StyleIds {
        public static int style_a = 2132017639, style_b = 2132017640, style_c = 2132017642, style_d = 2132017645, style_e = 2132017647,
                style_f = 2132018025, style_g = 2132018026;
    }

    /**
     * Unlike the other tables, the plain ints here are small positions, not ids. The same number
     * recurs under different names, as styleable_A and styleable_L are both 8, so each position
     * only has meaning against one of the arrays below.
     */
    public static final class StyleableIds {
        public static int styleable_A = 8, styleable_B = 9, styleable_D = 0, styleable_E = 1, styleable_F = 2, styleable_G = 3, styleable_H = 4, styleable_I = 5,
                styleable_J = 6, styleable_K = 7, styleable_L = 8, styleable_M = 9, styleable_N = 10, styleable_O = 11, styleable_Q = 0,
                styleable_R = 1, styleable_b = 0, styleable_c = 1, styleable_e = 0, styleable_f = 1, styleable_g = 2, styleable_h = 3,
                styleable_i = 4, styleable_k = 0, styleable_l = 1, styleable_m = 2, styleable_n = 3, styleable_o = 4, styleable_p = 5, styleable_q = 6,
                styleable_s = 0, styleable_t = 1, styleable_u = 2, styleable_v = 3, styleable_w = 4, styleable_x = 5, styleable_y = 6, styleable_z = 7;

        /**
         * attrsLayout holds attr_o and attr_p in that order, so positions 0 and 1 pick those two
         * values.
         */
        public static int[] attrsLayout = {2130969762, 2130969863};
        /**
         * Every array here is in ascending order. Inserting a value shifts the position of each
         * later entry, and any position constant pointing past it would then pick a different
         * attribute.
         */
        public static int[] attrsBorder = {16843173, 16843551, 16844359, 2130968628, 2130969391};
        /**
         * attrsCompound is attr_c through attr_i, seven entries at positions 0 to 6.
         */
        public static int[] attrsCompound = {2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153};
        /**
         * The last five entries repeat attr_b, attr_j, attr_k, attr_l and attr_q; the first five
         * have no named counterpart in AttrIds.
         */
        public static int[] attrsPreference = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969145, 2130969154, 2130969155,
                2130969156, 2130970129};
        /**
         * attrsSpan has twelve entries at positions 0 to 11, and none of them repeats a value from
         * AttrIds.
         */
        public static int[] attrsSpan = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        /**
         * attrsToolbar shares its first value with attrsBorder.
         */
        public static int[] attrsToolbar = {16843173, 16844052};
    }
}
