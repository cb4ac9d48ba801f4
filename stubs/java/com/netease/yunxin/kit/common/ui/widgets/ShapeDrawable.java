// Stand-in for the kit library com.netease.yunxin.kit.common.ui (not served): a filled, outlined,
// rounded rectangle, made with a builder.
package com.netease.yunxin.kit.common.ui.widgets;

import android.graphics.drawable.GradientDrawable;

public class ShapeDrawable extends GradientDrawable {

    public static class Builder {

        private int strokeWidth;
        private int strokeColor;
        private float[] radii;
        private Integer solidColor;

        /** width in pixels. */
        public Builder setStroke(int width, int color) {
            this.strokeWidth = width;
            this.strokeColor = color;
            return this;
        }

        /** Eight values: x and y radius of the top-left, top-right, bottom-right, bottom-left corners. */
        public Builder setRadii(float[] radii) {
            this.radii = radii;
            return this;
        }

        public Builder setSolid(int color) {
            this.solidColor = color;
            return this;
        }

        public ShapeDrawable build() {
            ShapeDrawable drawable = new ShapeDrawable();
            drawable.setShape(RECTANGLE);
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            if (radii != null) {
                drawable.setCornerRadii(radii);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            return drawable;
        }
    }
}
