// Stand-in for the NetEase IM SDK session read receipt (a type only).
package com.netease.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
