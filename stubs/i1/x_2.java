package i1;

// Renamed FragmentActivity.
public class x_2 extends androidx.appcompat.app.AppCompatActivity {
}
