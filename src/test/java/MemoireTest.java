/*
 * Exercises the main window tab by tab through the helpers in Outils: sports, prices per sport and
 * client type, subscribers, payments, staff, then the Quitter menu. Each step fills fields found
 * by field name or by the label beside them and clicks Enregistrer inside agir, so any message box
 * is read and answered. The database rows and on-screen tables are then compared. Saving an
 * existing code must update its row rather than add one, and refused input must leave the row
 * count unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.Permission;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import com.toedter.calendar.JDateChooser;

import org.junit.Test;

public class MemoireTest extends Outils {

	/**
	 * Today moved back by whole years, used as a birth date so the ages stay right whatever day
	 * this runs.
	 */
	private static Date ilYA(int ans) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -ans);
		return c.getTime();
	}

	/**
	 * The first JTable anywhere under the panel, since a null text matches any component of the
	 * type.
	 */
	private static JTable table(java.awt.Container panneau) {
		return trouver(panneau, JTable.class, null);
	}

	/**
	 * Returns the filling of the sports form as a Runnable so agir can run it on the Swing thread.
	 * Focus loss is sent right after the code and before the other fields, because leaving the
	 * code field with a known code fills the designation (checked below). This way the values
	 * typed next are the ones saved.
	 */
	private static Runnable sport(Memoire m, String code, String designation) {
		return () -> {
			texte(m, "textField_16").setText(code);
			perdreFocus(texte(m, "textField_16"));
			texte(m, "textField_17").setText(designation);
			texte(m, "textField_19").setText("08:00:00");
			texte(m, "textField_20").setText("18:00:00");
			bouton(m.panel, "Enregistrer").doClick();
		};
	}

	@Test
	public void sports() throws Exception {
		Memoire m = connecter("E01", "secret");
		assertEquals(Collections.emptyList(), agir(sport(m, "FOOT", "Football")));
		// lignes joins the columns with '|', so one string holds the whole saved sport.
		assertEquals(Arrays.asList("FOOT|Football|08:00:00|18:00:00"), lignes("select codee_sport,designation,heure_debut,heure_fin from sports"));
		assertEquals("Football", table(m.panel_13).getValueAt(0, 1));

		// Leaving the code field with an existing code is expected to load its designation from
		// the database.
		assertEquals(Collections.emptyList(), agir(() -> {
			texte(m, "textField_16").setText("FOOT");
			perdreFocus(texte(m, "textField_16"));
		}));
		assertEquals("Football", texte(m, "textField_17").getText());
		assertEquals(Collections.emptyList(), agir(sport(m, "ESC", "Escalade")));
		assertEquals(Arrays.asList("ESC|Escalade", "FOOT|Football"), lignes("select codee_sport,designation from sports order by codee_sport"));
		// Saving FOOT again changes its designation in place, and the list still holds two rows.
		assertEquals(Collections.emptyList(), agir(sport(m, "FOOT", "Football US")));
		assertEquals(Arrays.asList("ESC|Escalade", "FOOT|Football US"), lignes("select codee_sport,designation from sports order by codee_sport"));

		// An empty designation is refused with a message, and the count below shows nothing was
		// inserted.
		assertEquals(Arrays.asList("Remplir tous les champs vides avant d'enregistrer"), agir(sport(m, "TENNIS", "")));
		assertEquals(2, lignes("select * from sports").size());
	}

	@Test
	public void prix() throws Exception {
		// The sport is inserted before connecting, so the sport combo can offer FOOT when the
		// window opens.
		sql("insert into sports values(null,'FOOT','Football','08:00:00','18:00:00')");
		Memoire m = connecter("E01", "secret");
		// m.panel also holds the sports form's Enregistrer button, which trouver could find first,
		// so the price button is searched in the combo's own container.
		java.awt.Container cadre = m.comboBox_1.getParent();
		assertEquals(Collections.emptyList(), agir(() -> {
			m.comboBox_1.setSelectedItem("FOOT");
			m.comboBox_2.setSelectedItem("Adulte");
			aCote(m.panel, "Prix_Journal").setText("5000");
			aCote(m.panel, "Prix_mensuel").setText("20000");
			aCote(m.panel, "Trimestriel").setText("50000");
			aCote(m.panel, "Semestriel").setText("100000");
			aCote(m.panel, "Prix_Annuel").setText("180000");
			bouton(cadre, "Enregistrer").doClick();
		}));
		assertEquals(Arrays.asList("5000|20000|50000|100000|180000|FOOT|Adulte"),
				lignes("select journalier,mensuel,trimestriel,semestriel,annuel,sport,type_client from prix_sport"));

		// Switching to another client type and back is expected to reload the saved Adulte prices
		// into the fields.
		assertEquals(Collections.emptyList(), agir(() -> {
			m.comboBox_2.setSelectedItem("Enfant");
			m.comboBox_2.setSelectedItem("Adulte");
		}));
		assertEquals("100000", aCote(m.panel, "Semestriel").getText());
		assertEquals("180000", aCote(m.panel, "Prix_Annuel").getText());
		assertEquals(Collections.emptyList(), agir(() -> {
			m.comboBox_2.setSelectedItem("Scolaire");
			aCote(m.panel, "Prix_mensuel").setText("15000");
			bouton(cadre, "Enregistrer").doClick();
		}));
		// The Scolaire row has semestriel 0, so the Adulte values shown before the switch are not
		// carried over to a type with no saved prices.
		assertEquals(Arrays.asList("Adulte|20000|100000", "Scolaire|15000|0"), lignes("select type_client,mensuel,semestriel from prix_sport order by type_client"));
		// Saving Adulte again updates its existing row: the list stays at two rows with the new
		// monthly price.
		assertEquals(Collections.emptyList(), agir(() -> {
			m.comboBox_2.setSelectedItem("Adulte");
			aCote(m.panel, "Prix_mensuel").setText("25000");
			bouton(cadre, "Enregistrer").doClick();
		}));
		assertEquals(Arrays.asList("Adulte|25000|100000", "Scolaire|15000|0"), lignes("select type_client,mensuel,semestriel from prix_sport order by type_client"));

		// A negative price brings the message and nothing is saved, so Enfant never gets a row.
		assertEquals(Arrays.asList("Les prix doivent être superieur a 0"), agir(() -> {
			m.comboBox_2.setSelectedItem("Enfant");
			aCote(m.panel, "Prix_mensuel").setText("-1");
			bouton(cadre, "Enregistrer").doClick();
		}));
		assertEquals(2, lignes("select * from prix_sport").size());
	}

	/**
	 * Name fields are built from the code, so C1 gives NomC1 and PrenomC1. textField_4 gets '-'
	 * only when it accepts input.
	 */
	private static Runnable abonne(Memoire m, String code, String adresse, Date naissance) {
		return () -> {
			texte(m, "textField").setText(code);
			perdreFocus(texte(m, "textField"));
			texte(m, "textField_1").setText("Nom" + code);
			texte(m, "textField_2").setText("Prenom" + code);
			((JDateChooser) champ(m, "dateNaissance")).setDate(naissance);
			if (texte(m, "textField_4").isEditable()) texte(m, "textField_4").setText("-");
			texte(m, "textField_8").setText(adresse);
			texte(m, "textField_9").setText("79000000");
			bouton(m.panel_2, "Enregistrer").doClick();
		};
	}

	@Test
	public void abonnes() throws Exception {
		Memoire m = connecter("E01", "secret");
		assertEquals(Collections.emptyList(), agir(abonne(m, "C1", "Bujumbura", ilYA(30))));
		assertEquals(Collections.emptyList(), agir(() -> {
			texte(m, "textField").setText("C1");
			perdreFocus(texte(m, "textField"));
		}));
		assertEquals(Collections.emptyList(), agir(abonne(m, "C2", "Kayanza", ilYA(40))));
		// Group mode with 3 in the spinner makes the next two subscribers carry nombre 3. Per the
		// rows checked below, both get G1, the first saved in the group, as responsable.
		assertEquals(Collections.emptyList(), agir(() -> {
			m.rdbtnGroupe_1.doClick();
			m.spinner.setValue(3);
		}));
		assertEquals(Collections.emptyList(), agir(abonne(m, "G1", "Gitega", ilYA(20))));
		assertEquals(Collections.emptyList(), agir(abonne(m, "G2", "Gitega", ilYA(12))));
		// Individual subscribers have nombre 0 and a null responsable, which getString returns as
		// null and the row shows as the text null.
		assertEquals(Arrays.asList("0|C1|NomC1|Bujumbura|79000000|null", "0|C2|NomC2|Kayanza|79000000|null", "3|G1|NomG1|Gitega|79000000|G1", "3|G2|NomG2|Gitega|79000000|G1"),
				lignes("select nombre,code,nom,adresse,telephone,responsable from client order by code"));
		assertEquals(4, table(m.panel_12).getRowCount());

		// Saving G2 again with a new address updates that row, and its responsable stays G1.
		assertEquals(Collections.emptyList(), agir(abonne(m, "G2", "Ngozi", ilYA(12))));
		assertEquals(Arrays.asList("Ngozi|G1"), lignes("select adresse,responsable from client where code='G2'"));
		assertEquals(4, lignes("select * from client").size());

		// A birth date two years back is under the five-year minimum, so the save is refused and
		// the count stays at four.
		assertEquals(Arrays.asList("L'age doit etre au moins de 5 ans"), agir(abonne(m, "B1", "Bujumbura", ilYA(2))));
		assertEquals(4, lignes("select * from client").size());
	}

	@Test
	public void payements() throws Exception {
		preparerPayements();
		Memoire m = connecter("E01", "secret");
		assertEquals(Collections.emptyList(), agir(payer(m, "semestriel", new Date())));
		// 100000 is the Adulte semestriel price inserted by preparerPayements, so the amount field
		// shows the price found for the chosen subscription.
		assertEquals("100000", texte(m, "textField_23").getText());
		assertEquals(Arrays.asList("C1|FOOT|100000|E01|Abonnement semestriel|semestriel|Adulte"),
				lignes("select client,sport,montant,employe,description,abonnement,type_client from payement"));
		assertEquals("C1", table(m.panel_10).getValueAt(0, 0));

		// Tomorrow's date must be refused; the count of one shows the earlier payment is still the
		// only row.
		Calendar demain = Calendar.getInstance();
		demain.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(Arrays.asList("La date doit etre inferieure ou egale a la date d'aujourd'hui"), agir(payer(m, "semestriel", demain.getTime())));
		assertEquals(1, lignes("select * from payement").size());
	}

	/**
	 * A null password leaves both password fields untouched, as when saving an employee that
	 * already exists.
	 */
	private static Runnable employe(Memoire m, String code, String fonction, String pwd, String confirmation) {
		return () -> {
			texte(m, "textField_10").setText(code);
			perdreFocus(texte(m, "textField_10"));
			texte(m, "textField_11").setText("Nom" + code);
			texte(m, "textField_12").setText("Prenom" + code);
			texte(m, "textField_13").setText(fonction);
			texte(m, "textField_14").setText("Bujumbura");
			texte(m, "textField_15").setText("79111111");
			if (pwd != null) {
				texte(m, "passwordField").setText(pwd);
				texte(m, "passwordField_1").setText(confirmation);
			}
			bouton(m.panel_3, "Enregistrer").doClick();
		};
	}

	@Test
	public void personnel() throws Exception {
		Memoire m = connecter("E01", "secret");
		// Saving a new employee with matching passwords also creates an account, so E02 can later
		// log in with motE02.
		assertEquals(Collections.emptyList(), agir(employe(m, "E02", "Caissier", "motE02", "motE02")));
		assertEquals(Arrays.asList("E02|NomE02|Caissier|79111111"), lignes("select code,nom,fonction,telephone from employe"));
		assertEquals(Arrays.asList("E02"), lignes("select code from compte where pwd=md5('motE02')"));
		assertEquals("NomE02", table(m.panel_11).getValueAt(0, 0));

		// A second save for E02 without a password changes only the function; compte stays at two
		// rows, E01 and E02.
		assertEquals(Collections.emptyList(), agir(employe(m, "E02", "Gerant", null, null)));
		assertEquals(Arrays.asList("E02|Gerant"), lignes("select code,fonction from employe"));
		assertEquals(2, lignes("select * from compte").size());
		assertEquals(Collections.emptyList(), agir(() -> {
			texte(m, "textField_10").setText("E02");
			perdreFocus(texte(m, "textField_10"));
		}));
		assertEquals(Collections.emptyList(), agir(employe(m, "E04", "Caissier", "motE04", "motE04")));
		assertEquals(Arrays.asList("E02|Gerant", "E04|Caissier"), lignes("select code,fonction from employe order by code"));
		assertEquals(Arrays.asList("E04"), lignes("select code from compte where pwd=md5('motE04')"));

		assertEquals(Arrays.asList("Les mots de passe ne sont pas identiques\nEntrer les mot de passe identiques"),
				agir(employe(m, "E03", "Caissier", "un", "deux")));
		assertEquals(2, lignes("select * from employe").size());

		// The first main window is closed, otherwise ouverte could return it instead of the one
		// opened by the new login.
		m.dispose();
		assertTrue(connecter("E02", "motE02") != null);
	}

	@Test
	public void quitter() throws Exception {
		Memoire m = connecter("E01", "secret");
		JMenuItem quitter = trouver(m.getContentPane(), JMenuItem.class, "Quitter");
		assertEquals(Arrays.asList("Voulez-vous quitter STAR HOTEL ?"), agir(quitter::doClick, JOptionPane.NO_OPTION));
		assertTrue(m.isShowing());

		// The one-element array lets the anonymous class record the exit status. The manager
		// allows every permission but turns System.exit into an exception, so the JVM running the
		// tests keeps going.
		int[] statut = { -1 };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				statut[0] = status;
				throw new SecurityException("sortie");
			}
		});
		try {
			agir(quitter::doClick, JOptionPane.YES_OPTION);
		} finally {
			// Removed in finally so later tests run without it even if agir throws.
			System.setSecurityManager(null);
		}
		// 0 is the status the Yes answer is expected to pass to System.exit.
		assertEquals(0, statut[0]);
	}
}
