/*
 * Checked exception that drive may throw, carrying only a message.
 */
package voiture;

public class VoitureException extends Exception {

	private static final long serialVersionUID = 1207592051174118334L;

	public VoitureException(String string) {
		super(string);
	}

}
