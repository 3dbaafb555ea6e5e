-- Bangalore: Namma Metro Purple, Green and Yellow lines.
-- Built into the asset "bangalore" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('kn', 'ಕನ್ನಡ');

CREATE TABLE types (type TEXT, name TEXT, namekn TEXT);
INSERT INTO types VALUES
  ('metro', 'Namma Metro', 'ನಮ್ಮ ಮೆಟ್ರೋ');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namekn TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('purple', 'metro', 'Purple Line', 'ನೇರಳೆ ಮಾರ್ಗ', 'P', 'fcwt', '128', '0', '128', 'Y'),
  ('green', 'metro', 'Green Line', 'ಹಸಿರು ಮಾರ್ಗ', 'G', 'fcwt', '0', '150', '64', 'Y'),
  ('yellow', 'metro', 'Yellow Line', 'ಹಳದಿ ಮಾರ್ಗ', 'Y', 'ccbt', '255', '204', '0', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('purple', 'purple', '1', '', '9', '', 'both', 'Y'),
  ('green', 'green', '10', '', '18', '', 'both', 'Y'),
  ('yellow', 'yellow', '16', '', '23', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namekn TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "purple" TEXT, "green" TEXT, "yellow" TEXT);
INSERT INTO stations VALUES
  ('1', 'Whitefield (Kadugodi)', 'ವೈಟ್‌ಫೀಲ್ಡ್ (ಕಾಡುಗೋಡಿ)', '12.9957', '77.7579', 'Y', '', 1, NULL, NULL),
  ('2', 'Baiyappanahalli', 'ಬೈಯಪ್ಪನಹಳ್ಳಿ', '12.9907', '77.6525', 'Y', '', 2, NULL, NULL),
  ('3', 'Indiranagar', 'ಇಂದಿರಾನಗರ', '12.9784', '77.6386', 'Y', '', 3, NULL, NULL),
  ('4', 'MG Road', 'ಎಂ.ಜಿ. ರಸ್ತೆ', '12.9755', '77.6068', 'Y', '', 4, NULL, NULL),
  ('5', 'Cubbon Park', 'ಕಬ್ಬನ್ ಉದ್ಯಾನ', '12.9810', '77.5975', 'Y', '', 5, NULL, NULL),
  ('6', 'Majestic', 'ಮೆಜೆಸ್ಟಿಕ್', '12.9757', '77.5728', 'Y', '', 6, 4, NULL),
  ('7', 'City Railway Station', 'ನಗರ ರೈಲು ನಿಲ್ದಾಣ', '12.9759', '77.5660', 'Y', '', 7, NULL, NULL),
  ('8', 'Vijayanagar', 'ವಿಜಯನಗರ', '12.9710', '77.5370', 'Y', '', 8, NULL, NULL),
  ('9', 'Challaghatta', 'ಚಲ್ಲಘಟ್ಟ', '12.8980', '77.4610', 'Y', '', 9, NULL, NULL),
  ('10', 'Madavara', 'ಮಾದಾವರ', '13.0570', '77.4730', 'Y', '', NULL, 1, NULL),
  ('11', 'Yeshwanthpur', 'ಯಶವಂತಪುರ', '13.0232', '77.5497', 'Y', '', NULL, 2, NULL),
  ('12', 'Mantri Square Sampige Road', 'ಮಂತ್ರಿ ಸ್ಕ್ವೇರ್ ಸಂಪಿಗೆ ರಸ್ತೆ', '12.9906', '77.5707', 'Y', '', NULL, 3, NULL),
  ('13', 'KR Market', 'ಕೆ.ಆರ್. ಮಾರುಕಟ್ಟೆ', '12.9610', '77.5740', 'Y', '', NULL, 5, NULL),
  ('14', 'Lalbagh', 'ಲಾಲ್‌ಬಾಗ್', '12.9466', '77.5800', 'Y', '', NULL, 6, NULL),
  ('15', 'Jayanagar', 'ಜಯನಗರ', '12.9298', '77.5803', 'Y', '', NULL, 7, NULL),
  ('16', 'RV Road', 'ಆರ್.ವಿ. ರಸ್ತೆ', '12.9215', '77.5800', 'Y', '', NULL, 8, 1),
  ('17', 'Banashankari', 'ಬನಶಂಕರಿ', '12.9155', '77.5735', 'Y', '', NULL, 9, NULL),
  ('18', 'Silk Institute', 'ರೇಷ್ಮೆ ಸಂಸ್ಥೆ', '12.8616', '77.5300', 'Y', '', NULL, 10, NULL),
  ('19', 'Jayadeva Hospital', 'ಜಯದೇವ ಆಸ್ಪತ್ರೆ', '12.9180', '77.6000', 'Y', '', NULL, NULL, 2),
  ('20', 'BTM Layout', 'ಬಿಟಿಎಂ ಲೇಔಟ್', '12.9160', '77.6150', 'Y', '', NULL, NULL, 3),
  ('21', 'Central Silk Board', 'ಕೇಂದ್ರ ರೇಷ್ಮೆ ಮಂಡಳಿ', '12.9177', '77.6233', 'Y', '', NULL, NULL, 4),
  ('22', 'Electronic City', 'ಎಲೆಕ್ಟ್ರಾನಿಕ್ ಸಿಟಿ', '12.8450', '77.6600', 'Y', '', NULL, NULL, 5),
  ('23', 'Delta Electronics Bommasandra', 'ಡೆಲ್ಟಾ ಎಲೆಕ್ಟ್ರಾನಿಕ್ಸ್ ಬೊಮ್ಮಸಂದ್ರ', '12.8170', '77.6940', 'Y', '', NULL, NULL, 6);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('purple', 'green', '6'),
  ('green', 'purple', '6'),
  ('green', 'yellow', '16'),
  ('yellow', 'green', '16');
