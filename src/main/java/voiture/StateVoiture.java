/*
 * Takes a snapshot of a car into public fields, building fresh Vecteur objects for position and
 * direction. It can write a list of snapshots as text, one toString line each.
 */
package voiture;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import tools.Vecteur;

/*
 * Enregistre un état complet de voiture (position, orientation, vitesse, dérapage)
 */
public class StateVoiture {

	public Vecteur position; 
	public Vecteur direction;
	public double vitesse;
	public boolean derapage;

	public StateVoiture(Voiture v) {
		
		position = new Vecteur(v.getPosition());
		direction = new Vecteur(v.getDirection());
		vitesse = v.getVitesse();
		derapage = v.getDerapage();
	}

	@Override
	public String toString() {
		return position + " " + direction + " " + vitesse + " " + derapage;
	}

	/**
	 * Overwrites fn with one line per snapshot, in list order.
	 */
	public static void writeStateLog(ArrayList<StateVoiture> list, String fn)
			throws IOException {
		PrintWriter os = new PrintWriter(new FileOutputStream(fn));
		for (StateVoiture s : list) {
			os.println(s);
		}
		os.close();
	}
}
