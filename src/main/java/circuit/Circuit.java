/*
 * Read access to a track grid of Terrain, by row and column or by Vecteur, plus start point, start
 * and arrival directions, and size.
 */
package circuit;

import java.util.ArrayList;

import terrain.Terrain;

import tools.Vecteur;

public interface Circuit {
	public Terrain getTerrain(int i, int j);

	public Terrain getTerrain(Vecteur v);

	public Vecteur getPointDepart();

	public Vecteur getDirectionDepart();

	public Vecteur getDirectionArrivee();

	public int getWidth();

	public int getHeight();

	public ArrayList<Vecteur> getArrivees();

	public Terrain[][] getMatrix();

}
