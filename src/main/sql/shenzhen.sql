-- Shenzhen: Lines 1 to 4.
-- Built into the asset "shenzhen" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', '地铁');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1 Luobao', '1号线 罗宝线', '1', 'fswt', '0', '177', '64', 'Y'),
  ('2', 'metro', 'Line 2 Shekou', '2号线 蛇口线', '2', 'fswt', '223', '110', '29', 'Y'),
  ('3', 'metro', 'Line 3 Longgang', '3号线 龙岗线', '3', 'fswt', '0', '161', '224', 'Y'),
  ('4', 'metro', 'Line 4 Longhua', '4号线 龙华线', '4', 'fswt', '220', '0', '28', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '9', '', 'both', 'Y'),
  ('L2', '2', '10', '', '15', '', 'both', 'Y'),
  ('L3', '3', '16', '', '19', '', 'both', 'Y'),
  ('L4', '4', '20', '', '24', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L3" TEXT, "L4" TEXT);
INSERT INTO stations VALUES
  ('1', 'Luohu', '罗湖', '22.5320', '114.1178', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Laojie', '老街', '22.5440', '114.1160', 'Y', '', 2, NULL, 4, NULL),
  ('3', 'Grand Theater', '大剧院', '22.5443', '114.1063', 'Y', '', 3, 7, NULL, NULL),
  ('4', 'Huaqiang Road', '华强路', '22.5430', '114.0870', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Convention & Exhibition Center', '会展中心', '22.5351', '114.0590', 'Y', '', 5, NULL, NULL, 2),
  ('6', 'Shopping Park', '购物公园', '22.5345', '114.0510', 'Y', '', 6, NULL, 2, NULL),
  ('7', 'Window of the World', '世界之窗', '22.5380', '113.9730', 'Y', '', 7, 4, NULL, NULL),
  ('8', 'Shenzhen University', '深大', '22.5420', '113.9380', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Airport East', '机场东', '22.6360', '113.8330', 'Y', '', 9, NULL, NULL, NULL),
  ('10', 'Chiwan', '赤湾', '22.4780', '113.8900', 'Y', '', NULL, 1, NULL, NULL),
  ('11', 'Shekou Port', '蛇口港', '22.4840', '113.9120', 'Y', '', NULL, 2, NULL, NULL),
  ('12', 'Houhai', '后海', '22.5150', '113.9380', 'Y', '', NULL, 3, NULL, NULL),
  ('13', 'Jingtian', '景田', '22.5540', '114.0470', 'Y', '', NULL, 5, NULL, NULL),
  ('14', 'Huaqiang North', '华强北', '22.5480', '114.0880', 'Y', '', NULL, 6, NULL, NULL),
  ('15', 'Xinxiu', '新秀', '22.5490', '114.1370', 'Y', '', NULL, 8, NULL, NULL),
  ('16', 'Futian Bonded Area', '福田保税区', '22.5110', '114.0560', 'Y', '', NULL, NULL, 1, NULL),
  ('17', 'Huaxin', '华新', '22.5530', '114.0880', 'Y', '', NULL, NULL, 3, NULL),
  ('18', 'Buji', '布吉', '22.6020', '114.1170', 'Y', '', NULL, NULL, 5, NULL),
  ('19', 'Shuanglong', '双龙', '22.7290', '114.2780', 'Y', '', NULL, NULL, 6, NULL),
  ('20', 'Futian Checkpoint', '福田口岸', '22.5160', '114.0660', 'Y', '', NULL, NULL, NULL, 1),
  ('21', 'Children''s Palace', '少年宫', '22.5480', '114.0590', 'Y', '', NULL, NULL, NULL, 3),
  ('22', 'Shangmeilin', '上梅林', '22.5700', '114.0570', 'Y', '', NULL, NULL, NULL, 4),
  ('23', 'Shenzhen North Station', '深圳北站', '22.6090', '114.0290', 'Y', '', NULL, NULL, NULL, 5),
  ('24', 'Niuhu', '牛湖', '22.6630', '114.0400', 'Y', '', NULL, NULL, NULL, 6);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '3'),
  ('L1', 'L2', '7'),
  ('L1', 'L3', '2'),
  ('L1', 'L3', '6'),
  ('L1', 'L4', '5'),
  ('L2', 'L1', '3'),
  ('L2', 'L1', '7'),
  ('L3', 'L1', '2'),
  ('L3', 'L1', '6'),
  ('L4', 'L1', '5');
