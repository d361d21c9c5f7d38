/*
 * Rates each steering angle by marching a point from the car's position along its direction
 * rotated by that angle, in steps of epsilon. The march stops when the terrain is not runnable,
 * the step cap is passed, or EndLine is hit. scores fills scores and distancesInPixels and keeps
 * the highest index; calcScore writes through current_index, so it belongs inside that loop. Car
 * and track are transient, so init must rebind them after deserialization.
 */
package algos;

import circuit.Circuit;

import terrain.Terrain;
import terrain.ToolsTerrain;

import tools.Vecteur;

import voiture.Voiture;

public class RadarClassique implements Radar {

	private static final long serialVersionUID = -972847329102479522L;

	protected transient Voiture car;

	protected transient Circuit track;
	protected double[] thetas;

	protected static double epsilon = .1;

	protected double[] scores;
	protected double[] distancesInPixels;
	protected int current_index;
	protected int bestIndex;

	private static int _CPT_MAX = 1000;

	private static double[] defaultTheta = { 0, -Math.PI / 3, -Math.PI / 6,
			-Math.PI / 12, Math.PI / 3, Math.PI / 6, Math.PI / 12 };

	public RadarClassique(double[] thetas, Voiture car, Circuit track) {
		if (thetas != null)
			this.thetas = thetas;
		else
			this.thetas = defaultTheta;
		this.car = car;
		this.track = track;
		this.bestIndex = 0;
		this.distancesInPixels = new double[this.thetas.length];
	}

	@Override
	public double[] scores() {
		// Calcul des scores
		this.scores = new double[thetas.length];
		this.bestIndex = 0;
		current_index = 0;
		while (current_index < thetas.length) {
			this.scores[current_index] = calcScore(thetas[current_index]);
			// The strict comparison keeps the earliest index on ties, so angle 0 wins ties with
			// the default set.
			if (this.scores[current_index] > this.scores[bestIndex])
				bestIndex = current_index;
			current_index++;
		}

		return scores;
	}

	protected double calcScore(double theta) {
		Vecteur p = car.getPosition().copy();
		Vecteur dir = car.getDirection().copy();
		dir.rotation(theta);
		dir.fact(epsilon);
		int cpt = 0;
		while (ToolsTerrain.isRunnable(track.getTerrain(p))) {
			cpt++;
			p.add(dir);
			if (cpt > _CPT_MAX)
				break;
			if (track.getTerrain(p) == Terrain.EndLine) {
				// Hitting EndLine makes the score Integer.MAX_VALUE times epsilon, above any
				// ordinary ray; otherwise 37 steps give 3.7, and the cap stops at 1001 steps,
				// giving 100.1.
				cpt = Integer.MAX_VALUE;
				break;
			}
		}
		this.distancesInPixels[current_index] = cpt * epsilon;
		return cpt * epsilon;
	}

	public double[] distancesInPixels() {
		return distancesInPixels;
	}

	public double[] thetas() {
		return thetas;
	}

	public int getBestIndex() {
		return bestIndex;
	}

	@Override
	public void init(Voiture v, Circuit c) {
		this.car = v;
		this.track = c;
	}

}
