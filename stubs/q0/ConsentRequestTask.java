/*
 * activity, params and kind are ignored; a failure always reports FormError code 2, and success
 * sets canRequestAds.
 */
package q0;

import a7.ConsentInformation;

// Consent SDK's update request: succeeds unless a test sets failure.
public final class ConsentRequestTask implements Runnable {
    public static String failure;
    private final ConsentInformation information;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;

    public ConsentRequestTask(k2.ConsentRequester requester, android.app.Activity activity, v8.ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind) {
        this.information = requester.information;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        String error = failure;
        synchronized (information.c) {
            information.d = false;
            if (error == null) information.canRequestAds = true;
        }
        if (error == null) onSuccess.onConsentInfoUpdateSuccess();
        else onFailure.onConsentInfoUpdateFailure(new ConsentInformation.FormError(2, error));
    }
}
