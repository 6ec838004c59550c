/*
 * Vector of strings used as a history stack: pushes skip a repeat of the top, and pops never
 * remove the last element.
 */
package unnamed;

import java.util.Vector;

public final class StringStack extends Vector {
	public final void pushUnique(String element) {
		if (this.size() == 0 || !this.lastElement().toString().equals(element)) {
			this.addElement(element);
		}
	}
	
	/**
	 * Drops the top and returns the new top; with one element or none, nothing is removed and null
	 * is returned.
	 */
	public final String pop() {
		String result = null;
		if (this.size() > 1) {
			this.remove(this.size() - 1);
			result = this.lastElement().toString();
		}
		return result;
	}
}
