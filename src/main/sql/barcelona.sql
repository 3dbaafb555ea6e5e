-- Barcelona: Metro lines L1, L3, L4 and L5.
-- Built into the asset "barcelona" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ca', 'Català');

CREATE TABLE types (type TEXT, name TEXT, nameca TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'Metro');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, nameca TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('L1', 'metro', 'Line 1', 'Línia 1', 'L1', 'fswt', '227', '6', '19', 'Y'),
  ('L3', 'metro', 'Line 3', 'Línia 3', 'L3', 'fswt', '51', '153', '51', 'Y'),
  ('L4', 'metro', 'Line 4', 'Línia 4', 'L4', 'fswt', '255', '196', '0', 'Y'),
  ('L5', 'metro', 'Line 5', 'Línia 5', 'L5', 'fswt', '0', '120', '191', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', 'L1', '1', '', '10', '', 'both', 'Y'),
  ('L3', 'L3', '11', '', '18', '', 'both', 'Y'),
  ('L4', 'L4', '18', '', '24', '', 'both', 'Y'),
  ('L5', 'L5', '25', '', '29', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, nameca TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L3" TEXT, "L4" TEXT, "L5" TEXT);
INSERT INTO stations VALUES
  ('1', 'Hospital de Bellvitge', 'Hospital de Bellvitge', '41.3447', '2.1075', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Plaça de Sants', 'Plaça de Sants', '41.3757', '2.1349', 'Y', '', 2, NULL, NULL, 3),
  ('3', 'Espanya', 'Espanya', '41.3751', '2.1490', 'Y', '', 3, 3, NULL, NULL),
  ('4', 'Universitat', 'Universitat', '41.3860', '2.1640', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Catalunya', 'Catalunya', '41.3868', '2.1701', 'Y', '', 5, 6, NULL, NULL),
  ('6', 'Urquinaona', 'Urquinaona', '41.3889', '2.1735', 'Y', '', 6, NULL, 5, NULL),
  ('7', 'Arc de Triomf', 'Arc de Triomf', '41.3911', '2.1808', 'Y', '', 7, NULL, NULL, NULL),
  ('8', 'Clot', 'Clot', '41.4093', '2.1873', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Sagrera', 'Sagrera', '41.4223', '2.1864', 'Y', '', 9, NULL, NULL, 9),
  ('10', 'Fondo', 'Fondo', '41.4513', '2.2185', 'Y', '', 10, NULL, NULL, NULL),
  ('11', 'Zona Universitària', 'Zona Universitària', '41.3848', '2.1127', 'Y', '', NULL, 1, NULL, NULL),
  ('12', 'Sants Station', 'Sants Estació', '41.3792', '2.1403', 'Y', '', NULL, 2, NULL, 4),
  ('13', 'Paral·lel', 'Paral·lel', '41.3752', '2.1632', 'Y', '', NULL, 4, NULL, NULL),
  ('14', 'Liceu', 'Liceu', '41.3807', '2.1734', 'Y', '', NULL, 5, NULL, NULL),
  ('15', 'Passeig de Gràcia', 'Passeig de Gràcia', '41.3917', '2.1649', 'Y', '', NULL, 7, 4, NULL),
  ('16', 'Diagonal', 'Diagonal', '41.3958', '2.1597', 'Y', '', NULL, 8, NULL, 6),
  ('17', 'Lesseps', 'Lesseps', '41.4063', '2.1500', 'Y', '', NULL, 9, NULL, NULL),
  ('18', 'Trinitat Nova', 'Trinitat Nova', '41.4490', '2.1833', 'Y', '', NULL, 10, 1, NULL),
  ('19', 'Maragall', 'Maragall', '41.4222', '2.1791', 'Y', '', NULL, NULL, 2, 10),
  ('20', 'Verdaguer', 'Verdaguer', '41.3997', '2.1676', 'Y', '', NULL, NULL, 3, 7),
  ('21', 'Jaume I', 'Jaume I', '41.3839', '2.1778', 'Y', '', NULL, NULL, 6, NULL),
  ('22', 'Barceloneta', 'Barceloneta', '41.3822', '2.1857', 'Y', '', NULL, NULL, 7, NULL),
  ('23', 'Ciutadella | Vila Olímpica', 'Ciutadella | Vila Olímpica', '41.3876', '2.1937', 'Y', '', NULL, NULL, 8, NULL),
  ('24', 'La Pau', 'La Pau', '41.4163', '2.2075', 'Y', '', NULL, NULL, 9, NULL),
  ('25', 'Cornellà Centre', 'Cornellà Centre', '41.3566', '2.0703', 'Y', '', NULL, NULL, NULL, 1),
  ('26', 'Collblanc', 'Collblanc', '41.3753', '2.1182', 'Y', '', NULL, NULL, NULL, 2),
  ('27', 'Hospital Clínic', 'Hospital Clínic', '41.3887', '2.1508', 'Y', '', NULL, NULL, NULL, 5),
  ('28', 'Sagrada Família', 'Sagrada Família', '41.4036', '2.1747', 'Y', '', NULL, NULL, NULL, 8),
  ('29', 'Vall d''Hebron', 'Vall d''Hebron', '41.4254', '2.1418', 'Y', '', NULL, NULL, NULL, 11);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L3', '3'),
  ('L1', 'L3', '5'),
  ('L1', 'L4', '6'),
  ('L1', 'L5', '2'),
  ('L1', 'L5', '9'),
  ('L3', 'L1', '3'),
  ('L3', 'L1', '5'),
  ('L3', 'L4', '15'),
  ('L3', 'L4', '18'),
  ('L3', 'L5', '12'),
  ('L3', 'L5', '16'),
  ('L4', 'L1', '6'),
  ('L4', 'L3', '15'),
  ('L4', 'L3', '18'),
  ('L4', 'L5', '19'),
  ('L4', 'L5', '20'),
  ('L5', 'L1', '2'),
  ('L5', 'L1', '9'),
  ('L5', 'L3', '12'),
  ('L5', 'L3', '16'),
  ('L5', 'L4', '19'),
  ('L5', 'L4', '20');
