-- Hyderabad: Metro Red, Blue and Green lines.
-- Built into the asset "hyderabad" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('te', 'తెలుగు');

CREATE TABLE types (type TEXT, name TEXT, namete TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'మెట్రో');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namete TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('red', 'metro', 'Red Line', 'రెడ్ లైన్', 'R', 'fcwt', '226', '35', '26', 'Y'),
  ('blue', 'metro', 'Blue Line', 'బ్లూ లైన్', 'B', 'fcwt', '0', '84', '166', 'Y'),
  ('green', 'metro', 'Green Line', 'గ్రీన్ లైన్', 'G', 'fcwt', '0', '146', '69', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('red', 'red', '1', '', '10', '', 'both', 'Y'),
  ('blue', 'blue', '11', '', '19', '', 'both', 'Y'),
  ('green', 'green', '14', '', '7', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namete TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "red" TEXT, "blue" TEXT, "green" TEXT);
INSERT INTO stations VALUES
  ('1', 'Miyapur', 'మియాపూర్', '17.4968', '78.3733', 'Y', '', 1, NULL, NULL),
  ('2', 'Kukatpally', 'కూకట్‌పల్లి', '17.4849', '78.4138', 'Y', '', 2, NULL, NULL),
  ('3', 'Ameerpet', 'అమీర్‌పేట్', '17.4375', '78.4482', 'Y', '', 3, 7, NULL),
  ('4', 'Khairatabad', 'ఖైరతాబాద్', '17.4110', '78.4620', 'Y', '', 4, NULL, NULL),
  ('5', 'Assembly', 'అసెంబ్లీ', '17.4010', '78.4700', 'Y', '', 5, NULL, NULL),
  ('6', 'Nampally', 'నాంపల్లి', '17.3920', '78.4700', 'Y', '', 6, NULL, NULL),
  ('7', 'MG Bus Station', 'ఎంజీ బస్ స్టేషన్', '17.3780', '78.4830', 'Y', '', 7, NULL, 8),
  ('8', 'Malakpet', 'మలక్‌పేట్', '17.3730', '78.4970', 'Y', '', 8, NULL, NULL),
  ('9', 'Dilsukhnagar', 'దిల్‌సుఖ్‌నగర్', '17.3690', '78.5250', 'Y', '', 9, NULL, NULL),
  ('10', 'LB Nagar', 'ఎల్‌బీ నగర్', '17.3490', '78.5490', 'Y', '', 10, NULL, NULL),
  ('11', 'Nagole', 'నాగోల్', '17.3920', '78.5590', 'Y', '', NULL, 1, NULL),
  ('12', 'Uppal', 'ఉప్పల్', '17.4010', '78.5590', 'Y', '', NULL, 2, NULL),
  ('13', 'Tarnaka', 'తార్నాక', '17.4280', '78.5370', 'Y', '', NULL, 3, NULL),
  ('14', 'Parade Ground', 'పరేడ్ గ్రౌండ్', '17.4450', '78.4990', 'Y', '', NULL, 4, 1),
  ('15', 'Paradise', 'ప్యారడైజ్', '17.4440', '78.4860', 'Y', '', NULL, 5, NULL),
  ('16', 'Begumpet', 'బేగంపేట్', '17.4370', '78.4590', 'Y', '', NULL, 6, NULL),
  ('17', 'Jubilee Hills Check Post', 'జూబ్లీ హిల్స్ చెక్ పోస్ట్', '17.4300', '78.4120', 'Y', '', NULL, 8, NULL),
  ('18', 'Hitec City', 'హైటెక్ సిటీ', '17.4480', '78.3810', 'Y', '', NULL, 9, NULL),
  ('19', 'Raidurg', 'రాయదుర్గం', '17.4410', '78.3770', 'Y', '', NULL, 10, NULL),
  ('20', 'Secunderabad West', 'సికింద్రాబాద్ వెస్ట్', '17.4390', '78.4960', 'Y', '', NULL, NULL, 2),
  ('21', 'Gandhi Hospital', 'గాంధీ ఆసుపత్రి', '17.4250', '78.5000', 'Y', '', NULL, NULL, 3),
  ('22', 'Musheerabad', 'ముషీరాబాద్', '17.4180', '78.5000', 'Y', '', NULL, NULL, 4),
  ('23', 'RTC X Roads', 'ఆర్టీసీ క్రాస్ రోడ్స్', '17.4050', '78.4980', 'Y', '', NULL, NULL, 5),
  ('24', 'Narayanguda', 'నారాయణగూడ', '17.3950', '78.4890', 'Y', '', NULL, NULL, 6),
  ('25', 'Sultan Bazaar', 'సుల్తాన్ బజార్', '17.3860', '78.4840', 'Y', '', NULL, NULL, 7);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('red', 'blue', '3'),
  ('red', 'green', '7'),
  ('blue', 'red', '3'),
  ('blue', 'green', '14'),
  ('green', 'red', '7'),
  ('green', 'blue', '14');
