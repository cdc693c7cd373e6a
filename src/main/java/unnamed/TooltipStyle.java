/*
 * Pairs the tooltip text with a four-int padding array. The Builder holds the defaults: empty text
 * and zero padding.
 */
package unnamed;

/** How a tooltip looks: its text and inner padding (left, top, right, bottom, in pixels). */
public class TooltipStyle {

    public final String text;
    public final int[] padding;

    TooltipStyle(String text, int[] padding) {
        this.text = text;
        this.padding = padding;
    }

    public static class Builder {
        public String text = "";
        private int[] padding = {0, 0, 0, 0};

        public Builder setPadding(int left, int top, int right, int bottom) {
            // A fresh array on each call, so a style built earlier keeps its padding.
            padding = new int[] {left, top, right, bottom};
            return this;
        }

        public TooltipStyle build() {
            // Passes the array itself, so the style shares it with the builder until setPadding
            // replaces it.
            return new TooltipStyle(text, padding);
        }
    }
}
