package com.solberen.carlifeuser.mvp.model.entity;

import java.util.Map;

/**
 * The Alipay SDK result map read by its keys "resultStatus" and "result".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
