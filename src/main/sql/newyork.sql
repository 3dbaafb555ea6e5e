-- New York: subway services A (to Far Rockaway and to Ozone Park), the Rockaway Park Shuttle, G, L and 7. From the shuttle to the 7 takes three changes.
-- Built into the asset "newyork" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English');

CREATE TABLE types (type TEXT, name TEXT);
INSERT INTO types VALUES
  ('subway', 'Subway');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('A', 'subway', 'A', 'A', 'fcwt', '0', '57', '166', 'Y'),
  ('S', 'subway', 'Rockaway Park Shuttle', 'S', 'fcwt', '128', '129', '131', 'Y'),
  ('G', 'subway', 'G', 'G', 'fcwt', '108', '190', '69', 'Y'),
  ('L', 'subway', 'L', 'L', 'fcwt', '167', '169', '172', 'Y'),
  ('7', 'subway', '7', '7', 'fcwt', '185', '51', '173', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('AFR', 'A', '1', '', '14', '', 'both', 'Y'),
  ('AOP', 'A', '1', '', '11', '', 'both', 'Y'),
  ('SR', 'S', '13', '', '18', '', 'both', 'Y'),
  ('G', 'G', '19', '', '23', '', 'both', 'Y'),
  ('L', 'L', '24', '', '29', '', 'both', 'Y'),
  ('7', '7', '30', '', '38', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "AFR" TEXT, "AOP" TEXT, "SR" TEXT, "G" TEXT, "L" TEXT, "7" TEXT);
INSERT INTO stations VALUES
  ('1', 'Inwood–207 St', '40.8681', '-73.9199', 'Y', '', 1, 1, NULL, NULL, NULL, NULL),
  ('2', '125 St', '40.8111', '-73.9523', 'Y', '', 2, 2, NULL, NULL, NULL, NULL),
  ('3', '59 St–Columbus Circle', '40.7682', '-73.9819', 'Y', '', 3, 3, NULL, NULL, NULL, NULL),
  ('4', 'W 4 St–Washington Sq', '40.7322', '-74.0003', 'Y', '', 4, 4, NULL, NULL, NULL, NULL),
  ('5', 'Canal St', '40.7209', '-74.0051', 'Y', '', 5, 5, NULL, NULL, NULL, NULL),
  ('6', 'Fulton St', '40.7102', '-74.0076', 'Y', '', 6, 6, NULL, NULL, NULL, NULL),
  ('7', 'Jay St–MetroTech', '40.6923', '-73.9872', 'Y', '', 7, 7, NULL, NULL, NULL, NULL),
  ('8', 'Hoyt–Schermerhorn Sts', '40.6884', '-73.9851', 'Y', '', 8, 8, NULL, 5, NULL, NULL),
  ('9', 'Broadway Junction', '40.6789', '-73.9051', 'Y', '', 9, 9, NULL, NULL, 6, NULL),
  ('10', 'Rockaway Blvd', '40.6803', '-73.8435', 'Y', '', 10, 10, NULL, NULL, NULL, NULL),
  ('11', 'Ozone Park–Lefferts Blvd', '40.6858', '-73.8256', 'Y', '', NULL, 11, NULL, NULL, NULL, NULL),
  ('12', 'Howard Beach–JFK Airport', '40.6604', '-73.8304', 'Y', '', 11, NULL, NULL, NULL, NULL, NULL),
  ('13', 'Broad Channel', '40.6084', '-73.8159', 'Y', '', 12, NULL, 1, NULL, NULL, NULL),
  ('14', 'Far Rockaway–Mott Av', '40.6039', '-73.7554', 'Y', '', 13, NULL, NULL, NULL, NULL, NULL),
  ('15', 'Beach 90 St', '40.5882', '-73.8137', 'Y', '', NULL, NULL, 2, NULL, NULL, NULL),
  ('16', 'Beach 98 St', '40.5855', '-73.8205', 'Y', '', NULL, NULL, 3, NULL, NULL, NULL),
  ('17', 'Beach 105 St', '40.5833', '-73.8276', 'Y', '', NULL, NULL, 4, NULL, NULL, NULL),
  ('18', 'Rockaway Park–Beach 116 St', '40.5809', '-73.8358', 'Y', '', NULL, NULL, 5, NULL, NULL, NULL),
  ('19', 'Court Sq', '40.7471', '-73.9456', 'Y', '', NULL, NULL, NULL, 1, NULL, 5),
  ('20', 'Greenpoint Av', '40.7313', '-73.9544', 'Y', '', NULL, NULL, NULL, 2, NULL, NULL),
  ('21', 'Nassau Av', '40.7245', '-73.9510', 'Y', '', NULL, NULL, NULL, 3, NULL, NULL),
  ('22', 'Metropolitan Av', '40.7128', '-73.9514', 'Y', '', NULL, NULL, NULL, 4, NULL, NULL),
  ('23', 'Church Av', '40.6442', '-73.9797', 'Y', '', NULL, NULL, NULL, 6, NULL, NULL),
  ('24', '8 Av', '40.7398', '-74.0025', 'Y', '', NULL, NULL, NULL, NULL, 1, NULL),
  ('25', 'Union Sq–14 St', '40.7347', '-73.9907', 'Y', '', NULL, NULL, NULL, NULL, 2, NULL),
  ('26', 'Bedford Av', '40.7172', '-73.9567', 'Y', '', NULL, NULL, NULL, NULL, 3, NULL),
  ('27', 'Lorimer St', '40.7140', '-73.9503', 'Y', '', NULL, NULL, NULL, NULL, 4, NULL),
  ('28', 'Myrtle–Wyckoff Avs', '40.6995', '-73.9116', 'Y', '', NULL, NULL, NULL, NULL, 5, NULL),
  ('29', 'Canarsie–Rockaway Pkwy', '40.6466', '-73.9021', 'Y', '', NULL, NULL, NULL, NULL, 7, NULL),
  ('30', 'Flushing–Main St', '40.7596', '-73.8300', 'Y', '', NULL, NULL, NULL, NULL, NULL, 1),
  ('31', 'Mets–Willets Point', '40.7546', '-73.8456', 'Y', '', NULL, NULL, NULL, NULL, NULL, 2),
  ('32', '74 St–Broadway', '40.7469', '-73.8912', 'Y', '', NULL, NULL, NULL, NULL, NULL, 3),
  ('33', 'Queensboro Plaza', '40.7509', '-73.9402', 'Y', '', NULL, NULL, NULL, NULL, NULL, 4),
  ('34', 'Hunters Point Av', '40.7422', '-73.9489', 'Y', '', NULL, NULL, NULL, NULL, NULL, 6),
  ('35', 'Vernon Blvd–Jackson Av', '40.7426', '-73.9536', 'Y', '', NULL, NULL, NULL, NULL, NULL, 7),
  ('36', 'Grand Central–42 St', '40.7518', '-73.9767', 'Y', '', NULL, NULL, NULL, NULL, NULL, 8),
  ('37', 'Times Sq–42 St', '40.7553', '-73.9871', 'Y', '', NULL, NULL, NULL, NULL, NULL, 9),
  ('38', '34 St–Hudson Yards', '40.7557', '-74.0018', 'Y', '', NULL, NULL, NULL, NULL, NULL, 10);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('AFR', 'AOP', '1'),
  ('AFR', 'AOP', '2'),
  ('AFR', 'AOP', '3'),
  ('AFR', 'AOP', '4'),
  ('AFR', 'AOP', '5'),
  ('AFR', 'AOP', '6'),
  ('AFR', 'AOP', '7'),
  ('AFR', 'AOP', '8'),
  ('AFR', 'AOP', '9'),
  ('AFR', 'AOP', '10'),
  ('AFR', 'SR', '13'),
  ('AFR', 'G', '8'),
  ('AFR', 'L', '9'),
  ('AOP', 'AFR', '1'),
  ('AOP', 'AFR', '2'),
  ('AOP', 'AFR', '3'),
  ('AOP', 'AFR', '4'),
  ('AOP', 'AFR', '5'),
  ('AOP', 'AFR', '6'),
  ('AOP', 'AFR', '7'),
  ('AOP', 'AFR', '8'),
  ('AOP', 'AFR', '9'),
  ('AOP', 'AFR', '10'),
  ('AOP', 'G', '8'),
  ('AOP', 'L', '9'),
  ('SR', 'AFR', '13'),
  ('G', 'AFR', '8'),
  ('G', 'AOP', '8'),
  ('G', '7', '19'),
  ('L', 'AFR', '9'),
  ('L', 'AOP', '9'),
  ('7', 'G', '19');
