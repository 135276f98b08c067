/*
 * A change of application context replaces the registry, so consent state starts over.
 */
package a7;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

// Consent SDK's registry: one ConsentInformation per app.
public final class ConsentRegistry {
    private static ConsentRegistry instance;
    private final Context app;
    public final AtomicReference<ConsentInformation> consentInformationProvider = new AtomicReference<>(new ConsentInformation());

    private ConsentRegistry(Context app) {
        this.app = app;
    }

    public static synchronized ConsentRegistry getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new ConsentRegistry(app);
        return instance;
    }
}
