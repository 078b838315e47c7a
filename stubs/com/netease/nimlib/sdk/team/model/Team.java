// Stand-in for the NetEase IM SDK team.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getExtServer();

    boolean isMyTeam();
}
