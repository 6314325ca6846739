package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

/**
 * Data sent in one report upload.
 */
public class DataReportRequest {
    public String bizType;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}
