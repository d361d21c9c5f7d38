/*
 * Static file helpers. They save whole objects with Java serialization, and save command lists as
 * a raw stream of double pairs that loadListeCommande reads back. Most errors are printed rather
 * than thrown, so callers may get null.
 */
package tools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import voiture.Commande;

public class ToolsFile {

	public static void saveObject(String filename, Serializable o) {
		try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(filename))) {
			os.writeObject(o);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Object readObject(String filename) {
		Object o=null;
		// A missing file, an I/O error or an unknown class is each reported, and o stays null.
		try (FileInputStream fin = new FileInputStream(filename)) {
			ObjectInputStream ois = new ObjectInputStream(fin);
			o = ois.readObject();
		} catch (FileNotFoundException e) {
			System.out.println("file " + filename + " not found... Returning null.");
		} catch (IOException e) {
			System.out.println("file " + filename + " corrupted... Returning null.");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return o;
	}

	/* Record and play an action list */

	public static void saveListeCommande(ArrayList<Commande> liste,
			String filename) {
		// Each command takes 16 bytes, acc then turn as big-endian doubles, with no header or
		// count. An empty list gives an empty file.
		try (DataOutputStream os = new DataOutputStream(new FileOutputStream(filename))) {
			for (Commande c : liste) {
				os.writeDouble(c.getAcc());
				os.writeDouble(c.getTurn());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<Commande> loadListeCommande(String filename) throws IOException {
		try (FileInputStream f = new FileInputStream(filename)) {
			return loadListeCommande(f);
		}
	} 
	
	/**
	 * Only EOFException ends the loop. If the stream ends after an acc but before its turn, that
	 * half pair is dropped. Other I/O errors propagate, and the stream is not closed here.
	 */
	public static ArrayList<Commande> loadListeCommande(InputStream f) throws IOException {
		ArrayList<Commande> liste = null;
		try {
			DataInputStream is = new DataInputStream(f);
			liste = new ArrayList<Commande>();
			// read (acc, turn) pairs until end of stream
			for (;;) {
				double a = is.readDouble();
				double t = is.readDouble();
				liste.add(new Commande(a, t));
			}
		} catch (EOFException e) {
		}
		return liste;
	}
	
}
