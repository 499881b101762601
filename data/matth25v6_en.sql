-- matth25v6_en.db: the English sermons, verses and the rest of one language.
-- Rebuild: see README.md. Sample rows written for this project.

CREATE TABLE predication (numero INTEGER, chapitre TEXT, titre TEXT, sous_titre TEXT, lien_audio TEXT, lien_video TEXT, lien_pdf TEXT, nom_audio TEXT, duree TEXT, similar_sermon TEXT);
INSERT INTO predication VALUES
    (1, '1', 'The light of the world', 'Preached in Abidjan', 'http://localhost:8089/files/predication_1.wav', 'dQw4w9WgXcQ', NULL, 'predication_1.wav', '00:00:02', 'See also:Kc.2,Kc.3'),
    (2, '2', 'The evening message', 'Preached in Bouaké', 'null', '', NULL, NULL, '', 'See also:Kc.1'),
    (3, '3', 'The faith of the fathers', 'Preached in Cotonou', 'null', '', NULL, NULL, '', 'See also:Kc.1'),
    (147, '147', 'The last hour', 'Preached in Yamoussoukro', 'http://localhost:8089/files/predication_147.wav', '', NULL, 'predication_147.wav', '00:00:02', 'See also:Kc.1');

CREATE TABLE verset (numero INTEGER, contenu TEXT, num_pred INTEGER, info TEXT);
INSERT INTO verset VALUES
    (1, 'God has sent his light into the world.', 1, NULL),
    (2, 'He who walks in the light does not stumble.', 1, NULL),
    (3, 'Watch therefore, for the time is near.', 1, NULL),
    (1, 'The evening comes and the light still shines.', 2, NULL),
    (2, 'Hear the voice that calls.', 2, NULL),
    (3, 'Come out from among them, says the Lord.', 2, NULL),
    (1, 'Faith comes by hearing.', 3, NULL),
    (2, 'Our fathers believed and were delivered.', 3, NULL),
    (1, 'This is the last hour of grace.', 147, NULL),
    (2, 'Prepare to meet your God.', 147, NULL);

CREATE TABLE concordance (num_pred INTEGER, num_verset INTEGER, concordance TEXT);
INSERT INTO concordance VALUES (1, 2, 'Kc.2:1'), (2, 1, 'Kc.1:2');

CREATE TABLE charge (numero INTEGER, titre TEXT);
INSERT INTO charge VALUES (1, 'Apostle'), (2, 'Evangelist');

CREATE TABLE confirmes (numero INTEGER, name TEXT, detail TEXT, image TEXT, video TEXT, youtube TEXT, facebook TEXT, charge TEXT, sigle_pays TEXT);
INSERT INTO confirmes VALUES
    (1, 'Brother Samuel Ahoua', 'Servant in Abidjan since 1990.', 'http://localhost:8089/files/photo_1.png', 'dQw4w9WgXcQ', 'https://youtube.com/@samuel', 'https://facebook.com/samuel', 'Apostle', 'CI');

CREATE TABLE photo (link TEXT, description TEXT);
INSERT INTO photo VALUES
    ('http://localhost:8089/files/photo_1.png', 'The prophet in Abidjan'),
    ('http://localhost:8089/files/photo_2.png', 'An assembly in Bouaké');

CREATE TABLE temoignage (title TEXT, content TEXT);
INSERT INTO temoignage VALUES
    ('Sister Awa', 'I received the message in 1995 and my life changed.'),
    ('Brother Kofi', 'The message led me to the truth.');

CREATE TABLE video (link TEXT, title TEXT, description TEXT, type INTEGER);
INSERT INTO video VALUES
    ('dQw4w9WgXcQ', 'Interview in Abidjan', 'A talk about the message', 1),
    ('kJQP7kiw5Fk', 'Easter service', 'The Easter service in Abidjan', 2);
