/*
 * Shows a modal login dialog with an image banner, code and password fields, a red message line,
 * and OK and Annuler buttons. OK copies both fields into pwdValue and idValue, then Rpassword
 * looks in the compte table, through the Stconnexion connection, for a row whose code equals the
 * typed code and whose pwd equals the MD5 of the typed password. Login succeeds when the returned
 * code equals the typed one. On success, a maximized Memoire window is opened with the code and
 * the dialog is hidden. Otherwise both fields are cleared and an error is shown, and Annuler ends
 * the JVM.
 */
import Stat.Stconnexion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Boite de dialogue d'identification.
 * 
 */
public class DPass extends JDialog {

	private static final long serialVersionUID = 1L;

	private DPassInfo zInfo = new DPassInfo();

	private JLabel lpwd, laler, lid, icon1;

	Color blceco = new Color(0, 128, 178);

	private JTextField txtid = new JTextField();

	private JPasswordField txtpw = new JPasswordField();

	/**
	 * The OK listener sets pwdValue and idValue, and Rpassword reads them as its query parameters,
	 * so they must be set before each call to Rpassword.
	 */
	String pwdValue = "", mdp, idValue = "";

	String codeResult ;

	ImageIcon img = new ImageIcon("Images/StarHotel.png");

	Font policebtn = new Font("monospace", Font.BOLD, 10);

	Font policelbl = new Font("tahoma", Font.PLAIN, 12);

	int attempts = 0;

	public DPass(JFrame parent, String title, boolean modal) {

		super(parent, title, modal);

		this.setSize(600, 500);

		this.setLocationRelativeTo(null);

		// Empeche le redimentionnement
		this.setResizable(false);

		// Closing the window does nothing, so the dialog is left only by a successful login or by
		// Annuler.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		initComponent();

	}

	
	public static void main(String[] args) {

		DPass zd = new DPass(null, "Star Hotel Boite d'identification", true);

		zd.showZDialog();

	}

	
	/**
	 * With modal true, setVisible blocks until a successful login hides the dialog, and only then
	 * is zInfo returned.
	 */
	public DPassInfo showZDialog() {

		this.setVisible(true);

		return zInfo;

	}

	
	private void initComponent() {

		icon1 = new JLabel(new ImageIcon("Images/StarHotel.png"));

		JPanel panIcon = new JPanel();

		panIcon.setPreferredSize(new Dimension(590, 300));

		panIcon.setOpaque(false);

		panIcon.add(icon1);


		/**
		 * * Partie centrale *
		 */

		JPanel pancomposant = new JPanel();

		pancomposant.setPreferredSize(new Dimension(350, 130));


		// taille de la zone de mot de passe et identifiant
		txtpw.setPreferredSize(new Dimension(220, 25));

		txtid.setPreferredSize(new Dimension(220, 25));


		// le label de code
		lid = new JLabel("Code");

		lid.setFont(new Font("Californian FB", Font.BOLD | Font.ITALIC, 15));

		lid.setPreferredSize(new Dimension(120, 25));


		// le label de mot de passe
		lpwd = new JLabel("Mot de passe");

		lpwd.setFont(new Font("Californian FB", Font.BOLD | Font.ITALIC, 15));

		lpwd.setPreferredSize(new Dimension(120, 25));


		laler = new JLabel("");

		laler.setFont(policelbl);

		laler.setForeground(Color.red);

		laler.setPreferredSize(new Dimension(320, 20));

		pancomposant.add(laler);

		pancomposant.add(lid);

		pancomposant.add(txtid);

		pancomposant.add(lpwd);

		pancomposant.add(txtpw);


		JPanel content = new JPanel();

		content.setBackground(Color.red);

		content.setPreferredSize(new Dimension(598, 450));

		content.add(panIcon);

		content.add(pancomposant);


		// On redefinie la couleur du fond du panel "pancomposant"
		pancomposant.setBackground(this.blceco);


		/**
		 * * Partie basse *
		 */

		JPanel control = new JPanel();


		ImageIcon imag = new ImageIcon("images/okbtn.jpg");

		JButton okBouton = new JButton("OK", imag);

		okBouton.setPreferredSize(new Dimension(80, 20));

		okBouton.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 13));

		okBouton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

		okBouton.addActionListener(new ActionListener() {
				@Override

				public void actionPerformed(ActionEvent e) {

					pwdValue = txtpw.getText();

					idValue = txtid.getText();

					// No query runs if either field is empty, and the same message asking for the
					// password is shown even when only the code is missing.
					if (pwdValue.equals("") || idValue.equals("")) {

						laler.setText("Entrer le mot de passe SVP !");

					} else if (idValue.equals(Rpassword())) {

						// Reached only when Rpassword returns the typed code. For example, code
						// A12 with a matching password hash returns A12, which equals idValue.
						JFrame fen = new Memoire(idValue);

						fen.setExtendedState(Frame.MAXIMIZED_BOTH);

						fen.setVisible(true);

						ImageIcon image = new ImageIcon("Images/titre.png");

						fen.setIconImage(image.getImage());

						DPass.this.setVisible(false);

					} else {

						// On a failed match both fields are emptied, so the user retypes the code
						// as well as the password.
						txtpw.setText("");

						txtid.setText("");

						laler.setText("Mot de passe ou login est incorrect !");

					}


				}

			});


		ImageIcon img = new ImageIcon("images/supp.jpg");

		JButton cancelBouton = new JButton("Annuler", img);

		cancelBouton.setPreferredSize(new Dimension(80, 20));

		cancelBouton.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));

		cancelBouton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

		cancelBouton.addActionListener(new ActionListener() {
				@Override

				public void actionPerformed(ActionEvent e) {

					System.exit(0);

				}
			});


		control.add(okBouton);

		control.add(cancelBouton);

		control.setBackground(Color.darkGray);

		// Pressing Enter anywhere in the dialog fires the OK listener.
		this.getRootPane().setDefaultButton(okBouton);

		this.getContentPane().add(content, BorderLayout.NORTH);

		this.getContentPane().add(control, BorderLayout.SOUTH);

	}

	
	
	
	
	public String Rpassword() {
		try {
			
			// The first parameter is the typed password, which the database hashes with md5, and
			// the second is the typed code, so both must match the same row.
			PreparedStatement state = Stconnexion.getInstance().prepareStatement("SELECT code FROM compte WHERE pwd=md5(?) AND code=?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			state.setString(1, pwdValue);
			state.setString(2, idValue);
            
             ResultSet res = state.executeQuery();
			
			// Reset before reading so that a query with no matching row returns an empty string
			// instead of an earlier call's code. An empty string never equals the non-empty
			// idValue checked by the caller.
			codeResult="";
			if(res.next()) codeResult = res.getString(1);

			res.close();
			state.close();
		} catch (SQLException sqle) {

		}
		// Returns the matched code, or an empty string when no row matched.
		return codeResult;
	}

}
