-- common.db: countries, cities, assemblies, leaders, ministers, singers and hymns.
-- Rebuild: see README.md. Sample rows written for this project.
CREATE TABLE pays (name TEXT, sigle TEXT);
INSERT INTO pays VALUES ('Côte d''Ivoire', 'CI'), ('Bénin', 'BJ'), ('Ghana', 'GH'), ('Burkina Faso', 'BF');

CREATE TABLE ville (numero INTEGER, nom TEXT, sigle_pays TEXT);
INSERT INTO ville VALUES (1, 'Abidjan', 'CI'), (2, 'Bouaké', 'CI'), (3, 'Yamoussoukro', 'CI'),
    (4, 'Cotonou', 'BJ'), (5, 'Accra', 'GH');

CREATE TABLE assemblee (name TEXT, situation TEXT, num_ville INTEGER, num_dirigeant INTEGER);
INSERT INTO assemblee VALUES ('Assemblée de Yopougon', 'Près du grand marché', 1, 1),
    ('Assemblée d''Abobo', 'Derrière la gare', 1, 2), ('Assemblée de Bouaké centre', 'Quartier Commerce', 2, 3),
    ('Assemblée de Cotonou', 'Akpakpa', 4, 4);

CREATE TABLE dirigeant (numero INTEGER, name TEXT, tel1 TEXT, tel2 TEXT, email TEXT, facebook TEXT, youtube TEXT);
INSERT INTO dirigeant VALUES (1, 'Frère Jean Kouassi', '+225 01 00 00 01', '+225 05 00 00 01', 'jean@example.org', 'https://facebook.com/jean', 'https://youtube.com/@jean'),
    (2, 'Frère Paul Yao', '+225 01 00 00 02', '+225 05 00 00 02', 'paul@example.org', 'https://facebook.com/paul', 'https://youtube.com/@paul'),
    (3, 'Frère Marc Koffi', '+225 01 00 00 03', NULL, 'marc@example.org', NULL, NULL),
    (4, 'Frère Luc Agossou', '+229 90 00 00 04', NULL, 'luc@example.org', NULL, NULL);

CREATE TABLE ministre (numero INTEGER, name TEXT, tel1 TEXT, tel2 TEXT, email TEXT, charge INTEGER, sigle_pays TEXT, facebook TEXT, youtube TEXT);
INSERT INTO ministre VALUES (1, 'Pierre Aka', '+225 07 00 00 11', '+225 07 00 00 12', 'pierre@example.org', 1, 'CI', 'https://facebook.com/pierre', 'https://youtube.com/@pierre'),
    (2, 'André Kouamé', '+225 07 00 00 21', '+225 07 00 00 22', 'andre@example.org', 2, 'CI', 'https://facebook.com/andre', 'https://youtube.com/@andre'),
    (3, 'Jacques Hounsou', '+229 97 00 00 31', NULL, 'jacques@example.org', 1, 'BJ', NULL, NULL);

CREATE TABLE chantre (numero INTEGER, name TEXT, position INTEGER);
INSERT INTO chantre VALUES (1, 'Chorale d''Abidjan', 2), (2, 'Sœur Marie', 1), (3, 'Frère Daniel', 3);

CREATE TABLE cantique (numero INTEGER, titre TEXT, paroles TEXT, lien_audio TEXT, file_name TEXT, num_chantre INTEGER);
INSERT INTO cantique VALUES
    (1, 'Gloire à l''Agneau', 'Gloire, gloire à l''Agneau, il est digne de louange.', 'http://localhost:8089/files/cantique_1.wav', 'cantique_1.wav', 2),
    (2, 'Nous marchons dans la lumière', 'Nous marchons dans la lumière, la lumière de Dieu.', 'http://localhost:8089/files/cantique_2.wav', 'cantique_2.wav', 2),
    (3, 'Le Seigneur est mon berger', 'Le Seigneur est mon berger, je ne manquerai de rien.', 'http://localhost:8089/files/cantique_3.wav', 'cantique_3.wav', 1),
    (4, 'Veillez et priez', 'Veillez et priez, car l''heure approche.', 'http://localhost:8089/files/cantique_4.wav', 'cantique_4.wav', 3);
