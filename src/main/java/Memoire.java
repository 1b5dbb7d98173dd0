/*
 * Builds a fixed-layout Swing window with four tabs for recording sports, subscribers, payments
 * and users in a SQL database reached through Stconnexion.getInstance(), and turns the payments of
 * the current session into a PDF invoice. Leaving a code field looks the record up and sets one of
 * the id fields, so the matching Enregistrer handler updates when that id is nonzero and inserts
 * when it is zero, then resets it. Writes go through Misajours, grids are rebuilt by bdfonction,
 * and the sport and client combo lists are filled at construction. Saved payment ids collect in
 * listachat, which imprimerFacture reads, spelling the total with the Convertir methods.
 */
import Stat.Stconnexion;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

/**
 * The frame owns every widget and all working state. The str and nbre fields are scratch values
 * shared by all handlers, so each handler reloads the ones it needs from the widgets before using
 * them.
 */
@SuppressWarnings("serial")
public class Memoire extends JFrame {
	private JPanel contentPane;
	private JTextField textField;
	private JTextField textField_1;
	private JTextField textField_2;
	/**
	 * getDate() returns null when the chooser holds no usable date, and the subscriber save
	 * handler rejects that case before formatting the date as yyyy-MM-dd.
	 */
	private JDateChooser dateNaissance = new JDateChooser();
	private JTextField textField_4;
	private JTextField textField_8;
	private JTextField textField_9;
	private JTextField textField_10;
	private JTextField textField_11;
	private JTextField textField_12;
	private JTextField textField_13;
	private JTextField textField_14;
	private JTextField textField_15;
	private JTextField textField_16;
	private JTextField textField_17;
	private JTextField textField_18;
	/**
	 * Both fields get the ##:##:## mask in the constructor and hold the start and end times of a
	 * sport; the save handler sends their text as it is shown.
	 */
	private JFormattedTextField textField_19;
	private JFormattedTextField textField_20;
	private JComboBox comboClient=new JComboBox();
	private JComboBox comboSport=new JComboBox();
	private JTextField textField_23;
	private JDateChooser datePayement=new JDateChooser();
	private JTextField textField_25;
	/**
	 * These two buttons share the group bgc1. Personel is selected at start, and the choice
	 * decides whether the subscriber insert stores a member count and a responsible code.
	 */
	JRadioButton rdbtnPersonel = new JRadioButton("Personel");
	JRadioButton rdbtnGroupe_1 = new JRadioButton("Groupe");
	
	/**
	 * Holds the number of members for a group subscriber. Its model is set later to 0..16, and it
	 * is enabled only while Groupe is selected.
	 */
	JSpinner spinner=new JSpinner();
	
	//Les differents panels
	JPanel panel = new JPanel();
	JPanel panel_2 = new JPanel();
	JPanel panel_1 = new JPanel();
	JPanel panel_3 = new JPanel();
	/**
	 * Ids of payments saved since the last Nouveau on the payment tab, appended after each insert
	 * and read by imprimerFacture to list the lines of the invoice. Nouveau replaces it with a new
	 * empty list.
	 */
	ArrayList<Integer> listachat=new ArrayList<Integer>();
	
	/**
	 * The texts of these five buttons match the entries of comboBox_2, so the value a payment
	 * stores as client type can match the type_client of a row in prix_sport.
	 */
	JRadioButton rdbtnAdult = new JRadioButton("Adulte");
	JRadioButton rdbtnScolaire = new JRadioButton("Scolaire");
	JRadioButton rdbtnFamillial = new JRadioButton("Famille");
	JRadioButton rdbtnGroupe = new JRadioButton("Groupe");
	JRadioButton rdbtnEnfant = new JRadioButton("Enfant");
	/**
	 * comboBox_1 lists sport codes and comboBox_2 lists client types on the price panel; together
	 * they key one prix_sport row.
	 */
	JComboBox comboBox_1 = new JComboBox();
	JComboBox comboBox_2 = new JComboBox();
	
	/**
	 * Subscription period on the payment tab. Its index from 1 to 5 picks which price column is
	 * read, and its text is stored with the payment.
	 */
	JComboBox comboBox = new JComboBox();
	JTextArea textArea = new JTextArea();
	/**
	 * bgc makes the five client-type buttons mutually exclusive; bgc1 does the same for Personel
	 * and Groupe.
	 */
	ButtonGroup bgc=new ButtonGroup();
	ButtonGroup bgc1=new ButtonGroup();
	
	//Les containeurs des differents boutons panels
	JPanel panel_6 = new JPanel();
	JPanel panel_13 = new JPanel();
	JPanel panel_12 = new JPanel();
	JPanel panel_4 = new JPanel();
	JPanel panel_7 = new JPanel();
	JPanel panel_10 = new JPanel();
	JPanel panel_5 = new JPanel();
	JPanel panel_11 = new JPanel();
	
	//Les variables
	String str1,str2,str3,str4,str5,str6,str7,str8,str9,codeglobal;
	/**
	 * responsableFixe is 1 once the first code typed in group mode has been copied into the
	 * responsible field and locked; Nouveau sets it back to 0. nbre6 ends up holding the invoice
	 * total after imprimerFacture runs.
	 */
	int nbre1,nbre2,nbre3,nbre4,nbre5,nbre6,responsableFixe=0;
	/**
	 * Working values for spelling the total: the amount is cut into groups of three digits for
	 * units, thousands, millions and billions.
	 */
	int tranchecent,tranchemille,tranchemillion,tranchemillard,aa,bb,dd,ent;
	String result1,result2,result3,result4;
	/**
	 * Word for each number from 0 to 19, indexed by the number itself; index 0 is a blank so a
	 * zero unit adds nothing.
	 */
	Object[] t = new Object[]{" ","un","deux","trois","quatre","cinq","six","sept","huit","neuf","dix","onze","douze","treize","quatorze","quinze","seize","dix - sept","dix - huit","dix - neuf"};
	/**
	 * Word for each tens digit from 2 to 9, indexed by that digit; indexes 0 and 1 are blanks
	 * because 0 to 19 come from t instead.
	 */
	Object[] t2 = new Object[]{" "," ","vingt","trente","quarante","cinquante","soixante","septante","quatre - vingt","nonante"};
	/**
	 * Zero means the current form is a new record to insert. A code lookup sets the database key
	 * of the record it finds, which makes the next save an update, and each save sets it back to
	 * 0.
	 */
	int idSport=0,idPrix=0,idClient=0,idEmploye=0;
    /**
     * Holds the split pane created by the most recent initContent call.
     */
    JSplitPane split;
	/**
	 * Operator code passed to the constructor, shown in the footers and stored with each payment.
	 */
	String code ;
	/**
	 * Queries that fill the four grids; their select lists set the columns and headers that
	 * bdfonction shows.
	 */
	String strsport="select codee_sport,designation,heure_debut,heure_fin from sports";
	String strclient="select nom,prenom,telephone from client";
	String strpayement="select client,sport,montant,date_payement,description,employe from payement";
	String stremploye="select nom,prenom,fonction,adresse,telephone from employe";
	private JTextField textField_26;
	private JTextField textField_27;
	private JTextField textField_7;
	private JTextField textField_28;
	/**
	 * Password and confirmation for a user account; a save goes ahead only when their trimmed
	 * texts are equal.
	 */
	private JPasswordField passwordField;
	private JPasswordField passwordField_1;

