package h;

// Renamed AppCompatActivity.
public class n_2 extends AppCompatActivity {
}
