// Stand-in for cn.finalteam.galleryfinal.CoreConfig (GalleryFinal, not served by any registry here).
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * What GalleryFinal needs before use: the application context it starts the picker from.
 */
public class CoreConfig {
    final Context context;

    private CoreConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
