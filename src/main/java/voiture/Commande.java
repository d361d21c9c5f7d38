package voiture;

import java.io.Serializable;

/**
 * Une commande : accélération acc et virage turn, chacun attendu dans [-1, 1].
 */
public class Commande implements Serializable {

	private static final long serialVersionUID = 1L;

	private double acc;
	private double turn;

	public Commande(double acc, double turn) {
		this.acc = acc;
		this.turn = turn;
	}

	public Commande(Commande c) {
		this(c.acc, c.turn);
	}

	public double getAcc() {
		return acc;
	}

	public double getTurn() {
		return turn;
	}

	// ramène acc et turn dans [-1, 1]
	public void normalize() {
		acc = Math.max(-1, Math.min(1, acc));
		turn = Math.max(-1, Math.min(1, turn));
	}

	@Override
	public String toString() {
		return "Commande acc=" + acc + " turn=" + turn;
	}
}
