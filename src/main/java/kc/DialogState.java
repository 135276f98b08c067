/*
 * Holds the result dialog's fields in final fields; success and needAd are nullable Booleans, and
 * SuccessDialogBindingImpl reads null as false.
 */
package kc;

// State of the result dialog.
public class DialogState {
    public final Boolean success;
    public final Boolean needAd;
    public final String title;
    public final String message;

    public DialogState(Boolean success, Boolean needAd, String title, String message) {
        this.success = success;
        this.needAd = needAd;
        this.title = title;
        this.message = message;
    }
}
