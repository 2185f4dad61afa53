/*
 * Asks Google Play whether a newer version exists and, only when an update is available and the
 * flexible type is allowed, starts the flexible update flow from the launcher's activity. A lazily
 * created shared instance is reached through getSharedInstance, and init just runs the check.
 */
package sdk.platform.android;

import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.raltebex.baucua.AndroidLauncher;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdateUtils extends AndroidApplication {

    public static  InAppUpdateUtils inAppUpdateUtils ;
    /**
     * Request code passed to startUpdateFlowForResult, so the resulting activity result can be
     * matched to this update flow.
     */
    private final int UPDATE_REQUEST_CODE = 1612;
    public static InAppUpdateUtils getSharedInstance(){
        if(inAppUpdateUtils==null){
            inAppUpdateUtils  = new InAppUpdateUtils();
        }
        return inAppUpdateUtils;
    }
    public void init(Context context){
        checkUpdateAvailable(context);
    }
    public  void checkUpdateAvailable(Context context){

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        System.out.println("CovaoInapUpdate");
        // The lookup is asynchronous and only a success listener is attached, so a failed lookup
        // starts nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info->{
           if(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE){
               // Immediate updates are never requested; if only the immediate type is allowed,
               // nothing happens.
               if(info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                   try {
                       appUpdateManager.startUpdateFlowForResult(info,
                               AppUpdateType.FLEXIBLE,
                               AndroidLauncher.getActivity(context),
                               UPDATE_REQUEST_CODE);
                   } catch (IntentSender.SendIntentException e) {
                       // A failure to launch the flow is only logged, so the app keeps running on
                       // its current version.
                       Log.d("Call","CallInAppUpdate: "+e.getMessage());
                   }
               }
           }

        });
    }

}
