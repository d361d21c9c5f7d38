package terrain;

import circuit.Circuit;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class ToolsTerrain {

	/**
	 * '.' Road, '#' Grass, 'S' StartPoint, 'E' EndLine; any other character throws.
	 */
	public static Terrain terrainFromChar(char c) throws TerrainException {
		switch (c) {
		case '.':
			return Terrain.Road;
		case '#':
			return Terrain.Grass;
		case 'S':
			return Terrain.StartPoint;
		case 'E':
			return Terrain.EndLine;
		default:
			throw new TerrainException("caractère de terrain inconnu : " + c);
		}
	}

	public static char charFromTerrain(Terrain t) {
		switch (t) {
		case Road:
			return '.';
		case StartPoint:
			return 'S';
		case EndLine:
			return 'E';
		default:
			return '#';
		}
	}

	// seule l'herbe arrête la voiture
	public static boolean isRunnable(Terrain t) {
		return t != Terrain.Grass;
	}

	/**
	 * One pixel per cell: pixel (i, j) is row i, column j, so the image is getHeight() wide and
	 * getWidth() high.
	 */
	public static BufferedImage imageFromCircuit(Circuit c) {
		BufferedImage img = new BufferedImage(c.getHeight(), c.getWidth(), BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < c.getHeight(); i++)
			for (int j = 0; j < c.getWidth(); j++)
				img.setRGB(i, j, colorFromTerrain(c.getTerrain(i, j)).getRGB());
		return img;
	}

	private static Color colorFromTerrain(Terrain t) {
		switch (t) {
		case Road:
			return Color.GRAY;
		case StartPoint:
			return Color.BLUE;
		case EndLine:
			return Color.WHITE;
		default:
			return Color.GREEN;
		}
	}
}
