// Stand-in for the NetEase IM SDK vendor push token.
package com.netease.nimlib.sdk.mixpush.model;

import java.io.Serializable;

public class MixPushToken implements Serializable {
    private final MixPushTypeEnum pushType;
    private final String tokenName;
    private final String token;

    public MixPushToken(MixPushTypeEnum pushType, String tokenName, String token) {
        this.pushType = pushType;
        this.tokenName = tokenName;
        this.token = token;
    }

    public MixPushTypeEnum getPushType() {
        return pushType;
    }

    public String getTokenName() {
        return tokenName;
    }

    public String getToken() {
        return token;
    }
}
