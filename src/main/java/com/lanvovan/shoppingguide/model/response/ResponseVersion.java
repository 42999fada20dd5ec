/*
 * App/version answer whose data holds the newest version's number, display name and notes. Gson
 * fills the private fields, and callers read them only through the getters.
 */
package com.lanvovan.shoppingguide.model.response;

/**
 * Answer of app/version: the newest app version.
 */
public class ResponseVersion extends BaseResponse<ResponseVersion.VersionData> {

    public static class VersionData {

        private int version_code;
        private String version_name;
        private String notes;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getNotes() {
            return notes;
        }
    }
}
