-- matth25v6_fr.db: the Français sermons, verses and the rest of one language.
-- Rebuild: see README.md. Sample rows written for this project.

CREATE TABLE predication (numero INTEGER, chapitre TEXT, titre TEXT, sous_titre TEXT, lien_audio TEXT, lien_video TEXT, lien_pdf TEXT, nom_audio TEXT, duree TEXT, similar_sermon TEXT);
INSERT INTO predication VALUES
    (1, '1', 'La lumière du monde', 'Prêchée à Abidjan', 'http://localhost:8089/files/predication_1.wav', 'dQw4w9WgXcQ', NULL, 'predication_1.wav', '00:00:02', 'Voir aussi:Kc.2,Kc.3'),
    (2, '2', 'Le message du soir', 'Prêchée à Bouaké', 'null', '', NULL, NULL, '', 'Voir aussi:Kc.1'),
    (3, '3', 'La foi des pères', 'Prêchée à Cotonou', 'null', '', NULL, NULL, '', 'Voir aussi:Kc.1'),
    (147, '147', 'La dernière heure', 'Prêchée à Yamoussoukro', 'http://localhost:8089/files/predication_147.wav', '', NULL, 'predication_147.wav', '00:00:02', 'Voir aussi:Kc.1');

CREATE TABLE verset (numero INTEGER, contenu TEXT, num_pred INTEGER, info TEXT);
INSERT INTO verset VALUES
    (1, 'Dieu a envoyé sa lumière dans le monde.', 1, NULL),
    (2, 'Celui qui marche dans la lumière ne trébuche pas.', 1, NULL),
    (3, 'Veillez donc, car le temps est proche.', 1, NULL),
    (1, 'Le soir vient et la lumière brille encore.', 2, NULL),
    (2, 'Écoutez la voix qui appelle.', 2, NULL),
    (3, 'Sortez du milieu delles, dit le Seigneur.', 2, NULL),
    (1, 'La foi vient de ce quon entend.', 3, NULL),
    (2, 'Nos pères ont cru et ont été délivrés.', 3, NULL),
    (3, 'Heureux ceux qui ont faim (Matthieu 5:6).', 3, NULL),
    (1, 'Voici la dernière heure de la grâce.', 147, NULL),
    (2, 'Préparez-vous à la rencontre de votre Dieu.', 147, NULL);

CREATE TABLE concordance (num_pred INTEGER, num_verset INTEGER, concordance TEXT);
INSERT INTO concordance VALUES (1, 2, 'Kc.2:1'), (2, 1, 'Kc.1:2');

CREATE TABLE charge (numero INTEGER, titre TEXT);
INSERT INTO charge VALUES (1, 'Apôtre'), (2, 'Évangéliste');

CREATE TABLE confirmes (numero INTEGER, name TEXT, detail TEXT, image TEXT, video TEXT, youtube TEXT, facebook TEXT, charge TEXT, sigle_pays TEXT);
INSERT INTO confirmes VALUES
    (1, 'Frère Samuel Ahoua', 'Serviteur à Abidjan depuis 1990.', 'http://localhost:8089/files/photo_1.png', 'dQw4w9WgXcQ', 'https://youtube.com/@samuel', 'https://facebook.com/samuel', 'Apôtre', 'CI'),
    (2, 'Frère Élie Kablan', 'Serviteur à Bouaké.', 'http://localhost:8089/files/photo_2.png', 'dQw4w9WgXcQ', 'https://youtube.com/@elie', 'https://facebook.com/elie', 'Évangéliste', 'CI');

CREATE TABLE photo (link TEXT, description TEXT);
INSERT INTO photo VALUES
    ('http://localhost:8089/files/photo_1.png', 'Le prophète à Abidjan'),
    ('http://localhost:8089/files/photo_2.png', 'Une assemblée à Bouaké'),
    ('http://localhost:8089/files/photo_3.png', 'Le baptême à Cotonou');

CREATE TABLE temoignage (title TEXT, content TEXT);
INSERT INTO temoignage VALUES
    ('Sœur Awa', 'Jai reçu le message en 1995 et ma vie a changé.'),
    ('Frère Kofi', 'Le message ma conduit à la vérité.'),
    ('Sœur Grâce', 'Dieu a guéri ma fille.');

CREATE TABLE video (link TEXT, title TEXT, description TEXT, type INTEGER);
INSERT INTO video VALUES
    ('dQw4w9WgXcQ', 'Interview à Abidjan', 'Un entretien sur le message', 1),
    ('9bZkp7q19f0', 'Interview à Cotonou', 'Un second entretien', 1),
    ('kJQP7kiw5Fk', 'Culte de Pâques', 'Le culte de Pâques à Abidjan', 2),
    ('JGwWNGJdvx8', 'Chorale', 'La chorale chante', 3);
