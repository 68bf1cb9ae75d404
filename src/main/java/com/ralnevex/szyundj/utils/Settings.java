/*
 * Serializable holder for version details, saved and read as a whole through FilesUtils. The
 * update dialog shows CurrentVersionName as the current version, VersionName as the new version
 * and Log as the change log.
 */
package com.ralnevex.szyundj.utils;

import java.io.Serializable;

/**
 * 保存的设置，UpdateManager 从中读取版本信息
 */
public class Settings implements Serializable {
    private Version version;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public static class Version implements Serializable {
        /**
         * Default serialization records these field names, so renaming one breaks reading objects
         * already stored.
         */
        private String CurrentVersionName;
        private String VersionName;
        private String Log;

        public String getCurrentVersionName() {
            return CurrentVersionName;
        }

        public void setCurrentVersionName(String currentVersionName) {
            CurrentVersionName = currentVersionName;
        }

        public String getVersionName() {
            return VersionName;
        }

        public void setVersionName(String versionName) {
            VersionName = versionName;
        }

        public String getLog() {
            return Log;
        }

        public void setLog(String log) {
            Log = log;
        }
    }
}
