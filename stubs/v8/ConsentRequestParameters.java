package v8;

// Consent SDK's ConsentRequestParameters stand-in.
public final class ConsentRequestParameters {
    public boolean a;
    public Object b;
    public Object c;
}
