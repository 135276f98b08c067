package jc;

// The result dialog's buttons: "Close" and "OK".
public interface SuccessDialogClickListener {
    void onAdFinished(boolean needAd);

    void onResultReceived(boolean success);
}
