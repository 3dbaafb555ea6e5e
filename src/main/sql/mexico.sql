-- Mexico City: Metro lines 1, 2, 3 and 9.
-- Built into the asset "mexico" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('es', 'Español');

CREATE TABLE types (type TEXT, name TEXT, namees TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'Metro');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namees TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1', 'Línea 1', '1', 'fswt', '240', '88', '154', 'Y'),
  ('2', 'metro', 'Line 2', 'Línea 2', '2', 'fswt', '0', '91', '170', 'Y'),
  ('3', 'metro', 'Line 3', 'Línea 3', '3', 'fswt', '175', '152', '0', 'Y'),
  ('9', 'metro', 'Line 9', 'Línea 9', '9', 'fswt', '91', '38', '16', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '10', '', 'both', 'Y'),
  ('L2', '2', '11', '', '19', '', 'both', 'Y'),
  ('L3', '3', '20', '', '26', '', 'both', 'Y'),
  ('L9', '9', '2', '', '10', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namees TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L3" TEXT, "L9" TEXT);
INSERT INTO stations VALUES
  ('1', 'Observatorio', 'Observatorio', '19.3985', '-99.2003', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Tacubaya', 'Tacubaya', '19.4029', '-99.1870', 'Y', '', 2, NULL, NULL, 1),
  ('3', 'Chapultepec', 'Chapultepec', '19.4207', '-99.1763', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Insurgentes', 'Insurgentes', '19.4233', '-99.1630', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Balderas', 'Balderas', '19.4273', '-99.1490', 'Y', '', 5, NULL, 5, NULL),
  ('6', 'Salto del Agua', 'Salto del Agua', '19.4268', '-99.1424', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Pino Suárez', 'Pino Suárez', '19.4258', '-99.1329', 'Y', '', 7, 7, NULL, NULL),
  ('8', 'Candelaria', 'Candelaria', '19.4286', '-99.1195', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'San Lázaro', 'San Lázaro', '19.4303', '-99.1148', 'Y', '', 9, NULL, NULL, NULL),
  ('10', 'Pantitlán', 'Pantitlán', '19.4155', '-99.0721', 'Y', '', 10, NULL, NULL, 7),
  ('11', 'Cuatro Caminos', 'Cuatro Caminos', '19.4594', '-99.2157', 'Y', '', NULL, 1, NULL, NULL),
  ('12', 'Tacuba', 'Tacuba', '19.4593', '-99.1885', 'Y', '', NULL, 2, NULL, NULL),
  ('13', 'Revolución', 'Revolución', '19.4393', '-99.1544', 'Y', '', NULL, 3, NULL, NULL),
  ('14', 'Hidalgo', 'Hidalgo', '19.4375', '-99.1470', 'Y', '', NULL, 4, 4, NULL),
  ('15', 'Bellas Artes', 'Bellas Artes', '19.4363', '-99.1418', 'Y', '', NULL, 5, NULL, NULL),
  ('16', 'Zócalo', 'Zócalo', '19.4326', '-99.1332', 'Y', '', NULL, 6, NULL, NULL),
  ('17', 'Chabacano', 'Chabacano', '19.4086', '-99.1358', 'Y', '', NULL, 8, NULL, 4),
  ('18', 'Ermita', 'Ermita', '19.3617', '-99.1430', 'Y', '', NULL, 9, NULL, NULL),
  ('19', 'Tasqueña', 'Tasqueña', '19.3440', '-99.1426', 'Y', '', NULL, 10, NULL, NULL),
  ('20', 'Indios Verdes', 'Indios Verdes', '19.4953', '-99.1195', 'Y', '', NULL, NULL, 1, NULL),
  ('21', 'La Raza', 'La Raza', '19.4697', '-99.1366', 'Y', '', NULL, NULL, 2, NULL),
  ('22', 'Guerrero', 'Guerrero', '19.4450', '-99.1450', 'Y', '', NULL, NULL, 3, NULL),
  ('23', 'Centro Médico', 'Centro Médico', '19.4066', '-99.1553', 'Y', '', NULL, NULL, 6, 3),
  ('24', 'Zapata', 'Zapata', '19.3708', '-99.1650', 'Y', '', NULL, NULL, 7, NULL),
  ('25', 'Coyoacán', 'Coyoacán', '19.3612', '-99.1708', 'Y', '', NULL, NULL, 8, NULL),
  ('26', 'Universidad', 'Universidad', '19.3244', '-99.1738', 'Y', '', NULL, NULL, 9, NULL),
  ('27', 'Chilpancingo', 'Chilpancingo', '19.4059', '-99.1683', 'Y', '', NULL, NULL, NULL, 2),
  ('28', 'Jamaica', 'Jamaica', '19.4090', '-99.1220', 'Y', '', NULL, NULL, NULL, 5),
  ('29', 'Velódromo', 'Velódromo', '19.4087', '-99.1029', 'Y', '', NULL, NULL, NULL, 6);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '7'),
  ('L1', 'L3', '5'),
  ('L1', 'L9', '2'),
  ('L1', 'L9', '10'),
  ('L2', 'L1', '7'),
  ('L2', 'L3', '14'),
  ('L2', 'L9', '17'),
  ('L3', 'L1', '5'),
  ('L3', 'L2', '14'),
  ('L3', 'L9', '23'),
  ('L9', 'L1', '2'),
  ('L9', 'L1', '10'),
  ('L9', 'L2', '17'),
  ('L9', 'L3', '23');
