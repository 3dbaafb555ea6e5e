-- Madrid: Metro lines 1, 3 and 10, and Line 6, the Circular, a loop.
-- Built into the asset "madrid" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('es', 'Español');

CREATE TABLE types (type TEXT, name TEXT, namees TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'Metro');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namees TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1', 'Línea 1', '1', 'fcwt', '40', '169', '222', 'Y'),
  ('3', 'metro', 'Line 3', 'Línea 3', '3', 'ccbt', '255', '224', '0', 'Y'),
  ('6', 'metro', 'Line 6 Circular', 'Línea 6 Circular', '6', 'fcwt', '152', '152', '152', 'Y'),
  ('10', 'metro', 'Line 10', 'Línea 10', '10', 'fcwt', '0', '92', '171', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '10', '', 'both', 'Y'),
  ('L3', '3', '11', '', '18', '', 'both', 'Y'),
  ('L6', '6', '3', '', '27', '', 'loop', 'Y'),
  ('L10', '10', '2', '', '31', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namees TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L3" TEXT, "L6" TEXT, "L10" TEXT);
INSERT INTO stations VALUES
  ('1', 'Pinar de Chamartín', 'Pinar de Chamartín', '40.4801', '-3.6672', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Plaza de Castilla', 'Plaza de Castilla', '40.4666', '-3.6886', 'Y', '', 2, NULL, NULL, 1),
  ('3', 'Cuatro Caminos', 'Cuatro Caminos', '40.4469', '-3.7036', 'Y', '', 3, NULL, 1, NULL),
  ('4', 'Bilbao', 'Bilbao', '40.4291', '-3.7022', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Tribunal', 'Tribunal', '40.4260', '-3.7015', 'Y', '', 5, NULL, NULL, 5),
  ('6', 'Gran Vía', 'Gran Vía', '40.4197', '-3.7018', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Sol', 'Sol', '40.4169', '-3.7035', 'Y', '', 7, 5, NULL, NULL),
  ('8', 'Atocha', 'Atocha', '40.4066', '-3.6914', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Pacífico', 'Pacífico', '40.4014', '-3.6745', 'Y', '', 9, NULL, 6, NULL),
  ('10', 'Valdecarros', 'Valdecarros', '40.3606', '-3.5948', 'Y', '', 10, NULL, NULL, NULL),
  ('11', 'Moncloa', 'Moncloa', '40.4352', '-3.7190', 'Y', '', NULL, 1, 13, NULL),
  ('12', 'Argüelles', 'Argüelles', '40.4303', '-3.7155', 'Y', '', NULL, 2, 12, NULL),
  ('13', 'Plaza de España', 'Plaza de España', '40.4237', '-3.7122', 'Y', '', NULL, 3, NULL, 6),
  ('14', 'Callao', 'Callao', '40.4201', '-3.7060', 'Y', '', NULL, 4, NULL, NULL),
  ('15', 'Lavapiés', 'Lavapiés', '40.4089', '-3.7005', 'Y', '', NULL, 6, NULL, NULL),
  ('16', 'Embajadores', 'Embajadores', '40.4047', '-3.7031', 'Y', '', NULL, 7, NULL, NULL),
  ('17', 'Legazpi', 'Legazpi', '40.3911', '-3.6947', 'Y', '', NULL, 8, 8, NULL),
  ('18', 'El Casar', 'El Casar', '40.3101', '-3.7123', 'Y', '', NULL, 9, NULL, NULL),
  ('19', 'Nuevos Ministerios', 'Nuevos Ministerios', '40.4463', '-3.6918', 'Y', '', NULL, NULL, 2, 2),
  ('20', 'Avenida de América', 'Avenida de América', '40.4380', '-3.6775', 'Y', '', NULL, NULL, 3, NULL),
  ('21', 'Manuel Becerra', 'Manuel Becerra', '40.4283', '-3.6694', 'Y', '', NULL, NULL, 4, NULL),
  ('22', 'Conde de Casal', 'Conde de Casal', '40.4070', '-3.6701', 'Y', '', NULL, NULL, 5, NULL),
  ('23', 'Méndez Álvaro', 'Méndez Álvaro', '40.3957', '-3.6786', 'Y', '', NULL, NULL, 7, NULL),
  ('24', 'Plaza Elíptica', 'Plaza Elíptica', '40.3850', '-3.7180', 'Y', '', NULL, NULL, 9, NULL),
  ('25', 'Oporto', 'Oporto', '40.3883', '-3.7312', 'Y', '', NULL, NULL, 10, NULL),
  ('26', 'Príncipe Pío', 'Príncipe Pío', '40.4213', '-3.7207', 'Y', '', NULL, NULL, 11, 7),
  ('27', 'Guzmán el Bueno', 'Guzmán el Bueno', '40.4458', '-3.7117', 'Y', '', NULL, NULL, 14, NULL),
  ('28', 'Gregorio Marañón', 'Gregorio Marañón', '40.4378', '-3.6921', 'Y', '', NULL, NULL, NULL, 3),
  ('29', 'Alonso Martínez', 'Alonso Martínez', '40.4278', '-3.6953', 'Y', '', NULL, NULL, NULL, 4),
  ('30', 'Casa de Campo', 'Casa de Campo', '40.4043', '-3.7618', 'Y', '', NULL, NULL, NULL, 8),
  ('31', 'Puerta del Sur', 'Puerta del Sur', '40.3458', '-3.8130', 'Y', '', NULL, NULL, NULL, 9);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L3', '7'),
  ('L1', 'L6', '3'),
  ('L1', 'L6', '9'),
  ('L1', 'L10', '2'),
  ('L1', 'L10', '5'),
  ('L3', 'L1', '7'),
  ('L3', 'L6', '11'),
  ('L3', 'L6', '12'),
  ('L3', 'L6', '17'),
  ('L3', 'L10', '13'),
  ('L6', 'L1', '3'),
  ('L6', 'L1', '9'),
  ('L6', 'L3', '11'),
  ('L6', 'L3', '12'),
  ('L6', 'L3', '17'),
  ('L6', 'L10', '19'),
  ('L6', 'L10', '26'),
  ('L10', 'L1', '2'),
  ('L10', 'L1', '5'),
  ('L10', 'L3', '13'),
  ('L10', 'L6', '19'),
  ('L10', 'L6', '26');
