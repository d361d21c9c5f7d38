package tools;

/**
 * Vecteur 2D (x, y); add, fact et rotation modifient le vecteur lui-même.
 */
public class Vecteur {

	private double x;
	private double y;

	public Vecteur(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public Vecteur(Vecteur v) {
		this(v.x, v.y);
	}

	public Vecteur copy() {
		return new Vecteur(this);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void add(Vecteur v) {
		x += v.x;
		y += v.y;
	}

	public void fact(double d) {
		x *= d;
		y *= d;
	}

	// tourne de theta radians
	public void rotation(double theta) {
		double cos = Math.cos(theta), sin = Math.sin(theta);
		double nx = x * cos - y * sin;
		y = x * sin + y * cos;
		x = nx;
	}

	// produit scalaire
	public double scal(Vecteur v) {
		return x * v.x + y * v.y;
	}

	@Override
	public String toString() {
		return x + " " + y;
	}
}
