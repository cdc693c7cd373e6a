/*
 * Holds integer Android resource identifiers as public static fields, grouped by resource kind in
 * nested classes, plus a Styleable class that pairs attribute arrays with index constants. Callers
 * read an ID from the matching nested class, or read a Styleable array and use its index constants
 * to pick entries, so the two halves of Styleable must stay in step. No field is final, so any
 * caller can reassign one at runtime.
 */
package unnamed;

public final class AppResources2 {
	/**
	 * Several of these attribute IDs reappear as literal values inside the Styleable arrays below,
	 * so changing one here does not update those copies.
	 */
	public static final class AttrIds {
		public static int attrOne = 2130968628;
		public static int attrTwo = 2130969145;
		public static int attrThree = 2130969147;
		public static int attrFour = 2130969148;
		public static int attrFive = 2130969149;
		public static int attrSix = 2130969150;
		public static int attrSeven = 2130969151;
		public static int attrEight = 2130969152;
		/**
		 * The gap between attrEight and attrNine is the value 2130969153, which appears only in
		 * checkableAttrs and has no named field here.
		 */
		public static int attrNine = 2130969154;
		public static int attrTen = 2130969155;
		public static int attrEleven = 2130969156;
		public static int attrTwelve = 2130970129;
	}

	public static final class ColorIds {
		public static int colorOne = 2131100614;
		public static int colorTwo = 2131100616;
		public static int colorThree = 2131100657;
		public static int colorFour = 2131100670;
	}

	public static final class DimenIds {
		public static int dimenOne = 2131165941;
		public static int dimenTwo = 2131165942;
		public static int dimenThree = 2131165943;
		public static int dimenFour = 2131165944;
		public static int dimenFive = 2131165945;
		public static int dimenSix = 2131165946;
		public static int dimenSeven = 2131165947;
		public static int dimenEight = 2131166761;
		public static int dimenNine = 2131166762;
		public static int dimenTen = 2131166763;
		public static int dimenEleven = 2131166764;
		public static int dimenTwelve = 2131166765;
		public static int dimenThirteen = 2131166766;
		public static int dimenFourteen = 2131166767;
		public static int dimenFifteen = 2131166768;
		public static int dimenSixteen = 2131166769;
		public static int dimenSeventeen = 2131166770;
		public static int dimenEighteen = 2131166771;
		public static int dimenNineteen = 2131166772;
		public static int dimenTwenty = 2131166773;
		public static int dimenTwentyOne = 2131166774;
		public static int dimenTwentyTwo = 2131166775;
	}

	/**
	 * drawableEight and drawableNine skip values, so these IDs are not one continuous run.
	 */
	public static final class DrawableIds {
		public static int drawableOne = 2131231371;
		public static int drawableTwo = 2131231372;
		public static int drawableThree = 2131231373;
		public static int drawableFour = 2131231374;
		public static int drawableFive = 2131231375;
		public static int drawableSix = 2131231376;
		public static int drawableSeven = 2131231377;
		public static int drawableEight = 2131231379;
		public static int drawableNine = 2131231381;
		public static int drawableTen = 2131231382;
		public static int drawableEleven = 2131231383;
		public static int drawableTwelve = 2131231384;
	}

	public static final class ViewIds {
		public static int idOne = 2131361881;
		public static int idTwo = 2131361883;
		public static int idThree = 2131361884;
		public static int idFour = 2131361890;
		public static int idFive = 2131361891;
		public static int idSix = 2131361947;
		public static int idSeven = 2131361975;
		public static int idEight = 2131362114;
		public static int idNine = 2131362712;
		public static int idTen = 2131362945;
		public static int idEleven = 2131362946;
		public static int idTwelve = 2131363012;
		public static int idThirteen = 2131363045;
		public static int idFourteen = 2131363211;
		public static int idFifteen = 2131363212;
		public static int idSixteen = 2131363456;
		public static int idSeventeen = 2131363466;
		public static int idEighteen = 2131363467;
		public static int idNineteen = 2131363468;
		public static int idTwenty = 2131363887;
		public static int idTwentyOne = 2131363888;
		public static int idTwentyTwo = 2131364100;
		public static int idTwentyThree = 2131364101;
		public static int idTwentyFour = 2131364102;
		public static int idTwentyFive = 2131364107;
		public static int idTwentySix = 2131364108;
    public static int idTwentySeven = 2131364146;
    public static int idTwentyEight = 2131364148;
	}

