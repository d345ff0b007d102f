// Stand-in for com.lljjcoder.citywheel.CityConfig (the citypicker library, not served by any registry here).
package com.lljjcoder.citywheel;

/**
 * What the picker offers: whether Hong Kong, Macau and Taiwan are listed, and the colour of its
 * confirm button.
 */
public class CityConfig {
    private final boolean showGAT;
    private String confirmTextColorStr;

    private CityConfig(boolean showGAT) {
        this.showGAT = showGAT;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String color) {
        this.confirmTextColorStr = color;
    }

    /** The wheels shown: province and city. */
    public enum WheelType {
        PRO_CITY
    }

    public static class Builder {
        private boolean showGAT;

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(showGAT);
        }
    }
}
