-- matth25v6_es.db: the Español sermons, verses and the rest of one language.
-- Rebuild: see README.md. Sample rows written for this project.

CREATE TABLE predication (numero INTEGER, chapitre TEXT, titre TEXT, sous_titre TEXT, lien_audio TEXT, lien_video TEXT, lien_pdf TEXT, nom_audio TEXT, duree TEXT, similar_sermon TEXT);
INSERT INTO predication VALUES
    (1, '1', 'La luz del mundo', 'Predicada en Abiyán', 'null', '', NULL, NULL, '', 'Ver también:Kc.2'),
    (2, '2', 'El mensaje de la tarde', 'Predicada en Bouaké', 'null', '', NULL, NULL, '', 'Ver también:Kc.1');

CREATE TABLE verset (numero INTEGER, contenu TEXT, num_pred INTEGER, info TEXT);
INSERT INTO verset VALUES
    (1, 'Dios ha enviado su luz al mundo.', 1, NULL),
    (2, 'El que anda en la luz no tropieza.', 1, NULL),
    (1, 'La tarde viene y la luz aún brilla.', 2, NULL),
    (2, 'Escuchad la voz que llama.', 2, NULL);

CREATE TABLE concordance (num_pred INTEGER, num_verset INTEGER, concordance TEXT);
INSERT INTO concordance VALUES (1, 2, 'Kc.2:1');

CREATE TABLE charge (numero INTEGER, titre TEXT);
INSERT INTO charge VALUES (1, 'Apóstol');

CREATE TABLE confirmes (numero INTEGER, name TEXT, detail TEXT, image TEXT, video TEXT, youtube TEXT, facebook TEXT, charge TEXT, sigle_pays TEXT);
INSERT INTO confirmes VALUES
    (1, 'Hermano Samuel Ahoua', 'Siervo en Abiyán.', 'http://localhost:8089/files/photo_1.png', 'dQw4w9WgXcQ', '', '', 'Apóstol', 'CI');

CREATE TABLE photo (link TEXT, description TEXT);
INSERT INTO photo VALUES
    ('http://localhost:8089/files/photo_1.png', 'El profeta en Abiyán');

CREATE TABLE temoignage (title TEXT, content TEXT);
INSERT INTO temoignage VALUES
    ('Hermana Awa', 'Recibí el mensaje y mi vida cambió.'),
    ('Hermano Kofi', 'El mensaje me llevó a la verdad.');

CREATE TABLE video (link TEXT, title TEXT, description TEXT, type INTEGER);
INSERT INTO video VALUES
    ('dQw4w9WgXcQ', 'Entrevista en Abiyán', 'Una charla sobre el mensaje', 1);
