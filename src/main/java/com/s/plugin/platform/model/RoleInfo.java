package com.s.plugin.platform.model;

/**
 * The player's role, as the host last gave it to setRoleInfo.
 */
public final class RoleInfo {

    public String serverId;

    public String serverName;

    public String roleId;

    public String roleName;

    public String roleLevel;

    public int vipLevel;

    public boolean enteredGame;
}
