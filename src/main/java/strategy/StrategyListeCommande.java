/*
 * Replays a fixed list of commands in order, one per getCommande call, and returns null once the
 * list runs out. init does nothing.
 */
package strategy;

import circuit.Circuit;

import java.util.ArrayList;

import voiture.Commande;
import voiture.Voiture;

public class StrategyListeCommande implements Strategy {
	private static final long serialVersionUID = 1L;
	private ArrayList<Commande> liste;
	private int index;
	
	public int size() {
		return liste.size();
	}
	
	public int currentIndex() {
		return index;
	}
	
	public StrategyListeCommande(ArrayList<Commande> liste) {
		this.liste = liste;
		index = 0;
	}
	
	@Override
	public Commande getCommande() {
		if (liste.size() > index) {
			Commande c = liste.get(index);
			index++;
			// Either component outside [-1, 1] is printed to standard error, then normalize is
			// called on the list's own element before it is returned.
			if (Math.abs(c.getAcc()) > 1 || Math.abs(c.getTurn()) > 1) {
				System.err.println(c);
				c.normalize();
			}
			return c;
		}
		return null;
	}
	
	@Override
	public void init(Voiture v, Circuit c) {
		
	}

}
