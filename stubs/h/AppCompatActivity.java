package h;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

// Renamed AppCompatActivity.
public class AppCompatActivity extends i1.x_2 {
    public final Fragments P = new Fragments();

    public WindowDecorActionBar r() {
        return appcompat.DecorActionBar.of(getSupportActionBar());
    }

    public BackDispatcher n() {
        return new BackDispatcher();
    }

    public e.ActivityResultLauncher o(ActivityResultCallback callback, ActivityResultContract contract) {
        return new e.ActivityResultLauncher(registerForActivityResult(contract, callback));
    }

    public final class Fragments {
        public i1.FragmentManager j() {
            return getSupportFragmentManager();
        }

        public fragments.FragmentManager getSupportFragmentManager() {
            return new fragments.FragmentManager(AppCompatActivity.this.getSupportFragmentManager());
        }
    }

    public final class BackDispatcher {
        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            getOnBackPressedDispatcher().addCallback(owner, callback);
        }
    }
}
