/*
 * Handles the version-check library's response. onResponses logs the raw response and shows the
 * update dialog with a fixed download address, title and message, without reading the response.
 * isNeedUpdate compares dotted version strings part by part.
 */
package com.tt.yanzhum.service;

import com.allenliu.versionchecklib.AVersionService;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;

public class CheckUpdateService extends AVersionService {
    private static final String TAG = "CheckUpdateService";

    @Override
    public void onResponses(AVersionService service, String response) {
        LogUtil.s(" 有新版本啦  " + response);
        service.showVersionDialog("http://www.wandoujia.com/apps/com.job.android/download?pos=detail-ndownload-com.job.android", "版本更新", "版本更新版本更新版本更新");
    }

    /**
     * 判断是否需要更新,当前版本1.0,外网1.1  => true
     *
     * @param currentVersion
     * @param newVersion
     * @return
     */
    private boolean isNeedUpdate(String currentVersion, String newVersion) {
        Logger.t(TAG).d("isNeedUpdate() called with: currentVersion = [" + currentVersion + "], newVersion = [" + newVersion + "]");
        try {
            String[] currentVersions = currentVersion.split("\\.");
            String[] newVersions = newVersion.split("\\.");
            // Walks the parts of newVersion and returns true at the first part that is numerically
            // larger than the same part of currentVersion. For example, "1.0" against "1.1" gives
            // 1>1 false, then 1>0 true. A non-numeric part throws and the catch returns false. So
            // does newVersion having more parts than currentVersion before any part decides.
            for (int i = 0; i < newVersions.length; i++) {
                Logger.t(TAG).d("isNeedUpdate: newVersions " + i + " = " + newVersions[i]);

                if (Integer.parseInt(newVersions[i]) > Integer.parseInt(currentVersions[i])) {
                    //1.2.2==>1.3.1
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
