/*
 * Steers toward the radar's best-scoring angle. That angle divided by the car's braquage gives the
 * turn command, clamped to 1. When skidding, the turn is capped at the no-skid limit, and throttle
 * is cut if that cap is ten times too small.
 */
package strategy;

import algos.Radar;

import circuit.Circuit;

import voiture.Commande;
import voiture.Voiture;

public class StrategyRadar implements Strategy {

	private static final long serialVersionUID = -1090420946173336629L;

	private Radar radar;
	
	/**
	 * These are not serialized, so after deserialization init must run before getCommande.
	 */
	private transient Voiture car;
	private transient Circuit track;
	
	public StrategyRadar(Voiture car, Circuit track, Radar radar) {
		this.car = car;
		this.track = track;
		this.radar = radar;
	}
	
	public Radar getRadar() {
		return radar;
	}

	@Override
	public Commande getCommande() {
		// A near-stopped car gets full throttle, going straight, to start moving.
		if (car.getVitesse() < 0.05) {
			return new Commande(1,0);
		}
		
		radar.scores();
		double com = radar.thetas()[radar.getBestIndex()]/car.getBraquage();
		double turnAbs=0;
		double acc=1;
		if (car.getDerapage()) {
			turnAbs = Math.min(Math.abs(com), car.getMaxTurnSansDerapage());
			acc = 1;
			// With com 1.5 and a cap of 0.1, 10*0.1 = 1 < 1.5, so acc is 0.
			if (10*turnAbs < Math.abs(com)) {
				acc = 0;			
				}
			if (car.getVitesse() < 0.2) {
				acc = 1;
			}
		} else {
			turnAbs = Math.min(1, Math.abs(com));
		}
		return new Commande(acc, turnAbs * Math.signum(com));

	}

	@Override
	public void init(Voiture v, Circuit c) {
		this.car = v;
		this.track = c;
		this.radar.init(v, c);
	}

}
