-- São Paulo: Metro lines 1 Blue, 2 Green, 3 Red and 4 Yellow.
-- Built into the asset "saopaulo" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('pt', 'Português');

CREATE TABLE types (type TEXT, name TEXT, namept TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'Metrô');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namept TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1 Blue', 'Linha 1 Azul', '1', 'frwt', '0', '70', '143', 'Y'),
  ('2', 'metro', 'Line 2 Green', 'Linha 2 Verde', '2', 'frwt', '0', '124', '94', 'Y'),
  ('3', 'metro', 'Line 3 Red', 'Linha 3 Vermelha', '3', 'frwt', '238', '55', '43', 'Y'),
  ('4', 'metro', 'Line 4 Yellow', 'Linha 4 Amarela', '4', 'crbt', '255', '212', '0', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '11', '', 'both', 'Y'),
  ('L2', '2', '12', '', '17', '', 'both', 'Y'),
  ('L3', '3', '18', '', '24', '', 'both', 'Y'),
  ('L4', '4', '3', '', '33', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namept TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L3" TEXT, "L4" TEXT);
INSERT INTO stations VALUES
  ('1', 'Tucuruvi', 'Tucuruvi', '-23.4802', '-46.6033', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Santana', 'Santana', '-23.5027', '-46.6247', 'Y', '', 2, NULL, NULL, NULL),
  ('3', 'Luz', 'Luz', '-23.5365', '-46.6336', 'Y', '', 3, NULL, NULL, 1),
  ('4', 'São Bento', 'São Bento', '-23.5441', '-46.6337', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Sé', 'Sé', '-23.5503', '-46.6339', 'Y', '', 5, NULL, 5, NULL),
  ('6', 'Japão-Liberdade', 'Japão-Liberdade', '-23.5554', '-46.6357', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Paraíso', 'Paraíso', '-23.5755', '-46.6406', 'Y', '', 7, 5, NULL, NULL),
  ('8', 'Ana Rosa', 'Ana Rosa', '-23.5811', '-46.6383', 'Y', '', 8, 6, NULL, NULL),
  ('9', 'Vila Mariana', 'Vila Mariana', '-23.5891', '-46.6348', 'Y', '', 9, NULL, NULL, NULL),
  ('10', 'Santa Cruz', 'Santa Cruz', '-23.5992', '-46.6369', 'Y', '', 10, NULL, NULL, NULL),
  ('11', 'Jabaquara', 'Jabaquara', '-23.6462', '-46.6414', 'Y', '', 11, NULL, NULL, NULL),
  ('12', 'Vila Madalena', 'Vila Madalena', '-23.5464', '-46.6907', 'Y', '', NULL, 1, NULL, NULL),
  ('13', 'Clínicas', 'Clínicas', '-23.5541', '-46.6709', 'Y', '', NULL, 2, NULL, NULL),
  ('14', 'Consolação', 'Consolação', '-23.5577', '-46.6605', 'Y', '', NULL, 3, NULL, NULL),
  ('15', 'Trianon-Masp', 'Trianon-Masp', '-23.5614', '-46.6560', 'Y', '', NULL, 4, NULL, NULL),
  ('16', 'Chácara Klabin', 'Chácara Klabin', '-23.5925', '-46.6294', 'Y', '', NULL, 7, NULL, NULL),
  ('17', 'Vila Prudente', 'Vila Prudente', '-23.5822', '-46.5822', 'Y', '', NULL, 8, NULL, NULL),
  ('18', 'Palmeiras-Barra Funda', 'Palmeiras-Barra Funda', '-23.5253', '-46.6672', 'Y', '', NULL, NULL, 1, NULL),
  ('19', 'Santa Cecília', 'Santa Cecília', '-23.5386', '-46.6515', 'Y', '', NULL, NULL, 2, NULL),
  ('20', 'República', 'República', '-23.5443', '-46.6427', 'Y', '', NULL, NULL, 3, 2),
  ('21', 'Anhangabaú', 'Anhangabaú', '-23.5478', '-46.6390', 'Y', '', NULL, NULL, 4, NULL),
  ('22', 'Brás', 'Brás', '-23.5475', '-46.6157', 'Y', '', NULL, NULL, 6, NULL),
  ('23', 'Tatuapé', 'Tatuapé', '-23.5403', '-46.5767', 'Y', '', NULL, NULL, 7, NULL),
  ('24', 'Corinthians-Itaquera', 'Corinthians-Itaquera', '-23.5427', '-46.4712', 'Y', '', NULL, NULL, 8, NULL),
  ('25', 'Higienópolis-Mackenzie', 'Higienópolis-Mackenzie', '-23.5475', '-46.6520', 'Y', '', NULL, NULL, NULL, 3),
  ('26', 'Paulista', 'Paulista', '-23.5553', '-46.6620', 'Y', '', NULL, NULL, NULL, 4),
  ('27', 'Oscar Freire', 'Oscar Freire', '-23.5600', '-46.6725', 'Y', '', NULL, NULL, NULL, 5),
  ('28', 'Fradique Coutinho', 'Fradique Coutinho', '-23.5663', '-46.6843', 'Y', '', NULL, NULL, NULL, 6),
  ('29', 'Faria Lima', 'Faria Lima', '-23.5671', '-46.6934', 'Y', '', NULL, NULL, NULL, 7),
  ('30', 'Pinheiros', 'Pinheiros', '-23.5673', '-46.7016', 'Y', '', NULL, NULL, NULL, 8),
  ('31', 'Butantã', 'Butantã', '-23.5718', '-46.7087', 'Y', '', NULL, NULL, NULL, 9),
  ('32', 'São Paulo-Morumbi', 'São Paulo-Morumbi', '-23.5855', '-46.7245', 'Y', '', NULL, NULL, NULL, 10),
  ('33', 'Vila Sônia', 'Vila Sônia', '-23.5895', '-46.7355', 'Y', '', NULL, NULL, NULL, 11);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '7'),
  ('L1', 'L2', '8'),
  ('L1', 'L3', '5'),
  ('L1', 'L4', '3'),
  ('L2', 'L1', '7'),
  ('L2', 'L1', '8'),
  ('L3', 'L1', '5'),
  ('L3', 'L4', '20'),
  ('L4', 'L1', '3'),
  ('L4', 'L3', '20');
