-- Mumbai: the Western, Central and Harbour suburban lines, whose branches name their time table line (ttline), and Metro Line 1.
-- Built into the asset "mumbai" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('mr', 'मराठी');

CREATE TABLE types (type TEXT, name TEXT, namemr TEXT);
INSERT INTO types VALUES
  ('suburban', 'Suburban Railway', 'उपनगरीय रेल्वे'),
  ('metro', 'Metro', 'मेट्रो');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namemr TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('WR', 'suburban', 'Western Line', 'पश्चिम रेल्वे', 'WR', 'csbt', '0', '102', '204', 'Y'),
  ('CR', 'suburban', 'Central Line', 'मध्य रेल्वे', 'CR', 'csbt', '204', '0', '0', 'Y'),
  ('HR', 'suburban', 'Harbour Line', 'हार्बर रेल्वे', 'HR', 'csbt', '51', '153', '51', 'Y'),
  ('M1', 'metro', 'Metro Line 1', 'मेट्रो मार्ग १', 'M1', 'fcwt', '30', '144', '255', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT, ttline TEXT);
INSERT INTO branches VALUES
  ('WR', 'WR', '1', '', '8', '', 'both', 'Y', 'Western'),
  ('CR', 'CR', '9', '', '14', '', 'both', 'Y', 'Central'),
  ('HR', 'HR', '9', '', '17', '', 'both', 'Y', 'Harbour'),
  ('M1', 'M1', '18', '', '12', '', 'both', 'Y', '');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namemr TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "WR" TEXT, "CR" TEXT, "HR" TEXT, "M1" TEXT);
INSERT INTO stations VALUES
  ('1', 'Churchgate', 'चर्चगेट', '18.9353', '72.8274', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Marine Lines', 'मरीन लाइन्स', '18.9456', '72.8240', 'Y', '', 2, NULL, NULL, NULL),
  ('3', 'Mumbai Central', 'मुंबई सेंट्रल', '18.9696', '72.8194', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Dadar', 'दादर', '19.0186', '72.8429', 'Y', '', 4, 3, NULL, NULL),
  ('5', 'Bandra', 'वांद्रे', '19.0544', '72.8404', 'Y', '', 5, NULL, NULL, NULL),
  ('6', 'Andheri', 'अंधेरी', '19.1197', '72.8468', 'Y', '', 6, NULL, NULL, 2),
  ('7', 'Borivali', 'बोरिवली', '19.2290', '72.8571', 'Y', '', 7, NULL, NULL, NULL),
  ('8', 'Virar', 'विरार', '19.4559', '72.8116', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Chhatrapati Shivaji Maharaj Terminus', 'छत्रपती शिवाजी महाराज टर्मिनस', '18.9402', '72.8356', 'Y', '', NULL, 1, 1, NULL),
  ('10', 'Byculla', 'भायखळा', '18.9767', '72.8328', 'Y', '', NULL, 2, NULL, NULL),
  ('11', 'Kurla', 'कुर्ला', '19.0654', '72.8790', 'Y', '', NULL, 4, 3, NULL),
  ('12', 'Ghatkopar', 'घाटकोपर', '19.0863', '72.9081', 'Y', '', NULL, 5, NULL, 5),
  ('13', 'Thane', 'ठाणे', '19.1860', '72.9756', 'Y', '', NULL, 6, NULL, NULL),
  ('14', 'Kalyan', 'कल्याण', '19.2355', '73.1300', 'Y', '', NULL, 7, NULL, NULL),
  ('15', 'Wadala Road', 'वडाळा रोड', '19.0166', '72.8590', 'Y', '', NULL, NULL, 2, NULL),
  ('16', 'Vashi', 'वाशी', '19.0632', '72.9987', 'Y', '', NULL, NULL, 4, NULL),
  ('17', 'Panvel', 'पनवेल', '18.9894', '73.1216', 'Y', '', NULL, NULL, 5, NULL),
  ('18', 'Versova', 'वर्सोवा', '19.1313', '72.8200', 'Y', '', NULL, NULL, NULL, 1),
  ('19', 'Marol Naka', 'मरोळ नाका', '19.1080', '72.8795', 'Y', '', NULL, NULL, NULL, 3),
  ('20', 'Saki Naka', 'साकी नाका', '19.1035', '72.8882', 'Y', '', NULL, NULL, NULL, 4);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('WR', 'CR', '4'),
  ('WR', 'M1', '6'),
  ('CR', 'WR', '4'),
  ('CR', 'HR', '9'),
  ('CR', 'HR', '11'),
  ('CR', 'M1', '12'),
  ('HR', 'CR', '9'),
  ('HR', 'CR', '11'),
  ('M1', 'WR', '6'),
  ('M1', 'CR', '12');
