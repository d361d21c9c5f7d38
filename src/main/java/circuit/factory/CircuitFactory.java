/*
 * Reads and writes track text files: a column count line, a row count line, then one line per row
 * with one terrain character per column. build turns each character into a Terrain, remembers the
 * start point, and wraps the grid in a CircuitImpl; save writes the same layout back from a
 * Circuit.
 */
package circuit.factory;

import circuit.Circuit;
import circuit.CircuitImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import terrain.Terrain;
import terrain.ToolsTerrain;

import tools.Vecteur;

public class CircuitFactory {

	/**
	 * construit un objet {@link Circuit} à partir d'un fichier de description
	 * 
	 * @param filename
	 *            nom du fichier de description
	 * @return un objet Circuit
	 */
	public static Circuit build(String filename) {
		// Stays (-1,-1) if no StartPoint appears; when several appear, the last one read wins,
		// stored as (row, column).
		Vecteur depart = new Vecteur(-1, -1);

		// Both directions are fixed to (0,1) whatever the file holds.
		Vecteur dirDepart = new Vecteur(0, 1);
		Vecteur dirArrivee = new Vecteur(0, 1);

		int cptLines = 0;
		int nColumns = 0, nLines = 0;

		// les directions de départ et d'arrivée sont fixes

		try {
			BufferedReader in = new BufferedReader(new FileReader(
					new File(filename)));
			// récupération des tailles
			String buf = in.readLine();
			nColumns = Integer.parseInt(buf);
			buf = in.readLine();
			nLines = Integer.parseInt(buf);

			Terrain[][] track = new Terrain[nLines][nColumns];

			while ((buf = in.readLine()) != null) {
				// A row of the wrong length, a non-numeric size line, or more rows than declared,
				// which overflows the array, all land in the generic catch, which reports the row
				// count and exits.
				if (buf.length() != nColumns)
					throw new Exception("nb de lignes incohérent...");
				for (int i = 0; i < buf.length(); i++) {
					track[cptLines][i] = ToolsTerrain
						.terrainFromChar(buf.charAt(i));
					// récupére le point de départ
					if (track[cptLines][i] == Terrain.StartPoint)
					depart = new Vecteur(cptLines, i);
				}
				cptLines++;
			}

			// Catches files with fewer rows than declared.
			if (cptLines != nLines)
				throw new Exception("nb de lignes incohérent...");

			in.close();// ferme le fichier

			return new CircuitImpl(track, depart, dirDepart, dirArrivee);
		} catch (IOException e) {
			e.printStackTrace();
			System.err.println("Erreur : lecture du fichier... " + filename);
			System.exit(1);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Erreur format circuit: " + filename
					+ "\n à la ligne" + cptLines + "... Loading aborted");
			System.exit(1);
		}
		return null;
	}

	public static void save(Circuit c, String filename) {
		try {

			FileWriter fr = new FileWriter(new File(filename));

			// sauvegarde des dimensions
			fr.write(Integer.toString(c.getWidth()));
			fr.write("\n");
			fr.write(Integer.toString(c.getHeight()));
			fr.write("\n");

			// sauvegarde du circuit
			for (int i = 0; i < c.getHeight(); i++) {
				for (int j = 0; j < c.getWidth(); j++) {
					fr.write(ToolsTerrain.charFromTerrain(c.getTerrain(i, j)));
				}
				fr.write("\n");
			}

			fr.close();
		} catch (IOException e) {
			// Errors are only reported; the program keeps going and the file may be left partly
			// written.
			System.err.println("Can't open file " + filename
					+ " for writing... Loading aborted");
		} catch (Exception e) {
			System.err.println("Invalid Format : " + filename
					+ "... Loading aborted");
		}

	}
}
