/*
 * Holds one comment notification, parsed from JSON by Gson through the SerializedName keys and
 * carried between Android components as a Parcelable. The type field tells a reply from a like by
 * matching TYPE_REPLY or TYPE_PRAISE. writeToParcel, the Parcel constructor behind CREATOR and
 * readFromParcel all walk the same eight values in one fixed order. They must stay in step, or
 * every later value is read into the wrong field.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 评论消息
 */
public class CommentMsgInfo implements Parcelable {
    public static final int TYPE_PRAISE = 2;
    public static final int TYPE_REPLY = 1;    //类型  1： 回复我的； 2： 点赞我的

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "app")
    private AppInfo appInfo;
    @SerializedName(value = "userinfo")
    private UserInfo userInfo;
    /**
     * The JSON key content lands in replycontent and tocontent lands in content, so
     * getReplycontent returns the server's content value and getContent returns tocontent.
     */
    @SerializedName(value = "content")
    private String replycontent;  //回复内容
    @SerializedName(value = "tocontent")
    private String content;  //发表内容
    @SerializedName(value = "createtime")
    private String createTime;
    @SerializedName(value = "actobj")
    private JumpInfo jumpInfo;

    public CommentMsgInfo(){}

    /**
     * Rebuilds an instance for CREATOR. AppInfo, UserInfo and JumpInfo are read with their own
     * class loaders so their CREATOR fields can be found, and a null written by writeParcelable
     * comes back as null.
     */
    protected CommentMsgInfo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.replycontent = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getId() {
        return this.id;
    }

    public JumpInfo getJumpInfo() {
        return this.jumpInfo;
    }

    public String getReplycontent() {
        return this.replycontent;
    }

    public int getType() {
        return this.type;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.replycontent);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    /**
     * Refills this existing object from a parcel written by writeToParcel and overwrites every
     * field, without going through CREATOR.
     */
    public void readFromParcel(android.os.Parcel source) {
        this.id = source.readInt();
        this.type = source.readInt();
        this.appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        this.userInfo = source.readParcelable(UserInfo.class.getClassLoader());
        this.replycontent = source.readString();
        this.content = source.readString();
        this.createTime = source.readString();
        this.jumpInfo = source.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<CommentMsgInfo> CREATOR = new Creator<CommentMsgInfo>() {
        @Override
        public CommentMsgInfo createFromParcel(android.os.Parcel source) {
            return new CommentMsgInfo(source);
        }

        @Override
        public CommentMsgInfo[] newArray(int size) {
            return new CommentMsgInfo[size];
        }
    };
}
