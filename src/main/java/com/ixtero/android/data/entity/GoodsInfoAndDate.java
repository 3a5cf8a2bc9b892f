/*
 * Turns a server JSON reply into two flat lists of goods entries, one for selling and one for
 * buying, where each entry pairs a goods object with the date key it was grouped under.
 * parseFromJson handles the outer object and the two sections, and hands each section to
 * parseListFromJsonObj, which walks the date keys and uses Gson to build each goods object.
 * Entries can also be passed between Android components as Parcelables, with the date written
 * before the goods object.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

// 买/卖家中的 单个列表信息
public class GoodsInfoAndDate implements Parcelable{
    private String date;
    private GoodsInfo goodsInfo;

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping the two reads would
     * misalign the parcel.
     */
    protected GoodsInfoAndDate(Parcel in) {
        date = in.readString();
        goodsInfo = in.readParcelable(GoodsInfo.class.getClassLoader());
    }

    public static final Creator<GoodsInfoAndDate> CREATOR = new Creator<GoodsInfoAndDate>() {
        @Override
        public GoodsInfoAndDate createFromParcel(Parcel in) {
            return new GoodsInfoAndDate(in);
        }

        @Override
        public GoodsInfoAndDate[] newArray(int size) {
            return new GoodsInfoAndDate[size];
        }
    };

    protected GoodsInfoAndDate() {
    }

    /**
     * Returns a map holding "selllist" and "buylist". A section that is missing, is not an object,
     * or fails inside Gson gets an empty list. Text that is not a JSON object yields an empty map
     * with neither key.
     */
    public static Map<String, ArrayList<GoodsInfoAndDate>> parseFromJson(String jsonStr){
        Map<String, ArrayList<GoodsInfoAndDate>> map = new ArrayMap<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 卖家
            try {
                JSONObject jsonObject1 = jsonObject.getJSONObject("selllist");
                ArrayList<GoodsInfoAndDate> list1 = parseListFromJsonObj(jsonObject1);
                map.put("selllist", list1);
            } catch (Exception e) {
                e.printStackTrace();
                map.put("selllist", new ArrayList<GoodsInfoAndDate>());
            }


            // 买家
            try {
                JSONObject jsonObject2 = jsonObject.getJSONObject("buylist");
                ArrayList<GoodsInfoAndDate> list2 = parseListFromJsonObj(jsonObject2);

                map.put("buylist", list2);
            } catch (Exception e) {
                e.printStackTrace();
                map.put("buylist", new ArrayList<GoodsInfoAndDate>());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    private static ArrayList<GoodsInfoAndDate> parseListFromJsonObj(JSONObject jsonObject1) {
        ArrayList<GoodsInfoAndDate> list1 = new ArrayList<>();
        try {
            Gson helper = new Gson();
            Iterator<String> iterator = jsonObject1.keys();
            // each key maps to an array of goods
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A value that is not an array throws here, which ends the whole loop and returns
                // only the entries built so far.
                JSONArray jsonArray = jsonObject1.getJSONArray(key);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    GoodsInfo goodsInfo = helper.fromJson(o.toString(), GoodsInfo.class);
                    // For a section {"k1":[a,b],"k2":[c]} this runs three times, giving two
                    // entries dated k1 and one dated k2, appended in key order and then array
                    // order.
                    GoodsInfoAndDate item = new GoodsInfoAndDate();
                    item.setDate(key);
                    item.setGoodsInfo(goodsInfo);

                    list1.add(item);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list1;
    }

    public String getDate() {
        return date;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeParcelable(goodsInfo, flags);
    }
}
