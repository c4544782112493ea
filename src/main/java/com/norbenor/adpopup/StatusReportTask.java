/*
 * Reports a status to the ad server as a GET with status and appId query parameters. The response
 * is read and then discarded.
 */
package com.norbenor.adpopup;

/**
 * 状态上报任务：把状态和应用编号报给广告服务器
 */
class StatusReportTask implements Runnable {

    final int status;

    StatusReportTask(int statusValue) {
        this.status = statusValue;
    }

    @Override
    public void run() {
        // For example, status 2 with appId 1001 appends ?status=2&appId=1001 to the status
        // address.
        ImageCache.downloadBytes(AppConfig.statusUrl + "?status=" + status + "&appId=" + AppConfig.appId);
    }
}
