// Stand-in for the vivo push notification message (a type only).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
