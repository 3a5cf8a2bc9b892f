package com.ixtero.android.data.entity;

/**
 * 猜你喜欢: a recommended game (cmd 10517), shown in the played-games list with a larger icon.
 */
public class AppInfoGuessLike extends AppInfo {
}
