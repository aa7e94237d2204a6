// Stand-in for RongCloud IMLib's InitOption: init settings (data-centre area, push on/off) built with a Builder.
package io.rong.imlib.model;

public class InitOption {

    public enum AreaCode {
        SG
    }

    private final AreaCode areaCode;
    private final boolean enablePush;

    private InitOption(Builder builder) {
        this.areaCode = builder.areaCode;
        this.enablePush = builder.enablePush;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public static class Builder {
        private AreaCode areaCode = AreaCode.SG;
        private boolean enablePush = true;

        public Builder() {
        }

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public InitOption build() {
            return new InitOption(this);
        }
    }
}
