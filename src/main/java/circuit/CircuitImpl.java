/*
 * Holds a circuit grid indexed [row][column] together with the start point and the start and
 * finish directions. The constructor collects every EndLine cell as a (row, column) Vecteur. The
 * accessors return the stored matrix, vectors and arrivals list themselves, so a change made
 * through one of them is seen by every later caller.
 */
package circuit;

import java.util.ArrayList;

import terrain.Terrain;

import tools.Vecteur;

public class CircuitImpl implements Circuit {

	private Terrain[][] matrix;
	private Vecteur depart;
	private Vecteur dirDepart;
	private Vecteur dirArrivee;
	private ArrayList<Vecteur> arrivees = new ArrayList<Vecteur>();

	/**
	 * The fields must be set before the scan, because getHeight and getWidth read matrix; an empty
	 * grid gives no arrivals, since the outer loop never runs.
	 */
	public CircuitImpl(Terrain[][] matrix, Vecteur depart, Vecteur dirDepart, Vecteur dirArrivee) {
		this.matrix = matrix;
		this.depart = depart;
		this.dirDepart = dirDepart;
		this.dirArrivee = dirArrivee;
		// positions (ligne, colonne) des cases d'arrivée
		for (int i = 0; i < getHeight(); i++)
			for (int j = 0; j < getWidth(); j++)
				if (matrix[i][j] == Terrain.EndLine)
					arrivees.add(new Vecteur(i, j));
	}

	@Override
	public Terrain getTerrain(int i, int j) {
		return matrix[i][j];
	}

	@Override
	public Terrain getTerrain(Vecteur v) {
		// The int casts truncate, with x as the row and y as the column, so a car at (1.5, 1.5)
		// reads matrix[1][1].
		return matrix[(int) v.getX()][(int) v.getY()];
	}

	@Override
	public Vecteur getPointDepart() {
		return depart;
	}

	@Override
	public Vecteur getDirectionDepart() {
		return dirDepart;
	}

	@Override
	public Vecteur getDirectionArrivee() {
		return dirArrivee;
	}

	@Override
	public int getWidth() {
		// Row 0 gives the width, so the grid is assumed to have at least one row and equal-length
		// rows.
		return matrix[0].length;
	}

	@Override
	public int getHeight() {
		return matrix.length;
	}

	@Override
	public ArrayList<Vecteur> getArrivees() {
		return arrivees;
	}

	@Override
	public Terrain[][] getMatrix() {
		return matrix;
	}
}
