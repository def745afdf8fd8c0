// Stand-in for Meituan-Dianping Logan's config (com.dianping.logan.LoganConfig), which no registry serves.
// Holds the folder for the log files. The stand-in Logan writes plain text with no memory-mapped cache, so the cache
// path and the encryption key and IV are taken and not used.
package com.dianping.logan;

public final class LoganConfig {

    final String path;

    private LoganConfig(Builder builder) {
        path = builder.path;
    }

    public static final class Builder {
        private String path;

        public Builder setCachePath(String cachePath) {
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
