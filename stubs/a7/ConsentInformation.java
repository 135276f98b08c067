/*
 * a() returns a plain flag set by ConsentRequestTask; no stored consent status decides it.
 */
package a7;

// Consent SDK's ConsentInformation: c lock, d busy, a() canRequestAds.
public final class ConsentInformation {
    public final Object c = new Object();
    public boolean d;
    public final k2.ConsentRequester b = new k2.ConsentRequester(this);
    public boolean canRequestAds;

    public boolean a() {
        synchronized (c) {
            return canRequestAds;
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public static final class FormError extends Exception {
        public FormError(int code, String message) {
            super(message);
        }
    }
}
