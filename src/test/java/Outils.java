/*
 * Shared base for the window tests. It rebuilds, once per JVM, the database named at the end of
 * the starhotel.url property from sql/starhotel.sql. Before each test it empties the tables and
 * leaves only account E01 with password secret, and afterwards it disposes every window. Helpers
 * read private fields by reflection, find components by type and text, and run UI actions on the
 * Swing thread while collecting and answering each message box they open.
 */
import Stat.Stconnexion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.toedter.calendar.JDateChooser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base de test neuve (starhotel.url), et de quoi conduire les fenetres comme un utilisateur.
 */
public abstract class Outils {

	private static boolean basePrete;

	@BeforeClass
	public static void creerBase() throws Exception {
		if (basePrete) return;
		String url = System.getProperty("starhotel.url");
		// The database name follows the last slash: for a URL ending in /starhotel, the server
		// part keeps the slash and the name is starhotel.
		String base = url.substring(url.lastIndexOf('/') + 1);
		try (Connection c = DriverManager.getConnection(url.substring(0, url.lastIndexOf('/') + 1), "root", "");
				Statement st = c.createStatement()) {
			st.executeUpdate("drop database if exists " + base);
			st.executeUpdate("create database " + base);
			st.executeUpdate("use " + base);
			// The script is split on each semicolon, so no statement may hold one inside its text.
			// Blank pieces, such as the text after the final semicolon, are skipped.
			for (String q : new String(Files.readAllBytes(Paths.get("sql/starhotel.sql")), "UTF-8").split(";"))
				if (!q.trim().isEmpty()) st.executeUpdate(q);
		}
		basePrete = true;
	}

	@Before
	public void viderTables() throws Exception {
		// Truncating keeps the schema built once by creerBase while emptying every table the tests
		// write to.
		for (String table : new String[] { "compte", "sports", "client", "employe", "prix_sport", "payement" })
			sql("truncate table " + table);
		sql("insert into compte values(null,'E01',md5('secret'))");
	}

	@After
	public void fermerFenetres() throws Exception {
		// Disposing on the Swing thread and waiting ensures no frame or dialog from one test is
		// still showing when the next looks for windows.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	static void sql(String requete) throws Exception {
		// Only the Statement is closed; the Connection from Stconnexion.getInstance() is left open
		// for later calls.
		try (Statement st = Stconnexion.getInstance().createStatement()) {
			st.executeUpdate(requete);
		}
	}

	/** Les lignes d'une requete, colonnes separees par des '|'. */
	static List<String> lignes(String requete) throws Exception {
		List<String> lignes = new ArrayList<String>();
		try (Statement st = Stconnexion.getInstance().createStatement(); ResultSet res = st.executeQuery(requete)) {
			while (res.next()) {
				StringBuilder ligne = new StringBuilder();
				for (int i = 1; i <= res.getMetaData().getColumnCount(); i++)
					ligne.append(i > 1 ? "|" : "").append(res.getString(i));
				lignes.add(ligne.toString());
			}
		}
		return lignes;
	}

	/**
	 * Lance l'action sur le fil Swing, lit et ferme chaque boite de message qu'elle ouvre en y repondant,
	 * et rend les messages une fois l'action finie.
	 */
	static List<String> agir(Runnable action, int reponse) throws Exception {
		// The action is queued rather than run here, so a modal box it opens does not block this
		// loop.
		SwingUtilities.invokeLater(action);
		List<String> messages = new ArrayList<String>();
		while (true) {
			// Waits until every event queued so far has run. While a modal box is open the Swing
			// thread keeps dispatching, so this returns and the box can be found.
			SwingUtilities.invokeAndWait(() -> {});
			JOptionPane boite = null;
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					boite = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			// When no box is left showing, the action is taken as finished and the collected
			// messages are returned.
			if (boite == null) return messages;
			messages.add(String.valueOf(boite.getMessage()).trim());
			JOptionPane fermer = boite;
			// Setting the value closes the box's dialog as if a button were pressed, and the code
			// that opened it receives reponse.
			SwingUtilities.invokeAndWait(() -> fermer.setValue(reponse));
		}
	}

