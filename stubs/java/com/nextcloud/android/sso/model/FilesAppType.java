// Stand-in for the Nextcloud SSO library: FilesAppType, a Files app flavour (package id, account type, stage).
package com.nextcloud.android.sso.model;

public class FilesAppType {
    public final String packageId;
    public final String accountType;
    public final Stage stage;

    public FilesAppType(String packageId, String accountType, Stage stage) {
        this.packageId = packageId;
        this.accountType = accountType;
        this.stage = stage;
    }

    public enum Stage {
        PROD, QA, DEV
    }
}
