/*
 * Checked exception that carries only a message string.
 */
package terrain;

public class TerrainException extends Exception {

	private static final long serialVersionUID = 4152936711297111628L;
	
	public TerrainException(String string) {
		super(string);
	}

}
