/*
 * Represents one role as four strings, the role id, its name, and the server id and name, decoded
 * by Gson from lower-case keys. It is the element type of RecycleAltDetailInfo's role list, which
 * parcels each entry through this class's writeToParcel and CREATOR.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoleInfo implements Parcelable {

    @SerializedName("role")
    private String role;

    @SerializedName("rolename")
    private String roleName;

    @SerializedName("serverid")
    private String serverId;

    @SerializedName("servername")
    private String serverName;


    /**
     * Gson can build through this constructor, leaving each field null until its key is found.
     */
    public RoleInfo() {
    }

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string order role, roleName, serverId, serverName must match the Parcel constructor;
        // a null string is written and read back as null.
        dest.writeString(this.role);
        dest.writeString(this.roleName);
        dest.writeString(this.serverId);
        dest.writeString(this.serverName);
    }

    protected RoleInfo(Parcel in) {
        this.role = in.readString();
        this.roleName = in.readString();
        this.serverId = in.readString();
        this.serverName = in.readString();
    }

    /**
     * This factory is also passed to createTypedArrayList when a list of roles is unparcelled.
     */
    public static final Creator<RoleInfo> CREATOR = new Creator<RoleInfo>() {
        @Override
        public RoleInfo createFromParcel(Parcel source) {
            return new RoleInfo(source);
        }

        @Override
        public RoleInfo[] newArray(int size) {
            return new RoleInfo[size];
        }
    };
}
