/*
 * Fallback ReportBase subclass whose lifecycle, login, role, register, exit and payment hooks do
 * nothing except write a debug line saying the hook is not supported. Its two safety checks,
 * initSafely and actionSafely, both return false. What ReportBase does with those false results is
 * decided by the base class.
 */
package com.ixtero.android.report.impl;

import android.app.Activity;

import com.ixtero.android.report.base.ReportBase;

import org.json.JSONObject;

public class UndefinedReportImpl extends ReportBase {
    public UndefinedReportImpl() {
    }

    /**
     * Hands the JSON to the ReportBase constructor; this class does not read it itself.
     */
    public UndefinedReportImpl(JSONObject object) {
        super(object);
    }

    @Override
    protected boolean initSafely() {
        // Constant false. Each hook below ignores its Activity and JSON arguments, so null
        // arguments cause no failure here.
        return false;
    }

    @Override
    protected void init() {
        debug("[UndefinedReportImpl]init->not support");
    }

    @Override
    protected void loginFailure(JSONObject object) {
        debug("[UndefinedReportImpl]loginFailure->not support");
    }

    @Override
    protected void loginSuccess(JSONObject object) {
        debug("[UndefinedReportImpl]loginSuccess->not support");
    }

    @Override
    protected void onPause(Activity activity, JSONObject object) {
        debug("[UndefinedReportImpl]onPause->not support");
    }

    @Override
    protected void onResume(Activity activity, JSONObject object) {
        debug("[UndefinedReportImpl]onResume->not support");
    }

    @Override
    protected void roleInfoChange(JSONObject object) {
        debug("[UndefinedReportImpl]roleInfoChange->not support");
    }

    @Override
    protected boolean actionSafely() {
        // Also a constant false, matching initSafely.
        return false;
    }

    @Override
    protected void onCreate(Activity activity, JSONObject object) {
        debug("[UndefinedReportImpl]onCreate->not support");
    }

    @Override
    protected void onDestroy(Activity activity, JSONObject object) {
        debug("[UndefinedReportImpl]onDestroy->not support");
    }

    @Override
    protected void onExit(JSONObject object) {
        debug("[UndefinedReportImpl]onExit->not support");
    }

    @Override
    protected void payFailure(JSONObject object) {
        debug("[UndefinedReportImpl]payFailure->not support");
    }

    @Override
    protected void payOrder(JSONObject object) {
        debug("[UndefinedReportImpl]payOder->not support");
    }

    @Override
    protected void paySuccess(JSONObject object) {
        debug("[UndefinedReportImpl]paySuccess->not support");
    }

    @Override
    protected void register(JSONObject object) {
        debug("[UndefinedReportImpl]register->not support");
    }
}
