/*
 * Drives a car over a track one command at a time. Each step asks the strategy for a command,
 * records it, applies it with drive, records a new StateVoiture built from the car, then
 * classifies the car's position. play repeats steps until updateState leaves Running. Off runnable
 * terrain gives Fail; on EndLine the result is Success only when the car's direction has a
 * positive scal with the track's arrival direction, otherwise Fail.
 */
package Simulation;

import circuit.Circuit;

import java.util.ArrayList;

import strategy.Strategy;

import terrain.Terrain;
import terrain.ToolsTerrain;

import voiture.Commande;
import voiture.StateVoiture;
import voiture.Voiture;
import voiture.VoitureException;

public class Simulation_2 {

	private Circuit track;
	private Voiture voiture;
	private Strategy strategy;
	private ArrayList<Commande> recordCmd = new ArrayList<Commande>();
	private ArrayList<StateVoiture> recordState = new ArrayList<StateVoiture>();

	private int iteration;
	// nombre d'iteration limite
	private int nmax = Integer.MAX_VALUE;

	private State state;

	public Simulation_2(Circuit track, Voiture car, Strategy strat) {
		this(track, car, strat, true);
	}

	public Simulation_2(Circuit track, Voiture car, Strategy strategy, boolean avecDerapage) {
		this.track = track;
		this.voiture = car;
		this.strategy = strategy;
		this.state = State.Running;

		car.setDerapage(avecDerapage);
	}

	public ArrayList<StateVoiture> getRecordState() {
		return recordState;
	}

	public ArrayList<Commande> getRecordCmd() {
		return recordCmd;
	}

	/**
	 * Resets the counter and loops; a VoitureException from a step ends the loop with state still
	 * Running, and iteration counts only the steps that completed.
	 */
	public void play() throws VoitureException {
		iteration = 0;
		// execution
		while (this.state == State.Running) {
			playOneShot();
			iteration++;
		}
	}
	
	public int getIteration() {
		return iteration;
	}

	public void playOneShot() throws VoitureException {
		// demande la commande a la stratégie
		Commande c = this.strategy.getCommande();
		// A null command ends the run with an exception instead of being driven.
		if (c == null)
			throw new VoitureException("plus de commande");
		recordCmd.add(new Commande(c));
		// l'applique à la voiture
		voiture.drive(c);
		recordState.add(new StateVoiture(voiture));
		this.updateState();
	}

	public void updateState() {
		// modifie l'état de la simulation
		Terrain t = track.getTerrain(voiture.getPosition());
		// Reset first so each call judges only the current position.
		state = State.Running;
		if (!ToolsTerrain.isRunnable(t)) {
			state = State.Fail;
			return;
		}

		if (t == Terrain.EndLine) {
			if (voiture.getDirection().scal(track.getDirectionArrivee()) > 0)
				state = State.Success;
			else
				state = State.Fail;
			return;
		}
		if (iteration > nmax) {
			state = State.Fail;
			return;
		}
	}

	public void run() {
		// simulation
		try {
			this.play();
		} catch (VoitureException e) {
			e.printStackTrace();
		}
	}

	public State getState() {
		return state;
	}

}
