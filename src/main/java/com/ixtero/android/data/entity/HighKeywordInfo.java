package com.ixtero.android.data.entity;

/**
 * A hot search keyword (cmd 10026).
 */
public class HighKeywordInfo {
}
