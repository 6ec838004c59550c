package unnamed;

final class StringUtil {
	// Null-safe: two nulls are equal.
	static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
