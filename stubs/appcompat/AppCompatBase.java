package appcompat;

// Renamed AppCompatActivity.
public class AppCompatBase extends h.AppCompatActivity {
    public final Fragments fragmentController = P;
}
