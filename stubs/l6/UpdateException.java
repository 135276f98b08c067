/*
 * The variant argument is ignored.
 */
package l6;

// Play Core's InstallException stand-in.
public final class UpdateException extends Exception {
    public UpdateException(int errorCode, int variant) {
        super("Install Error(" + errorCode + ")");
    }
}
