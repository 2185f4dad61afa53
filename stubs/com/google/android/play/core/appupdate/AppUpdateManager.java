/*
 * Stand-in for Play Core's AppUpdateManager, the Play Store's in-app update: it answers that no
 * update is available, so no update flow can start.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // Always reports no update available, where the real manager asks the Play Store.
        return new Task<>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE), null);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no update available");
    }

    public static class AppUpdateInfo {
        private final int updateAvailability;

        AppUpdateInfo(int updateAvailability) {
            this.updateAvailability = updateAvailability;
        }

        public int updateAvailability() {
            return updateAvailability;
        }

        public boolean isUpdateTypeAllowed(int appUpdateType) {
            // The type argument is ignored here.
            return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
        }
    }
}
