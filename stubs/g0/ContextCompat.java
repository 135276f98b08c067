package g0;

// Renamed ContextCompat.
public class ContextCompat extends androidx.core.content.ContextCompat {
}