	 // Creation de la fenetre 
	public Memoire(String codeemploye) {
		// codeemploye becomes the operator code that is shown read-only on the payment tab, stored
		// with every payment and printed in each tab's footer.
		setResizable(false);
		setTitle("Gestion des Sports[Star Hotel]");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		setBounds(100, 100, 818, 674);
		this.code=codeemploye;
		contentPane = new JPanel();
		contentPane.setBackground(SystemColor.inactiveCaptionBorder);
		contentPane.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		setContentPane(contentPane);
		// With a null layout every child needs explicit bounds, which is why each component below
		// calls setBounds.
		contentPane.setLayout(null);
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBounds(0, 0, 812, 21);
		contentPane.add(menuBar);
		
		JMenu mnFichier = new JMenu("Fichier");
		mnFichier.setFont(new Font("Tahoma", Font.PLAIN, 11));
		menuBar.add(mnFichier);
		
		JMenuItem mntmQuitter = new JMenuItem("Quitter");
		mntmQuitter.setFont(new Font("Tahoma", Font.PLAIN, 11));
		// Asks for confirmation and ends the whole JVM only on a yes answer.
		mntmQuitter.addActionListener(new ActionListener(){
			
			public void actionPerformed (final ActionEvent event){ 
				int option=JOptionPane.showConfirmDialog(null,"Voulez-vous quitter STAR HOTEL ?","Star Star Hotel confirmation",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
				if(option==JOptionPane.YES_OPTION)System.exit(0);
				}
		});
		mnFichier.add(mntmQuitter);
		
		JMenu mnEdition = new JMenu("Edition");
		mnEdition.setFont(new Font("Tahoma", Font.PLAIN, 11));
		menuBar.add(mnEdition);
		
		JMenuItem mntmPwd = new JMenuItem("Mot de Passe");
		mntmPwd.setFont(new Font("Tahoma", Font.PLAIN, 11));
		mnEdition.add(mntmPwd);
		// The dialog result's toString() is used as the SQL text. When it is not empty, it runs
		// through the varargs Misajours with getNouv() and getNo() bound as its first and second
		// parameters.
		mntmPwd.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent event) { 
				ZPassword zd = new ZPassword(null, "Start Hotel, Gestion de Sports", true);
				ZPasswordInfo zInfo = zd.showZDialog();
				String squery = zInfo.toString();
					if(squery.length() > 0) {
				 		Misajours(squery, zInfo.getNouv(), zInfo.getNo());
					}
			}
		});
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setFont(new Font("Californian FB", Font.BOLD | Font.ITALIC, 17));
		tabbedPane.setAlignmentX(Component.RIGHT_ALIGNMENT);
		// Starts at y 165 so the large title label placed at the end of the constructor stays
		// visible above the tabs.
		tabbedPane.setBounds(3, 165, 811, 476);
		contentPane.add(tabbedPane);
		
		// Tab icons are loaded from the classpath under /resources.
		ImageIcon img1=new ImageIcon(getClass().getResource("/resources/24.jpeg"));
		panel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panel.setBackground(SystemColor.control);
		panel.setLocation(-227, -3);
		tabbedPane.addTab("Sports",img1, panel, null);
		panel.setLayout(null);
		
		JLabel lblCodeSport = new JLabel("Code Sport");
		lblCodeSport.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblCodeSport.setBounds(10, 11, 70, 14);
		panel.add(lblCodeSport);
		
		JLabel lblDesignation = new JLabel("Désignation");
		lblDesignation.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblDesignation.setBounds(10, 36, 70, 14);
		panel.add(lblDesignation);
		
		JLabel lblPrixjournal = new JLabel("Prix_Journal");
		lblPrixjournal.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblPrixjournal.setBounds(236, 23, 70, 14);
		panel.add(lblPrixjournal);
		
		JLabel lblHeuredebut = new JLabel("Heure_Debut");
		lblHeuredebut.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblHeuredebut.setBounds(10, 61, 76, 14);
		panel.add(lblHeuredebut);

		JLabel lblHeurefin = new JLabel("Heure_Fin");
		lblHeurefin.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblHeurefin.setBounds(10, 91, 70, 14);
		panel.add(lblHeurefin);
		
		textField_16 = new JTextField();
		textField_16.setBounds(96, 8, 107, 20);
		textField_16.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel.add(textField_16);
		textField_16.setColumns(10);
		
		textField_17 = new JTextField();
		textField_17.setBounds(96, 33, 107, 20);
		textField_17.setBorder(new BevelBorder(BevelBorder.LOWERED));
		///Gestion du focus
		textField_16.addFocusListener(new FocusListener(){
			public void focusGained(final FocusEvent event){
				textField_16.setBackground(Color.green);
			}
			
			public void focusLost(FocusEvent arg0) {
				textField_16.setBackground(Color.white);
					String code=textField_16.getText().trim();
					Affectersport(code);
			}
		});
		panel.add(textField_17);
		textField_17.setColumns(10);
		
		textField_18 = new JTextField();
		textField_18.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_18.setText("0");
		textField_18.setBounds(317, 20, 77, 20);
		textField_18.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel.add(textField_18);
		textField_18.setColumns(10);
		
		//creation formattedtextfield
		MaskFormatter heure;
		// Both time fields share one mask, so each accepts only two digits, a colon, two digits, a
		// colon and two digits.
		try {
			heure = new MaskFormatter("##:##:##");
			textField_19 = new JFormattedTextField(heure);
			textField_20 = new JFormattedTextField(heure);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		textField_19.setBounds(96, 60, 107, 20);
		textField_19.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel.add(textField_19);
		textField_19.setColumns(10);
		
		
		textField_20.setBounds(96, 88, 107, 20);
		textField_20.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel.add(textField_20);
		textField_20.setColumns(10);
		
		JButton btnEnregistrer_2 = new JButton("Enregistrer");
		btnEnregistrer_2.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
		btnEnregistrer_2.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		btnEnregistrer_2.setBounds(85, 123, 99, 23);
		// Saves a sport. All four fields must be non-blank, and the state of idSport, left by the
		// last code lookup, decides between insert and update.
		btnEnregistrer_2.addActionListener(new ActionListener(){
		public void actionPerformed(final ActionEvent event){
			
			str1=textField_16.getText().trim();
			
			str2=textField_17.getText().trim();
			str4=textField_19.getText().trim();
			str5=textField_20.getText().trim();
			
			if(str1.equals("")||str2.equals("")||str4.equals("")||str5.equals("")){
			JOptionPane.showMessageDialog(null,"Remplir tous les champs vides avant d'enregistrer","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
			textField_16.requestFocus();
			return;
			}
			try{	
					
				
			// The insert passes null for the first column, so the database supplies the key. The
			// update is keyed by the sport code, so the code itself cannot be changed this way.
			if(idSport==0){
			String strinsert="insert into sports values(null,?,?,?,?)";
			Misajours(strinsert,str1,str2,str4,str5);
			
		 }
			else{
			    	
				String strinsert="update sports  set designation=?,heure_debut=?,heure_fin=? where codee_sport=?  ";
				Misajours(strinsert,str2,str4,str5,str1);
			
		     }
			// Reloads the sport grid and then clears idSport, so the next save inserts unless the
			// code field is left again to trigger a lookup.
			bdfonction(strsport,panel_6,panel_13);
			idSport=0;
			}
			catch(NullPointerException npe){}
			catch(NumberFormatException nfe){
			JOptionPane.showMessageDialog(null,"Les prix doivent être de chiffre","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
});
		panel.add(btnEnregistrer_2);
		
		
		
		// panel_6 is the grey frame at the bottom of the tab, and panel_13 is the area inside it
		// that bdfonction fills with a table.
		panel_6.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		panel_6.setBackground(SystemColor.inactiveCaption);
		panel_6.setBounds(0, 150, 796, 255);
		panel.add(panel_6);
		panel_6.setLayout(null);
		panel_13.setBounds(5, 5, 786, 244);
		
		
		panel_6.add(panel_13);
		
		ImageIcon img2=new ImageIcon(getClass().getResource("/resources/abonne.jpg"));
		panel_2.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		tabbedPane.addTab("Abonné",img2, panel_2, null);
		panel_2.setLayout(null);
		
		JLabel lblCode = new JLabel("Code");
		lblCode.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblCode.setBounds(10, 57, 46, 14);
		panel_2.add(lblCode);
		
		JLabel lblNom = new JLabel("Nom");
		lblNom.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblNom.setBounds(10, 83, 46, 14);
		panel_2.add(lblNom);
		
		JLabel lblPrenom = new JLabel("Prenom");
		lblPrenom.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblPrenom.setBounds(10, 105, 46, 14);
		panel_2.add(lblPrenom);
		
		JLabel lblDatenaissance = new JLabel("Date_Naissance");
		lblDatenaissance.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblDatenaissance.setBounds(8, 129, 89, 14);
		panel_2.add(lblDatenaissance);
		
		JLabel lblResponsable = new JLabel("Responsable");
		lblResponsable.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblResponsable.setBounds(238, 62, 76, 14);
		panel_2.add(lblResponsable);
		
		textField = new JTextField();
		textField.setBounds(96, 54, 122, 20);
		textField.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_2.add(textField);
		textField.setColumns(10);
		// Leaving the subscriber code field runs Affecterclient, which sets idClient and fills the
		// name, address and phone fields when the code exists.
		textField.addFocusListener(new FocusListener(){
			public void focusGained(final FocusEvent event){
				textField.setBackground(Color.yellow);
			}
			
			public void focusLost(FocusEvent arg0) {
				textField.setBackground(Color.white);
					String code=textField.getText().trim();
					Affecterclient(code);
					// In group mode the first code entered becomes the responsible code and is
					// locked. Later members typed in the same form keep it until Nouveau resets
					// responsableFixe.
					if(rdbtnGroupe_1.isSelected()&&responsableFixe==0){
						textField_4.setText(textField.getText());
						textField_4.setEditable(false);
						responsableFixe=1;
						
						
					}
			}
		});
		
		textField_1 = new JTextField();
		textField_1.setBounds(96, 80, 122, 20);
		textField_1.setBorder(new BevelBorder(BevelBorder.LOWERED));
		spinner.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		
		
		panel_2.add(textField_1);
		textField_1.setColumns(10);
		comboBox.setBorder(new BevelBorder(BevelBorder.LOWERED));
		textField_2 = new JTextField();
		textField_2.setBounds(95, 103, 123, 20);
		textField_2.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_2.add(textField_2);
		textField_2.setColumns(10);
		
		
		
		dateNaissance.setBounds(94, 126, 122, 20);
		dateNaissance.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_2.add(dateNaissance);
		
		textField_4 = new JTextField();
		textField_4.setBounds(324, 59, 122, 20);
		textField_4.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_2.add(textField_4);
		textField_4.setColumns(10);
		// Picking a period reads the matching price for the chosen sport and client type into the
		// amount field. With several type buttons the last matching if wins, but the group allows
		// only one; with none selected the type is an empty string.
		comboBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				 String strpersonne="";
				 String research="";
				if(rdbtnEnfant.isSelected()){
					strpersonne=rdbtnEnfant.getText();
							
				}
			if(rdbtnGroupe.isSelected()){
				
					strpersonne=rdbtnGroupe.getText();
			}
			
					
			if(rdbtnFamillial.isSelected()){
				
					strpersonne=rdbtnFamillial.getText();
					
			}
			if(rdbtnScolaire.isSelected()){
				
					strpersonne=rdbtnScolaire.getText();
			}
			if(rdbtnAdult.isSelected()){
				
					strpersonne=rdbtnAdult.getText();
						
			}
			 int indice,com;
			 indice=comboBox.getSelectedIndex();
				// colonne de prix selon le type d'abonnement choisi
				switch(indice){
				case 1:
					research="select journalier from prix_sport ";
					break;
				case 2:
					research="select mensuel from prix_sport ";
					break;
				case 3:
					research="select trimestriel from prix_sport ";
					break;
				case 4:
					research="select semestriel from prix_sport ";
					break;
				case 5:
					research="select annuel from prix_sport ";
					break;
				}
				String sport=(String) comboSport.getSelectedItem();
				try{
				// For index 2, sport code S1 and type Adulte, the text becomes select mensuel from
				// prix_sport where sport='S1' and type_client='Adulte'.
				research+=" where sport='"+sport+"' and type_client='"+strpersonne+"'";
				// Prixsport returns 0 when no row matches or the query fails, so the amount field
				// then shows 0.
				com=Prixsport(research);
				String strp=String.valueOf(com);
				textField_23.setText(strp);
				}
				catch(NumberFormatException nfe){
					
				}
				
				}
	});
		
		
		JButton btnEnregistrer = new JButton("Enregistrer");
		btnEnregistrer.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
		btnEnregistrer.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		btnEnregistrer.setBounds(239, 97, 97, 23);
		// Saves a subscriber after checking for non-blank fields, a chosen birth date and a
		// minimum age of five. It then inserts in personal or group form, or updates when idClient
		// is set.
		btnEnregistrer.addActionListener(new ActionListener(){
		public void actionPerformed(final ActionEvent event){
				
				str1=textField.getText().trim();
				
				str2=textField_1.getText().trim();
				str3=textField_2.getText().trim();
				Date st1=dateNaissance.getDate();
						
				
				str4=textField_4.getText().trim();
				str6=textField_8.getText().trim();
				str7=textField_9.getText().trim();
				nbre3=(Integer) spinner.getValue();
				
				// The responsible field must be filled even in personal mode, although the
				// personal insert stores null for it.
				if(str1.equals("")||str2.equals("")||str3.equals("")||str4.equals("")||str6.equals("")||str7.equals("")){
					JOptionPane.showMessageDialog(null,"Remplir tous les champs vides avant d'enregistrer","Star Star Hotel Inforlmation",JOptionPane.INFORMATION_MESSAGE);
					textField.requestFocus();
					return;
					}
			   
			   
		
				if(st1==null){
					JOptionPane.showMessageDialog(null,"Date invalide !!!","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				else{
				
				// Age is the difference between the current year and the birth year only; month
				// and day are ignored. A birth year five less than the current one always passes.
				Date dty=new Date();
				SimpleDateFormat datej=new SimpleDateFormat("yyyy");
				String dj=datej.format(dty);
				String ds=datej.format(st1);
				int dtj=Integer.parseInt(dj);
				int dts=Integer.parseInt(ds);
				int dif=dtj-dts;
				System.out.println("Bonjour: "+dif);
				if(dif<5){
					JOptionPane.showMessageDialog(null,"L'age doit etre au moins de 5 ans ","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				else{
				
				try{
				// The phone text is parsed only to make sure it is numeric. A non-numeric phone
				// jumps to the NumberFormatException handler and its message, the insert binds the
				// original string str7, and the update binds the parsed number.
				nbre1=Integer.parseInt(str7);
				SimpleDateFormat sdt=new SimpleDateFormat("yyyy-MM-dd");
				str8=sdt.format(st1);
				
				if(idClient==0){
					String strinsert=null;
					// The group insert binds, in order: member count, code, last name, first name,
					// birth date, address, phone and responsible code.
					if(rdbtnGroupe_1.isSelected()){
						 strinsert="insert into client values(null,?,?,?,?,?,?,?,?)";
						 Misajours(strinsert,nbre3,str1,str2,str3,str8,str6,str7,str4);
						 // Clearing only the code lets the next group member be entered while the
						 // responsible code stays locked.
						 textField.setText("");
					}
					else{
					
					    
						  // The personal insert fixes the member count at 0 and the responsible
						  // code at null, and binds the remaining six values in the same order as
						  // the group insert.
						  strinsert="insert into client values(null,0,?,?,?,?,?,?,null)";
						  Misajours(strinsert,str1,str2,str3,str8,str6,str7);
						  textField.setText("");
						
					}
				
					// Only the insert path reloads the subscriber grid; the update path leaves it
					// as it was.
					bdfonction(strclient,panel_4,panel_12);
				}
			
			 
			else{
				    	
					    
					  // The update binds last name, first name, responsible code, address and the
					  // parsed phone, and matches the row by the code in str1.
					  String strinsert1="update client set nom=?,prenom=?,responsable=?,adresse=?,telephone=? where code=? ";
					  Misajours(strinsert1,str2,str3,str4,str6,nbre1,str1);
			      
			}
			
			   
				// Resetting idClient makes the next save an insert unless another lookup runs
				// first.
				idClient=0;
			                    
				
					}
		
				catch(NullPointerException npe){}
				catch(NumberFormatException nfe){
					JOptionPane.showMessageDialog(null,"Le prix doit être de chiffre","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
				}
			
				}
				}
				}
				
			
		});
		panel_2.add(btnEnregistrer);
		
		panel_4.setBackground(SystemColor.inactiveCaption);
		panel_4.setBounds(0, 156, 796, 256);
		panel_2.add(panel_4);
		panel_4.setLayout(null);
		
		JLabel lblAdresse = new JLabel("Adresse");
		lblAdresse.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblAdresse.setBounds(237, 14, 65, 14);
		panel_2.add(lblAdresse);
		
		textField_8 = new JTextField();
		textField_8.setBounds(323, 9, 122, 20);
		textField_8.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_2.add(textField_8);
		textField_8.setColumns(10);
		
		JLabel lblTelephone = new JLabel("Telephone");
		lblTelephone.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblTelephone.setBounds(236, 38, 66, 14);
		panel_2.add(lblTelephone);
		
		textField_9 = new JTextField();
		textField_9.setBounds(323, 34, 122, 20);
		textField_9.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_2.add(textField_9);
		textField_9.setColumns(10);
		
		ImageIcon img3=new ImageIcon(getClass().getResource("/resources/image.jpeg"));
		panel_1.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		tabbedPane.addTab("Payement",img3, panel_1, null);
		panel_1.setLayout(null);
		
		JLabel lblClient = new JLabel("Abonné");
		lblClient.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblClient.setBounds(10, 123, 73, 14);
		panel_1.add(lblClient);
		
		JLabel lblSport_1 = new JLabel("Sport");
		lblSport_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblSport_1.setBounds(10, 56, 46, 14);
		panel_1.add(lblSport_1);
		
		JLabel lblMontant = new JLabel("Montant");
		lblMontant.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblMontant.setBounds(10, 101, 74, 14);
		panel_1.add(lblMontant);
		
		JLabel lblDate = new JLabel("Date");
		lblDate.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblDate.setBounds(240, 48, 46, 14);
		panel_1.add(lblDate);
		
		JLabel lblEmploye = new JLabel("Utilisateur");
		lblEmploye.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblEmploye.setBounds(240, 67, 74, 14);
		panel_1.add(lblEmploye);
		comboClient.setBounds(93, 120, 106, 20);
		comboClient.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_1.add(comboClient);
		
		comboSport.setFont(new Font("Tahoma", Font.PLAIN, 11));
		
		comboSport.setBounds(94, 53, 105, 20);
		comboSport.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_1.add(comboSport);
		
		textField_23 = new JTextField();
		textField_23.setBounds(94, 98, 105, 20);
		textField_23.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_1.add(textField_23);
		textField_23.setColumns(10);
		
		datePayement.setBounds(324, 45, 120, 20);
		datePayement.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_1.add(datePayement);
		
		textField_25 = new JTextField();
		textField_25.setBounds(324, 67, 120, 20);
		textField_25.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_1.add(textField_25);
		textField_25.setColumns(10);
		// The operator code is shown here and cannot be edited, so each payment is stored with the
		// user who opened the window.
		textField_25.setText(code);
		textField_25.setEditable(false);
		
		JLabel lblDescription = new JLabel("Description");
		lblDescription.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblDescription.setBounds(239, 107, 69, 14);
		panel_1.add(lblDescription);
		
		
		textArea.setBounds(324, 89, 121, 48);
		textArea.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_1.add(textArea);
		
		JButton btnEnregistrer_3 = new JButton("Enregistrer");
		btnEnregistrer_3.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
		btnEnregistrer_3.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		btnEnregistrer_3.setBounds(481, 33, 105, 23);
		// Saves a payment. It checks required fields and a date that is not after now, inserts the
		// row, reloads the payment grid, and remembers the new id for the invoice.
		btnEnregistrer_3.addActionListener(new ActionListener(){
		public void actionPerformed(final ActionEvent event){
			
			str2=(String) comboClient.getSelectedItem();
			// The client code is kept in codeglobal even if validation then stops the save; the
			// Visualiser button tests this value.
			codeglobal=str2;
			str3=(String) comboSport.getSelectedItem();
			Date st1=datePayement.getDate();
			
			str4=textField_23.getText().trim();
			str5=textField_25.getText().trim();
			str6=textArea.getText().trim();
			str7=(String) comboBox.getSelectedItem();
						
			Date aujourdhui=new Date();
			
			// str9 is a field, so when no type button is selected it keeps the value from the
			// previous save, or null at first.
			if(rdbtnEnfant.isSelected()){
				str9=rdbtnEnfant.getText();
						
			}
		if(rdbtnGroupe.isSelected()){
			
				str9=rdbtnGroupe.getText();
		}
		
				
		if(rdbtnFamillial.isSelected()){
			
				str9=rdbtnFamillial.getText();
		}
		if(rdbtnScolaire.isSelected()){
			
				str9=rdbtnScolaire.getText();
		}
		if(rdbtnAdult.isSelected()){
			
				str9=rdbtnAdult.getText();
					
		}
			
			// The description is required, while the period combo, str7, is not checked and can be
			// saved blank.
			if(str2.equals("")||str3.equals("")||str4.equals("")||str5.equals("")||str6.equals("")){
			
				JOptionPane.showMessageDialog(null,"Remplir tous les champs vides avant d'enregistrer","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
				textField.requestFocus();
				return;
				}
			
				else{
				if(st1==null){
					JOptionPane.showMessageDialog(null,"Date invalide !!!","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
					
				}
					else if(st1.compareTo(aujourdhui)>0){
				
				JOptionPane.showMessageDialog(null,"La date doit etre inferieure ou egale a la date d'aujourd'hui ","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
				
			}
			
			else{
				try{
					// The amount must parse as an int; anything else shows the digits message and
					// saves nothing.
					nbre1=Integer.parseInt(str4);
					SimpleDateFormat sdt=new SimpleDateFormat("yyyy-MM-dd");
					str8=sdt.format(st1);
					
					// Binds client code, sport code, amount, date, operator code, description,
					// subscription period and client type, in that order.
					String strinsert="insert into payement values(null,?,?,?,?,?,?,?,?)";
					Misajours(strinsert,str2,str3,nbre1,str8,str5,str6,str7,str9);
					bdfonction(strpayement,panel_7,panel_10);
					// getLastId reads the highest payment id, which is taken to be the row just
					// inserted, and appends it to the invoice list.
					listachat.add(getLastId());
					textArea.setText("");
			}
				catch(NullPointerException npe){}
				catch(NumberFormatException nfe){
					JOptionPane.showMessageDialog(null,"Le prix doit être de chiffre","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
				}
			}
			
		}
			}
		
			
		
	});
		panel_1.add(btnEnregistrer_3);
		
		panel_7.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		panel_7.setBackground(SystemColor.inactiveCaption);
		panel_7.setBounds(0, 142, 796, 267);
		panel_1.add(panel_7);
		panel_7.setLayout(null);
		
		
		panel_10.setBounds(5, 5, 786, 253);
		panel_7.add(panel_10);
		
		ImageIcon img4=new ImageIcon(getClass().getResource("/resources/modifier.jpg"));
		panel_3.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		tabbedPane.addTab("Utilisateur",img4, panel_3, null);
		panel_3.setLayout(null);
		
		JLabel lblCode_1 = new JLabel("Code");
		lblCode_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblCode_1.setBounds(10, 11, 76, 14);
		panel_3.add(lblCode_1);
		
		JLabel lblNom_1 = new JLabel("Nom");
		lblNom_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblNom_1.setBounds(10, 36, 46, 14);
		panel_3.add(lblNom_1);
		
		JLabel lblPrenom_1 = new JLabel("Prenom");
		lblPrenom_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblPrenom_1.setBounds(10, 61, 46, 14);
		panel_3.add(lblPrenom_1);
		
		JLabel lblFonction = new JLabel("Fonction");
		lblFonction.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblFonction.setBounds(10, 86, 64, 14);
		panel_3.add(lblFonction);
		
		JLabel lblAdresse_1 = new JLabel("Adresse");
		lblAdresse_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblAdresse_1.setBounds(10, 109, 64, 14);
		panel_3.add(lblAdresse_1);
		
		JLabel lblTelephone_1 = new JLabel("Telephone");
		lblTelephone_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblTelephone_1.setBounds(10, 134, 64, 14);
		panel_3.add(lblTelephone_1);
		
		textField_10 = new JTextField();
		textField_10.setBounds(96, 8, 147, 20);
		textField_10.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_3.add(textField_10);
		textField_10.setColumns(10);
		//Gestion du focus
		textField_10.addFocusListener(new FocusListener(){
			public void focusGained(final FocusEvent event){
				textField_10.setBackground(Color.cyan);
				
			}
			
			public void focusLost(FocusEvent arg0) {
				textField_10.setBackground(Color.white);
				String code=textField_10.getText().trim();
				Affecteremploye(code);
				// Running the password lookup after the employee lookup fills both fields with the
				// same stored value, so an unchanged reload passes the equality check on save.
				Affecterpwd(code);
			}
		});
		
		
		textField_11 = new JTextField();
		textField_11.setBounds(96, 33, 147, 20);
		textField_11.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_3.add(textField_11);
		textField_11.setColumns(10);
		
		textField_12 = new JTextField();
		textField_12.setBounds(96, 58, 147, 20);
		textField_12.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_3.add(textField_12);
		textField_12.setColumns(10);
		
		textField_13 = new JTextField();
		textField_13.setBounds(96, 83, 147, 20);
		textField_13.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_3.add(textField_13);
		textField_13.setColumns(10);
		
		textField_14 = new JTextField();
		textField_14.setBounds(96, 106, 147, 20);
		textField_14.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_3.add(textField_14);
		textField_14.setColumns(10);
		
		textField_15 = new JTextField();
		textField_15.setBounds(96, 131, 147, 20);
		textField_15.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_3.add(textField_15);
		textField_15.setColumns(10);
		
		JButton btnEnregistrer_1 = new JButton("Enregistrer");
		btnEnregistrer_1.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
		btnEnregistrer_1.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		btnEnregistrer_1.setBounds(253, 80, 103, 23);
		// Saves a user. The phone must be numeric and both password fields must be equal; an
		// insert also creates an account row when a password was typed.
		btnEnregistrer_1.addActionListener(new ActionListener(){
		public void actionPerformed(final ActionEvent event){
			
			str1=textField_10.getText().trim();
			str2=textField_11.getText().trim();
			str3=textField_12.getText().trim();
			str4=textField_13.getText().trim();
			str5=textField_14.getText().trim();
			str6=textField_15.getText().trim();
			str7=passwordField.getText().trim();
			str8=passwordField_1.getText().trim();
			
		// The password fields are not part of this blank check, so two empty passwords count as
		// equal and save a user without an account row.
		if(str1.equals("")||str2.equals("")||str3.equals("")||str4.equals("")||str5.equals("")||str6.equals("")){
			JOptionPane.showMessageDialog(null,"Remplir tous les champs vides avant d'enregistrer","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
			textField_11.requestFocus();
			return;
			}
			try{
			// The phone is parsed to an int and stored as a number; Affecteremploye reads it back
			// with getInt.
			nbre1=Integer.parseInt(str6);
			if(str7.equals(str8)){
			if(idEmploye==0){
				
				String strinsert="insert into employe values(null,?,?,?,?,?,?)";
				Misajours(strinsert,str1,str2,str3,str4,str5,nbre1);
				// The account stores md5 of the typed password, computed by the database inside
				// the insert. The update path below never changes the account row.
				if(!str7.equals("")){
					String strcpte="insert into compte values(null,?,md5(?))";
					Misajours(strcpte,str1,str7);
				}
				
			}
			
			else{
			    	
			// Matched by code, so the code itself stays fixed; the password is not part of this
			// update.
			String strinsert="update employe set nom=?,prenom=?,fonction=?,adresse=?,telephone=? where code=? ";
			Misajours(strinsert,str2,str3,str4,str5,nbre1,str1);
				
		     }
			bdfonction(stremploye,panel_5,panel_11);
			idEmploye=0;
			
			}
			else{
				JOptionPane.showMessageDialog(null,"Les mots de passe ne sont pas identiques\nEntrer les mot de passe identiques","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
			}
			}
			catch(NullPointerException npe){}
			catch(NumberFormatException nfe){
			JOptionPane.showMessageDialog(null,"Le prix doit être de chiffre","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
		}
		}
	});
		panel_3.add(btnEnregistrer_1);
		
		
		panel_5.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		panel_5.setBackground(SystemColor.inactiveCaption);
		panel_5.setBounds(0, 159, 796, 243);
		panel_3.add(panel_5);
		panel_5.setLayout(null);
		panel_11.setBounds(4, 4, 786, 232);
		panel_5.add(panel_11);
		panel_12.setBounds(5, 4, 786, 241);
		panel_4.add(panel_12);
		
		
		
		// The sport combos must be filled before the price panel is built, because comboBox_1 gets
		// its entries only here.
		Sportselectionne();//Extracti les differents sports
		// initContent is called before each grid's first bdfonction, which sets the BorderLayout
		// that bdfonction's CENTER placement needs and re-parents the panel into its frame.
		initContent(panel_13);
		
		bdfonction(strsport,panel_6,panel_13);
		JPanel panel_8 = new JPanel();
		panel_8.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null), "Enregistrement de differents Prix par période", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));

		panel_8.setBounds(227, 6, 397, 139);
		panel.add(panel_8);
		panel_8.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("Prix_mensuel");
		lblNewLabel.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblNewLabel.setBounds(10, 41, 77, 14);
		panel_8.add(lblNewLabel);
		
		textField_26 = new JTextField();
		textField_26.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_26.setText("0");
		textField_26.setBounds(90, 38, 77, 20);
		textField_26.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_8.add(textField_26);
		textField_26.setColumns(10);
		
		JLabel lblNewLabel_1 = new JLabel("Prix_Annuel");
		lblNewLabel_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblNewLabel_1.setBounds(10, 91, 72, 14);
		panel_8.add(lblNewLabel_1);
		
		textField_27 = new JTextField();
		textField_27.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_27.setText("0");
		textField_27.setBounds(89, 113, 77, 20);
		textField_27.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_8.add(textField_27);
		textField_27.setColumns(10);
		
		JLabel lblTrimestriel = new JLabel("Trimestriel");
		lblTrimestriel.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblTrimestriel.setBounds(11, 65, 72, 14);
		panel_8.add(lblTrimestriel);
		
		textField_7 = new JTextField();
		textField_7.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_7.setText("0");
		textField_7.setBounds(90, 62, 77, 20);
		textField_7.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_8.add(textField_7);
		textField_7.setColumns(10);
		
		JLabel lblSemestriel = new JLabel("Semestriel");
		lblSemestriel.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblSemestriel.setBounds(10, 116, 61, 14);
		panel_8.add(lblSemestriel);
		
		textField_28 = new JTextField();
		textField_28.setHorizontalAlignment(SwingConstants.RIGHT);
		textField_28.setText("0");
		textField_28.setBounds(90, 88, 77, 20);
		textField_28.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_8.add(textField_28);
		textField_28.setColumns(10);
		
		JLabel lblSport = new JLabel("Sport");
		lblSport.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblSport.setBounds(177, 25, 46, 14);
		panel_8.add(lblSport);
		
		
		comboBox_1.setBounds(273, 19, 100, 20);
		comboBox_1.setBorder(new BevelBorder(BevelBorder.LOWERED));
		panel_8.add(comboBox_1);
		// Loads the stored prices as soon as both a sport and a client type are chosen; a blank on
		// either side leaves the fields as they were.
		comboBox_1.addActionListener(new ActionListener() { 
			  
            public void actionPerformed(ActionEvent e) 
            { 
            	String sport=(String) comboBox_1.getSelectedItem();
    			String client=(String) comboBox_2.getSelectedItem();
            	if(sport.length()>0&&client.length()>0)
            	Affecterprix(sport,client);
            } 
        });
		
		JLabel lblTypeClient = new JLabel("Type Abonné");
		lblTypeClient.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
		lblTypeClient.setBounds(177, 54, 86, 14);
		panel_8.add(lblTypeClient);
		
		
		// The blank first entry keeps the listeners from loading prices until a real type is
		// chosen. The other texts match the client-type radio buttons.
		comboBox_2.setModel(new DefaultComboBoxModel(new String[] {"", "Enfant", "Adulte", "Groupe", "Famille", "Scolaire"}));
		comboBox_2.setBounds(273, 50, 100, 20);
		comboBox_2.setBorder(new BevelBorder(BevelBorder.LOWERED));
		comboBox_2.addActionListener(new ActionListener() { 
			  
            public void actionPerformed(ActionEvent e) 
            { 
            	String sport=(String) comboBox_1.getSelectedItem();
    			String client=(String) comboBox_2.getSelectedItem();
            	if(sport.length()>0&&client.length()>0){
            	Affecterprix(sport,client);
            }
            }
            }) ;
		panel_8.add(comboBox_2);
		
				JButton btnEnregistrer_4 = new JButton("Enregistrer");
				btnEnregistrer_4.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
				// Saves the five period prices for one sport and client type, inserting when
				// idPrix is 0 and otherwise updating the row with that sport and type.
				btnEnregistrer_4.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						str1=textField_18.getText().trim();
						str2=textField_26.getText().trim();
						str3=textField_7.getText().trim();
						str5=textField_27.getText().trim();
						str4=textField_28.getText().trim();
						str6=(String) comboBox_1.getSelectedItem();
						str7=(String) comboBox_2.getSelectedItem();
						
						// The trimestriel field is not in the blank check, but an empty value
						// still fails parseInt below and shows the digits message.
						if(str1.equals("")||str2.equals("")||str4.equals("")||str5.equals("")||str6.equals("")||str7.equals("")){
							JOptionPane.showMessageDialog(null,"Remplir tous les champs vides avant d'enregistrer","Star Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
							textField_16.requestFocus();
							return;
							}
							try{
							// The fields map to the columns as follows: textField_18 daily,
							// textField_26 monthly, textField_7 quarterly, textField_27
							// half-yearly, textField_28 yearly. This matches the order in which
							// Affecterprix fills them.
							nbre1=Integer.parseInt(str1);
							nbre2=Integer.parseInt(str2);
							
							nbre3=Integer.parseInt(str3);
							
							nbre4=Integer.parseInt(str5);
							
							nbre5=Integer.parseInt(str4);
							
							
							// Any negative price stops the save, while zero is accepted.
							if(nbre1<0||nbre2<0||nbre3<0||nbre4<0||nbre5<0){
							JOptionPane.showMessageDialog(null,"Les prix doivent être superieur a 0","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
								return;
							}
							// idPrix is only an insert-or-update flag here; the update itself
							// matches by sport and client type.
							if(idPrix==0){
								
								String strinsert="insert into prix_sport values(null,?,?,?,?,?,?,?)";
					
								Misajours(strinsert,nbre1,nbre2,nbre3,nbre4,nbre5,str6,str7);
								
							}
							
					
							
							else{
							    	
							String strinsert="update prix_sport set journalier=?,mensuel=?,trimestriel=?,semestriel=?,annuel=? where sport=? and type_client=?";
							Misajours(strinsert,nbre1,nbre2,nbre3,nbre4,nbre5,str6,str7);
								
						     }
							idPrix=0;
							}
							catch(NullPointerException npe){}
							catch(NumberFormatException nfe){
							JOptionPane.showMessageDialog(null,"Les prix doivent être de chiffre","Star Hotel Information",JOptionPane.INFORMATION_MESSAGE);
						}
							
						
					}
				});
				btnEnregistrer_4.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				btnEnregistrer_4.setBounds(214, 107, 100, 23);
				panel_8.add(btnEnregistrer_4);
				
				JLabel lblNewLabel_3 = new JLabel("Le Nom de l'Utilisateur:");
				lblNewLabel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				lblNewLabel_3.setForeground(Color.WHITE);
				lblNewLabel_3.setOpaque(true);
				lblNewLabel_3.setBackground(SystemColor.textHighlight);
				lblNewLabel_3.setBounds(10, 416, 786, 21);
				panel.add(lblNewLabel_3);
				
				// The client combo on the payment tab is filled once here with a blank entry
				// first.
				Clientselectionne();//extrait les differents codes clients
				initContent(panel_12);
				
				bdfonction(strclient,panel_4,panel_12);
				// Personal mode is the default, so the member count starts disabled.
				spinner.setEnabled(false);
				rdbtnPersonel.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnPersonel.setBounds(10, 8, 84, 14);
				rdbtnPersonel.setSelected(true);
				// Switching back to personal only disables the spinner and leaves its value, which
				// the personal insert ignores anyway.
				rdbtnPersonel.addActionListener(new ActionListener(){
				public void actionPerformed(final ActionEvent event){
					spinner.setEnabled(false);
				}
				});
				panel_2.add(rdbtnPersonel);
				
				rdbtnGroupe_1.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnGroupe_1.setBounds(96, 9, 66, 14);
				rdbtnGroupe_1.addActionListener(new ActionListener(){
					public void actionPerformed(final ActionEvent event){
						spinner.setEnabled(true);
					}
					});
				panel_2.add(rdbtnGroupe_1);
				bgc1.add(rdbtnGroupe_1);
				bgc1.add(rdbtnPersonel);
				
				
				JLabel lblNombre = new JLabel("Nombre");
				lblNombre.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				lblNombre.setBounds(10, 32, 59, 14);
				panel_2.add(lblNombre);
									
				
				// Clears the subscriber form and unlocks the responsible field, so the next group
				// starts a new responsible code.
				JButton btnNouveau = new JButton("Nouveau");
				btnNouveau.addActionListener(new ActionListener(){
					public void actionPerformed(final ActionEvent event){
						textField.setText("");
						textField_1.setText("");
						textField_2.setText("");
						dateNaissance.setDate(null);
						textField_4.setText("");
						textField_8.setText("");
						textField_9.setText("");
						spinner.setValue(0);
						textField_4.setEditable(true);
						responsableFixe=0;
						
					}
				});
				btnNouveau.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				btnNouveau.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				btnNouveau.setBounds(357, 95, 89, 29);
				panel_2.add(btnNouveau);
				
				
				// Member counts range from 0 to 16 in steps of 1.
				spinner.setModel(new SpinnerNumberModel(0, 0, 16, 1));
				spinner.setBounds(96, 27, 120, 20);
				panel_2.add(spinner);
				
				JLabel lblNewLabel_4 = new JLabel("Le Nom de l'Utilisateur:");
				lblNewLabel_4.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				lblNewLabel_4.setForeground(Color.WHITE);
				lblNewLabel_4.setBackground(SystemColor.textHighlight);
				lblNewLabel_4.setOpaque(true);
				lblNewLabel_4.setBounds(10, 417, 786, 20);
				panel_2.add(lblNewLabel_4);
				initContent(panel_11);
				bdfonction(stremploye,panel_5,panel_11);
				
				
				
				JLabel lblMotDePasse = new JLabel("Mot de Passe");
				lblMotDePasse.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				lblMotDePasse.setBounds(262, 11, 80, 14);
				panel_3.add(lblMotDePasse);
				
				JLabel lblConfirmer = new JLabel("Confirmer");
				lblConfirmer.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				lblConfirmer.setBounds(265, 36, 77, 14);
				panel_3.add(lblConfirmer);
				
				passwordField = new JPasswordField();
				passwordField.setBounds(348, 8, 109, 20);
				passwordField.setBorder(new BevelBorder(BevelBorder.LOWERED));
				panel_3.add(passwordField);
				
				passwordField_1 = new JPasswordField();
				passwordField_1.setBounds(348, 33, 109, 20);
				passwordField_1.setBorder(new BevelBorder(BevelBorder.LOWERED));
				panel_3.add(passwordField_1);
				
				JLabel lblNewLabel_6 = new JLabel("Le Nom de l'Utilisateur:");
				lblNewLabel_6.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				lblNewLabel_6.setBackground(SystemColor.textHighlight);
				lblNewLabel_6.setOpaque(true);
				lblNewLabel_6.setForeground(Color.WHITE);
				lblNewLabel_6.setBounds(10, 417, 786, 20);
				panel_3.add(lblNewLabel_6);
				initContent(panel_10);
				bdfonction(strpayement,panel_7,panel_10);
				
			
				JLabel lblTypeAbonnement = new JLabel("Abonnement");
				lblTypeAbonnement.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				lblTypeAbonnement.setBounds(10, 79, 80, 14);
				panel_1.add(lblTypeAbonnement);
				
				
				comboBox.setFont(new Font("Tahoma", Font.PLAIN, 11));
				// The order of these entries must stay in line with the switch in the period
				// listener: index 1 is daily, up to index 5, which is yearly.
				comboBox.setModel(new DefaultComboBoxModel(new String[] {"", "journalier", "mensuel", "trimestriel", "semestriel", "annuel"}));
				comboBox.setBounds(94, 76, 105, 20);
				panel_1.add(comboBox);
				
				
				JPanel panel_9 = new JPanel();
				panel_9.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null), "Type Abonné", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
				panel_9.setBounds(8, 4, 401, 41);
				panel_1.add(panel_9);
				panel_9.setLayout(null);
				
				
				rdbtnEnfant.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnEnfant.setBounds(5, 16, 73, 18);
				panel_9.add(rdbtnEnfant);
				
				
				rdbtnGroupe.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnGroupe.setBounds(82, 16, 88, 18);
				panel_9.add(rdbtnGroupe);
				
				rdbtnFamillial.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnFamillial.setBounds(172, 17, 73, 17);
				panel_9.add(rdbtnFamillial);
				
				
				rdbtnScolaire.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnScolaire.setBounds(247, 15, 73, 21);
				panel_9.add(rdbtnScolaire);
				
				
				rdbtnAdult.setFont(new Font("Calibri", Font.BOLD | Font.ITALIC, 13));
				rdbtnAdult.setBounds(322, 16, 73, 18);
				panel_9.add(rdbtnAdult);
				bgc.add(rdbtnAdult);
				bgc.add(rdbtnScolaire);
				bgc.add(rdbtnFamillial);
				bgc.add(rdbtnGroupe);
				bgc.add(rdbtnEnfant);
				
				JButton btnVisualiserFact = new JButton("Visualiser Fact");
				btnVisualiserFact.addActionListener(new ActionListener(){
					public void actionPerformed(final ActionEvent event){
						// The invoice is refused only when there are no saved payments and no
						// client code; with just one of the two it is still produced.
						try {
							if(listachat.size()<= 0&&(codeglobal==null||codeglobal.equals("")))
								JOptionPane.showMessageDialog(null,"Aucun element à visualiser","Star Hotel Inforùation ! ",JOptionPane.ERROR_MESSAGE);
							else
							
							imprimerFacture(codeglobal) ;
						} catch (DocumentException e) {
							e.printStackTrace();
						}
					}
				});
				btnVisualiserFact.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				btnVisualiserFact.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
				btnVisualiserFact.setBounds(481, 63, 105, 23);
				panel_1.add(btnVisualiserFact);
				
				JButton btnNouveau_1 = new JButton("Nouveau");
				// Starts a new invoice by dropping the collected payment ids and the client code,
				// and puts the selectors and the amount back to their blank or zero state.
				btnNouveau_1.addActionListener(new ActionListener(){
					public void actionPerformed(final ActionEvent event){
						listachat=new ArrayList<Integer>();
						codeglobal="";
						comboSport.setSelectedIndex(0);
						comboClient.setSelectedIndex(0);
						textField_23.setText("0");
						comboBox.setSelectedIndex(0);
					}
				});
				btnNouveau_1.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
				btnNouveau_1.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				btnNouveau_1.setBounds(481, 90, 105, 23);
				panel_1.add(btnNouveau_1);
				
				JLabel lblNewLabel_5 = new JLabel("Le Nom de l'Utilisateur:");
				lblNewLabel_5.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
				lblNewLabel_5.setForeground(Color.WHITE);
				lblNewLabel_5.setOpaque(true);
				lblNewLabel_5.setBackground(SystemColor.textHighlight);
				lblNewLabel_5.setBounds(10, 417, 786, 20);
				panel_1.add(lblNewLabel_5);
				
				JLabel lblNewLabel_2 = new JLabel("Star Hotel : Gestion des Sports");
				lblNewLabel_2.setForeground(Color.BLUE);
				lblNewLabel_2.setFont(new Font("Californian FB", Font.BOLD | Font.ITALIC, 60));
				lblNewLabel_2.setBounds(40, 48, 740, 70);
				
				
				
				
				// The footer of every tab shows the operator code with the opening date as
				// dd-MM-yyyy and the time as HH mm.
				Date dateOp=new Date();
		        SimpleDateFormat dateF = new SimpleDateFormat("dd-MM-yyyy");
		        SimpleDateFormat dateH = new SimpleDateFormat("HH mm");
		        String dt = dateF.format(dateOp);
		        String dh= dateH.format(dateOp);
		        
		        lblNewLabel_6.setText("Le Code Operateur: "+code +"            "+dt+" à : "+dh);
		        lblNewLabel_5.setText("Le Code Operateur: "+code +"            "+dt+" à : "+dh);
		        lblNewLabel_4.setText("Le Code Operateur: "+code +"            "+dt+" à : "+dh);
		        lblNewLabel_3.setText("Le Code Operateur: "+code +"            "+dt+" à : "+dh);
		        contentPane.add(lblNewLabel_2);
	}
	
	/**
	 * Runs one SQL statement with no parameters; any SQLException is shown in an error dialog
	 * instead of being thrown.
	 */
	public void Misajours(String query)
	{
		Statement state=null;
		try {
			state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			state.executeUpdate(query);
			state.close();
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null,e.getMessage(),"ERREUR ! ",JOptionPane.ERROR_MESSAGE);
	}
		
	}
	// Mise a jour avec des parametres lies a la requete
	public void Misajours(String query, Object... params)
	{
		// Binds each value in params to the ? placeholders in order. params[0] goes to placeholder
		// 1, so callers must pass values in the order the placeholders appear. Errors are shown in
		// a dialog and not thrown.
		PreparedStatement state=null;
		try {
			state=Stconnexion.getInstance().prepareStatement(query);
			for(int i = 0; i < params.length; i++)
				state.setObject(i+1, params[i]);
			state.executeUpdate();
			state.close();
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null,e.getMessage(),"ERREUR ! ",JOptionPane.ERROR_MESSAGE);
	}
		
	}
	 /**
	  * Sets the panel's layout to BorderLayout for the CENTER placement in bdfonction, wraps it as
	  * the lower half of a vertical split pane with an empty scroll pane above it, and adds the
	  * split to the content pane. The panel keeps its own bounds.
	  */
	 public void initContent(JPanel panel) {
		 
		 
	        panel.setLayout(new BorderLayout());
	        split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(), panel);
	        split.setDividerLocation(100);
	        getContentPane().add(split, BorderLayout.CENTER);
	 }
	
	/**
	 * Runs the query and replaces everything in panel2 with a JTable of all result rows, using the
	 * column names as headers. panel2 is then added to panel1; since a component has one parent,
	 * this moves it out of any split pane that initContent made.
	 */
	public void bdfonction(String query,JPanel panel1,JPanel panel2){
		Statement state=null;
		try {
			state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet res=state.executeQuery(query);
			ResultSetMetaData meta=res.getMetaData();
			Object [] column=new Object[meta.getColumnCount()];
			for(int i = 1; i <= meta.getColumnCount(); i++)
	        	column[i-1]=meta.getColumnName(i);
          // Jumping to the last row gives the row count for sizing the array, and beforeFirst
          // rewinds for the copy. This needs the scroll-insensitive statement type; an empty
          // result gives getRow() 0 and a table with no rows.
          res.last();
          Object [][] data=new Object[res.getRow()][meta.getColumnCount()];
          res.beforeFirst();
          int j=1;
          while(res.next()){
        	  for(int i = 1; i <= meta.getColumnCount(); i++)
        		  data[j-1][i-1]=res.getObject(i);
        	  j++;
          }
          res.close();
          state.close();
          panel2.removeAll();
          JTable t;
          panel2.add(new JScrollPane(t=new JTable(data, column)), BorderLayout.CENTER);
          t.getTableHeader().setBackground(Color.red);
          t.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
              public Component getTableCellRendererComponent(
                  JTable table, Object value, boolean isSelected,
                  boolean hasFocus, int row, int column) {
                // Colours cells by column rather than row: even column indexes (0, 2, 4) are light
                // grey and odd ones are white.
                setBackground(column % 2 == 0 ? Color.lightGray : Color.WHITE);
                return super.getTableCellRendererComponent(
                  table, value, isSelected, hasFocus, row, column);
                }
              });
          panel2.revalidate();//rafraichissement
          
          
	     }
			
			catch (SQLException e) {
				   // On a query error the panel still gets an empty table, so stale rows are not
				   // left showing beside the error dialog.
				   panel2.removeAll();
		           panel2.add(new JScrollPane(new JTable()), BorderLayout.CENTER);
		           panel2.revalidate();
		           JOptionPane.showMessageDialog(null,e.getMessage(),"ERREUR ! ",JOptionPane.ERROR_MESSAGE);
		}
			 panel1.add(panel2);
	}
	/**
	 * Refills both sport combos with a blank entry and then every sport code in result order. On
	 * an SQLException the combos keep whatever was added before the failure, and no message is
	 * shown.
	 */
	public void Sportselectionne(){
		
		comboSport.removeAllItems();
	    comboBox_1.removeAllItems();
		
		Statement state=null;
		try {
			state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet res=state.executeQuery("select codee_sport from sports");
			ResultSetMetaData meta=res.getMetaData();
		
			comboSport.addItem("");
			comboBox_1.addItem("");
		while(res.next()){
			for(int i = 1; i <= meta.getColumnCount(); i++){
				comboSport.addItem(res.getString(i));
				comboBox_1.addItem(res.getString(i));
				} 
			
 	}
		res.close();
		state.close();
	}
		catch (SQLException e) {
		}
	}
	/**
	 * Refills the payment tab's client combo with a blank entry and then every client code; errors
	 * are silently ignored.
	 */
	public void Clientselectionne(){
		comboClient.removeAllItems();
		
		Statement state=null;
		try {
			state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet res=state.executeQuery("select code from client");
			ResultSetMetaData meta=res.getMetaData();
			comboClient.addItem("");
		while(res.next()){
			for(int i = 1; i <= meta.getColumnCount(); i++){
				comboClient.addItem(res.getString(i));
				} 
 	}
		res.close();
		state.close();
	}
		catch (SQLException e) {
		}
	
	}
	/**
	 * Returns the first column of the first row as an int. If there is no row, getInt on the
	 * invalid cursor throws an SQLException, which is swallowed, so the result is 0.
	 */
	public int Prixsport(String prix){
		int nbr=0;
		Statement state=null;
		try {
			state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet res=state.executeQuery(prix);
			res.next();
			nbr=res.getInt(1);
			res.close();
			state.close();
			
	    	}
		        catch (SQLException e) {
		        }
		
		return nbr;
	}
		        /**
		         * Looks up a sport by its code. The form fields and idSport are cleared first, so
		         * an unknown or blank code leaves an empty form in insert mode; the price field
		         * textField_18 is not touched.
		         */
		        public void Affectersport(String code ){
		PreparedStatement state=null;
		try {
			state=Stconnexion.getInstance().prepareStatement("select id_sport,designation,heure_debut,heure_fin from sports where codee_sport=?",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			state.setString(1,code);
			ResultSet res=state.executeQuery();
			textField_17.setText("");
			textField_19.setText("");
			textField_20.setText("");
			idSport=0;
			if(res.next()){
				idSport=res.getInt(1);
				textField_17.setText(res.getString(2));
				textField_19.setText(res.getString(3));
				textField_20.setText(res.getString(4));
				
				
			}
			res.close();
			state.close();
			
	    	}
		        catch (SQLException e) {
		        }
		
	}
/**
 * Looks up a subscriber by code, sets idClient to its key and fills name, first name, address,
 * phone and responsible code when a row exists.
 */
public void Affecterclient(String code ){
		
		PreparedStatement state=null;
		try {
			state=Stconnexion.getInstance().prepareStatement("select id_client,nom,prenom,adresse,telephone,responsable from client where code=?",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			state.setString(1,code);
			ResultSet res=state.executeQuery();
			// The responsible field is not cleared here, so an unknown code leaves the previous
			// value in place, which the group mode lock depends on.
			textField_1.setText("");
			textField_2.setText("");
			textField_8.setText("");
			textField_9.setText("");
			idClient=0;
			if(res.next()){
				idClient=res.getInt(1);
				textField_1.setText(res.getString("nom"));
				textField_2.setText(res.getString("prenom"));
				textField_8.setText(res.getString("adresse"));
				textField_9.setText(String.valueOf(res.getString("telephone")));
				textField_4.setText(res.getString("responsable"));
				
			}
			res.close();
			state.close();
			
	    	}
		        catch (SQLException e) {
		        }
		
	}
/**
 * Looks up an employee by code, clearing the five detail fields and idEmploye first. The phone is
 * read as an int, so a null phone shows as 0.
 */
public void Affecteremploye(String code ){
	
	PreparedStatement state=null;
	try {
		state=Stconnexion.getInstance().prepareStatement("select id_employe,nom,prenom,fonction,adresse,telephone from employe where code=?",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
		state.setString(1,code);
		ResultSet res=state.executeQuery();
		textField_11.setText("");
		textField_12.setText("");
		textField_13.setText("");
		textField_14.setText("");
		textField_15.setText("");
		idEmploye=0;
		if(res.next()){
			idEmploye=res.getInt(1);
			textField_11.setText(res.getString(2));
			textField_12.setText(res.getString(3));
			textField_13.setText(res.getString(4));
			textField_14.setText(res.getString(5));
			textField_15.setText(String.valueOf(res.getInt(6)));
			
		}
		res.close();
		state.close();
		
    	}
	        catch (SQLException e) {
	        }
}
/**
 * Copies the stored account value, which is the md5 digest written at insert, into both password
 * fields. Both are cleared first, so a user without an account shows empty fields.
 */
public void Affecterpwd(String code ){
	
	PreparedStatement state=null;
	try {
		state=Stconnexion.getInstance().prepareStatement("select pwd from compte where code=?",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
		state.setString(1,code);
		ResultSet res=state.executeQuery();
		passwordField.setText("");
		passwordField_1.setText("");
		if(res.next()){
			passwordField.setText(res.getString(1));
			passwordField_1.setText(res.getString(1));
			
			
		}
		res.close();
		state.close();
		
    	}
	        catch (SQLException e) {
	        }
}
/**
 * Loads the five period prices for a sport and client type into the price fields, first setting
 * them all to 0 and idPrix to 0. The code column of a found row becomes idPrix.
 */
public void Affecterprix(String sport,String client ){
	
	PreparedStatement state=null;
	try {
		state=Stconnexion.getInstance().prepareStatement("select code,journalier,mensuel,trimestriel,semestriel,annuel from prix_sport where sport=? and type_client=? ",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
		state.setString(1,sport);
		state.setString(2,client);
		ResultSet res=state.executeQuery();
		textField_18.setText("0");
		textField_26.setText("0");
		textField_7.setText("0");
		textField_27.setText("0");
		textField_28.setText("0");
		idPrix=0;
		if(res.next()){
			idPrix=res.getInt(1);
			textField_18.setText(String.valueOf(res.getInt(2)));
			textField_26.setText(String.valueOf(res.getInt(3)));
			textField_7.setText(String.valueOf(res.getInt(4)));
			textField_27.setText(String.valueOf(res.getInt(5)));
			textField_28.setText(String.valueOf(res.getInt(6)));
			
			
		}
		res.close();
		state.close();
		
    	}
	        catch (SQLException e) {
	        }

}
/**
 * Writes Facture.pdf in a folder under the user's home directory and opens it. The file is
 * replaced on every call and contains the logo, today's date, the invoice number, the client rows,
 * one row per collected payment, a total row and the total in words.
 */
public void imprimerFacture(String code) throws DocumentException {
    // creation d'un nouveau document
    Document document = new Document(PageSize.A4);
    Date dateJour=new Date();
    SimpleDateFormat sdt=new SimpleDateFormat("dd/MM/yyyy");
    String strdat=sdt.format(dateJour);
    
    /*
     * creation d'un tableau de quatre colonnes et de deux rangees
     */
       final Table tableau = new Table(4,2);
       // tableau takes name, first name, address and phone per client, and tableau1 takes sport,
       // period and amount per payment; addCell fills row by row, adding rows as needed.
       final Table tableau1 = new Table(3,2);
        // repertoire ou le pdf sera stocke
        File applicationDir = new File(System.getProperty("user.home")+File.separator+"StarHotel");

        // creation du repertoire s'il n'existe pas.
        applicationDir.mkdirs();

        // creation du fichier pdf
        File pdfFile = new File(applicationDir ,"Facture.pdf");
    try {
        PdfWriter.getInstance(document, new FileOutputStream(pdfFile));

        // ouverture du document
        document.open();
        
       // The logo is read from a path relative to the working directory. If it cannot be read, the
       // IOException is only printed and the date and number lines are skipped.
       Image image=Image.getInstance("Images/logo.png");
       
       document.add(image);
       Paragraph phrase=new Paragraph( new Chunk("Le "+strdat, FontFactory.getFont(FontFactory.COURIER, 20, Font.BOLD, Color.BLUE)).setBackground(Color.yellow));
       phrase.setAlignment(Paragraph.ALIGN_TOP);
       phrase.setAlignment(Paragraph.ALIGN_RIGHT);
       document.add(phrase);
       
       // The invoice number is the current highest payment id, not an id taken from listachat.
       Paragraph ftitre=new Paragraph( "Facture No.:"+getLastId(), FontFactory.getFont(FontFactory.COURIER, 20, Font.BOLD, Color.BLUE));
       ftitre.setAlignment(Paragraph.ALIGN_CENTER);
       document.add(ftitre);
	   tableau.setAutoFillEmptyCells(true);
	    } catch (DocumentException de) {
	        de.printStackTrace();
	    } catch (IOException ioe) {
	        ioe.printStackTrace();
	    } 
	   
			try{
				// Matching on code or on responsable lists the client itself and, for a group,
				// every member whose responsible code is that client.
				PreparedStatement state=Stconnexion.getInstance().prepareStatement("select nom,prenom,adresse,telephone from client where code=? or responsable=?",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
				state.setString(1,code);
				state.setString(2,code);
				ResultSet res=state.executeQuery();
				while(res.next()){
					
					tableau.addCell(res.getString("nom"));
					tableau.addCell(res.getString("prenom"));
					tableau.addCell(res.getString("adresse"));
					tableau.addCell(res.getString("telephone"));
					
 	}
				document.add(tableau);
				res.close();
				state.close();
	}
				catch (SQLException e) {
				}
			
			// nbre6 is reset here because getLastId, called above for the invoice number, also
			// writes it; the total must start from 0 after that call.
			nbre6=0;
			
			
			for (int i = 0; i < listachat .size(); i++) {
				int achatindex=listachat .get(i);
				try{
					Statement state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
					// Each collected id is read on its own, and its amount is added to the total
					// as it is written into the table. An id with no row adds nothing.
					ResultSet res=state.executeQuery("select sport,abonnement,montant from payement where id_payement='"+achatindex+"'");
					while(res.next()){
						nbre6+=res.getInt("montant");
						tableau1.addCell(res.getString("sport"));
						tableau1.addCell(res.getString("abonnement"));
						tableau1.addCell(res.getString("montant"));
		 	}
					res.close();
					state.close();
		}
					catch (SQLException e) {
					}
				 }
			// The blank first cell keeps the Total label and sum under the period and amount
			// columns.
			tableau1.addCell("");
			tableau1.addCell("Total");
			tableau1.addCell(String.valueOf(nbre6));
			document.add(tableau1);
	
	  // These fields must be emptied before the Convertir calls, because a group equal to zero
	  // appends a space to its field instead of replacing it.
	  result3="";
	  result1="";
	  result2="";
	  result4="";
	 ent=nbre6;
       
       // montant total en lettres
       if(ent!=0){
       	// For a total of 1234567: tranchecent is 567, aa becomes 1234, tranchemille is 234, bb
       	// becomes 1, tranchemillion is 1, dd is 0, and tranchemillard is 0.
       	tranchecent=ent%1000;
           aa=ent - tranchecent;
           aa/=1000;
           tranchemille=aa%1000;
           bb=aa-tranchemille;
           bb/=1000;
           tranchemillion=bb%1000;
           dd=bb-tranchemillion;
           tranchemillard=dd / 1000;
       	// Joins the groups from billions down to units and appends the currency name. For the
       	// example above the words come from ConvertirMillard(0), ConvertirMillion(1),
       	// ConvertirMille(234) and ConvertirCent(567).
       	Paragraph phrase1=new Paragraph( new Chunk(ConvertirMillard(tranchemillard)+" "+ConvertirMillion(tranchemillion)+" "+ConvertirMille(tranchemille)+" "+ConvertirCent(tranchecent)+"   "+"Franc Burundais", FontFactory.getFont(FontFactory.COURIER, 20, Font.BOLD, Color.BLUE)).setBackground(Color.yellow));
       	document.add(phrase1);
       }
	    // The document must be closed before the desktop opens the file, so the PDF is completely
	    // written.
	    document.close();

	    // affichage du fichier pdf
	    try {
	        Desktop.getDesktop().open(pdfFile);
	    } catch (IOException ioe) {
	        ioe.printStackTrace();
	    }
	}
/**
 * Returns the highest id_payement, or 0 when the query fails, and leaves the same value in nbre6.
 */
public int getLastId()
{
	Statement state;
	try {
		state=Stconnexion.getInstance().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
		ResultSet res=state.executeQuery("select max(id_payement) from payement");
		nbre6=0;
      res.next();
      nbre6=res.getInt(1);
     
		res.close();
		state.close();
	} 
catch (SQLException e) {
	
}
return nbre6;
}
/**
 * Spells a number from 0 to 999 into result1 and returns it. For 567: w is 7, z is 560, unit is 7,
 * v is 56, diz is 6, a is 50 and cen is 5.
 */
public String ConvertirCent(int num){
	// Zero appends a single space to the current value of result1, which is a blank when
	// imprimerFacture has just reset it.
	if(num==0)
		result1+=" ";
	else{
		int w=0,z = 0,unit,v=0,diz=0,a=0,cen=0;
			 w=num%10;
			 z=num-w;
			 unit=num-z;
			 v=z/10;
			 diz=v%10;
			 a=v-diz;
			 cen=a/10;
		
		// When the tens digit is 1, the word for 10 to 19 comes from t at unit+10. For example, 15
		// gives quinze and 215 gives deux Cent quinze.
		if(diz==1&&cen==0){
			result1=" "+t[unit+10]+" ";
			}
		if((cen==1)&&(diz==1)){
			result1=t2[cen]+" cent"+" "+t[unit+10]+" ";
		}
		if((cen==1)&&(diz>1)){
			result1="Cent "+t2[diz]+" "+t[unit]+" ";
		}
		if((cen==1)&&(diz==0)){
			result1="cent "+t[unit]+" ";
		}
		// Below one hundred with a tens digit of at least 2, the tens word and the unit word are
		// joined, so 73 gives septante trois. Otherwise t covers 0 to 19 directly.
		if(cen==0){
			if(diz>1)
			{
				result1=t2[diz]+" "+t[unit]+" ";
			}
			else {
				result1=t[diz*10+unit]+" ";
			}
		}

		// From 200 on, the hundreds digit is spelled in front of cent, so 567 gives cinq cent
		// soixante sept.
		if((cen>=2)){
			if(diz==1){
				result1=t[cen]+" "+"Cent"+" "+t[unit+10]+" ";

			}
			else{
				result1=t[cen]+" "+"cent"+" "+t2[diz]+" "+t[unit]+" ";
			}
		}

	}
	return result1;
}
/**
 * Spells the thousands group the same way as ConvertirCent and adds the thousands word. It writes
 * result2, which gets a space appended when the group is 0.
 */
public String ConvertirMille(int num){
		if(num==0)
			result2+=" ";
		else{
			int w=0,z = 0,unit,v=0,diz=0,a=0,cen=0;
				w=num%10;
				z=num-w;
				unit=num-z;
				v=z/10;
				diz=v%10;
				a=v-diz;
				cen=a/10;

			if(diz==1&&cen==0){
				result2=t[unit+10]+" "+"Milles"+" ";
			}
			if((cen==1)&&(diz==1)){
				result2=t2[cen]+" cent"+" "+t[unit+10]+" "+"Milles"+" ";
			}
			if((cen==1)&&(diz>1)){
				result2="Cent "+t2[diz]+" "+t[unit]+" "+"Milles"+" ";
			}
			if((cen==1)&&(diz==0)){
				result2="cent "+t[unit]+" "+"Milles"+" ";
			}
			if(cen==0){
				if(diz>1){
					result2=t2[diz]+" "+t[unit]+" "+"Milles"+" ";
				}
				else{
					result2=t[diz*10+unit]+" "+"Milles"+" ";}
			}

			if((cen>=2)){
				if(diz==1)
				{
					result2=t[cen]+" "+"Cent"+" "+t[unit+10]+" "+"Milles"+" ";

				}
				else
				{
					result2=t[cen]+" "+"cent"+" "+t2[diz]+" "+t[unit]+" "+"Milles"+" ";
				}
			}
		}
		return result2;
	}
	/**
	 * Spells the millions group with the same digit split, adds the millions word, and writes
	 * result3.
	 */
	public String ConvertirMillion(int num){
		if(num==0)
			result3+=" ";
		else{
			int w=0,z = 0,unit,v=0,diz=0,a=0,cen=0;
				w=num%10;
				z=num-w;
				unit=num-z;
				v=z/10;
				diz=v%10;
				a=v-diz;
				cen=a/10;

			if(diz==1&&cen==0){
				result3=t[unit+10]+" "+"Millions"+" ";
			}
			if((cen==1)&&(diz==1)){
				result3=t2[cen]+" cent"+" "+" "+t[unit+10]+" "+"Millions"+" ";
			}
			if((cen==1)&&(diz>1)){
				result3="Cent "+t2[diz]+" "+" "+t[unit]+" "+"Millions"+" ";
			}
			if((cen==1)&&(diz==0)){
				result3="cent "+t[unit]+" "+"Millions"+" ";
			}
			if(cen==0){
				if(diz>1){
					result3=t2[diz]+" "+t[unit]+" "+"Millions"+" ";
				}
				else{
					result3=t[diz*10+unit]+" "+"Millions"+" ";}
			}

			if((cen>=2)){
				if(diz==1){
					result3=t[cen]+" "+"Cent"+" "+t[unit+10]+" "+"Millions"+" ";

				}
				else{
					result3=t[cen]+" "+"cent"+" "+t2[diz]+" "+t[unit]+" "+"Millions"+" ";
				}
			}
		}
		return result3;
		
	}
	/**
	 * Spells the billions group with the same digit split, adds a billions word, and writes
	 * result4. For totals that fit in an int this group is at most 2.
	 */
	public String ConvertirMillard(int num){
		if(num==0)
			result4+=" ";
		else{
			int w=0,z = 0,unit=0,v=0,diz=0,a=0,cen=0;
				w=num%10;
				z=num-w;
				unit=num-z;
				v=z/10;
				diz=v%10;
				a=v-diz;
				cen=a/10;

			if(diz==1&&cen==0){
				result4=t[unit+10]+" "+"Millards"+" ";
			}
			if((cen==1)&&(diz==1)){
				result4=t2[cen]+" cent"+" "+t[unit+10]+" "+"Millards"+" ";
			}
			if((cen==1)&&(diz>1)){
				result4="Cent "+t2[diz]+" "+t[unit]+" "+"Millards"+" ";
			}
			if((cen==1)&&(diz==0)){
				result4="cent "+t[unit]+" "+"Mollards"+" ";
			}
			if(cen==0){
				if(diz>1)
				{
					result4=t2[diz]+" "+t[unit]+" "+":illards"+" ";
				}
				else {
					result4=t[diz*10+unit]+" "+"Millards"+" ";}
			}
					
			if((cen>=2)){
				if(diz==1){
					result4=t[cen]+" "+"Cent"+" "+t[unit+10]+" "+"Millardss"+" ";

				}
				else{
					result4=t[cen]+" "+"cent"+" "+t2[diz]+" "+t[unit]+" "+"Millards"+" ";
				}
			}
					
		}
				return result4;

	}
}
