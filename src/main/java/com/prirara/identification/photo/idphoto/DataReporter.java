/*
 * Serves report calls through one shared ReportApi instance: getInstance returns null for a null
 * context, builds the static ReportService from the first non-null context and name, and hands
 * back that same instance afterwards whatever arguments are given. The instance methods use that
 * static service, so getInstance must run first.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class DataReporter implements ReportApi {
    public static ReportService reportService = null;
    public static ReportApi instance = null;

    public static ReportApi getInstance(Context context, String name) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            reportService = ReportServiceFactory.create(context, name);
            DataReporter dataReporter = new DataReporter();
            instance = dataReporter;
        }
        return instance;
    }

    @Override
    public boolean reportEvent(String target) throws JSONException {
        return reportService.reportEvent(target);
    }

    @Override
    public ResultInfo sendReport(ReportData data) throws InterruptedException {
        // ReportMapper converts in both directions around the service call, so the service's own
        // request and reply types never leave this class.
        DataReportRequest request = ReportMapper.toRequest(data);
        return ReportMapper.toResultInfo(reportService.sendReport(request));
    }
}
