// Stand-in for the vivo push pass-through message (a type only).
package com.vivo.push.model;

public class UnvarnishedMessage {
}
