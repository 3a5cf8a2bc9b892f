/*
 * Wraps one page of a list response: paging counters from the JSON plus a list whose element type
 * is chosen at run time. objectFromData uses type() to build CommonListInfo<type>, so Gson knows
 * what to create for each list element.
 */
package com.ixtero.android.data.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 通用页面的list-数据实体类
 */

public class CommonListInfo<M> {
    /**
     * 根据json生成所需要的类
     *
     * @param str  json格式字符串
     * @param type 传入的类型
     */
    public static CommonListInfo objectFromData(String str, Class<?> type) {
        // With a plain CommonListInfo.class, Gson would see M erased and fill the list with maps.
        // Passing the parameterized type, for example objectFromData(json, FaqInfo.class), gives a
        // list of FaqInfo; malformed JSON makes Gson throw.
        return new Gson().fromJson(str, type(CommonListInfo.class, type));
    }

    /**
     * Stored as the int that the hasnext key carries, not as a boolean, so callers compare the
     * number themselves.
     */
    @SerializedName(value = "hasnext")
    private int hasNext;
    @SerializedName(value = "page")
    private int page;
    @SerializedName(value = "pagesize")
    private int pageSize;
    @SerializedName(value = "total")
    private int totalNum;
    @SerializedName(value = "realsize")
    private int realSize;
    @SerializedName(value = "ext")
    private String ext;
    @SerializedName(value = "lastid")
    private String lastId;
    @SerializedName(value = "list")
    private List<M> list;

    /**
     * 生成泛型
     *
     * @param raw  class对象
     * @param args type对象
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        // A minimal ParameterizedType made of the raw class plus the given arguments. The owner
        // type is null because CommonListInfo is a top-level class, and the args array is returned
        // itself, not a copy.
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    public String getExt() {
        return ext;
    }

    public int getHasNext() {
        return hasNext;
    }

    public String getLastId() {
        return lastId;
    }

    public List<M> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRealSize() {
        return realSize;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setList(List<M> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRealSize(int realSize) {
        this.realSize = realSize;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