	static List<String> agir(Runnable action) throws Exception {
		return agir(action, JOptionPane.OK_OPTION);
	}

	/** Remplit la boite d'identification et appuie sur OK. */
	static DPass identifier(String code, String pwd) throws Exception {
		// A one-element array carries the dialog out of the lambda, which runs later on the Swing
		// thread.
		DPass[] d = new DPass[1];
		agir(() -> {
			d[0] = new DPass(null, "Star Hotel Boite d'identification", true);
			texte(d[0], "txtid").setText(code);
			texte(d[0], "txtpw").setText(pwd);
			d[0].getRootPane().getDefaultButton().doClick();
		});
		return d[0];
	}

	/** Se connecte, et rend la fenetre principale ouverte, ou null. */
	static Memoire connecter(String code, String pwd) throws Exception {
		identifier(code, pwd);
		return ouverte(Memoire.class);
	}

	/** Un sport, un abonne et ses prix, avant l'ouverture de la fenetre qui remplit ses listes. */
	static void preparerPayements() throws Exception {
		sql("insert into sports values(null,'FOOT','Football','08:00:00','18:00:00')");
		sql("insert into client values(null,0,'C1','Nkurunziza','Pierre','1990-01-01','Bujumbura',79000000,null)");
		sql("insert into prix_sport values(null,5000,20000,50000,100000,180000,'FOOT','Adulte')");
	}

	/** Un payement de C1 pour FOOT, type Adulte, par l'onglet Payement. */
	static Runnable payer(Memoire m, String abonnement, Date date) {
		return () -> {
			// rdbtnAdult sets the client type to Adulte, matching the price row preparerPayements
			// inserts.
			m.rdbtnAdult.doClick();
			((JComboBox<?>) champ(m, "comboSport")).setSelectedItem("FOOT");
			m.comboBox.setSelectedItem(abonnement);
			((JComboBox<?>) champ(m, "comboClient")).setSelectedItem("C1");
			((JDateChooser) champ(m, "datePayement")).setDate(date);
			m.textArea.setText("Abonnement " + abonnement);
			bouton(m.panel_1, "Enregistrer").doClick();
		};
	}

	static <T extends Window> T ouverte(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	@SuppressWarnings("unchecked")
	static <T> T champ(Object objet, String nom) {
		try {
			// getDeclaredField looks only in the object's own class; a missing name fails the test
			// through the AssertionError.
			Field f = objet.getClass().getDeclaredField(nom);
			f.setAccessible(true);
			return (T) f.get(objet);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static JTextField texte(Object objet, String nom) {
		return champ(objet, nom);
	}

	/**
	 * Calls the listeners directly instead of moving real focus, so focus-lost handling runs even
	 * when the window has no focus.
	 */
	static void perdreFocus(Component c) {
		for (FocusListener l : c.getFocusListeners())
			l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
	}

	/** Le premier composant du type dont le texte (bouton, element de menu, label) commence ainsi, ou le premier du type si texte est null. */
	static <T extends Component> T trouver(Container dans, Class<T> type, String texte) {
		// A JMenu keeps its items in a popup rather than as children, so getMenuComponents is
		// needed to reach them.
		Component[] enfants = dans instanceof JMenu ? ((JMenu) dans).getMenuComponents() : dans.getComponents();
		for (Component c : enfants) {
			String t = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
			// Depth-first: a match is returned before its children are searched, and a container's
			// whole subtree is searched before its later siblings.
			if (type.isInstance(c) && (texte == null || t != null && t.startsWith(texte))) return type.cast(c);
			if (c instanceof Container) {
				T trouve = trouver((Container) c, type, texte);
				if (trouve != null) return trouve;
			}
		}
		return null;
	}

	static AbstractButton bouton(Container dans, String texte) {
		return trouver(dans, AbstractButton.class, texte);
	}

	/** Le champ de saisie a cote d'un label, dans le meme panneau. */
	static JTextField aCote(Container dans, String label) {
		JLabel l = trouver(dans, JLabel.class, label);
		for (Component c : l.getParent().getComponents())
			if (c instanceof JTextField && Math.abs(c.getY() - l.getY()) < 8) return (JTextField) c;
		return null;
	}
}
