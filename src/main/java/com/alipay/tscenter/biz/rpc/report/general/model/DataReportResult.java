package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

/**
 * Answer to a report upload.
 */
public class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
