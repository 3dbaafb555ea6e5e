-- Hong Kong: the MTR Tsuen Wan, Island, Kwun Tong and Tung Chung lines.
-- Built into the asset "hongkong" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('mtr', 'MTR', '港鐵');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('TWL', 'mtr', 'Tsuen Wan Line', '荃灣綫', 'TWL', 'frwt', '228', '0', '43', 'Y'),
  ('ISL', 'mtr', 'Island Line', '港島綫', 'ISL', 'frwt', '0', '117', '194', 'Y'),
  ('KTL', 'mtr', 'Kwun Tong Line', '觀塘綫', 'KTL', 'frwt', '0', '171', '78', 'Y'),
  ('TCL', 'mtr', 'Tung Chung Line', '東涌綫', 'TCL', 'frwt', '243', '152', '45', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('TWL', 'TWL', '1', '', '10', '', 'both', 'Y'),
  ('ISL', 'ISL', '11', '', '17', '', 'both', 'Y'),
  ('KTL', 'KTL', '18', '', '24', '', 'both', 'Y'),
  ('TCL', 'TCL', '25', '', '31', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "TWL" TEXT, "ISL" TEXT, "KTL" TEXT, "TCL" TEXT);
INSERT INTO stations VALUES
  ('1', 'Tsuen Wan', '荃灣', '22.3737', '114.1177', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Lai King', '荔景', '22.3483', '114.1262', 'Y', '', 2, NULL, NULL, 5),
  ('3', 'Mei Foo', '美孚', '22.3379', '114.1379', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Prince Edward', '太子', '22.3245', '114.1683', 'Y', '', 4, NULL, 5, NULL),
  ('5', 'Mong Kok', '旺角', '22.3193', '114.1694', 'Y', '', 5, NULL, 4, NULL),
  ('6', 'Yau Ma Tei', '油麻地', '22.3128', '114.1706', 'Y', '', 6, NULL, 3, NULL),
  ('7', 'Jordan', '佐敦', '22.3049', '114.1717', 'Y', '', 7, NULL, NULL, NULL),
  ('8', 'Tsim Sha Tsui', '尖沙咀', '22.2976', '114.1722', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Admiralty', '金鐘', '22.2790', '114.1647', 'Y', '', 9, 4, NULL, NULL),
  ('10', 'Central', '中環', '22.2819', '114.1581', 'Y', '', 10, 3, NULL, NULL),
  ('11', 'Kennedy Town', '堅尼地城', '22.2813', '114.1288', 'Y', '', NULL, 1, NULL, NULL),
  ('12', 'Sheung Wan', '上環', '22.2866', '114.1519', 'Y', '', NULL, 2, NULL, NULL),
  ('13', 'Wan Chai', '灣仔', '22.2774', '114.1730', 'Y', '', NULL, 5, NULL, NULL),
  ('14', 'Causeway Bay', '銅鑼灣', '22.2802', '114.1838', 'Y', '', NULL, 6, NULL, NULL),
  ('15', 'North Point', '北角', '22.2913', '114.2003', 'Y', '', NULL, 7, NULL, NULL),
  ('16', 'Quarry Bay', '鰂魚涌', '22.2880', '114.2096', 'Y', '', NULL, 8, NULL, NULL),
  ('17', 'Chai Wan', '柴灣', '22.2647', '114.2371', 'Y', '', NULL, 9, NULL, NULL),
  ('18', 'Whampoa', '黃埔', '22.3050', '114.1895', 'Y', '', NULL, NULL, 1, NULL),
  ('19', 'Ho Man Tin', '何文田', '22.3093', '114.1827', 'Y', '', NULL, NULL, 2, NULL),
  ('20', 'Kowloon Tong', '九龍塘', '22.3370', '114.1760', 'Y', '', NULL, NULL, 6, NULL),
  ('21', 'Diamond Hill', '鑽石山', '22.3400', '114.2015', 'Y', '', NULL, NULL, 7, NULL),
  ('22', 'Kwun Tong', '觀塘', '22.3121', '114.2262', 'Y', '', NULL, NULL, 8, NULL),
  ('23', 'Yau Tong', '油塘', '22.2979', '114.2370', 'Y', '', NULL, NULL, 9, NULL),
  ('24', 'Tiu Keng Leng', '調景嶺', '22.3043', '114.2526', 'Y', '', NULL, NULL, 10, NULL),
  ('25', 'Hong Kong', '香港', '22.2849', '114.1581', 'Y', '', NULL, NULL, NULL, 1),
  ('26', 'Kowloon', '九龍', '22.3048', '114.1615', 'Y', '', NULL, NULL, NULL, 2),
  ('27', 'Olympic', '奧運', '22.3178', '114.1602', 'Y', '', NULL, NULL, NULL, 3),
  ('28', 'Nam Cheong', '南昌', '22.3268', '114.1535', 'Y', '', NULL, NULL, NULL, 4),
  ('29', 'Tsing Yi', '青衣', '22.3585', '114.1077', 'Y', '', NULL, NULL, NULL, 6),
  ('30', 'Sunny Bay', '欣澳', '22.3318', '114.0289', 'Y', '', NULL, NULL, NULL, 7),
  ('31', 'Tung Chung', '東涌', '22.2891', '113.9414', 'Y', '', NULL, NULL, NULL, 8);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('TWL', 'ISL', '9'),
  ('TWL', 'ISL', '10'),
  ('TWL', 'KTL', '4'),
  ('TWL', 'KTL', '5'),
  ('TWL', 'KTL', '6'),
  ('TWL', 'TCL', '2'),
  ('ISL', 'TWL', '9'),
  ('ISL', 'TWL', '10'),
  ('KTL', 'TWL', '4'),
  ('KTL', 'TWL', '5'),
  ('KTL', 'TWL', '6'),
  ('TCL', 'TWL', '2');
