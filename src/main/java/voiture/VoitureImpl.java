/*
 * Simulates a car in the plane one Commande at a time. A drive step may first cut the speed for a
 * skid, then turns the heading, applies acceleration and friction, clamps the speed to [0, vmax],
 * and moves the position by heading times speed. Position and direction are the Vecteur objects
 * given to the constructor, changed in place, so anyone holding them sees each move.
 */
package voiture;

import tools.Vecteur;

public class VoitureImpl implements Voiture {

	private double vmax, braquage;
	private double alpha_c, alpha_f, beta_f;
	private double alpha_derapage, vitesse_sortie_derapage;

	private double vitesse;
	private Vecteur position;
	private Vecteur direction;

	// dérapage simulé ou non
	private boolean derapage = true;

	public VoitureImpl(double vmax, double braquage, double alpha_c, double alpha_f, double beta_f,
			double alpha_derapage, double vitesse, Vecteur position, Vecteur direction,
			double vitesse_sortie_derapage) {
		this.vmax = vmax;
		this.braquage = braquage;
		this.alpha_c = alpha_c;
		this.alpha_f = alpha_f;
		this.beta_f = beta_f;
		this.alpha_derapage = alpha_derapage;
		this.vitesse = vitesse;
		this.position = position;
		this.direction = direction;
		this.vitesse_sortie_derapage = vitesse_sortie_derapage;
	}

	@Override
	public void drive(Commande c) throws VoitureException {
		// Checked before any change, so a rejected command leaves speed, heading and position as
		// they were.
		if (Math.abs(c.getAcc()) > 1 || Math.abs(c.getTurn()) > 1)
			throw new VoitureException("commande hors limites : " + c);
		// virage trop serré pour la vitesse : la voiture dérape et ralentit
		if (derapage && Math.abs(c.getTurn()) > getMaxTurnSansDerapage())
			vitesse = Math.min(vitesse, vitesse_sortie_derapage);
		direction.rotation(c.getTurn() * braquage);
		// Worked example at speed 0.8 with a skid and no throttle: the cap gives 0.6, then 0.6 -
		// 0.001 - 0.002 × 0.6 = 0.5978.
		vitesse += alpha_c * c.getAcc() - alpha_f - beta_f * vitesse;
		vitesse = Math.max(0, Math.min(vmax, vitesse));
		Vecteur d = direction.copy();
		// The step length is speed times the length of direction, which this code never
		// normalises.
		d.fact(vitesse);
		position.add(d);
	}

	// 1 à l'arrêt
	@Override
	public double getMaxTurnSansDerapage() {
		// At speed 0 the division gives infinity and min returns 1; at 0.8 with braquage 0.2 and
		// alpha_derapage 0.01 it gives 0.01 / 0.16 = 0.0625.
		return Math.min(1, alpha_derapage / (vitesse * braquage));
	}

	@Override
	public double getVitesse() {
		return vitesse;
	}

	@Override
	public Vecteur getPosition() {
		return position;
	}

	@Override
	public Vecteur getDirection() {
		return direction;
	}

	@Override
	public boolean getDerapage() {
		return derapage;
	}

	@Override
	public double getBraquage() {
		return braquage;
	}

	@Override
	public void setDerapage(boolean b) {
		derapage = b;
	}
}
