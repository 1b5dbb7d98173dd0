CREATE TABLE compte (
	id_compte INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL,
	pwd VARCHAR(32) NOT NULL
);

CREATE TABLE sports (
	id_sport INT AUTO_INCREMENT PRIMARY KEY,
	codee_sport VARCHAR(20) NOT NULL,
	designation VARCHAR(100) NOT NULL,
	heure_debut TIME,
	heure_fin TIME
);

CREATE TABLE client (
	id_client INT AUTO_INCREMENT PRIMARY KEY,
	nombre INT NOT NULL DEFAULT 0,
	code VARCHAR(20) NOT NULL,
	nom VARCHAR(50),
	prenom VARCHAR(50),
	date_naissance DATE,
	adresse VARCHAR(100),
	telephone INT,
	responsable VARCHAR(20)
);

CREATE TABLE employe (
	id_employe INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL,
	nom VARCHAR(50),
	prenom VARCHAR(50),
	fonction VARCHAR(50),
	adresse VARCHAR(100),
	telephone INT
);

CREATE TABLE prix_sport (
	code INT AUTO_INCREMENT PRIMARY KEY,
	journalier INT NOT NULL DEFAULT 0,
	mensuel INT NOT NULL DEFAULT 0,
	trimestriel INT NOT NULL DEFAULT 0,
	semestriel INT NOT NULL DEFAULT 0,
	annuel INT NOT NULL DEFAULT 0,
	sport VARCHAR(20) NOT NULL,
	type_client VARCHAR(20) NOT NULL
);

CREATE TABLE payement (
	id_payement INT AUTO_INCREMENT PRIMARY KEY,
	client VARCHAR(20) NOT NULL,
	sport VARCHAR(20) NOT NULL,
	montant INT NOT NULL,
	date_payement DATE NOT NULL,
	employe VARCHAR(20),
	description VARCHAR(255),
	abonnement VARCHAR(20),
	type_client VARCHAR(20)
);
