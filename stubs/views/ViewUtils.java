package views;

// Renamed ViewBindings.
public final class ViewUtils extends cc.ViewBindings {
}
