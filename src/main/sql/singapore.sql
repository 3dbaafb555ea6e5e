-- Singapore: the North South, East West (with its Changi Airport branch), North East and Circle lines.
-- Built into the asset "singapore" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('mrt', 'MRT', '地铁');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('NS', 'mrt', 'North South Line', '南北线', 'NS', 'frwt', '215', '26', '33', 'Y'),
  ('EW', 'mrt', 'East West Line', '东西线', 'EW', 'frwt', '0', '149', '58', 'Y'),
  ('NE', 'mrt', 'North East Line', '东北线', 'NE', 'frwt', '158', '40', '181', 'Y'),
  ('CC', 'mrt', 'Circle Line', '环线', 'CC', 'frwt', '250', '154', '23', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('NS', 'NS', '1', '', '11', '', 'both', 'Y'),
  ('EWL', 'EW', '12', '', '19', '', 'both', 'Y'),
  ('CGL', 'EW', '14', '', '21', '', 'both', 'Y'),
  ('NE', 'NE', '22', '', '27', '', 'both', 'Y'),
  ('CC', 'CC', '8', '', '22', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "NS" TEXT, "EWL" TEXT, "CGL" TEXT, "NE" TEXT, "CC" TEXT);
INSERT INTO stations VALUES
  ('1', 'Jurong East', '裕廊东', '1.3331', '103.7422', 'Y', '', 1, 10, NULL, NULL, NULL),
  ('2', 'Woodlands', '兀兰', '1.4370', '103.7865', 'Y', '', 2, NULL, NULL, NULL, NULL),
  ('3', 'Yishun', '义顺', '1.4295', '103.8350', 'Y', '', 3, NULL, NULL, NULL, NULL),
  ('4', 'Ang Mo Kio', '宏茂桥', '1.3700', '103.8495', 'Y', '', 4, NULL, NULL, NULL, NULL),
  ('5', 'Bishan', '碧山', '1.3510', '103.8485', 'Y', '', 5, NULL, NULL, NULL, 6),
  ('6', 'Newton', '纽顿', '1.3127', '103.8380', 'Y', '', 6, NULL, NULL, NULL, NULL),
  ('7', 'Orchard', '乌节', '1.3040', '103.8320', 'Y', '', 7, NULL, NULL, NULL, NULL),
  ('8', 'Dhoby Ghaut', '多美歌', '1.2990', '103.8455', 'Y', '', 8, NULL, NULL, 4, 1),
  ('9', 'City Hall', '政府大厦', '1.2931', '103.8520', 'Y', '', 9, 6, NULL, NULL, NULL),
  ('10', 'Raffles Place', '莱佛士坊', '1.2840', '103.8515', 'Y', '', 10, 7, NULL, NULL, NULL),
  ('11', 'Marina Bay', '滨海湾', '1.2764', '103.8546', 'Y', '', 11, NULL, NULL, NULL, NULL),
  ('12', 'Pasir Ris', '巴西立', '1.3730', '103.9493', 'Y', '', NULL, 1, NULL, NULL, NULL),
  ('13', 'Tampines', '淡滨尼', '1.3535', '103.9452', 'Y', '', NULL, 2, NULL, NULL, NULL),
  ('14', 'Tanah Merah', '丹那美拉', '1.3272', '103.9465', 'Y', '', NULL, 3, 1, NULL, NULL),
  ('15', 'Paya Lebar', '巴耶利峇', '1.3177', '103.8927', 'Y', '', NULL, 4, NULL, NULL, 4),
  ('16', 'Bugis', '武吉士', '1.3009', '103.8559', 'Y', '', NULL, 5, NULL, NULL, NULL),
  ('17', 'Outram Park', '欧南园', '1.2803', '103.8395', 'Y', '', NULL, 8, NULL, 2, NULL),
  ('18', 'Buona Vista', '波那维斯达', '1.3072', '103.7901', 'Y', '', NULL, 9, NULL, NULL, 8),
  ('19', 'Boon Lay', '文礼', '1.3386', '103.7060', 'Y', '', NULL, 11, NULL, NULL, NULL),
  ('20', 'Expo', '博览', '1.3350', '103.9615', 'Y', '', NULL, NULL, 2, NULL, NULL),
  ('21', 'Changi Airport', '樟宜机场', '1.3574', '103.9884', 'Y', '', NULL, NULL, 3, NULL, NULL),
  ('22', 'HarbourFront', '港湾', '1.2653', '103.8220', 'Y', '', NULL, NULL, NULL, 1, 9),
  ('23', 'Chinatown', '牛车水', '1.2844', '103.8440', 'Y', '', NULL, NULL, NULL, 3, NULL),
  ('24', 'Little India', '小印度', '1.3066', '103.8493', 'Y', '', NULL, NULL, NULL, 5, NULL),
  ('25', 'Serangoon', '实龙岗', '1.3497', '103.8737', 'Y', '', NULL, NULL, NULL, 6, 5),
  ('26', 'Sengkang', '盛港', '1.3917', '103.8954', 'Y', '', NULL, NULL, NULL, 7, NULL),
  ('27', 'Punggol', '榜鹅', '1.4053', '103.9023', 'Y', '', NULL, NULL, NULL, 8, NULL),
  ('28', 'Bras Basah', '百胜', '1.2969', '103.8506', 'Y', '', NULL, NULL, NULL, NULL, 2),
  ('29', 'Promenade', '宝门廊', '1.2940', '103.8601', 'Y', '', NULL, NULL, NULL, NULL, 3),
  ('30', 'Botanic Gardens', '植物园', '1.3224', '103.8153', 'Y', '', NULL, NULL, NULL, NULL, 7);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('NS', 'EWL', '1'),
  ('NS', 'EWL', '9'),
  ('NS', 'EWL', '10'),
  ('NS', 'NE', '8'),
  ('NS', 'CC', '5'),
  ('NS', 'CC', '8'),
  ('EWL', 'NS', '1'),
  ('EWL', 'NS', '9'),
  ('EWL', 'NS', '10'),
  ('EWL', 'CGL', '14'),
  ('EWL', 'NE', '17'),
  ('EWL', 'CC', '15'),
  ('EWL', 'CC', '18'),
  ('CGL', 'EWL', '14'),
  ('NE', 'NS', '8'),
  ('NE', 'EWL', '17'),
  ('NE', 'CC', '8'),
  ('NE', 'CC', '22'),
  ('NE', 'CC', '25'),
  ('CC', 'NS', '5'),
  ('CC', 'NS', '8'),
  ('CC', 'EWL', '15'),
  ('CC', 'EWL', '18'),
  ('CC', 'NE', '8'),
  ('CC', 'NE', '22'),
  ('CC', 'NE', '25');
