package i1;

// Renamed Fragment.
public class Fragment extends androidx.fragment.app.Fragment {
}
