// Stand-in for the NetEase IM SDK attachment transfer status.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def
}
