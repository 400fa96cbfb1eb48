/*
 * Mutable role data that setRoleInfo fills field by field from a string map.
 */
package com.s.plugin.platform.model;

public final class RoleInfo {

    public String serverId;

    public String serverName;

    public String roleId;

    public String roleName;

    public String roleLevel;

    public int vipLevel;

    public boolean enteredGame;
}
