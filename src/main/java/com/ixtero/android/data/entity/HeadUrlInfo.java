/*
 * Carries a single head URL string, rebuilt from a Parcel with one readString and written with one
 * matching writeString.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around one string. A null headurl survives the parcel round trip.
 */
public class HeadUrlInfo implements Parcelable
{
	private String headurl;

	public String getHeadurl()
	{
		return headurl;
	}

	public void setHeadurl(String headurl)
	{
		this.headurl = headurl;
	}

	public HeadUrlInfo()
	{
	}

	protected HeadUrlInfo(Parcel in)
	{
		headurl = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(headurl);
	}

	/**
	 * The warning is silenced because nothing calls CREATOR directly; Parcel looks up this static
	 * field by reflection when it reads a HeadUrlInfo.
	 */
	@SuppressWarnings("unused")
	public static final Creator<HeadUrlInfo> CREATOR = new Creator<HeadUrlInfo>()
	{
		@Override
		public HeadUrlInfo createFromParcel(Parcel in)
		{
			return new HeadUrlInfo(in);
		}

		@Override
		public HeadUrlInfo[] newArray(int size)
		{
			return new HeadUrlInfo[size];
		}
	};
}
