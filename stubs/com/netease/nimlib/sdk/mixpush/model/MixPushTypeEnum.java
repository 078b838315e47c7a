// Stand-in for the NetEase IM SDK vendor push types.
package com.netease.nimlib.sdk.mixpush.model;

public enum MixPushTypeEnum {
    OPPO
}
