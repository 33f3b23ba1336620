/*
 * Unchecked exception that signals a canceled operation, with a fixed message.
 */
package app.cancel;

public final class CanceledException extends RuntimeException {
	public CanceledException() {
		super("The operation has been canceled.");
	}
}
