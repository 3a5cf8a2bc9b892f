/*
 * Holds one game banner for the home screen: a title, a class id and a list of apps, mapped by
 * Gson from the JSON keys title, classid and list. It travels through Parcels with the app list
 * written first, then the title and the class id.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.ixtero.android.data.entity.AppInfo;

public class HomeGameBannerInfo implements Parcelable
{
	@SerializedName("title")
	private String title;
	@SerializedName("classid")
	private String classId;

	@SerializedName("list")
	private List<AppInfo> list;

	protected HomeGameBannerInfo(Parcel in)
	{
		// The list is read first because writeToParcel writes it first; each element is rebuilt
		// through AppInfo.CREATOR.
		list = in.createTypedArrayList(AppInfo.CREATOR);
		title = in.readString();
		classId = in.readString();
	}

	public static final Creator<HomeGameBannerInfo> CREATOR = new Creator<HomeGameBannerInfo>()
	{
		@Override
		public HomeGameBannerInfo createFromParcel(Parcel in)
		{
			return new HomeGameBannerInfo(in);
		}

		@Override
		public HomeGameBannerInfo[] newArray(int size)
		{
			return new HomeGameBannerInfo[size];
		}
	};

	public String getClassId()
	{
		return classId;
	}

	public List<AppInfo> getList()
	{
		return list;
	}

	public String getTitle()
	{
		return title;
	}

	public void setClassId(String classId)
	{
		this.classId = classId;
	}

	public void setList(List<AppInfo> list)
	{
		this.list = list;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// This order must match the Parcel constructor.
		dest.writeTypedList(list);
		dest.writeString(title);
		dest.writeString(classId);
	}
}
