/*
 * The four kinds of cell a circuit grid is made of.
 */
package terrain;

public enum Terrain {
	Road, Grass, StartPoint, EndLine;
}
