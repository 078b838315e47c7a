// Stand-in for the NetEase IM SDK team observers.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamServiceObserver {
    final List<Observer<Team>> teamRemove = new ArrayList<>();

    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        NIMClient.observe(teamRemove, observer, register);
    }
}
