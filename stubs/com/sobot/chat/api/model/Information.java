// Stand-in for the customer-service SDK's session information.
package com.sobot.chat.api.model;

public class Information {
    private String appKey;

    public void setApp_key(String appKey) {
        this.appKey = appKey;
    }

    public String getApp_key() {
        return appKey;
    }
}
