package kc;

// State of the loading dialog.
public class LoadingViewState {
    public final String message;

    public LoadingViewState(String message) {
        this.message = message;
    }
}
