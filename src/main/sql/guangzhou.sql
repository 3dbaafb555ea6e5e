-- Guangzhou: Metro lines 1, 2, 3 and 5.
-- Built into the asset "guangzhou" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', '地铁');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1', '1号线', '1', 'fswt', '243', '210', '51', 'Y'),
  ('2', 'metro', 'Line 2', '2号线', '2', 'fswt', '0', '98', '158', 'Y'),
  ('3', 'metro', 'Line 3', '3号线', '3', 'fswt', '236', '161', '64', 'Y'),
  ('5', 'metro', 'Line 5', '5号线', '5', 'fswt', '197', '0', '62', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '9', '', 'both', 'Y'),
  ('L2', '2', '10', '', '15', '', 'both', 'Y'),
  ('L3', '3', '16', '', '21', '', 'both', 'Y'),
  ('L5', '5', '22', '', '24', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L3" TEXT, "L5" TEXT);
INSERT INTO stations VALUES
  ('1', 'Xilang', '西塱', '23.0700', '113.2320', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Huangsha', '黄沙', '23.1160', '113.2440', 'Y', '', 2, NULL, NULL, NULL),
  ('3', 'Chen Clan Academy', '陈家祠', '23.1260', '113.2450', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Gongyuanqian', '公园前', '23.1260', '113.2660', 'Y', '', 4, 4, NULL, NULL),
  ('5', 'Nongjiangsuo', '农讲所', '23.1280', '113.2800', 'Y', '', 5, NULL, NULL, NULL),
  ('6', 'Dongshankou', '东山口', '23.1210', '113.2960', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Yangji', '杨箕', '23.1250', '113.3150', 'Y', '', 7, NULL, NULL, 3),
  ('8', 'Tiyu Xilu', '体育西路', '23.1380', '113.3230', 'Y', '', 8, NULL, 5, NULL),
  ('9', 'Guangzhou East Railway Station', '广州东站', '23.1500', '113.3250', 'Y', '', 9, NULL, 3, NULL),
  ('10', 'Jiahewanggang', '嘉禾望岗', '23.1900', '113.2660', 'Y', '', NULL, 1, 2, NULL),
  ('11', 'Guangzhou Railway Station', '广州火车站', '23.1490', '113.2570', 'Y', '', NULL, 2, NULL, 2),
  ('12', 'Yuexiu Park', '越秀公园', '23.1390', '113.2650', 'Y', '', NULL, 3, NULL, NULL),
  ('13', 'Haizhu Square', '海珠广场', '23.1180', '113.2650', 'Y', '', NULL, 5, NULL, NULL),
  ('14', 'Changgang', '昌岗', '23.0940', '113.2740', 'Y', '', NULL, 6, NULL, NULL),
  ('15', 'Guangzhou South Railway Station', '广州南站', '22.9890', '113.2690', 'Y', '', NULL, 7, NULL, NULL),
  ('16', 'Airport South', '机场南', '23.3850', '113.3000', 'Y', '', NULL, NULL, 1, NULL),
  ('17', 'Linhexi', '林和西', '23.1440', '113.3280', 'Y', '', NULL, NULL, 4, NULL),
  ('18', 'Zhujiang New Town', '珠江新城', '23.1210', '113.3250', 'Y', '', NULL, NULL, 6, 4),
  ('19', 'Canton Tower', '广州塔', '23.1070', '113.3250', 'Y', '', NULL, NULL, 7, NULL),
  ('20', 'Kecun', '客村', '23.0980', '113.3220', 'Y', '', NULL, NULL, 8, NULL),
  ('21', 'Panyu Square', '番禺广场', '22.9390', '113.3850', 'Y', '', NULL, NULL, 9, NULL),
  ('22', 'Jiaokou', '滘口', '23.1210', '113.2090', 'Y', '', NULL, NULL, NULL, 1),
  ('23', 'Liede', '猎德', '23.1170', '113.3480', 'Y', '', NULL, NULL, NULL, 5),
  ('24', 'Wenchong', '文冲', '23.1010', '113.4700', 'Y', '', NULL, NULL, NULL, 6);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '4'),
  ('L1', 'L3', '8'),
  ('L1', 'L3', '9'),
  ('L1', 'L5', '7'),
  ('L2', 'L1', '4'),
  ('L2', 'L3', '10'),
  ('L2', 'L5', '11'),
  ('L3', 'L1', '8'),
  ('L3', 'L1', '9'),
  ('L3', 'L2', '10'),
  ('L3', 'L5', '18'),
  ('L5', 'L1', '7'),
  ('L5', 'L2', '11'),
  ('L5', 'L3', '18');
