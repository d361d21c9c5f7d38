/*
 * Steering radar: init binds car and track, scores rates each angle, and getBestIndex names the
 * best one.
 */
package algos;

import circuit.Circuit;

import java.io.Serializable;

import voiture.Voiture;

public interface Radar extends Serializable {
	public void init(Voiture v, Circuit c);

	public double[] scores();

	public double[] distancesInPixels();

	public int getBestIndex();

	public double[] thetas();
}
