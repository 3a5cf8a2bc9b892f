/*
 * Parses a trade-history payload with GoodsInfoAndDate.parseFromJson and puts the sell rows into a
 * Bundle under the fragment's argument key. It then writes that Bundle to a Parcel, reads it back
 * and checks every field of the one row.
 */
package com.ixtero.android.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Trade history: the data of cmd 10404 is split into dated rows, which reach TradeHistoryFragment
 * as a parcelled argument list; the rows must come back with the goods and its game intact.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInfoAndDateTest {

    @Test
    public void tradeRowsSurviveTheFragmentArguments() {
        // Only selllist is given, with one date key holding one goods entry and its nested app.
        String data = "{\"selllist\":{\"2026-12-01\":[{\"id\":7,\"appname\":\"Game A\",\"servername\":\"S1\","
                + "\"applytime\":\"12-01 10:00\",\"goodsprice\":30,\"statedesc\":\"on sale\",\"createday\":12,"
                + "\"app\":{\"appid\":\"101\",\"icon\":\"http://127.0.0.1/a.png\"}}]}}";
        Map<String, ArrayList<GoodsInfoAndDate>> lists = GoodsInfoAndDate.parseFromJson(data);
        // A list missing from the payload comes back empty, not null.
        assertTrue(lists.get("buylist").isEmpty());

        Bundle args = new Bundle();
        args.putParcelableArrayList("KEY_TRADE_GOODS_LIST", lists.get("selllist"));
        Parcel parcel = Parcel.obtain();
        // A Bundle keeps its objects as they are until it is parcelled, so writing it out and
        // reading it back makes each row go through its own Parcelable code.
        args.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first byte written.
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // Without this class loader the read bundle could not rebuild GoodsInfoAndDate objects
        // when the list is fetched.
        read.setClassLoader(GoodsInfoAndDate.class.getClassLoader());
        parcel.recycle();

        ArrayList<GoodsInfoAndDate> rows = read.getParcelableArrayList("KEY_TRADE_GOODS_LIST");
        assertEquals(1, rows.size());
        GoodsInfoAndDate row = rows.get(0);
        // The date comes from the map key the row was filed under.
        assertEquals("2026-12-01", row.getDate());
        GoodsInfo goods = row.getGoodsInfo();
        assertEquals(7, goods.getId());
        assertEquals("Game A", goods.getAppName());
        assertEquals("S1", goods.getServerName());
        assertEquals("12-01 10:00", goods.getApplyTime());
        assertEquals(30, goods.getGoodsPrice());
        assertEquals("on sale", goods.getStateDesc());
        assertEquals(12, goods.getCreateDay());
        assertEquals("101", goods.getAppInfo().getAppId());
        assertEquals("http://127.0.0.1/a.png", goods.getAppInfo().getIcon());
    }
}
