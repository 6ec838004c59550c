package unnamed;

/**
 * An action and the three arguments a dialog click listener runs it with.
 */
final class ActionHolder {
	interface Handler {
		void invoke(Object first, Object second, Object third);
	}

	Handler handler;
	Object first, second, third;
}
