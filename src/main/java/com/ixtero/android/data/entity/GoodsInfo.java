/*
 * Holds one goods record that Gson fills from JSON by the key strings in the @SerializedName
 * annotations, and that Android passes between components as a Parcelable. Getters and setters
 * read and replace single fields with no checks or copies. writeToParcel, the Parcel constructor
 * and readFromParcel all walk the fields in one fixed order, and that order is the whole wire
 * format, so the three must be edited together. The nested AppInfo and ShareInfo objects travel
 * inside the same parcel through writeParcelable and readParcelable.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo implements Parcelable
{
	/**
	 * Gson matches JSON keys to these annotation strings, not to field names, so a field may be
	 * renamed freely but changing a string changes which JSON key fills it; a key missing from the
	 * JSON leaves the field at 0 or null.
	 */
	@SerializedName("id")
	private int id;
	/**
	 * Gson builds this from the nested "app" object, and because the parcel code hands it to
	 * writeParcelable, AppInfo has to implement Parcelable.
	 */
	@SerializedName("app")
	private AppInfo appInfo;
	@SerializedName("platformid")
	private int platformId;
	@SerializedName("userid")
	private int userId;
	@SerializedName("appid")
	private int appId;
	@SerializedName("appname")
	private String appName;
	@SerializedName("goodstitle")
	private String goodsTitle;
	@SerializedName("goodsdesc")
	private String goodsDesc;
	
	/**
	 * Stays null when not set. The parcel round trip keeps null apart from an empty list.
	 */
	@SerializedName("photolist")
	private List<String> photoList;
	@SerializedName("altid")
	private int altId;
	@SerializedName("altnickname")
	private String altNickname;
	@SerializedName("goodsprice")
	private int goodsPrice;
	/**
	 * Times stay as the strings received; nothing in this class parses or compares them.
	 */
	@SerializedName("applytime")
	private String applyTime;
	@SerializedName("finishedtime")
    private String finishedTime;
    @SerializedName("checktime")
    private String checkTime;
	/**
	 * Kept as a plain int next to goodsPrice; this class does no arithmetic or unit conversion
	 * with either.
	 */
	@SerializedName("pay_money")
	private int payMoney;
	/**
	 * Raw state code; this class never maps it to stateDesc or checks its range.
	 */
	@SerializedName("state")
	private int state;
	@SerializedName("statedesc")
	private String stateDesc;	// 状态描述
	@SerializedName("detail")
	private String detail;
	@SerializedName("reason")
	private String reason;

	@SerializedName("isselfstate")
	private int isSelfState;
	@SerializedName("cause")
	private String cause;
    @SerializedName("servername")
	private String serverName;
    @SerializedName("rolename")
	private String roleName;
    @SerializedName("paytype")
    private String payType;
    @SerializedName("createday")
    private int createDay;
    @SerializedName("favoritestate")
    private int favoriteState;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sharedata")
    private ShareInfo shareData;

	/**
	 * Leaves every int at 0 and every reference at null until the setters run.
	 */
	public GoodsInfo()
	{
	}

	public int getAltId()
	{
		return altId;
	}

	public String getAltNickname()
	{
		return altNickname;
	}

	public int getAppId()
	{
		return appId;
	}

	public AppInfo getAppInfo()
	{
		return appInfo;
	}

	public String getAppName()
	{
		return appName;
	}

	public String getApplyTime()
	{
		return applyTime;
	}

	public String getCause()
	{
		return cause;
	}

	public String getCheckTime() {
        return checkTime;
    }

	public String getDetail()
	{
		return detail;
	}

	public String getFinishedTime() {
        return finishedTime;
    }

	public String getGoodsDesc()
	{
		return goodsDesc;
	}

	public int getGoodsPrice()
	{
		return goodsPrice;
	}

	public String getGoodsTitle()
	{
		return goodsTitle;
	}

	public int getId()
	{
		return id;
	}

	public int getIsSelfState()
	{
		return isSelfState;
	}

	public int getPayMoney()
	{
		return payMoney;
	}

    public String getPayType() {
        return payType;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object and
     * what the next writeToParcel sends.
     */
    public List<String> getPhotoList()
	{
		return photoList;
	}

	public int getPlatformId()
	{
		return platformId;
	}

    public String getReason() {
        return reason;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public int getState()
	{
		return state;
	}

	public String getStateDesc()
	{
		return stateDesc;
	}

	public int getUserId()
	{
		return userId;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	// **************************************************************************
	// Parcelable
	// **************************************************************************

	protected GoodsInfo(Parcel in)
	{
		// The read order must match writeToParcel field by field. Parcel has no field names, so
		// one swapped or missing read shifts every value after it.
		id = in.readInt();
		// AppInfo's class loader is passed so the nested object can be rebuilt. A null appInfo
		// written by writeParcelable reads back as null.
		appInfo = in.readParcelable(AppInfo.class.getClassLoader());
		platformId = in.readInt();
		userId = in.readInt();
		appId = in.readInt();
		// readString gives back null where writeString was given null, so string fields that were
		// absent in the JSON stay null after a round trip.
		appName = in.readString();
		goodsTitle = in.readString();
		goodsDesc = in.readString();
		// Returns null when writeStringList was given null, otherwise a new ArrayList.
		photoList = in.createStringArrayList();
		altId = in.readInt();
		altNickname = in.readString();
		goodsPrice = in.readInt();
		applyTime = in.readString();
		finishedTime = in.readString();
        checkTime = in.readString();
		payMoney = in.readInt();
		state = in.readInt();
		stateDesc = in.readString();
		detail = in.readString();
		reason = in.readString();
		isSelfState = in.readInt();
		cause = in.readString();
		serverName = in.readString();
		roleName = in.readString();
        payType = in.readString();
		createDay = in.readInt();
		favoriteState = in.readInt();
		remark = in.readString();
		// Read last because writeToParcel writes shareData last; reading fewer or more values than
		// were written misaligns whatever data follows in the same parcel, such as an enclosing
		// object's fields.
		shareData = in.readParcelable(ShareInfo.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// This order is the parcel layout shared with the constructor and readFromParcel. Append
		// new fields at the same point in all three.
		dest.writeInt(id);
		// flags are handed on unchanged so the nested object is written under the same mode as
		// this one.
		dest.writeParcelable(appInfo, flags);
		dest.writeInt(platformId);
		dest.writeInt(userId);
		dest.writeInt(appId);
		dest.writeString(appName);
		dest.writeString(goodsTitle);
		dest.writeString(goodsDesc);
		// A null list is written as a length of -1, which createStringArrayList turns back into
		// null; a non-null list writes its size and then each string.
		dest.writeStringList(photoList);
		dest.writeInt(altId);
		dest.writeString(altNickname);
		dest.writeInt(goodsPrice);
		dest.writeString(applyTime);
		dest.writeString(finishedTime);
        dest.writeString(checkTime);
		dest.writeInt(payMoney);
		dest.writeInt(state);
		dest.writeString(stateDesc);
		dest.writeString(detail);
		dest.writeString(reason);
		dest.writeInt(isSelfState);
		dest.writeString(cause);
		dest.writeString(serverName);
		dest.writeString(roleName);
        dest.writeString(payType);
		dest.writeInt(createDay);
		dest.writeInt(favoriteState);
		dest.writeString(remark);
		dest.writeParcelable(shareData, flags);
	}

	/**
	 * Parcelable requires a static field named CREATOR. createFromParcel reads fields in the order
	 * writeToParcel wrote them.
	 */
	public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>()
	{
		@Override
		public GoodsInfo createFromParcel(Parcel in)
		{
			// Runs inside the class, so it can reach the protected Parcel constructor that does
			// the actual reading.
			return new GoodsInfo(in);
		}

		@Override
		public GoodsInfo[] newArray(int size)
		{
			// Returns an array of the given size filled with nulls, for the parcel code to fill
			// when it reads an array of GoodsInfo.
			return new GoodsInfo[size];
		}
	};

	/**
	 * Mirrors the Parcel constructor and overwrites every field of this instance. It must change
	 * together with writeToParcel whenever a field is added or moved.
	 */
	public void readFromParcel(Parcel in)
	{
		id = in.readInt();
		// Like the constructor, this builds a new AppInfo rather than updating the old one, so
		// references held elsewhere to the previous appInfo keep their old values.
		appInfo = in.readParcelable(AppInfo.class.getClassLoader());
		platformId = in.readInt();
		userId = in.readInt();
		appId = in.readInt();
		appName = in.readString();
		goodsTitle = in.readString();
		goodsDesc = in.readString();
		photoList = in.createStringArrayList();
		altId = in.readInt();
		altNickname = in.readString();
		goodsPrice = in.readInt();
		applyTime = in.readString();
		finishedTime = in.readString();
        checkTime = in.readString();
		payMoney = in.readInt();
		state = in.readInt();
		stateDesc = in.readString();
		detail = in.readString();
		reason = in.readString();
		isSelfState = in.readInt();
		cause = in.readString();
		serverName = in.readString();
		roleName = in.readString();
        payType = in.readString();
		createDay = in.readInt();
		favoriteState = in.readInt();
		remark = in.readString();
		shareData = in.readParcelable(ShareInfo.class.getClassLoader());
	}

	public void setAltId(int altId)
	{
		this.altId = altId;
	}

	public void setAltNickname(String altNickname)
	{
		this.altNickname = altNickname;
	}

	public void setAppId(int appId)
	{
		this.appId = appId;
	}

	public void setAppInfo(AppInfo appInfo)
	{
		this.appInfo = appInfo;
	}

	public void setAppName(String appName)
	{
		this.appName = appName;
	}

	public void setApplyTime(String applyTime)
	{
		this.applyTime = applyTime;
	}

	public void setCause(String cause)
	{
		this.cause = cause;
	}

	public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

	public void setGoodsDesc(String goodsDesc)
	{
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsPrice(int goodsPrice)
	{
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsTitle(String goodsTitle)
	{
		this.goodsTitle = goodsTitle;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setIsSelfState(int isSelfState)
	{
		this.isSelfState = isSelfState;
	}

	public void setPayMoney(int payMoney)
	{
		this.payMoney = payMoney;
	}

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Stores the caller's list as is; later changes to that list show through getPhotoList and in
     * the next parcel write.
     */
    public void setPhotoList(List<String> photoList)
	{
		this.photoList = photoList;
	}

	public void setPlatformId(int platformId)
	{
		this.platformId = platformId;
	}

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setState(int state)
	{
		this.state = state;
	}

	public void setStateDesc(String stateDesc)
	{
		this.stateDesc = stateDesc;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

    /**
     * createDay is filled only by Gson or by a parcel read, since this class has no setter for it.
     */
    public int getCreateDay() {
        return createDay;
    }

    public int getFavoriteState() {
        return favoriteState;
    }

    public void setFavoriteState(int favoriteState) {
        this.favoriteState = favoriteState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Like createDay, shareData is filled only by Gson or by a parcel read, since this class
     * offers no setter for it.
     */
    public ShareInfo getShareData() {
        return shareData;
    }
}
