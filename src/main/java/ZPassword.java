/*
 * Modal dialog that asks for a code and a new password. showZDialog displays it and returns
 * whatever zInfo holds once the dialog is hidden. OK replaces zInfo only when both fields are
 * filled. Cancel hides the dialog and leaves the value built at construction.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Boite de dialogue de changement de mot de passe.
 * 
 */
public class ZPassword extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Result handed to the caller; only a valid OK click replaces this initial instance.
	 */
	private ZPasswordInfo zInfo = new ZPasswordInfo();

	private JLabel lnouv, laler, lid;

	Color blceco = new Color(0, 128, 178);

	private JTextField txtid = new JTextField();

	private JPasswordField txtpw = new JPasswordField();

	Font policelbl = new Font("tahoma", Font.PLAIN, 12);

	public ZPassword(JFrame parent, String title, boolean modal) {

		super(parent, title, modal);

		this.setSize(460, 170);

		this.setLocationRelativeTo(null);

		// Empeche le redimentionnement
		this.setResizable(false);

		initComponent();

	}

	
	/**
	 * For a modal dialog, setVisible(true) blocks until OK or Annuler hides it, so zInfo is read
	 * afterwards.
	 */
	public ZPasswordInfo showZDialog() {

		this.setVisible(true);

		return zInfo;

	}

	
	private void initComponent() {

		// The panel keeps JPanel's default FlowLayout, so preferred widths decide rows: 210 + 200
		// fits within 440, putting each label beside its field.
		JPanel pancomposant = new JPanel();

		pancomposant.setPreferredSize(new Dimension(440, 100));

		pancomposant.setBackground(this.blceco);


		txtpw.setPreferredSize(new Dimension(200, 25));

		txtid.setPreferredSize(new Dimension(200, 25));


		// le label de code
		lid = new JLabel("Code");

		lid.setFont(new Font("Californian FB", Font.BOLD | Font.ITALIC, 15));

		lid.setPreferredSize(new Dimension(210, 25));


		// le label du nouveau mot de passe
		lnouv = new JLabel("Nouveau mot de passe");

		lnouv.setFont(new Font("Californian FB", Font.BOLD | Font.ITALIC, 15));

		lnouv.setPreferredSize(new Dimension(210, 25));


		laler = new JLabel("");

		laler.setFont(policelbl);

		laler.setForeground(Color.red);

		// At 420 wide the alert fills a row of its own, above the two field rows.
		laler.setPreferredSize(new Dimension(420, 20));

		pancomposant.add(laler);

		pancomposant.add(lid);

		pancomposant.add(txtid);

		pancomposant.add(lnouv);

		pancomposant.add(txtpw);


		/**
		 * * Partie basse *
		 */

		JPanel control = new JPanel();

		JButton okBouton = new JButton("OK");

		okBouton.setPreferredSize(new Dimension(80, 20));

		okBouton.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 13));

		okBouton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

		okBouton.addActionListener(new ActionListener() {
				@Override

				public void actionPerformed(ActionEvent e) {

					// The code is trimmed but the password is not, so a code of only spaces counts
					// as empty while spaces in a password are kept.
					String idValue = txtid.getText().trim();

					String pwdValue = txtpw.getText();

					if (idValue.equals("") || pwdValue.equals("")) {

						laler.setText("Entrer le code et le nouveau mot de passe SVP !");

					} else {

						zInfo = new ZPasswordInfo(idValue, pwdValue);

						// Hiding the dialog releases the blocked call in showZDialog.
						ZPassword.this.setVisible(false);

					}

				}

			});


		JButton cancelBouton = new JButton("Annuler");

		cancelBouton.setPreferredSize(new Dimension(80, 20));

		cancelBouton.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));

		cancelBouton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

		cancelBouton.addActionListener(new ActionListener() {
				@Override

				public void actionPerformed(ActionEvent e) {

					// zInfo is left untouched, so the caller gets the earlier value.
					ZPassword.this.setVisible(false);

				}
			});


		control.add(okBouton);

		control.add(cancelBouton);

		control.setBackground(Color.darkGray);

		// Pressing Enter in either field triggers OK's validation.
		this.getRootPane().setDefaultButton(okBouton);

		this.getContentPane().add(pancomposant, BorderLayout.CENTER);

		this.getContentPane().add(control, BorderLayout.SOUTH);

	}

}
