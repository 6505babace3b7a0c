// Stand-in for the Sboran channel SDK's role report (setters called by the adapter).
package com.sboran.game.sdk.data.bean;

/**
 * Plain holder: each setter stores its value in the public field of the same name.
 */
public class GameRoleInfo {
    public String serverId, serverName, roleId, roleName, roleLevel, roleVip, reincarnation, fightingCapacity, partyName;
    public long roleCTime;
    public int balance, uploadType;

    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleCTime(long roleCTime) { this.roleCTime = roleCTime; }
    public void setBalance(int balance) { this.balance = balance; }
    public void setRoleVip(String roleVip) { this.roleVip = roleVip; }
    public void setReincarnation(String reincarnation) { this.reincarnation = reincarnation; }
    public void setFightingCapacity(String fightingCapacity) { this.fightingCapacity = fightingCapacity; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setUploadType(int uploadType) { this.uploadType = uploadType; }
}
