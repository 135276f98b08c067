package q8;

// Play Core's InstallStateUpdatedListener stand-in.
public interface InstallStateListener {
    void onStateUpdate(int installStatus);
}
