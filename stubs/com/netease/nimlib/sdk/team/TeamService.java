// Stand-in for the NetEase IM SDK team service; no team server stands behind it, so no team is found.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Every query misses here (null or 404), while the SDK returns the account's teams.
 */
public class TeamService {
    public Team queryTeamBlock(String teamId) {
        return null;
    }

    public InvocationFuture<Team> queryTeam(String teamId) {
        return InvocationFuture.failure(404);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return InvocationFuture.failure(404);
    }
}
