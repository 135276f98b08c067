/*
 * One object serves as three callbacks, each logging under the MainActivityMountain tag. A
 * finished string task logs its result at info level or its exception as a warning. A boolean
 * activity result reads only Boolean.TRUE as granted, so null is logged as denied. A consent
 * update failure logs the error's message. The kind argument is ignored.
 */
package ca;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import a7.ConsentInformation;

// Logs main-screen results: 0 FCM token, 20 notification permission, 21 consent failure.
public final class ResultCallback implements OnCompleteListener<String>, ActivityResultCallback<Boolean>,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    private static final String TAG = "MainActivityMountain";

    public ResultCallback(int kind) {
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) Log.i(TAG, "FCM token: " + task.getResult());
        else Log.w(TAG, "Fetching the FCM token failed", task.getException());
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.i(TAG, Boolean.TRUE.equals(granted) ? "Notification permission granted" : "Notification permission denied");
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentInformation.FormError error) {
        Log.w(TAG, "Consent information update failed: " + error.getMessage());
    }
}
