// Stand-in for the NetEase IM SDK one-sided delete option (a type only).
package com.netease.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
}
