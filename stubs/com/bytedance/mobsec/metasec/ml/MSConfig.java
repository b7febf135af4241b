// Stand-in for the MetaSec security SDK (not available here): the settings MSManagerUtils.init is given.
package com.bytedance.mobsec.metasec.ml;

public class MSConfig {
    final String appId;
    final String license;
    final String bdDeviceId;
    final int clientType;
    final String channel;
    final String installId;

    private MSConfig(Builder b) {
        appId = b.appId;
        license = b.license;
        bdDeviceId = b.bdDeviceId;
        clientType = b.clientType;
        channel = b.channel;
        installId = b.installId;
    }

    public static class Builder {
        private final String appId;
        private final String license;
        private String bdDeviceId;
        private int clientType;
        private String channel;
        private String installId;

        public Builder(String appId, String license) {
            this.appId = appId;
            this.license = license;
        }

        public Builder setBDDeviceID(String bdDeviceId) {
            this.bdDeviceId = bdDeviceId;
            return this;
        }

        public Builder setClientType(int clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setInstallID(String installId) {
            this.installId = installId;
            return this;
        }

        public MSConfig build() {
            return new MSConfig(this);
        }
    }
}
