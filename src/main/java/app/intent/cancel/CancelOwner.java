package app.intent.cancel;

/**
 * Told the result of a cancel click (CancelClickListener reports -2).
 */
public interface CancelOwner {
	void onResult(int code);
}
