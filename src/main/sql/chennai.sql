-- Chennai: Metro Blue and Green lines.
-- Built into the asset "chennai" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ta', 'தமிழ்');

CREATE TABLE types (type TEXT, name TEXT, nameta TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'மெட்ரோ');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, nameta TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('blue', 'metro', 'Blue Line', 'நீல வழித்தடம்', 'B', 'fcwt', '0', '102', '179', 'Y'),
  ('green', 'metro', 'Green Line', 'பச்சை வழித்தடம்', 'G', 'fcwt', '0', '153', '68', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('blue', 'blue', '1', '', '10', '', 'both', 'Y'),
  ('green', 'green', '3', '', '17', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, nameta TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "blue" TEXT, "green" TEXT);
INSERT INTO stations VALUES
  ('1', 'Wimco Nagar Depot', 'விம்கோ நகர் பணிமனை', '13.1840', '80.3090', 'Y', '', 1, NULL),
  ('2', 'Washermanpet', 'வண்ணாரப்பேட்டை', '13.1070', '80.2800', 'Y', '', 2, NULL),
  ('3', 'Chennai Central', 'சென்னை சென்ட்ரல்', '13.0826', '80.2750', 'Y', '', 3, 1),
  ('4', 'Government Estate', 'அரசினர் தோட்டம்', '13.0700', '80.2730', 'Y', '', 4, NULL),
  ('5', 'Thousand Lights', 'ஆயிரம் விளக்கு', '13.0580', '80.2570', 'Y', '', 5, NULL),
  ('6', 'Teynampet', 'தேனாம்பேட்டை', '13.0370', '80.2470', 'Y', '', 6, NULL),
  ('7', 'Saidapet', 'சைதாப்பேட்டை', '13.0230', '80.2280', 'Y', '', 7, NULL),
  ('8', 'Guindy', 'கிண்டி', '13.0090', '80.2130', 'Y', '', 8, NULL),
  ('9', 'Alandur', 'ஆலந்தூர்', '13.0040', '80.2010', 'Y', '', 9, 8),
  ('10', 'Chennai International Airport', 'சென்னை பன்னாட்டு விமான நிலையம்', '12.9810', '80.1640', 'Y', '', 10, NULL),
  ('11', 'Egmore', 'எழும்பூர்', '13.0790', '80.2610', 'Y', '', NULL, 2),
  ('12', 'Kilpauk', 'கீழ்ப்பாக்கம்', '13.0780', '80.2420', 'Y', '', NULL, 3),
  ('13', 'Anna Nagar Tower', 'அண்ணா நகர் கோபுரம்', '13.0850', '80.2080', 'Y', '', NULL, 4),
  ('14', 'Koyambedu', 'கோயம்பேடு', '13.0730', '80.1950', 'Y', '', NULL, 5),
  ('15', 'Vadapalani', 'வடபழனி', '13.0500', '80.2120', 'Y', '', NULL, 6),
  ('16', 'Ashok Nagar', 'அசோக் நகர்', '13.0350', '80.2110', 'Y', '', NULL, 7),
  ('17', 'St. Thomas Mount', 'பரங்கிமலை', '12.9950', '80.1990', 'Y', '', NULL, 9);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('blue', 'green', '3'),
  ('blue', 'green', '9'),
  ('green', 'blue', '3'),
  ('green', 'blue', '9');
