/*
 * Holds the coupon data of one game, parsed by Gson from the keys novicecoupon, monthcoupon,
 * gamecoupon and splitcoupon, and carries it across Parcel boundaries. The Parcel constructor,
 * readFromParcel and writeToParcel all walk the fields in one shared sequence: novice, month, game
 * list, split. A change to any of the three must be made in the other two, or every later field is
 * read from the wrong bytes.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏优惠券
 */
public class GameCouponInfo implements Parcelable {
    @SerializedName("novicecoupon")
    private Coupon2Info noviceCoupon;
    @SerializedName("monthcoupon")
    private Coupon2Info monthCoupon;
    /**
     * gamecoupon holds many CouponInfo entries, while each of the other three keys holds a single
     * Coupon2Info.
     */
    @SerializedName("gamecoupon")
    private List<CouponInfo> gameCoupon;
    @SerializedName("splitcoupon")
    private Coupon2Info splitCoupon;





    public GameCouponInfo() {

    }



    protected GameCouponInfo(Parcel in) {
        // Read order must match writeToParcel: two Coupon2Info parcelables, then the CouponInfo
        // list, then the split Coupon2Info.
        noviceCoupon = in.readParcelable(Coupon2Info.class.getClassLoader());
        monthCoupon = in.readParcelable(Coupon2Info.class.getClassLoader());
        // Each element is rebuilt through CouponInfo.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        gameCoupon = in.createTypedArrayList(CouponInfo.CREATOR);
        splitCoupon = in.readParcelable(Coupon2Info.class.getClassLoader());
    }

    public static final Creator<GameCouponInfo> CREATOR = new Creator<GameCouponInfo>() {
        @Override
        public GameCouponInfo createFromParcel(Parcel in) {
            return new GameCouponInfo(in);
        }

        @Override
        public GameCouponInfo[] newArray(int size) {
            return new GameCouponInfo[size];
        }
    };

    public List<CouponInfo> getGameCoupon() {
        return gameCoupon;
    }

    public Coupon2Info getMonthCoupon() {
        return monthCoupon;
    }

    public Coupon2Info getNoviceCoupon() {
        return noviceCoupon;
    }

    /**
     * 反序列化
     */
    public void readFromParcel(Parcel in) {
        // Fills an existing instance using the same read sequence as the protected constructor,
        // replacing all four fields.
        this.noviceCoupon = in.readParcelable(Coupon2Info.class.getClassLoader());
        this.monthCoupon = in.readParcelable(Coupon2Info.class.getClassLoader());
        this.gameCoupon = in.createTypedArrayList(CouponInfo.CREATOR);
        this.splitCoupon = in.readParcelable(Coupon2Info.class.getClassLoader());
    }

    public void setGameCoupon(List<CouponInfo> gameCoupon) {
        this.gameCoupon = gameCoupon;
    }

    public void setMonthCoupon(Coupon2Info monthCoupon) {
        this.monthCoupon = monthCoupon;
    }

    public void setNoviceCoupon(Coupon2Info noviceCoupon) {
        this.noviceCoupon = noviceCoupon;
    }

    /**
     * 返回当前对象的内容从描述。图纸的对象的特殊对象封送表示
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 执行序列化对象的将其写入外包装
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(noviceCoupon, flags);
        dest.writeParcelable(monthCoupon, flags);
        dest.writeTypedList(gameCoupon);
        dest.writeParcelable(splitCoupon, flags);
    }

    /**
     * splitCoupon can be read here, but only Gson or unparcelling sets it, since no setter exists
     * for it.
     */
    public Coupon2Info getSplitCoupon() {
        return splitCoupon;
    }
}
