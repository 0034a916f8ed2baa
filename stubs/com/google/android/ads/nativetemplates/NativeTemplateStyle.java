/* Plain stand-in for the native templates' style, built by its Builder. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Holds only the main background; the real style also has fonts.
 */
public class NativeTemplateStyle {

    final ColorDrawable mainBackground;

    private NativeTemplateStyle(ColorDrawable mainBackground) {
        this.mainBackground = mainBackground;
    }

    public static class Builder {
        private ColorDrawable mainBackground;

        public Builder withMainBackgroundColor(ColorDrawable mainBackground) {
            this.mainBackground = mainBackground;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackground);
        }
    }
}
