/* Plain stand-in for the native templates' style (obfuscated name a_2), built by a_2.a_3. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class a_2 {

    final ColorDrawable mainBackground;

    private a_2(ColorDrawable mainBackground) {
        this.mainBackground = mainBackground;
    }

    public static class a_3 {
        private ColorDrawable mainBackground;

        /** withMainBackgroundColor. */
        public a_3 a(ColorDrawable mainBackground) {
            this.mainBackground = mainBackground;
            return this;
        }

        /** build. */
        public a_2 a() {
            return new a_2(mainBackground);
        }
    }
}
