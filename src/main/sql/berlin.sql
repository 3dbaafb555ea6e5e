-- Berlin: U-Bahn lines U2, U6 and U8, and the S7 across the city.
-- Built into the asset "berlin" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('de', 'Deutsch');

CREATE TABLE types (type TEXT, name TEXT, namede TEXT);
INSERT INTO types VALUES
  ('ubahn', 'U-Bahn', 'U-Bahn'),
  ('sbahn', 'S-Bahn', 'S-Bahn');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namede TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('U2', 'ubahn', 'U2', 'U2', 'U2', 'frwt', '218', '66', '30', 'Y'),
  ('U6', 'ubahn', 'U6', 'U6', 'U6', 'frwt', '140', '109', '171', 'Y'),
  ('U8', 'ubahn', 'U8', 'U8', 'U8', 'frwt', '34', '79', '134', 'Y'),
  ('S7', 'sbahn', 'S7', 'S7', 'S7', 'fcwt', '129', '115', '178', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('U2', 'U2', '1', '', '10', '', 'both', 'Y'),
  ('U6', 'U6', '11', '', '18', '', 'both', 'Y'),
  ('U8', 'U8', '19', '', '25', '', 'both', 'Y'),
  ('S7', 'S7', '26', '', '31', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namede TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "U2" TEXT, "U6" TEXT, "U8" TEXT, "S7" TEXT);
INSERT INTO stations VALUES
  ('1', 'Pankow', 'Pankow', '52.5674', '13.4118', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Eberswalder Straße', 'Eberswalder Straße', '52.5415', '13.4122', 'Y', '', 2, NULL, NULL, NULL),
  ('3', 'Alexanderplatz', 'Alexanderplatz', '52.5219', '13.4132', 'Y', '', 3, NULL, 4, 5),
  ('4', 'Stadtmitte', 'Stadtmitte', '52.5117', '13.3900', 'Y', '', 4, 5, NULL, NULL),
  ('5', 'Potsdamer Platz', 'Potsdamer Platz', '52.5096', '13.3759', 'Y', '', 5, NULL, NULL, NULL),
  ('6', 'Wittenbergplatz', 'Wittenbergplatz', '52.5019', '13.3428', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Zoologischer Garten', 'Zoologischer Garten', '52.5068', '13.3323', 'Y', '', 7, NULL, NULL, 8),
  ('8', 'Ernst-Reuter-Platz', 'Ernst-Reuter-Platz', '52.5119', '13.3223', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Theodor-Heuss-Platz', 'Theodor-Heuss-Platz', '52.5099', '13.2727', 'Y', '', 9, NULL, NULL, NULL),
  ('10', 'Ruhleben', 'Ruhleben', '52.5254', '13.2416', 'Y', '', 10, NULL, NULL, NULL),
  ('11', 'Alt-Tegel', 'Alt-Tegel', '52.5893', '13.2837', 'Y', '', NULL, 1, NULL, NULL),
  ('12', 'Kurt-Schumacher-Platz', 'Kurt-Schumacher-Platz', '52.5632', '13.3266', 'Y', '', NULL, 2, NULL, NULL),
  ('13', 'Wedding', 'Wedding', '52.5429', '13.3662', 'Y', '', NULL, 3, NULL, NULL),
  ('14', 'Friedrichstraße', 'Friedrichstraße', '52.5202', '13.3866', 'Y', '', NULL, 4, NULL, 6),
  ('15', 'Hallesches Tor', 'Hallesches Tor', '52.4977', '13.3913', 'Y', '', NULL, 6, NULL, NULL),
  ('16', 'Mehringdamm', 'Mehringdamm', '52.4937', '13.3882', 'Y', '', NULL, 7, NULL, NULL),
  ('17', 'Tempelhof', 'Tempelhof', '52.4709', '13.3856', 'Y', '', NULL, 8, NULL, NULL),
  ('18', 'Alt-Mariendorf', 'Alt-Mariendorf', '52.4397', '13.3877', 'Y', '', NULL, 9, NULL, NULL),
  ('19', 'Wittenau', 'Wittenau', '52.5964', '13.3349', 'Y', '', NULL, NULL, 1, NULL),
  ('20', 'Osloer Straße', 'Osloer Straße', '52.5571', '13.3734', 'Y', '', NULL, NULL, 2, NULL),
  ('21', 'Gesundbrunnen', 'Gesundbrunnen', '52.5488', '13.3883', 'Y', '', NULL, NULL, 3, NULL),
  ('22', 'Jannowitzbrücke', 'Jannowitzbrücke', '52.5150', '13.4180', 'Y', '', NULL, NULL, 5, 4),
  ('23', 'Kottbusser Tor', 'Kottbusser Tor', '52.4990', '13.4180', 'Y', '', NULL, NULL, 6, NULL),
  ('24', 'Hermannplatz', 'Hermannplatz', '52.4869', '13.4245', 'Y', '', NULL, NULL, 7, NULL),
  ('25', 'Hermannstraße', 'Hermannstraße', '52.4673', '13.4317', 'Y', '', NULL, NULL, 8, NULL),
  ('26', 'Ahrensfelde', 'Ahrensfelde', '52.5713', '13.5652', 'Y', '', NULL, NULL, NULL, 1),
  ('27', 'Ostkreuz', 'Ostkreuz', '52.5030', '13.4690', 'Y', '', NULL, NULL, NULL, 2),
  ('28', 'Warschauer Straße', 'Warschauer Straße', '52.5055', '13.4495', 'Y', '', NULL, NULL, NULL, 3),
  ('29', 'Central Station', 'Hauptbahnhof', '52.5251', '13.3694', 'Y', '', NULL, NULL, NULL, 7),
  ('30', 'Westkreuz', 'Westkreuz', '52.5010', '13.2833', 'Y', '', NULL, NULL, NULL, 9),
  ('31', 'Wannsee', 'Wannsee', '52.4210', '13.1794', 'Y', '', NULL, NULL, NULL, 10);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('U2', 'U6', '4'),
  ('U2', 'U8', '3'),
  ('U2', 'S7', '3'),
  ('U2', 'S7', '7'),
  ('U6', 'U2', '4'),
  ('U6', 'S7', '14'),
  ('U8', 'U2', '3'),
  ('U8', 'S7', '3'),
  ('U8', 'S7', '22'),
  ('S7', 'U2', '3'),
  ('S7', 'U2', '7'),
  ('S7', 'U6', '14'),
  ('S7', 'U8', '3'),
  ('S7', 'U8', '22');
