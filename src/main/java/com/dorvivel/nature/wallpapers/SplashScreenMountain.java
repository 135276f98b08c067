/*
 * Opens the main activity right away and finishes itself, so back navigation does not return to
 * it.
 */
package com.dorvivel.nature.wallpapers;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreenMountain extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent(this, MainActivityMountain.class));
        finish();
    }
}