	public static final class LayoutIds {
		public static int layoutOne = 2131427404;
	}

	public static final class XmlIds {
		public static int xmlOne = 2131558784;
		public static int xmlTwo = 2131558785;
		public static int xmlThree = 2131558792;
		public static int xmlFour = 2131558793;
		public static int xmlFive = 2131558797;
		public static int xmlSix = 2131558798;
	}

	public static final class StyleIds {
		public static int styleOne = 2131955201;
	}

	public static final class StringIds {
		public static int stringOne = 2132017639;
		public static int stringTwo = 2132017640;
		public static int stringThree = 2132017642;
		public static int stringFour = 2132017645;
		public static int stringFive = 2132017647;
		public static int stringSix = 2132018025;
		public static int stringSeven = 2132018026;
	}

	/**
	 * Each int[] lists attribute IDs, and each index constant names a position in one array;
	 * fields declared without a value default to 0, the first position. Every array's entries
	 * ascend, so inserting an entry shifts the positions of all later entries, and the matching
	 * constants must be renumbered.
	 */
	public static final class Styleable {
		// indices into textAttrs
		public static int textOne;
		/**
		 * Indices 0 through 11 cover all twelve entries of textAttrs.
		 */
		public static int textTwo = 1;
		public static int textThree = 2;
		public static int textFour = 3;
		public static int textFive = 4;
		public static int textSix = 5;
		public static int textSeven = 6;
		public static int textEight = 7;
		public static int textNine = 8;
		public static int textTen = 9;
		public static int textEleven = 10;
		public static int textTwelve = 11;
		// indices into toolbarAttrs
		public static int toolbarOne;
		public static int toolbarTwo = 1;
		// indices into actionBarAttrs
		public static int actionBarOne;
		/**
		 * Example: actionBarFour is 3, and actionBarAttrs[3] is 2130968628, the same value as
		 * AttrIds.attrOne.
		 */
		public static int actionBarTwo = 1;
		public static int actionBarThree = 2;
		public static int actionBarFour = 3;
		public static int actionBarFive = 4;
		// indices into checkableAttrs
		public static int checkableOne;
		/**
		 * The seven checkable indices, 0 through 6, match checkableAttrs; positions 0 to 5 hold
		 * the AttrIds values attrThree through attrEight, and position 6 holds 2130969153.
		 */
		public static int checkableTwo = 1;
		public static int checkableThree = 2;
		public static int checkableFour = 3;
		public static int checkableFive = 4;
		public static int checkableSix = 5;
		public static int checkableSeven = 6;
		// indices into materialAttrs
		public static int materialOne;
		/**
		 * materialSix through materialTen (5 to 9) select attrTwo, attrNine, attrTen, attrEleven
		 * and attrTwelve; the first five positions hold other values.
		 */
		public static int materialTwo = 1;
		public static int materialThree = 2;
		public static int materialFour = 3;
		public static int materialFive = 4;
		public static int materialSix = 5;
		public static int materialSeven = 6;
		public static int materialEight = 7;
		public static int materialNine = 8;
		public static int materialTen = 9;
		/**
		 * Five entries, indexed by actionBarOne through actionBarFive; the last one, 2130969391,
		 * has no named field in AttrIds.
		 */
		public static int[] actionBarAttrs = {16843173, 16843551, 16844359, 2130968628, 2130969391};
		public static int[] checkableAttrs = {
			2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153
		};
		public static int[] materialAttrs = {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969145, 2130969154, 2130969155,
			2130969156, 2130970129
		};
		/**
		 * Twelve entries, matching textOne through textTwelve.
		 */
		public static int[] textAttrs = {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051
		};
		/**
		 * The first entry equals the first entry of actionBarAttrs, so toolbarOne and actionBarOne
		 * select the same value from different arrays.
		 */
		public static int[] toolbarAttrs = {16843173, 16844052};
	}
}
